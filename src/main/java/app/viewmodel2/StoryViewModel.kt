/*
 * Loads a story collection for a time range and reports progress through loadingState, which the
 * loading LiveData mirrors. loadStory sets the state to loading. It then either hides it and posts
 * (collection, end) to storyResult, or sets an ErrorState whose DateRangeLoader keeps the same
 * start and end.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.LiveData
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import app.state.ChatMessageState
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.toLiveData
import app.events.ErrorState
import app.events.HiddenState
import app.events.LoadingState
import app.events.ViewState

class StoryViewModel(app: Application) : AppComponentViewModel(app) {


  val loadingState: BehaviorSubject<ViewState> = BehaviorSubject.createDefault<ViewState>(HiddenState)

  @JvmField val loading: LiveData<ViewState> = loadingState.toLiveData()

  val storyResult = ChatMessageState<Pair<StoryCollection, Long>>()

  fun loadStory(start: Long, end: Long) {
    loadingState.onNext(LoadingState())
    // Only start goes to the repository. end is passed through unchanged, to storyResult on
    // success or to DateRangeLoader on failure.
    val getStory = storyRepository.loadStoryCollection(start)
    val disposable = getStory.subscribeBy(
            onError = { error ->
              loadingState.onNext(ErrorState(error, DateRangeLoader(this, start, end)))
              logger.error
                      .logException("Error getting story", error)
            },
            onSuccess = { collection ->
              loadingState.onNext(HiddenState)
              storyResult.postValue(Pair(collection, end))
            }
    )

    addDisposable("story", disposable)
  }

}
