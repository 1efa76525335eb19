/*
 * Runnable that fades out the story's create-account button toward the given translationY. When
 * the animation ends, it runs HideLoadingRunnable for the same fragment.
 */
package app.binding2

import android.widget.LinearLayout
import app.databinding.VideoDetailBinding
import se.velrivik.pitch.utils.fadeOut

class CreateAccountButtonAnimation(private val fragment: StoriesFragment, private val translationY: Float) : Runnable {

    override fun run() {
        // fragment.binding must be a VideoDetailBinding, or this cast throws.
        val createAccountButton: LinearLayout = (fragment.binding as VideoDetailBinding).story.createAccountButton
        createAccountButton.fadeOut(endTranslation = translationY).withEndAction(HideLoadingRunnable(fragment)).start()
    }

}
