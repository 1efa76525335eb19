package app.viewmodel2

import android.app.Application
import androidx.lifecycle.LiveData
import app.events.HiddenState
import app.events.LoadingState
import app.events.ViewState
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import java.util.concurrent.TimeUnit
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.toLiveData

/**
 * Searches the squad by name. Each text put into [query] (once typing has paused for 300 ms, and
 * only when it changed) goes through [SearchQueryLambda]: the state returns to idle and
 * [loadingSubject] runs the search. A failed search shows an ErrorState whose action
 * ([ResetLoadingLambda]) only returns to idle.
 */
class SearchViewModel(app: Application) : AppComponentViewModel(app) {
    /** Idle (hidden) before and after a search, LoadingState while one runs, ErrorState after a failure. */
    val loadingState: BehaviorSubject<ViewState> = BehaviorSubject.createDefault(HiddenState)
    val state: LiveData<ViewState> = loadingState.toLiveData()

    /** The search field's text. */
    val query: PublishSubject<String> = PublishSubject.create()

    val resultsSubject: BehaviorSubject<List<Player>> = BehaviorSubject.createDefault(emptyList())
    val results: LiveData<List<Player>> = resultsSubject.toLiveData()

    init {
        addDisposable("query", query.debounce(300L, TimeUnit.MILLISECONDS).distinctUntilChanged()
            .subscribeBy(onNext = SearchQueryLambda(this)))
    }

    companion object {
        /**
         * Searches the squad for players whose name holds [query], ignoring case (Locale.ROOT); a
         * blank query clears the results without a request. A newer search replaces a running one.
         */
        @JvmStatic
        fun loadingSubject(viewModel: SearchViewModel, query: String) {
            val text = query.trim().lowercase(Locale.ROOT)
            if (text.isEmpty()) {
                viewModel.setDisposable("search", null)
                viewModel.resultsSubject.onNext(emptyList())
                return
            }
            viewModel.loadingState.onNext(LoadingState())
            viewModel.setDisposable("search", viewModel.services().players.getPlayers()
                .map { players -> players.filter { (it.fullName ?: "").lowercase(Locale.ROOT).contains(text) } }
                .subscribeBy(onError = ErrorStateLambda(viewModel), onSuccess = {
                    viewModel.resultsSubject.onNext(it)
                    viewModel.loadingState.onNext(HiddenState)
                }))
        }
    }
}
