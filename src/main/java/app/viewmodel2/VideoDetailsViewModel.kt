/*
 * Drives a video or livestream detail screen. loadVideo fetches the item, maps it through
 * VideoMapper and publishes it on videoData; loadComments fetches the first comments page into
 * commentItems, and loadMoreComments appends later pages. Each load reports progress on its own
 * ViewState subject (video, comments, load-more), which is exposed to the view as LiveData. The
 * paging cursors nextPage and hasNextPage are shared by both comment loaders, so loadComments must
 * run before loadMoreComments can fetch anything. Each subscription is stored under a string key
 * through setDisposable.
 */
package app.viewmodel2

import android.app.Application
import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import app.data.VideoMapper
import app.events.EmptyState
import app.events.ErrorState
import app.events.HiddenState
import app.events.LoadingState
import app.events.ViewState
import java.util.concurrent.TimeUnit
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.Video
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.KbfcFlavorConfig
import se.velrivik.pitch.utils.ObservableArrayList
import se.velrivik.pitch.utils.map
import se.velrivik.pitch.utils.toLiveData

class VideoDetailsViewModel(app: Application) : AppComponentViewModel(app) {

    /** False while an ad plays (the ad listeners set it). */
    @JvmField
    val isAdIdle = MutableLiveData(true)

    val videoData = BehaviorSubject.create<Video>()
    /**
     * Starts in LoadingState, so the video spinner shows before loadVideo is first called.
     */
    private val videoState = BehaviorSubject.createDefault<ViewState>(LoadingState())
    private val commentsState = BehaviorSubject.createDefault<ViewState>(EmptyState())
    @JvmField val isEmpty = BehaviorSubject.createDefault(false)
    val errors = PublishSubject.create<Throwable>()

    val commentItems = ObservableArrayList<Any>()
    private var sortByNewest = false
    /**
     * The start value of 1 is never used: hasNextPage stays false until loadComments sets both
     * cursors.
     */
    private var nextPage = 1
    private var hasNextPage = false


    /**
     * loadMoreComments skips its fetch while this holds LoadingState, which keeps page requests
     * from overlapping.
     */
    private val loadMoreState = BehaviorSubject.createDefault<ViewState>(HiddenState)

    val video: LiveData<Video> = videoData.toLiveData()

    /** The loaded video, as the screen's binding reads it. */
    @JvmField
    val videoSubject: BehaviorSubject<Video> = videoData

    /** True while a comment is being posted: [isEmpty], which turns the comment input off meanwhile. */
    @JvmField
    val postingSubject: BehaviorSubject<Boolean> = isEmpty

    /** Whether the comments are a live stream's (set by loadComments). */
    @JvmField
    var liveMode = false

    /** Posts comments for the binding's send action. */
    val commentRepository by lazy { repository.CommentRepository(feedRepository) }

    fun addSubscription(key: String, disposable: io.reactivex.disposables.Disposable) = setDisposable(key, disposable)

    /** Loads the next comments page; the loaded video and the comments' mode decide which. */
    @Suppress("UNUSED_PARAMETER")
    fun loadMoreComments(videoId: Long, live: Boolean) = loadMoreComments()

    /** Reloads the shown video and its comments (pull to refresh). */
    fun refresh() {
        // With no video loaded there is no id, and refresh does nothing. Both reloads reuse the
        // liveMode of the last loadComments call.
        val id = videoData.value?.id ?: return
        loadVideo(id, liveMode)
        loadComments(id, liveMode)
    }
    val videoUiState: LiveData<ViewState> =
        videoState.debounce(400, TimeUnit.MILLISECONDS).toLiveData()
    val commentsUiState: LiveData<ViewState> =
        commentsState.debounce(400, TimeUnit.MILLISECONDS).toLiveData()
    val isEmptyState: LiveData<Boolean> = isEmpty.distinctUntilChanged().toLiveData()
    /**
     * Unlike the two debounced states, load-more states pass at once, with equal consecutive
     * states dropped.
     */
    val loadMoreUiState: LiveData<ViewState> = loadMoreState.distinctUntilChanged().toLiveData()
    /**
     * Shown as the only comment row when the comments feature is off.
     */
    val firstCommentPlaceholder = EmptyState(
        titleResId = R.string.no_comments_yet,
        messageResId = R.string.be_first_to_leave_comment
    )

    val showWatchOnComputer: LiveData<Boolean> =
        // The original operator chain is obfuscated beyond reading; access to the video is what the
        // screen reacts to (false pops it, as VideoPremiumCheckAction does).
        videoData.map { it.canAccess() }.distinctUntilChanged()
            .toLiveData()

    val loadingFlag = MutableLiveData(false)
    /**
     * Always the inverse of loadingFlag.
     */
    val idleFlag = loadingFlag.map { !it }

