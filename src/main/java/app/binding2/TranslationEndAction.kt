package app.binding2

import app.databinding.VideoDetailBinding
import se.velrivik.pitch.utils.fadeIn

/**
 * Runs when the story controls have faded out for a guest's like: the flipper shows its second
 * child (the create-account prompt) and the controls come back from [offset]; after 3 s the
 * flipper returns to the story.
 */
class TranslationEndAction(private val fragment: StoriesFragment, private val offset: Float) : Runnable {
    override fun run() {
        if (!fragment.hasBinding) return
        val binding = fragment.binding as VideoDetailBinding
        if (binding.viewFlipper.childCount > 1) binding.viewFlipper.displayedChild = 1
        binding.contentBinding.controlsLayout.fadeIn(startTranslation = offset)
        fragment.handler.postDelayed({
            if (fragment.hasBinding) (fragment.binding as VideoDetailBinding).viewFlipper.displayedChild = 0
        }, 3000L)
    }
}
