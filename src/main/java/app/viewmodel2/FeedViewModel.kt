/*
 * Backs the feed screen: a paged feed with a type filter, paged stories, the quiz entry, a chat
 * preview and pinned matches polled every 30 seconds. Most LiveData are built once in init from
 * feedBuilder, pollRepository and renroVelRepository. The view state reduces the feed list
 * builder's error, empty and loading streams, re-evaluated on each selected type. refresh reloads
 * the feed, the poll list and the quiz repository, and is reached from the error retry and from
 * settings changes. Likes are changed on the item at once and then reconciled with the like
 * repository's answer.
 */
package app.viewmodel2

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import app.callbacks.AppPredicates
import app.data.ResultConsumer2
import app.data.paging.DataPagingMapper
import app.events.EmptyState
import app.events.ErrorState
import app.events.HiddenState
import app.events.ViewState
import app.state.ChatMessageState
import app.pipeline.MultiMapper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.chat.Chat
import se.velrivik.pitch.model.entities.renrovel.RenroVel
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.KbfcFlavorConfig
import se.velrivik.pitch.utils.Loggers
import se.velrivik.pitch.utils.log
import se.velrivik.pitch.utils.NullableValue
import se.velrivik.pitch.utils.asLiveData
import se.velrivik.pitch.utils.currentLocale
import se.velrivik.pitch.utils.toSingleLiveEvent
import se.velrivik.pitch.utils.transform
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class FeedViewModel(app: Application) : AppComponentViewModel(app) {
    val feedListBuilder = feedBuilder.feedListBuilder

    /**
     * Starts at ALL, which reaches the feed list builder as soon as init subscribes.
     */
    val selectedType = BehaviorSubject.createDefault<Type>(Type.ALL)
    val lastChat = MutableLiveData<Chat>()

    val types: List<Type?>
    val selectedTypeData: LiveData<Type?>
    val isRefreshing: LiveData<Boolean>
    val feed: LiveData<PagedList<Feed>>
    val reloadEvent: ChatMessageState<Unit>
    val renroVel: LiveData<RenroVel?>
    val stories: LiveData<PagedList<StoryCollection>>
    val feedType: LiveData<Type?>
    val viewState: LiveData<ViewState>
    val pinnedMatches: LiveData<List<Match>>

    object ErrorLogger : (Throwable) -> Unit {
        override fun invoke(t: Throwable) = Loggers.log("${t.message}", t)
    }

    object VideoFeedFilter : (PagedList<Feed>) -> List<Feed> {
        override fun invoke(feeds: PagedList<Feed>) = feeds.filter { it.type == Type.VIDEO }
    }

    object RenroVelSelector : (List<RenroVel>) -> RenroVel? {
        override fun invoke(l: List<RenroVel>): RenroVel? = l.firstOrNull()
    }

    /**
     * Refreshing while either the feed or the poll list is loading: true and false give true;
     * false and false give false.
     */
    class RefreshStateCombiner : BiFunction<Boolean, Boolean, Boolean> {
        override fun apply(s: Boolean, c: Boolean): Boolean = s || c
    }

    class FeedRefreshReference(private val receiver: FeedViewModel) : () -> Unit {
        override fun invoke() = receiver.refresh()
    }

    // Reduces the feed's error, empty and loading flags to one view state.
    class FeedStateCombiner(val owner: FeedViewModel)
        : Function4<NullableValue<Throwable>, Boolean, Boolean, Type, ViewState> {
        /**
         * Loading wins, then empty, then error: an error arriving while empty is true still shows
         * the empty state, and a type change re-runs the reduction without changing the result.
         */
        override fun apply(error: NullableValue<Throwable>, empty: Boolean, loading: Boolean, type: Type): ViewState =
            when {
                loading -> HiddenState
                empty -> EmptyState(
                    titleResId = R.string.empty_feed_content_title,
                    messageResId = R.string.empty_feed_content_text
                )
                else -> error.value?.let { ErrorState(it, true, FeedRefreshReference(owner)) } ?: HiddenState
            }
    }

    init {
        // Null entries stand for types turned off in the flavor settings; ALL and VIDEO are always
        // present, so the list keeps its nine positions.
        types = listOf(
            Type.ALL,
            if (KbfcFlavorConfig.flavorSettings.topicsEnabled) Type.TOPIC else null,
            if (KbfcFlavorConfig.flavorSettings.articlesEnabled) Type.ARTICLE else null,
            Type.VIDEO,
            if (KbfcFlavorConfig.flavorSettings.matchVideosEnabled) Type.MATCH_VIDEO else null,
            if (KbfcFlavorConfig.flavorSettings.livestreamsEnabled) Type.LIVESTREAM else null,
            if (KbfcFlavorConfig.flavorSettings.premiumEnabled) Type.PREMIUM else null,
            if (KbfcFlavorConfig.flavorSettings.tagsEnabled) Type.TAG_MAN else null,
            if (KbfcFlavorConfig.flavorSettings.tagsEnabled) Type.TAG_WOMAN else null
        )

        selectedTypeData = selectedType.asLiveData()

        // distinctUntilChanged stops an identical type from reaching ResultConsumer2 twice in a
        // row.
        addDisposable(selectedType.distinctUntilChanged().subscribe(ResultConsumer2(feedListBuilder)))
        // Each settings change passing settingsFilter triggers a full refresh; on error the change
        // is logged, and since onError ends the subscription, later settings changes no longer
        // refresh.
        addDisposable(CurrentUser
            .settingsChanged
            .filter(AppPredicates.settingsFilter)
            .subscribeBy(onError = ErrorLogger, onNext = SettingsChangeHandler(this)))

        // The chat preview comes from Chat.createDummyChats through firstChat, with no request
        // involved.
        setDisposable("get_last_chat", Single.just(Chat.createDummyChats())
            .map(DataPagingMapper.firstChat)
            .subscribeBy(onSuccess = ChatHandler(this)))

        // combineLatest needs both loading streams to emit before isRefreshing holds any value.
        isRefreshing = Observable.combineLatest(
            feedBuilder.feedListBuilder.loading,
            pollRepository.listBuilder.loading,
            RefreshStateCombiner()
        )
        .asLiveData()

        feed = feedBuilder.pagedFeed
        reloadEvent = feedBuilder.feedListBuilder.reloadEvents.toSingleLiveEvent()
        // Only the first quiz is shown; an empty list gives null.
        renroVel = renroVelRepository.quizzes.asLiveData(false).transform(RenroVelSelector)
        stories = pollRepository.pagedStories
        feed.transform(VideoFeedFilter)
        feedType = feedListBuilder.type.asLiveData()
        // Emits only after all four streams have emitted; selectedType already holds ALL.
        viewState = Observable.combineLatest(
                feedListBuilder.error,
                feedListBuilder.empty,
                feedListBuilder.loading,
                selectedType,
                FeedStateCombiner(this)
        ).asLiveData()

        val pinnedMatchFormat = SimpleDateFormat("H:mm:ss", appContext.currentLocale()).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }

        // Polls at once and then every 30 seconds; switchMapSingle drops a pending request when
        // the next tick arrives, and errors are passed to PinnedMatchesErrorHandler.
        pinnedMatches = Observable.interval(0L, 30L, TimeUnit.SECONDS).switchMapSingle(MultiMapper(this))
            .asLiveData(onError = PinnedMatchesErrorHandler(this))
    }

    // The feed screen's data binding reads these fields (declared after init, which sets their sources).
    @JvmField val feeds: LiveData<PagedList<Feed>> = feed
    @JvmField val matches: LiveData<List<Match>> = pinnedMatches
    /** The refreshing flag; the refresh callbacks may also post false to it directly. */
    @JvmField val loading: MutableLiveData<Boolean> = androidx.lifecycle.MediatorLiveData<Boolean>().apply {
        // A MediatorLiveData follows isRefreshing only while observed, and a value posted directly
        // is overwritten by the next isRefreshing value.
        addSource(isRefreshing) { value = it }
    }
    @JvmField val filterTypes: List<Type?> = types
    @JvmField val filterType: LiveData<Type?> = feedType
    @JvmField val feedState: LiveData<ViewState> = viewState
    @JvmField val chat: LiveData<Chat> = lastChat

    fun playQuiz(activity: Activity?, renroVel: RenroVel) {
        // Launching needs an activity, the quiz feature, a logged-in user and an active quiz; if
        // any is missing the call does nothing.
        if (activity != null && KbfcFlavorConfig.features.renroVelEnabled && CurrentUser.isLoggedIn() && renroVel.isActive) {
            gameLauncher.get().launchGame(activity, renroVel.game)
        }
    }

    /**
     * Each source refreshes on its own; isRefreshing reflects only the feed and poll loading
     * flags.
     */
    fun refresh() {
        feedBuilder.feedListBuilder.refresh()
        pollRepository.listBuilder.refresh()
        renroVelRepository.refresh()
    }

    /**
     * The feed list calls this for each item it binds: the loaded item with this id takes the
     * user's like state from the like channel (cached, else the server's); an id that is not
     * loaded is ignored.
     */
    fun like(id: Long, type: Type) {
        // Null entries are skipped because a paged list may hold placeholders; matching on type as
        // well keeps items of different types that share an id apart.
        val item = feed.value?.firstOrNull { it != null && it.id == id && it.type == type } ?: return
        setDisposable("like_state_${type.strId}_$id", likeRepository.getLike(id, type.strId)
            .subscribeBy(onSuccess = { item.setLikeData(it) }, onError = ErrorLogger))
    }

    /**
     * Flips the like at once and syncs it through the like channel; the answer is applied to the
     * item, and a failure puts the previous state back.
     */
    fun like(item: Feed) {
        // Missing values count as not liked and zero likes; for example, liked false with 7 likes
        // shows true and 8 at once, and a failure restores false and 7.
        val liked = item.liked.value ?: false
        val likes = item.likes.value ?: 0L
        item.liked.postValue(!liked)
        item.likes.postValue(if (liked) likes - 1 else likes + 1)
        // The sent data flips the value read before posting, since postValue applies later and the
        // item may still hold the old state.
        setDisposable("like_${item.type.strId}_${item.id}", likeRepository.syncLike(item.getLikeData().copy(isLiked = !liked))
            .subscribeBy(onSuccess = { item.setLikeData(it) }, onError = {
                ErrorLogger(it)
                item.liked.postValue(liked)
                item.likes.postValue(likes)
            }))
    }

    /** The Java menu listeners call this name; it is [selectType]. */
    fun setType(type: Type) = selectType(type)

    /**
     * Pushes into the list builder's type subject, which feeds feedType, and forces a reload;
     * selectedType is not touched here.
     */
    fun selectType(type: Type) {
        feedListBuilder.typeSubject.onNext(type)
        feedListBuilder.reload(true)
    }
}
