package app.binding2

import se.velrivik.pitch.model.entities.story.StoryItem

/** The item now shown counts as viewed. */
object CurrentItemObserver : (StoryItem?) -> Unit {
    override fun invoke(item: StoryItem?) {
        if (item != null && item.viewed.value != true) {
            item.viewed.value = true
        }
    }
}
