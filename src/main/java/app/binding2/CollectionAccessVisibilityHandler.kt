/*
 * Shows the toolbar's access view only when the observed story collection denies access.
 */
package app.binding2

import androidx.core.view.isVisible
import app.databinding.VideoDetailBinding
import se.velrivik.pitch.model.entities.story.StoryCollection

class CollectionAccessVisibilityHandler(
    private val binding: VideoDetailBinding,
) : (StoryCollection?) -> Unit {
    override fun invoke(storyCollection: StoryCollection?) {
        // A null collection counts as accessible, so the access view stays hidden.
        val canAccess = storyCollection?.canAccess ?: true
        binding.toolbarBinding.accessView.isVisible = !canAccess
    }
}