    /**
     * sortByNewest also sets liveMode, so a later refresh reloads the video as a livestream when
     * this was true.
     */
    fun loadComments(fixtureId: Long, sortByNewest: Boolean) {
        this.sortByNewest = sortByNewest
        liveMode = sortByNewest
        // Puts an already-disposed Disposable under the load-more key and hides the load-more
        // indicator before the list is rebuilt.
        setDisposable("loadMoreComments", Disposables.disposed())
        loadMoreState.onNext(HiddenState)

        // Only the placeholder is shown unless the feature is enabled
        val updatedSortedComments = with(KbfcFlavorConfig.instance) {
            // True when the feature is off. Then no request is made, and the list becomes the
            // placeholder alone, or the watch-on-computer row plus the placeholder.
            if (features().enabled) false else true
        }

        val newComments = ArrayList<Any>()
        if (sortByNewest) {
            // The watch-on-computer row is added only in live mode and only for one configured
            // club name, and it always comes first.
            if (KbfcFlavorConfig.instance.clubName() == "brondby") {
                newComments.add(WatchOnComputerItem)
            }
        }

        if (updatedSortedComments) {
            newComments.add(firstCommentPlaceholder)
            commentItems.setAll(newComments)
            // With hasNextPage false, loadMoreComments stops at its first check.
            nextPage = 0
            hasNextPage = false
            return
        }

        // Network path: the comments state shows loading until the first page arrives.
        commentsState.onNext(LoadingState())
        // On error, the retry action calls loadComments again with the same id and sort flag.
        setDisposable("comments", feedRepository.fetchVideoOrLivestream(sortByNewest, fixtureId).subscribeBy(
            onError = { error: Throwable ->
                commentsState.onNext(ErrorState(error) { loadComments(fixtureId, sortByNewest) })
            },
            onSuccess = { response ->
                nextPage = response.nextPage ?: response.pageNumber
                hasNextPage = !response.isLastPage

                newComments.addAll(response.data)
                commentItems.setAll(newComments)
                commentsState.onNext(HiddenState)
            })
        )
    }

    fun loadMoreComments() {
        // Three guards in turn: there is another page, no page is loading now, and a video is
        // loaded. The id comes from videoData, not from loadComments' argument.
        if (hasNextPage) {
            if (loadMoreState.value !is LoadingState) {
                val fixtureId = videoData.value?.id ?: return

                loadMoreState.onNext(LoadingState())
                setDisposable("loadMoreComments", feedRepository.fetchVideoOrLivestream(sortByNewest, fixtureId, nextPage).subscribeBy(
                    onError = { error: Throwable ->
                        loadMoreState.onNext(ErrorState(error) { loadMoreComments() })
                    },
                    onSuccess = { response ->
                        nextPage = response.nextPage ?: response.pageNumber
                        hasNextPage = !response.isLastPage
                        commentItems.addAll(response.data)
                        loadMoreState.onNext(HiddenState)
                    }
                ))
            }
        }
    }

    /** Errors of the loads reach the handler on the main thread while the view model lives. */
    fun subscribeErrors(handler: (Throwable) -> Unit) {
        // Each call adds another subscription, so calling this twice runs both handlers.
        addDisposable(errors.observeOn(AndroidSchedulers.mainThread()).subscribe(handler))
    }

    /** Runs the action once, on the main thread, when the first video has loaded. */
    fun doOnFirstViewState(action: () -> Unit) {
        // videoData replays its latest value, so if a video is already loaded the action runs at
        // once with it.
        addDisposable(videoData.take(1).observeOn(AndroidSchedulers.mainThread()).subscribe { action() })
    }

    fun loadVideo(videoId: Long, livestream:Boolean) {
        videoState.onNext(LoadingState())
        val repo = feedRepository
        // The livestream flag picks the endpoint. Both results go through the same VideoMapper.
        val source = if(livestream) repo.api.getLivestream(videoId) else repo.api.getVideo(videoId)
        setDisposable("video", source.flatMap(VideoMapper(repo, 0)).subscribeBy(
            onError = { error: Throwable ->
                videoState.onNext(ErrorState(error) { loadVideo(videoId, livestream) })
            },
            onSuccess = { video ->
                videoData.onNext(video)
                videoState.onNext(HiddenState)
            }
        ))
    }

    /**
     * Singleton marker row for the comments list. Its item binding is built once, when the object
     * is first used, with the watch-on-computer layout.
     */
    object WatchOnComputerItem {
        val watchOnComputerBinding: ItemBinding<WatchOnComputerItem>

        init {
            watchOnComputerBinding =
                WatchOnComputerItemBuilder(R.layout.item_watch_on_computer).build()
        }

