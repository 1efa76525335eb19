package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import app.data.FeedRepository
import app.data.StoryRepository
import app.paging.FeedBoundaryCallback
import app.zenraria.RenroVelUpdater
import io.reactivex.Observable
import pitch.repo.FilteredFeedDataSource
import se.velrivik.pitch.model.entities.renrovel.RenroVel
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.utils.NullableValue

/** The main feed: its filtered source (type, paging state) and the paged list it fills. */
class FeedBuilder(feedRepository: FeedRepository) {
    val feedListBuilder: FilteredFeedDataSource = feedRepository.primaryFeedSource
    val pagedFeed: LiveData<PagedList<Feed>> = feedRepository.primaryFeed
}

/** The story collections above the feed: their paging source and the paged list. */
class PollRepository(storyRepository: StoryRepository) {
    val listBuilder: FeedBoundaryCallback<StoryCollection> = storyRepository.eventSource
    val pagedStories: LiveData<PagedList<StoryCollection>> = storyRepository.storyCollections
}

/** The live quizzes shown in the feed. */
class RenroVelRepository(private val updater: RenroVelUpdater) {
    val quizzes: Observable<List<RenroVel>>
        get() = updater.upcomingQuizzes

    fun refresh() = updater.silentRefresh()
}

// A paging source's state as the view models read it.

/** Whether a page request is running. */
val FeedBoundaryCallback<*>.loading: Observable<Boolean>
    get() = loadingState

/** The last page request's error; empty once a request succeeds. */
val FeedBoundaryCallback<*>.error: Observable<NullableValue<Throwable>>
    get() = errors

/** Whether the first page came back empty. */
val FeedBoundaryCallback<*>.empty: Observable<Boolean>
    get() = refreshState

/** The list changed at its front on the server: the screen reloads. */
val FeedBoundaryCallback<*>.reloadEvents: Observable<Unit>
    get() = retry

/** Loads from the first page again. */
fun FeedBoundaryCallback<*>.refresh() = reset()

/** The feed type the list is filtered by. */
@Suppress("UNCHECKED_CAST")
val FilteredFeedDataSource.type: Observable<Type?>
    get() = typeFilter as Observable<Type?>

/** The type filter the feed list loads with; a new type takes effect with the next reload. */
val FilteredFeedDataSource.typeSubject: io.reactivex.subjects.BehaviorSubject<Type>
    get() = typeFilter

/** Loads from the first page again, clearing the stored pages first when [clear]. */
fun FeedBoundaryCallback<*>.reload(clear: Boolean) = reset(clear)

/** The story collections, paged. */
val StoryRepository.stories: LiveData<PagedList<StoryCollection>>
    get() = storyCollections

/** The story collections' paging source. */
val StoryRepository.storiesSource: FeedBoundaryCallback<StoryCollection>
    get() = eventSource

/** Whether a page request is running. */
val FeedBoundaryCallback<*>.isLoading: Observable<Boolean>
    get() = loadingState

/** Whether the first page of a paged factory is loading. */
val feed.paging.PagedDataFactory<*>.isLoading: Observable<Boolean>
    get() = loadingState
