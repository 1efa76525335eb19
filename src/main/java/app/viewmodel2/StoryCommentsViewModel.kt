/*
 * Holds the state of a story viewer and its comments sheet. Rx subjects for the loaded collection,
 * the selected item and the posting flag are turned into LiveData in init. A CommentPagingFactory
 * feeds the paged comment list, its empty flag and new posts. MediatorLiveData chains work out
 * whether comments are shown, hidden or allowed. selectStory is the entry point on each item
 * change: it publishes the id and item, points the factory at the item and opens a socket comment
 * channel when a URL is given.
 */
package app.viewmodel2

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.viewmodel2.PrefsObserver
import io.reactivex.internal.functions.Functions
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import feed.paging.CommentPagingFactory
import io.reactivex.subjects.PublishSubject
import mappers.EmptyFlagMapper
import mappers.ListSorterMapper
import app.pipeline.ListTransformMapper
import app.pipeline.ResponseMapper2
import app.onboarding2.ResultObserver
import app.content.LiveDataObserver
import app.content.ObserverDispatcher
import app.prefs.AppPreferences
import repository.CommentReceivedConsumer
import app.data.ResetAction
import io.reactivex.schedulers.Schedulers
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.model.entities.story.StoryType
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.NullableValue
import se.velrivik.pitch.utils.distinctValues
import se.velrivik.pitch.utils.errorMessage
import se.velrivik.pitch.utils.mapValue
import se.velrivik.pitch.utils.showToast
import se.velrivik.pitch.utils.toLiveData
import app.events.ViewState
import app.events.EmptyState
import app.events.ErrorState
import app.events.HiddenState
import app.events.LoadingState
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.rxkotlin.subscribeBy

class StoryCommentsViewModel(app: Application) : AppComponentViewModel(app) {

    /** False while an ad plays (the ad listeners set it). */
    @JvmField
    val isAdIdle = MutableLiveData(true)
    /**
     * Wraps the collection in NullableValue so that Rx, which rejects null items, can still carry
     * "no collection"; currentPosition, storyCount, story and findNextItem all read from it.
     */
    val storyResource = BehaviorSubject.create<NullableValue<StoryCollection>>()

    /**
     * Starts at 0L and receives each id passed to selectStory.
     */
    val storyIdTrigger = BehaviorSubject.createDefault(0L)

    /**
     * Set to true by postComment before the request starts; isPosting mirrors it without repeated
     * values.
     */
    val posting = BehaviorSubject.createDefault(false)

    /**
     * postComment posts Unit here after a comment is saved.
     */
    val events = MutableLiveData<Unit>()

    /** Observed by StoriesFragment; the live channel's comments come as [events] (CommentReceivedConsumer). */
    val newComments = MutableLiveData<Comment>()

    /** Whether the page may still jump to its initial position; an idle reset (15 s) clears it. */
    val canLoadInitPositionLiveData = MutableLiveData(true)

    /** Whether the story's media is still loading. */
    val loadingLiveData = MutableLiveData(false)

    /**
     * Volatile because the prefs subscription in selectStory reads it from whatever thread the
     * preference observable emits on.
     */
    @Volatile
    var firstLoad = true

    /** The keyboard's height over the stories pager (ListStateSource.firstLoad), set by StoriesFragment. */
    var firstLoadLiveData: LiveData<Int?> = MutableLiveData(0)

    /**
     * Lazy, so the preference observable is built on the first selectStory call and then reused
     * for each later selection.
     */
    val prefs = lazy {
        AppPreferences.getInstance(appContext).commentsSeen.observe()
    }

    /**
     * Set in selectStory from the commentsSeen preference and firstLoad; markSeen turns that
     * preference on.
     */
    @JvmField val commentsEnabledState: MutableLiveData<Boolean> = MutableLiveData(true)

    @JvmField
    val isPosting: LiveData<Boolean>

    /**
     * Holds the 1-based index of the selected item within the collection, or null.
     */
    @JvmField
    val currentPosition: LiveData<Int?>

    /**
     * Shared by the paged list, the empty and loading flags, postComment and selectStory; its
     * storyItemId must be set before pages for an item load.
     */
    val commentsFactory: CommentPagingFactory

    /** Reloads the comments (StoryCommentsCountUpdater, after a comment was posted or deleted). */
    val commentsRefresher: CommentsRefresher get() = CommentsRefresher(commentsFactory)

    @JvmField
    val comments: LiveData<PagedList<Comment>>

    @JvmField
    val isEmpty: LiveData<Boolean>

    @JvmField
    val story: LiveData<StoryCollection?>

    @JvmField
    val storyCount: LiveData<Int?>

    @JvmField
    val currentItem: LiveData<StoryItem?>

    /**
     * Filled from two sources, expandedState and the distinct current item, each through its own
     * observer.
     */
    val commentsShown: MediatorLiveData<Boolean>

    @JvmField
    val commentsHidden: LiveData<Boolean>

