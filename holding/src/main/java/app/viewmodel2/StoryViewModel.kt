package app.viewmodel2

import android.app.Application
import androidx.lifecycle.LiveData
import events.SingleEvent
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.toLiveData
import app.events.ErrorState
import viewstate.IdleState
import app.events.LoadingState
import app.events.ViewState

class StoryViewModel(app: Application) : AppComponentViewModel(app) {


  /**
   * Starts as IdleState; loading is the LiveData view of this state.
   */
  val loadingState: yg.a_2<ViewState> = yg.a_2.P(IdleState)

  val loading: LiveData<ViewState> = loadingState.toLiveData()

  val storyResult = SingleEvent<Pair<StoryCollection, Long>>()

  fun loadStory(start: Long, end: Long) {
    loadingState.d(LoadingState())
    val getStory = storyService().getStory(start)
    val disposable = wg.c_2.f(getStory,
            { error ->
              loadingState.d(ErrorState(error, DateRangeLoader(this, start, end)))
              logger.error
                      .logException("Error getting story", error)
            },
            { collection ->
              loadingState.d(IdleState)
              // Only start is sent to the service; end rides along in the result so observers get
              // both.
              storyResult.postValue(Pair(collection, end))
            }
    )

    // Registered under the key "story"; every call uses that same key.
    addDisposable("story", disposable)
  }

}
