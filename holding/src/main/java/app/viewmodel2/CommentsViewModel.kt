package app.viewmodel2

import android.app.Application
import androidx.lifecycle.LiveData
import app.events.EmptyState
import app.events.ErrorState
import app.events.HiddenState
import app.events.LoadingState
import app.events.ViewState
import feed.paging.FeedPagingFactory
import java.io.Serializable
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.toLiveData

/**
 * Exposes paged comments for one article plus a combined loading, error and empty state.
 */
class CommentsViewModel(app: Application) : AppComponentViewModel(app) {

    internal val commentsFactory: FeedPagingFactory = FeedPagingFactory(feedRepository())

    val state = yg.a_2.P<ViewState>(HiddenState)
    val refreshSignal = yg.c_2<Unit>()
    val isLoading = yg.a_2.P(false)
    val errorSignal = yg.c_2<Throwable>()
    var pendingId: Long = -1L
    /**
     * Precedence: loading wins over error, error over empty, and only then is the stored state
     * shown.
     */
    val commentsUiState: LiveData<ViewState> = ag.n_2.g(
        state,
        commentsFactory.isLoading,
        commentsFactory.error,
        commentsFactory.isEmpty
    ) { currentState, isLoading, error, isEmpty ->
        when {
            isLoading -> LoadingState()
            // Retry invalidates the factory so paging reloads.
            error.value != null -> ErrorState(error.value as Throwable, commentsFactory::invalidate)
            isEmpty -> EmptyState()
            else -> if (currentState == HiddenState) HiddenState else currentState
        }
    }
        .toLiveData()

    /**
     * Mirrors isLoading, not commentsFactory.isEmpty.
     */
    val isEmpty = isLoading.l().toLiveData()

    private val config = a1.k_2.f_2(10, 10, true, 30, Int.MAX_VALUE)

    val pagedComments: LiveData<a1.k_2<Serializable>> = a1.h_2(
        k.a_2.d,
        null,
        commentsFactory,
        config,
        k.a_2.c,
        k.a_2.d,
        null
    )
        .b
    val article = commentsFactory.article.toLiveData()

    val isAuthor: LiveData<Boolean> =
        ag.n_2.i(CurrentUser.userFlow, commentsFactory.article) { currentUser: User, article: Feed ->
            article.user?.id == currentUser.id
        }
            .toLiveData()
}