    /**
     * Starts as true; setCommentsOverride either sets it or flips it.
     */
    @JvmField
    val commentsOverride: BehaviorSubject<Boolean>

    val commentsAllowed: MediatorLiveData<Boolean>

    @JvmField
    val showPromoTitle: LiveData<Boolean>

    /**
     * Assigned in init before currentPosition is built, because combineLatest needs the subject at
     * that point.
     */
    val selectedItem: BehaviorSubject<NullableValue<StoryItem>>

    val expandedState: MutableLiveData<Boolean>

    fun findNextItem(): StoryItem? {
        // With no current item the id falls back to 0L, which usually matches nothing, so the
        // first item is returned.
        val currentId = currentItem.value?.id ?: 0L
        val items = storyResource.value?.value?.items ?: return null
        // Returns null for a collection of one item, even though that item could be selected.
        if (items.size < 2) {
            return null
        }
        // Example: with ids [1,2,3] and current id 2, the index is 1 and item 3 is returned; with
        // current id 3, getOrNull(3) gives null.
        val index = items.indexOfFirst {
            it.id == currentId
        }
        // Unknown current item starts over at the first one
        return if (index < 0) items.first() else items.getOrNull(index + 1)
    }

    /**
     * Returns false and leaves the selection as it is when findNextItem finds nothing.
     */
    fun advanceToNext(): Boolean {
        val nextStory = findNextItem() ?: return false
        selectStory(nextStory.id, nextStory.socketChannel)
        return true
    }

    fun setCommentsOverride(value: Boolean?) {
        val toState = commentsOverride
        // A null argument toggles the current value, and a missing value counts as false; from the
        // default true, null gives false.
        val newState: Boolean = if (value == null) {
            !(toState.value ?: false)
        } else {
            value
        }
        toState.onNext(newState)
    }

    fun postComment(text: String) {
        // Blank text or no current item returns before posting turns true.
        if (text.isBlank()) {
            return
        }
        val item = currentItem.value
        if (item == null) {
            return
        }
        val storyId = item.id
        posting.onNext(true)
        // doFinally runs ResetAction whether the request succeeds or fails.
        val comment = storyRepository.postComment(storyId, text)
            .doFinally(ResetAction(this))
        // The first lambda handles errors with a toast; the second receives the saved comment.
        setDisposable("comment", comment.subscribeBy({
            appContext.showToast(it.errorMessage(appContext))
        }) {
            // Puts the new comment at the head of the paged data without reloading the pages.
            commentsFactory.prependItem(it)
            item.type == StoryType.LIVESTREAM
            events.postValue(Unit)
        })
    }

    fun markSeen() {
        val prefs = AppPreferences.getInstance(appContext)
        prefs.commentsSeen.value = true
    }

    /**
     * Resets the per-item pipelines, and each keyed disposable is set again on every call.
     */
    @SuppressLint("RestrictedApi")
    fun selectStory(storyId: Long, directoryUrl: String?) {
        storyIdTrigger.onNext(storyId)
        // The item is published at once from the loaded collection; CollectionItemCombiner keeps it fresh.
        selectedItem.onNext(NullableValue(storyResource.value?.value?.items?.firstOrNull { it.id == storyId }))
        commentsFactory.storyItemId = storyId

        val value = prefs.value
        // While firstLoad is true the flag follows the seen preference; once firstLoad is false it
        // is true for any value.
        setDisposable(
            "check_prefs",
            value.subscribeBy(onNext = {
                commentsEnabledState.postValue(!firstLoad || it)
            })
        )

        // Without a URL no channel is opened, and null is stored under the key.
        val subscriptionComment = if (directoryUrl != null) {
            storyRepository.commentChannelObserver(directoryUrl)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    CommentReceivedConsumer(this),
                    Functions.emptyConsumer(),
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
        } else null

        setDisposable("observe_comments", subscriptionComment)
    }

    /**
     * Does nothing unless the collection id and the current item's id, type and liked state are
     * all present.
     */
    fun toggleLike() {
        val id = storyResource.value?.value?.id
        if (id == null) {
            return
        }
        val currentId = currentItem.value?.id
        if (currentId == null) {
            return
        }
        val type = currentItem.value?.type
        if (type == null) {
            return
        }
        val currentLiked = currentItem.value?.liked?.value
        if (currentLiked == null) {
            return
        }
        if (currentItem.value == null) {
            return
        }
        setDisposable(
            "like",
            storyRepository
                .toggleLike(id, currentId, type)
                .subscribeBy(onError = {
                    appContext.showToast(it.errorMessage(appContext))
                })
        )
    }

