/*
 * A story collection callback that ignores what it receives.
 */
package app.viewmodel2

import se.velrivik.pitch.model.entities.story.StoryCollection

object EmptyStoryCollectionHandler : (StoryCollection) -> Unit {
  override fun invoke(it: StoryCollection) { /* noop */ }
}
