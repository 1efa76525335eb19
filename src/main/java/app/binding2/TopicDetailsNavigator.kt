/*
 * Callback that navigates up from the topic details fragment when given true; false leaves the
 * back stack as it is.
 */
package app.binding2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew

class TopicDetailsNavigator(private val fragment: TopicDetailsFragmentNew) :
    Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(reported: Boolean) {
        if (reported) {
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
        }
    }

}
