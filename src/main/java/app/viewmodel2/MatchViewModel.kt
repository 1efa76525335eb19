/*
 * Loads a match with its comments and polls, refreshes the match every 30 seconds and keeps the
 * feed live from two socket streams. Comments and polls sit in their own LiveData and are merged,
 * newest first, into one feed once both are non-null. That feed is split into club and fan views
 * and filtered by the selected comment tab. Load results and socket appends share currentComments
 * and currentPolls under feedLock. Stream errors go to errorSubject, and a failed first load sets
 * an ErrorState whose retry calls loadMatch again.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.core.app.NotificationManagerCompat
import app.di.AppComponent
import app.state.ChatMessageState
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.NotificationChannel2.MATCH
import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.model.entities.social.Poll
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.model.entities.request.MuteNotificationsRequest
import se.velrivik.pitch.model.entities.social.PollAnswerBody
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.FlavorConfig
import se.velrivik.pitch.utils.TabItem
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.map
import se.velrivik.pitch.utils.toLiveData
import se.velrivik.pitch.kbfc.R
import app.events.ErrorState
import app.events.LoadingState
import app.events.ViewState

class MatchViewModel(app: Application): AppComponentViewModel(app) {

  val matchSubject = BehaviorSubject.create<Match>()
  /**
   * Replays the latest match to new subscribers; loadMatch's polls step waits for the first one.
   */
  val match = matchSubject.toLiveData()

  var lastMatchId: Long? = null
  val matchStateSubject: Subject<ViewState> = BehaviorSubject.createDefault(LoadingState())
  val matchState = matchStateSubject.toLiveData()
  val refreshSubject = ChatMessageState<Unit>()
  /**
   * Written by loadMatch and read again by the error retry, which may run on another thread.
   */
  @Volatile
  var apiVariant: ApiVariant = ApiVariant.DEFAULT

  val commentsLiveData = MutableLiveData<List<Comment>>()
  val pollsLiveData = MutableLiveData<List<Poll>>()
  // Latest comments and polls, read and written under feedLock so appends build on each other.
  private val feedLock = Any()
  /**
   * Preferred over commentsLiveData.value because postValue updates that value only later, so two
   * quick appends reading it would lose one.
   */
  private var currentComments: List<Comment>? = null
  private var currentPolls: List<Poll>? = null
  val tabTitlesLiveData = MutableLiveData<List<TabItem<MutableLiveData<Int>?>>>(emptyList())
  val feedTabLiveData = MutableLiveData<FeedTab>(FeedTab.FEED)
  val commentTabLiveData = MutableLiveData<CommentTab>(CommentTab.CLUB_COMMENTS)

  val listSubject = ChatMessageState<List<*>>()
  val repository: app.data.FeedRepository by lazy { feedRepository }
  private val notificationManager by lazy { NotificationManagerCompat.from(appContext) }

  val hasMatchNotifications = CurrentUser.userLiveData.map { user ->
    user?.notificationsSubscribedChannels?.contains(MATCH) == true
  }
  // comments and polls merged into one list once both have been loaded
  val mergedFeed = MediatorLiveData<List<Any>>().apply {
    // Each source merges with the other list's current value, so the feed stays empty until both
    // lists are set.
    addSource(commentsLiveData) { comments -> value = mergeFeed(comments, pollsLiveData.value) }
    addSource(pollsLiveData) { polls -> value = mergeFeed(commentsLiveData.value, polls) }
  }
  /**
   * Keeps polls and club comments; fanFeed keeps the other comments, including those whose flag is
   * null.
   */
  val clubFeed = mergedFeed.map { items ->
    items.filter { it is Poll || (it is Comment && it.isClubComment == true) }
  }
  val fanFeed = mergedFeed.map { items ->
    items.filter { it is Comment && it.isClubComment != true }
  }
  @JvmField val loadingSubject = BehaviorSubject.createDefault(false)
  /**
   * Repeated equal values reach observers only once.
   */
  val loadingState = loadingSubject.distinctUntilChanged().toLiveData()

  internal val errorSubject = PublishSubject.create<Throwable>()

  val actionSubject = ChatMessageState<Any>()

  val shownState = MutableLiveData<Boolean>(false)

  @JvmField val checkinState = lazy { CheckinStateFactory.create(viewModel = this) }

  /** True while a match comment is being posted: [loadingSubject], which turns the comment input off meanwhile. */
  @JvmField val isSending: BehaviorSubject<Boolean> = loadingSubject

  /** The comments and polls of the selected comment tab, filtered by [applyFilter]. */
  @JvmField val commentsFeed: LiveData<List<Any?>> = MediatorLiveData<List<Any?>>().apply {
    addSource(mergedFeed) { value = applyFilter(commentTabLiveData.value, it) }
    addSource(commentTabLiveData) { value = applyFilter(it, mergedFeed.value) }
  }

  enum class FeedTab(val title: Int) {
    FEED(R.string.feed),
    TICKETS(R.string.tickets)
  }

  enum class CommentTab {
    CLUB_COMMENTS, COMMENTS
  }

  /** The comment tab that [applyFilter] sorts the feed by (the same LiveData as commentTabLiveData). */
  @JvmField
  val filter: MutableLiveData<CommentTab> = commentTabLiveData

  /**
   * Keeps the items of the tab's feed, by the rules of clubFeed and fanFeed: COMMENTS keeps the fan
   * comments, any other tab (or none) keeps the polls and club comments.
   */
  fun applyFilter(tab: CommentTab?, items: List<*>?): List<Any?> = items.orEmpty().filter {
    val club = it is Poll || (it is Comment && it.isClubComment == true)
    // For example, [poll, club comment, fan comment] gives [fan comment] for COMMENTS and [poll,
    // club comment] for CLUB_COMMENTS or null; other item types are dropped either way.
    if (tab == CommentTab.COMMENTS) it is Comment && !club else club
  }

  /** A list LiveData that the Java observers post the filtered or merged feed into. */
  open class ResultLiveData<T> : MediatorLiveData<T>() {
    companion object {
      /** The index a result list starts from. */
      const val INIT_MARKER = 0
    }
  }

  /** Java entry to the check-in state of [app.viewmodel2.CheckinStateFactory]. */
  object CheckinStateFactory {
    fun create(viewModel: MatchViewModel): MediatorLiveData<Boolean> = app.viewmodel2.CheckinStateFactory.create(viewModel)

    /**
     * Posts the check-in state into [state]. Each set bit of [mask] (4 needCheckin, 8 feedTab,
     * 16 commentTab) takes the view model's current value in place of the argument.
     */
    @JvmStatic
    fun updateCheckinState(viewModel: MatchViewModel, state: MediatorLiveData<Boolean>, needCheckin: Boolean,
                           feedTab: FeedTab?, commentTab: CommentTab?, mask: Int) {
      // The bits combine: mask 20 (4 + 16) takes needCheckin from the match and the comment tab
      // from the view model but keeps the given feedTab; other bits are ignored.
      val check = if (mask and 4 != 0) viewModel.match.value?.needCheckin ?: false else needCheckin
      // A null tab after this choice becomes FEED, as a null comment tab becomes CLUB_COMMENTS
      // below.
      val feed = (if (mask and 8 != 0) viewModel.feedTabLiveData.value else feedTab) ?: FeedTab.FEED
      val comment = (if (mask and 16 != 0) viewModel.commentTabLiveData.value else commentTab) ?: CommentTab.CLUB_COMMENTS
      state.postValue(!FlavorConfig.instance.features().checkinEnabled || check || feed != FeedTab.FEED
          || comment == CommentTab.CLUB_COMMENTS)
    }

    /** The same call under the name MatchObserver uses. */
    @JvmStatic
    @JvmName("updateCheckinState\$default")
    fun updateCheckinStateDefault(viewModel: MatchViewModel, state: MediatorLiveData<Boolean>, needCheckin: Boolean,
                                  feedTab: FeedTab?, commentTab: CommentTab?, mask: Int) =
        updateCheckinState(viewModel, state, needCheckin, feedTab, commentTab, mask)
  }

  init {
    val titles = mutableListOf<TabItem<MutableLiveData<Int>?>>()
    // One title per FeedTab, in enum order, only when the flavor's features flag is on; otherwise
    // the posted list is empty.
    if (FlavorConfig.instance.features.enabled) {
      FeedTab.values().forEach {
        titles.add(TabItem(null, appContext.getString(it.title)))
      }
    }
    tabTitlesLiveData.postValue(titles)
  }

  fun likeComment(comment: Comment?) {
    if (comment == null) return

    // The request is keyed by comment id, and its result goes to LikeSuccessHandler, which updates
    // the comment's like data and counts.
    val likeObservable = likeRepository.like(comment.id, "comments")
    addDisposable("like#${comment.id}", likeObservable.subscribeBy(
        onError = { e -> logger.error("Error while toggle like comment: ", e) },
        onSuccess = LikeSuccessHandler(comment, this)
    ))
  }

  /**
   * Mutes or unmutes match notifications for the given number of minutes; a failure is only logged.
   */
  fun muteNotifications(mute: Boolean, minutes: Int) {
    addDisposable("mute_notifications", pitchApi.muteNotifications(MuteNotificationsRequest(mute, minutes, channel = MATCH))
        .subscribeBy(onError = MuteNotificationsErrorHandler(this)))
  }

  /**
   * Selects the answer at once and sends it; a failed request goes to errorSubject.
   */
  fun answerOnPoll(answer: Poll.PollAnswer) {
    answer.selectAnswer()
    // The answer is marked before the request so the choice shows at once.
    addDisposable("answerOnPoll", quizRepository.api.answerPoll(answer.parentPollId, PollAnswerBody(answer.id))
        .subscribeBy(onError = { errorSubject.onNext(it) }))
  }

  /**
   * Returns an empty list until both lists are non-null, then comments and polls sorted newest
   * first: a comment and a later poll give [poll, comment].
   */
  fun mergeFeed(comments: List<Comment>?, polls: List<Poll>?): List<Any> {
    val listItems = mutableListOf<Any>()
    if (comments != null && polls != null) {
      listItems.addAll(comments)
      listItems.addAll(polls)
      if (listItems.size > 1)
        listItems.sortWith(CommentPollDateComparator())
    }
    return listItems
  }

  /** Drops the comments that [predicate] matches from the list, as a new list; nothing when none is loaded. */
  fun removeComments(predicate: (Comment) -> Boolean) {
    synchronized(feedLock) {
      // When neither the held list nor the LiveData has comments, the elvis return leaves the
      // block and nothing is posted.
      val updated = (currentComments ?: commentsLiveData.value)?.filterNot(predicate) ?: return
      currentComments = updated
      commentsLiveData.postValue(updated)
    }
  }

  fun sharePoll(poll: Poll) {
    // Does nothing when no polls are loaded; otherwise the poll is marked shared and written into
    // a copy at the index equals finds, and the copy is posted.
    pollsLiveData.value?.toMutableList()?.let {
      poll.setShared()
      it[it.indexOf(poll)] = poll
      pollsLiveData.postValue(it)
    }
  }

  fun loadMatch(matchId: Long, commentId: Long?, apiVariant: ApiVariant) {
    this.apiVariant = apiVariant
    feedTabLiveData.postValue(FeedTab.FEED)
    matchStateSubject.onNext(LoadingState())
    // Clearing the held comments keeps an earlier match's comments out of the next merge.
    synchronized(feedLock) { currentComments = null }

    // refreshes the match every 30 seconds
    val matchObservable = Observable.interval(0L, 30L, TimeUnit.SECONDS)
        .flatMapSingle { dataRepository.apiFor(apiVariant).getMatch(matchId) }
        .filter { it.id == matchId }
        .doOnNext(app.data.ResultConsumer(this))
        .doOnError { errorSubject.onNext(it) }
    // The interval fires at once and then every 30 seconds; responses for another id are dropped,
    // and an error ends the stream, so refreshing stops until the next loadMatch.
    addDisposable("matchObservable", matchObservable.subscribeBy(
        onError = { e -> logger.error("Error while init match: ", e) }
    ))

    // Fetches page 1 with up to 1000 comments, keeps this match's comments once per id and, when
    // commentId is given, switches to the COMMENTS tab.
    val commentsCompletable = dataRepository.apiFor(apiVariant).getResourceComments(Type.MATCH, matchId, 1, 1000)
        .map { articles -> articles.data.filter { it.resourceId == matchId } }
        .flatMap { comments -> Single.just(comments.distinctBy { it.id }) }
        .doOnSuccess { loaded ->
          synchronized(feedLock) {
            // Loaded comments come first, so distinctBy keeps them over held copies with the same
            // id: loaded [a, b] with held [b', c] gives [a, b, c].
            val merged = (loaded + currentComments.orEmpty()).distinctBy { it.id }
            currentComments = merged
            commentsLiveData.postValue(merged)
          }
        }
        .flatMap { comments ->
          if (commentId != null) commentTabLiveData.postValue(CommentTab.COMMENTS)
          Single.just(comments)
        }
        .ignoreElement()

    val pollsCompletable = dataRepository.apiFor(apiVariant).getPolls(matchId)
        .map { it.data.filterIsInstance<Poll>() }
        .doOnSuccess { loaded ->
          synchronized(feedLock) {
            // The load replaces the held polls, and the step completes only after matchSubject has
            // a match.
            currentPolls = loaded
            pollsLiveData.postValue(loaded)
          }
        }
        .flatMap { matchSubject.firstOrError() }
        .ignoreElement()

    // Completes only when both steps do; the first error fails the load and sets an ErrorState
    // with a retry.
    addDisposable("init", Completable.merge(listOf(commentsCompletable, pollsCompletable)).subscribeBy(
        onError = { e ->
          logger.error("Error while init match: ", e)
          matchStateSubject.onNext(ErrorState(e) {
            lastMatchId?.let { id -> loadMatch(id, null, this.apiVariant) }
          })
        },
        onComplete = { shownState.postValue(true) }
    ))

    // observe realtime updates to the feed
    addDisposable("socket_comments", dataRepository.socketRepository
        .observeLikes("match-comments:$matchId", mapper = { dataRepository.toComment(it, matchId) })
        .subscribeBy(
            onError = { errorSubject.onNext(it) },
            onComplete = { loadingSubject.onNext(false) },
            onNext = { comment ->
              synchronized(feedLock) {
                // Socket comments are appended to the held list, even before the first load
                // returns; that load then merges with them.
                val updated = currentComments.orEmpty() + comment
                currentComments = updated
                commentsLiveData.postValue(updated)
              }
            }
        ))

    // observe realtime updates to quizzes
    addDisposable("socket_polls", quizRepository.socketRepository
        .observeLikes("polls:${FlavorConfig.instance.seasonId}", mapper = { quizRepository.toPoll(it, matchId) })
        .filter { pollsLiveData.value != null }
        .subscribeBy(
            onError = { errorSubject.onNext(it) },
            onNext = { poll ->
              synchronized(feedLock) {
                // Polls pass only once pollsLiveData holds a list, so those arriving before the
                // first load are dropped; the channel is per season, not per match.
                val updated = (currentPolls ?: pollsLiveData.value).orEmpty() + poll
                currentPolls = updated
                pollsLiveData.postValue(updated)
              }
            }
        ))
  }
}
