/*
 * Picks the player control view for a story item by its type. Stories use the content player view
 * and livestreams use the footer control. Any other type, or a null item, gives null.
 */
package app.binding2

import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.model.entities.story.StoryType
import se.velrivik.pitch.ui.custom.PlayerControlView
import app.databinding.VideoDetailBinding

class StoryPlayerViewProvider(val fragment: StoriesFragment) : Function1<StoryItem?, PlayerControlView?> {

    override fun invoke(item: StoryItem?): PlayerControlView? = when (item?.type) {
        // The fragment's binding is cast to VideoDetailBinding, so a different binding type throws
        // ClassCastException here.
        StoryType.STORY -> (fragment.binding as VideoDetailBinding).contentBinding.playerView
        StoryType.LIVESTREAM -> (fragment.binding as VideoDetailBinding).footerBinding.playerControlView
        else -> null
    }
}