        private class WatchOnComputerItemBuilder(private val layoutResId: Int) :
            ItemBinding.Builder<WatchOnComputerItem> {
            private var itemVariableId: Int = 0
            private var positionVariableId: Int = 0
            private var itemCountVariableId: Int = 0
            /**
             * By default every WatchOnComputerItem is accepted. canHandle still checks the type
             * first.
             */
            private var handler: (WatchOnComputerItem) -> Boolean =
                AlwaysTruePredicate
            private var lifecycleOwner: LifecycleOwner? = null
            private var diffCallback: DiffUtil.ItemCallback<*>? = null

            private var bindingAction: (ViewDataBinding, WatchOnComputerItem, Int, Int) -> Unit =
                NoOpItemAction

            private var extras = SparseArray<Any>()
            private var clickListeners = SparseArray<(View, WatchOnComputerItem) -> Unit>()

            /**
             * Each setter returns the builder so calls can be chained before build().
             */
            override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<WatchOnComputerItem> {
                this.itemVariableId = itemVariableId
                return this
            }

            override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<WatchOnComputerItem> {
                this.positionVariableId = positionVariableId
                return this
            }

            override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<WatchOnComputerItem> {
                this.itemCountVariableId = itemCountVariableId
                return this
            }

            override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<WatchOnComputerItem> {
                this.lifecycleOwner = lifecycleOwner
                return this
            }

            /**
             * Extras are keyed by binding variable id, and a repeated id overwrites the earlier
             * value.
             */
            override fun putExtra(variableId: Int, value: Any?): ItemBinding.Builder<WatchOnComputerItem> {
                this.extras.put(variableId, value)
                return this
            }

            override fun setHandler(handler: (WatchOnComputerItem) -> Boolean): ItemBinding.Builder<WatchOnComputerItem> {
                this.handler = handler
                return this
            }

            override fun setOnItemClickListener(
                viewId: Int,
                onClick: (View, WatchOnComputerItem) -> Unit
            ): ItemBinding.Builder<WatchOnComputerItem> {
                this.clickListeners.put(viewId, onClick)
                return this
            }

            /**
             * The built binding copies most settings when it is created. Later changes to the
             * builder do not reach it, except for bindingAction, which is read at each bind.
             */
            override fun build(): ItemBinding<WatchOnComputerItem> {
                return WatchOnComputerBindingItem(this, this.layoutResId)
            }

            private class WatchOnComputerBindingItem(
                private val builder: WatchOnComputerItemBuilder,
                override val layoutResId: Int
            ) : ItemBinding<WatchOnComputerItem> {
                override val itemVariableId: Int = builder.itemVariableId
                override val positionVariableId: Int = builder.positionVariableId
                override val itemCountVariableId: Int = builder.itemCountVariableId
                override val lifecycleOwner: LifecycleOwner? = builder.lifecycleOwner
                /**
                 * extras and clickListeners are cloned, so putExtra or setOnItemClickListener
                 * calls made on the builder after build() leave this binding unchanged.
                 */
                override val extras: SparseArray<Any> = builder.extras.clone()
                override val diffCallback: DiffUtil.ItemCallback<*>? = builder.diffCallback

                private val clickListeners = this.builder.clickListeners.clone()

                private val handler: (WatchOnComputerItem) -> Boolean = this.builder.handler

                /**
                 * The item must be a WatchOnComputerItem and pass the handler, so
                 * onBindViewBinding's cast holds for any item this accepts.
                 */
                override fun canHandle(item: Any?): Boolean {
                    return item is WatchOnComputerItem && this.handler(item)
                }

                override fun onBindViewBinding(
                    binding: ViewDataBinding,
                    item: Any?,
                    position: Int,
                    itemCount: Int
                ) {
                    // bindingAction is read from the builder here, at bind time, not copied at
                    // build time.
                    this.builder.bindingAction(binding, item as WatchOnComputerItem, position, itemCount)
                }

                override fun setupClickListeners(view: View, item: Any?) {
                    val listeners = this.clickListeners
                    val size = listeners.size()

                    // Iterates the cloned listeners by index. A view id of -1 stands for the row's
                    // root view; any other id is looked up inside it.
                    for (index in 0 until size) {
                        val viewId = listeners.keyAt(index)
                        val listener = listeners.valueAt(index)
                        val view2: View = if (viewId == -1) view else view.findViewById<View>(viewId)
                        // Each view gets its own listener that holds the bound item, so a click
                        // reports the item the row was set up with.
                        view2.setOnClickListener(WatchOnComputerClickListener(listener, item))
                    }
                }

                private class WatchOnComputerClickListener(
                    private val listener: (View, WatchOnComputerItem) -> Unit,
                    private val item: Any?) : View.OnClickListener {
                    override fun onClick(view: View) {
                        // The cast relies on setupClickListeners being called only with items that
                        // canHandle accepted.
                        listener.invoke(view, item as WatchOnComputerItem)

                    }
                }
            }
        }
    }

}
