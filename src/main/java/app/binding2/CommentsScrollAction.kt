/*
 * Callback that ignores its Unit argument and posts a ScrollToTopRunnable2, built from the
 * fragment and binding, onto the comments list to run after a 300 ms delay.
 */
package app.binding2

import app.databinding.TopicDetailsBinding2
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew

class CommentsScrollAction(private val binding: TopicDetailsBinding2, private val fragment: TopicDetailsFragmentNew) :
    Lambda<Unit>(1),
    (Unit) -> Unit {

    override fun invoke(Unit: Unit) {
        binding.commentsList.postDelayed(ScrollToTopRunnable2(fragment, binding), 300L)
    }

}
