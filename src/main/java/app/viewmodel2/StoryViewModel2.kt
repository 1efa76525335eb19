/*
 * Exposes the story repository's paged story collections together with one view state derived from
 * the stories source's loading flag and error. Loading takes precedence over an error, and the
 * retry attached to an error refreshes the stories source.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import app.events.ErrorState
import app.events.HiddenState
import app.events.LoadingState
import app.events.ViewState
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.NullableValue
import se.velrivik.pitch.utils.toLiveData

class StoryViewModel2(app: Application) : AppComponentViewModel(app) {
    val stories: LiveData<PagedList<StoryCollection>> = storyRepository.stories

    /**
     * distinctUntilChanged suppresses consecutive states that compare equal before they reach
     * LiveData.
     */
    val state: LiveData<ViewState> = Observable.combineLatest(storyRepository.storiesSource.isLoading, storyRepository.storiesSource.error,
            BiFunction<Any, Any, ViewState> { a, b -> // is loading, error
                val nullableError = b as NullableValue<*>
                // Loading wins even when an error is pending: (true, error) gives LoadingState,
                // (false, error) gives ErrorState, and (false, empty) gives HiddenState.
                if (a as Boolean) {
                    LoadingState()
                } else {
                    if (nullableError.value != null) {
                        ErrorState(nullableError.value as Throwable, RetryLoadAction(this))
                    } else {
                        HiddenState
                    }
                }
            }).distinctUntilChanged().toLiveData()

    /**
     * Retry for the error state; it asks the stories source to refresh.
     */
    class RetryLoadAction(private val viewModel: StoryViewModel2) : () -> Unit {
        override fun invoke() {
            viewModel.storyRepository.storiesSource.refresh()
        }

    }
}