    init {
        isPosting = posting.distinctUntilChanged().toLiveData()
        commentsFactory = CommentPagingFactory(storyRepository)
        // Pages hold 10 comments each.
        comments = LivePagedListBuilder(commentsFactory, 10).build()
        isEmpty = commentsFactory.emptyState.map(EmptyFlagMapper.INSTANCE).toLiveData()
        story = storyResource.distinctUntilChanged().toLiveData().mapValue { it.value }
        selectedItem = BehaviorSubject.create()
        // Runs again whenever the collection or the selection emits, so its side effect does too.
        currentPosition = Observable.combineLatest(
            storyResource,
            selectedItem,
            object : BiFunction<NullableValue<StoryCollection>, NullableValue<StoryItem>, NullableValue<Int>> {
                override fun apply(
                    storyValue: NullableValue<StoryCollection>,
                    itemValue: NullableValue<StoryItem>
                ): NullableValue<Int> {
                    // Gives -1 when either value is absent or the item is not in the list.
                    val index = storyValue.value?.items?.indexOfFirst {
                        val selected = itemValue.value
                        selected != null && it.id == selected.id
                    } ?: -1
                    if (index >= 0) {
                        val collection = storyValue.value
                        val selected = itemValue.value
                        // For an accessible item found in the collection, fetches that item again
                        // and keeps the disposable until the ViewModel clears. Example: with ids
                        // [5,8,9] and 8 selected, the index is 1 and the position is 2.
                        if (collection != null && selected != null && selected.canAccess) {
                            addDisposable(
                                storyRepository.storyItem(collection.id, selected.id)
                                    .subscribeBy(
                                        StoryItemErrorHandler(this@StoryCommentsViewModel),
                                        StoryItemResultHandler.INSTANCE
                                    )
                            )
                        }
                    }
                    // Position is 1-based, null when the item is not in the collection
                    return NullableValue(if (index < 0) null else index + 1)
                }
            }).distinctUntilChanged().toLiveData().mapValue { it.value }

        // The mapper result is cast back from NullableValue to Int?.
        storyCount = storyResource.map(ResponseMapper2.STORY_ITEM_COUNT).distinctUntilChanged().toLiveData()
            .mapValue { (it as NullableValue<*>).value as Int? }
        Observable.combineLatest(
            commentsFactory.loadingState,
            commentsFactory.errorState,
            commentsFactory.emptyState,
            object : Function3<Boolean, NullableValue<Throwable>, Boolean, ViewState> {
                override fun apply(loading: Boolean, error: NullableValue<Throwable>, empty: Boolean): ViewState {
                    // Loading takes precedence over an error, and an error over empty; the error
                    // state gets clearPages as its retry.
                    return if (loading) LoadingState()
                    else error.value?.let { throwable ->
                        ErrorState(throwable, commentsFactory::clearPages)
                    } ?: if (empty) EmptyState(messageResId = R.string.no_comments_yet) else HiddenState
                }
            }).distinctUntilChanged().toLiveData()

        // Emits each selection, including repeats; commentsShown adds distinctValues itself.
        currentItem = selectedItem.toLiveData().mapValue { it.value }
        expandedState = MutableLiveData(false)
        commentsShown = MediatorLiveData()
        commentsShown.addSource(expandedState, PrefsObserver(commentsShown, 4))
        commentsShown.addSource(currentItem.distinctValues(), ResultObserver(commentsShown, 3))
        commentsHidden = commentsShown.mapValue { !it }
        commentsOverride = BehaviorSubject.createDefault(true)
        commentsAllowed = MediatorLiveData()
        commentsAllowed.addSource(
            commentsOverride.map(ListSorterMapper.INSTANCE).toLiveData(),
            ObserverDispatcher(commentsAllowed, this)
        )
        // commentsAllowed hears both the mapped override and the hidden state.
        commentsAllowed.addSource(commentsHidden, LiveDataObserver(commentsAllowed, this))
        // Derived from commentsHidden alone and reads currentItem at that moment, so a new item
        // recomputes it only when the hidden flag changes.
        showPromoTitle = commentsHidden.mapValue { hidden ->
            currentItem.value?.promoTitle != null && hidden
        }
    }

    /** The loaded collection, under the name the story bindings read. */
    @JvmField
    val collection: LiveData<StoryCollection?> = story

    /** The player controls and toolbar; a tap on the story shows or hides them (StoriesFragment.onStoryTapped). */
    @JvmField
    val controlsVisible = MutableLiveData(true)

    /** The item's title and details show while the comments sheet is hidden. */
    @JvmField
    val infoVisible: LiveData<Boolean> = commentsHidden

    /** Hides the live stream's comment input while set (story comments layout). */
    @JvmField
    val commentsVisible: LiveData<Boolean> = commentsShown

    /** The live stream's comments list and the dimming overlay behind it, beside its comment input. */
    @JvmField
    val overlayVisible: LiveData<Boolean> = commentsHidden

    /** The comments container, while comments are allowed (portrait, not overridden). */
    @JvmField
    val containerVisible: LiveData<Boolean> = commentsAllowed

    /** Shows the controls when hidden and hides them when shown. */
    fun toggleControls() {
        // A null value counts as not visible, so it becomes true.
        controlsVisible.value = controlsVisible.value != true
    }
}
