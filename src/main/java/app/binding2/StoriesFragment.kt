/*
 * Shows one page of a story collection inside a stories pager: it plays the selected story or
 * livestream, shows its comments and a promo sheet, and steps forward or back through the
 * collection's items. The pager parent, reached through the ListStateSource cast, supplies
 * selection mode, first-load data and the selected position. It receives select, exitSelection and
 * clear calls when playback buffers or runs past either end. StoryCommentsViewModel holds the
 * collection stream, the selected item and the comments override that gates the next and previous
 * moves. onCreate picks the starting item, onBindingCreated wires views and observers, onResume
 * attaches the item observer, and onPause reports a view event and detaches from the player.
 */
package app.binding2

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import analytics.AnalyticsContextHolder
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.GsonBuilder
import comment.ui.CommentBindingBuilder
import comment.ui.createCommentBuilder
import app.analytics.events.ContentEvent
import app.databinding.VideoDetailBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import listeners.FabClickListener
import app.content.LiveDataObserver
import app.content.ObserverDispatcher
import params.ParamType
import matchview.MatchViewType
import se.velrivik.pitch.gwen.events.ViewEvent
import se.velrivik.pitch.gwen.events.ViewType
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.model.entities.story.StoryType
import se.velrivik.pitch.service.GwenEventWorker
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.custom.CustomBottomSheetBehavior
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.BottomSheetStateObserver
import se.velrivik.pitch.utils.NullableValue
import se.velrivik.pitch.utils.bindPlayer
import se.velrivik.pitch.utils.navigateSafe
import se.velrivik.pitch.utils.observeInFragment
import se.velrivik.pitch.utils.observeWith
import se.velrivik.pitch.utils.setFullscreen
import se.velrivik.pitch.utils.toLiveData
import se.velrivik.pitch.utils.transform
import sheets.ToggleSheetClickListener
import tickers.ProgressTickMapper
import tickers.TimeTickMapper
import viewmodel.CollectionItemCombiner
import app.viewmodel2.EmptyStoryCollectionHandler
import viewmodel.LoadedStoriesConsumer
import app.viewmodel2.StoryCollectionErrorHandler
import app.viewmodel2.StoryCommentsViewModel
import java.util.concurrent.TimeUnit

class StoriesFragment : BindingFragment2<ViewDataBinding>(R.layout.fragment_story_collection), Player.EventListener {

    companion object {
        const val INITIAL_INDEX = 0

        /** The page position the pager gave this fragment (0 when absent). */
        @JvmStatic
        fun readPositionArgument(fragment: StoriesFragment): Int = fragment.position?.takeIf { it >= 0 } ?: 0

        /** Wraps a plain callback as the fragment's [TouchListener]. */
        @JvmStatic
        fun createTouchListener(onTouchChanged: (Boolean) -> Unit): TouchListener = object : TouchListener {
            override fun onTouchChanged(isBlock: Boolean) = onTouchChanged(isBlock)
        }

        /**
         * Packs the collection, the item to open and the pager position into arguments. onCreate
         * and viewEvent read itemId back with -1 meaning none, and position is read with -1 when
         * absent.
         */
        @JvmStatic
        fun newInstance(collection: StoryCollection, itemId: Long, position: Int): StoriesFragment {
            return StoriesFragment().apply {
                arguments = bundleOf(
                    "collection" to collection,
                    "itemId" to itemId,
                    "position" to position
                )
            }
        }
    }
    /**
     * Told of every touch event from onPlayerTouch, with true while a finger is down.
     */
    var touchListener: TouchListener? = null
    /**
     * Set on ACTION_DOWN and cleared on UP or CANCEL. While set, releasePlayerAndCollapse(false)
     * and moveToPreviousItem collapse the story sheet instead of changing items.
     */
    var isTouching = false
    /**
     * Reset to false in onCreate; while false, onResume hides the story sheet and
     * applySystemBarStyle shows the system UI.
     */
    var isPlaybackSuspended = false

    /**
     * Created on first access from this fragment's own ViewModelStore, so it is scoped to this
     * page rather than to the activity.
     */
    val viewModel: StoryCommentsViewModel by lazy(FragmentViewModelLazy(false, this))
    /**
     * Set back to true by resetScrollStates.
     */
    var shouldAutoScroll = true
    private val viewModelVariableId = 51
    override val instanceVariableId get() = viewModelVariableId

    /**
     * Main-thread handler whose pending callbacks resetPlayerView clears.
     */
    val handler by lazy(MainHandlerProvider)
    /**
     * Read from the arguments on every access rather than cached; null when there are no arguments
     * or no collection was put in them.
     */
    val collection: StoryCollection? get() = arguments?.getParcelable<StoryCollection>("collection")
    /**
     * Cached on first access; -1 when the key is missing, and null only when there are no
     * arguments at all.
     */
    val position: Int? by lazy { arguments?.getInt("position", -1) }
    /**
     * Merges the view model's current item with the pager's selected-position stream. Each source
     * goes through a helper observer that gets both this fragment and the mediator. onResume
     * attaches the single observer that reacts to its values.
     */
    val itemsLiveData: MediatorLiveData<NullableValue<StoryItem>> by lazy {
        MediatorLiveData<NullableValue<StoryItem>>().apply {
            addSource(viewModel.currentItem, LiveDataObserver(this@StoriesFragment, this))
            addSource(parentLiveData, ObserverDispatcher(this, this@StoriesFragment))
        }
    }

    /**
     * Callback for the touch state on the player; onPlayerTouch passes true while a finger is
     * down.
     */
    interface TouchListener {
        fun onTouchChanged(isBlock: Boolean)
    }

    /** Casts the parent fragment (the stories pager) to [ListStateSource] and throws if that fails */
    val parent: ListStateSource get() = parentFragment as ListStateSource

    /**
     * Hides the system UI while playback is suspended and shows it otherwise. It does nothing when
     * the host is not MainActivity.
     */
    override fun applySystemBarStyle() {
        (activity as? MainActivity)?.let {
            if (isPlaybackSuspended)
                it.hideSystemUi()
            else
                it.showSystemUi()
        }
    }

    /**
     * Built on first use, which happens when itemsLiveData is first built. It is the pager's
     * selected-count stream transformed with SelectedPositionPredicate.
     */
    val parentLiveData by lazy { parent.selectedCount().transform(SelectedPositionPredicate(this)) }

    /**
     * Built only when read. It transforms the first-load stream that onCreate copies from the
     * pager into the view model, so read it only after onCreate.
     */
    @JvmField val sourceLiveData = lazy { viewModel.firstLoadLiveData.transform(FirstLoadPredicate(this)) }

    /**
     * Ticks every 100 ms starting at once. Each tick is mapped on the main thread through
     * ProgressTickMapper and repeats are dropped, so the LiveData changes only when the mapped
     * value does.
     */
    @JvmField val progressTicker = lazy {
        Observable.interval(0L, 100L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map(ProgressTickMapper(this))
            .distinctUntilChanged()
            .toLiveData()
    }

    /**
     * The same 100 ms ticking as progressTicker, mapped through TimeTickMapper instead.
     */
    @JvmField val timeTicker = lazy {
        Observable.interval(0L, 100L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map(TimeTickMapper(this))
            .distinctUntilChanged()
            .toLiveData()
    }

    /**
     * Current item transformed with PromoLinkFilter; built only when read.
     */
    @JvmField val topItemLiveData = lazy { viewModel.currentItem.transform(PromoLinkFilter) }

    /**
     * Built at construction, not lazily; true only for a logged-in user on a flavor with comments
     * switched on.
     */
    val commentsEnabled: LiveData<Boolean> = CurrentUser.isLoggedIn.transform(VisibilityPredicate)

    /**
     * Built on first use, with CommentClickHandler handling deleted comments. The cast throws if
     * createCommentBuilder returns another builder type.
     */
    val commentsAdapter by lazy {
        (createCommentBuilder(this, viewModel, onCommentDeleted = CommentClickHandler(this)) as CommentBindingBuilder).build()
    }

    /**
     * Holds the 15-second ResetFlagRunnable; each new item restarts it and a touch down cancels
     * it.
     */
    val idleHandler = Handler(Looper.getMainLooper())

    /**
     * Holds the 4-second AutoHideRunnable, restarted on each new item.
     */
    val autoHideHandler = Handler(Looper.getMainLooper())

    /**
     * Built on first read: for a user who should see ads, an IMA ads loader that reports to
     * AdPlaybackListener, otherwise null. It needs an attached context at that moment.
     */
    @JvmField val adsLoader: Lazy<ImaAdsLoader?> = lazy {
        val user = CurrentUser.getUser()
        if (user != null && user.shouldShowAds()) {
            ImaAdsLoader.Builder(requireContext())
                .setAdEventListener(AdPlaybackListener(this))
                .build()
        } else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A newly created page starts unsuspended, so onResume will hide the story sheet.
        isPlaybackSuspended = false
        val viewModel = viewModel
        val collection = collection
        // -1 means no particular item was requested.
        val itemId = arguments?.getLong("itemId", -1L) ?: -1L
        val active = parent.isSelectionMode()
        // The pager's first-load stream is handed over before anything reads sourceLiveData.
        viewModel.firstLoadLiveData = parent.firstLoad()
        // Publishes the collection, wrapped even when null, so the combineLatest set up in
        // onBindingCreated has a first value.
        viewModel.storyResource.onNext(NullableValue(collection))
        // Stays -1 when no item was requested, the collection has no items, or the id is not among
        // them.
        var index = -1
        if (itemId >= 0L && collection != null) {
            collection.items?.let { items -> index = items.indexOfFirst { it.id == itemId } }
        }
        // Choice order is the requested item, then the live item of a live collection, then the
        // first unwatched item. Example: itemId 7 found at index 2 opens items[2], while itemId -1
        // on a live collection opens its live item.
        val item = when {
            index >= 0 -> collection?.items?.get(index)
            collection != null && collection.isLive -> collection.getLiveItem()
            else -> collection?.getFirstUnwatchedItem()
        }
        // With no item chosen, id -1 and a null channel are selected.
        viewModel.selectStory(item?.id ?: -1L, item?.socketChannel)
        // The full collection is reloaded only while the pager is in selection mode; the
        // subscription is kept in the view model's disposables.
        if (active && collection != null) {
            viewModel.addDisposable(
                viewModel.storyRepository.loadStoryCollection(collection.id)
                    .subscribeBy(StoryCollectionErrorHandler(viewModel), EmptyStoryCollectionHandler)
            )
        }
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val binding = binding as VideoDetailBinding
        val viewModel = viewModel
        // Pairs the latest collection with the latest selected item and skips equal consecutive
        // pairs. Each pair goes to LoadedStoriesConsumer, and the subscription is stored under the
        // load_stories key.
        viewModel.setDisposable(
            "load_stories",
            Observable.combineLatest(viewModel.storyResource, viewModel.selectedItem, CollectionItemCombiner())
                .distinctUntilChanged()
                .subscribeBy(onNext = LoadedStoriesConsumer(viewModel))
        )
        // Both toolbars send menu taps to onOptionsItemSelected, where the close item navigates
        // up.
        binding.story.toolbar.setOnMenuItemClickListener { onOptionsItemSelected(it) }
        binding.livestream.toolbar.setOnMenuItemClickListener { onOptionsItemSelected(it) }
        val fab = binding.livestream.fab
        fab.setOnClickListener(FabClickListener(this))
        viewModel.events.observeInFragment(this, ViewModelEventHandler(this))
        // New comments are observed twice: once on the view lifecycle to scroll the lists, once to
        // update the binding.
        viewModel.newComments.observeWith(viewLifecycleOwner, NewCommentsScroller(this))
        viewModel.newComments.observeInFragment(this, NewCommentsBindingUpdater(binding))
        val storyBehavior = BottomSheetBehavior.from(binding.story.bottomSheet)
        // Uses the custom behavior's own callback when there is one, otherwise wraps the behavior
        // in a new state observer.
        val storySheetObserver = (storyBehavior as? CustomBottomSheetBehavior)?.internalCallback
            ?: BottomSheetStateObserver(storyBehavior)
        storySheetObserver.stateLiveData.observeInFragment(this, StorySheetStateObserver(binding, this))
        val promoBehavior = BottomSheetBehavior.from(binding.promoSheet)
        val promoSheetObserver = (promoBehavior as? CustomBottomSheetBehavior)?.internalCallback
            ?: BottomSheetStateObserver(promoBehavior)
        // The promo sheet's slide offset drives view alpha, and its state changes go to
        // BottomSheetStateCallback.
        promoSheetObserver.slideLiveData.observeInFragment(this, ViewAlphaUpdater(binding))
        promoSheetObserver.stateLiveData.observeInFragment(this, BottomSheetStateCallback(this, binding))
        // Touches on the content overlay go to a listener that holds the promo sheet's observer.
        binding.contentOverlay.setOnTouchListener(TouchInterceptListener(promoSheetObserver, this))
        binding.livestream.comments.setOnTouchListener(ListTouchListener(this))
        viewModel.currentItem.observeInFragment(this, CurrentItemObserver)
        // Unlike the safe casts above, this cast throws if the promo sheet's behavior is not
        // CustomBottomSheetBehavior.
        val promoSheetBehavior = BottomSheetBehavior.from(binding.promoSheet) as CustomBottomSheetBehavior
        promoSheetBehavior.allowClickToggle = true
        binding.promoHeader.setOnClickListener(ToggleSheetClickListener(promoSheetBehavior))
        binding.promoHeader.setOnTouchListener(PromoTouchListener(this))
        binding.promoSheet.layoutTransition.setAnimateParentHierarchy(false)
        binding.livestream.commentInput.onFocusChangeListener = CommentFocusListener(this)
        // The pager's selected position is also observed directly, apart from its use inside
        // itemsLiveData.
        parent.selectedCount().observeInFragment(this, SelectedPositionObserver(this))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any orientation but landscape sets the override to true, and landscape sets it to false.
        // releasePlayerAndCollapse and moveToPreviousItem act only while it is false.
        viewModel.setCommentsOverride(newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onResume() {
        super.onResume()
        // Unless playback is suspended, the story sheet is fully hidden with no peek on every
        // resume.
        if (!isPlaybackSuspended) {
            BottomSheetBehavior.from((binding as VideoDetailBinding).story.bottomSheet).run {
                peekHeight = 0
                state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
        // A resume that keeps the view keeps its observer, so the rotation that onPause locked to
        // portrait is restored here for a livestream.
        if (itemsLiveData.hasObservers() && itemsLiveData.value?.value?.type == StoryType.LIVESTREAM) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        }
        // The observer is attached once; onResume runs again after every pause, and hasObservers
        // keeps a second one from being added.
        if (!itemsLiveData.hasObservers()) itemsLiveData.observeInFragment(this) { value ->
            val storyItem = value.value
            // Each emitted item restarts the 15 s idle timer and the 4 s auto-hide timer, dropping
            // whatever was pending.
            idleHandler.removeCallbacksAndMessages(null)
            idleHandler.postDelayed(ResetFlagRunnable(this), 15000L)
            autoHideHandler.removeCallbacksAndMessages(null)
            autoHideHandler.postDelayed(AutoHideRunnable(this), 4000L)
            // The promo sheet is only made visible here, never hidden.
            if (storyItem?.promoLink != null) (binding as VideoDetailBinding).promoSheet.visibility = View.VISIBLE
            // Livestreams may rotate freely; any other item, or no item, locks the screen to
            // portrait.
            if (storyItem?.type == StoryType.LIVESTREAM) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            } else {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            // Content analytics fire only for an item the user can access, typed as a live stream
            // when mLive is set and as a story otherwise.
            if (storyItem != null && storyItem.canAccess) {
                if (storyItem.mLive) {
                    val event = ContentEvent(ParamType.LIVE_STREAM, storyItem.objectId, 0)
                    event.track(AnalyticsContextHolder.context)
                } else {
                    val event = ContentEvent(ParamType.STORY, storyItem.objectId, 0)
                    event.track(AnalyticsContextHolder.context)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Removing first keeps the callback from being registered twice when the fragment starts
        // again. Passing this ties the registration to the fragment's lifecycle.
        backPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /** Steps the story bottom sheet down one state, or navigates up when it is collapsed or hidden */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        // Expanded goes to half-expanded, half-expanded goes to collapsed, and collapsed or any
        // other state navigates up. From expanded it takes three presses to leave.
        override fun handleOnBackPressed() {
            val behavior = BottomSheetBehavior.from((binding as VideoDetailBinding).story.bottomSheet)
            when (behavior.state) {
                BottomSheetBehavior.STATE_EXPANDED -> behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                BottomSheetBehavior.STATE_COLLAPSED -> findNavController().navigateUp()
                BottomSheetBehavior.STATE_HALF_EXPANDED -> behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                else -> findNavController().navigateUp()
            }
        }
    }

    override fun onDestroy() {
        // Turns fullscreen off on the host activity before the base class tears down.
        activity?.setFullscreen(false)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the close item is handled here; every other item goes to the base class.
        if (item.itemId == R.id.close) {
            return findNavController().navigateUp()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Reports a view event for the item being left, stops this fragment hearing player changes
        // and locks to portrait. onResume unlocks again for a livestream.
        sendViewEvent(viewModel.currentItem.value)
        (binding as VideoDetailBinding).player.player?.removeListener(this)
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override val viewEvent: MatchViewType get() {
        val collection = collection
        val itemId = arguments?.getLong("itemId", -1L) ?: -1L
        val item = collection?.items?.firstOrNull { it.id == itemId }
        // Because && binds tighter than ||, itemId -1 with a livestream-type collection is enough
        // on its own. So is a requested item of type LIVESTREAM.
        if (itemId == -1L && collection != null && collection.isLivestreamType || item?.type == StoryType.LIVESTREAM) {
            return MatchViewType.LivestreamView(false)
        }
        return MatchViewType.StoryView
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            // On buffering, the pager is told to select the current item's id.
            Player.STATE_BUFFERING -> viewModel.currentItem.value?.let { parent.select(it.id) }
            Player.STATE_ENDED -> {
                // A livestream that is live when it ends releases the player and opens the
                // stream-ended screen instead of moving on.
                if (itemsLiveData.value?.value?.type == StoryType.LIVESTREAM && itemsLiveData.value?.value?.mLive == true) {
                    val binding = binding as VideoDetailBinding
                    binding.player.player?.release()
                    binding.player.player = null
                    val bundle =
                        if (viewModel.advanceToNext()) {
                            LiveStreamEndFragmentArgs(position ?: 0, collection?.id ?: 0L, viewModel.selectedItem.value?.value?.id ?: 0L).toBundle()
                        } else LiveStreamEndFragmentArgs(position?.let { it + 1 } ?: 0).toBundle()
                    findNavController().navigateSafe(R.id.action_global_to_stream_ended, bundle)
                    return
                }
                // Any other ended item moves forward, as a skip would.
                releasePlayerAndCollapse(true)
            }
        }
    }

    fun resetCommentsOverride() {
        // Null counts as unset, so releasePlayerAndCollapse and moveToPreviousItem return early
        // until the override becomes false again.
        viewModel.setCommentsOverride(null)
        if (hasBinding) {
            val fab = (binding as VideoDetailBinding).livestream.fab
            fab.extend()
        }
    }

    fun scrollLivestreamComments() {
        val manager = (binding as VideoDetailBinding).livestream.comments.layoutManager as? LinearLayoutManager ?: return
        // Near the top, with the first visible row at 0 or 1, the list scrolls smoothly to the
        // newest. Further down it only shows the new-comments button, and only if comments exist.
        // A non-linear layout manager makes it return early.
        if (manager.findFirstVisibleItemPosition() < 2) {
            (binding as VideoDetailBinding).livestream.comments.smoothScrollToPosition(0)
        } else {
            val value = viewModel.comments.value
            (binding as VideoDetailBinding).livestream.newCommentsButton.visibility =
                if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Same rule as scrollLivestreamComments, applied to the story comment list.
     */
    fun scrollStoryComments() {
        val manager = (binding as VideoDetailBinding).story.comments.layoutManager as? LinearLayoutManager ?: return
        if (manager.findFirstVisibleItemPosition() < 2) {
            (binding as VideoDetailBinding).story.comments.smoothScrollToPosition(0)
        } else {
            val value = viewModel.comments.value
            (binding as VideoDetailBinding).story.newCommentsButton.visibility =
                if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun releasePlayerAndCollapse(goNext: Boolean) {
        // Acts only when the override is exactly false; true or null returns with the player kept.
        if (viewModel.commentsOverride.value != false) return
        val binding = binding as VideoDetailBinding
        binding.player.player?.release()
        binding.player.player = null
        // A held touch without a forced move only collapses the story sheet, after the player has
        // already been released.
        if (!goNext && isTouching) {
            val behavior = BottomSheetBehavior.from(binding.story.bottomSheet)
            val observer = (behavior as? CustomBottomSheetBehavior)?.internalCallback ?: BottomSheetStateObserver(behavior)
            observer.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            return
        }
        // False from advanceToNext means there is no next item, so the pager leaves selection;
        // otherwise a view event goes out for the new current item.
        if (!viewModel.advanceToNext()) {
            (parentFragment as? ListStateSource)?.exitSelection()
        } else {
            sendViewEvent(viewModel.currentItem.value)
        }
    }

    /** The comments list's item binding (the comments adapter), as the story layouts bind it. */
    @JvmField val playerFactory = lazy { commentsAdapter }

    /** [playerFactory] under the name the comments layout calls. */
    @JvmField val itemBinding = playerFactory

    /**
     * Reading it forces the lazy comments adapter to be built.
     */
    fun getPlayerFactory() = playerFactory.value

    /** The comment input shows while commenting is possible (a signed-in user). */
    @JvmField val progressVisible: LiveData<Boolean> = commentsEnabled

    /** The stories pager that holds this page ([parent]). */
    fun getStoriesParent(): ListStateSource = parent

    /** The comments model of the story layouts. */
    fun getModel() = viewModel

    /**
     * Always forces the move, so a held touch cannot turn it into a sheet collapse.
     */
    fun moveToNextItem() = releasePlayerAndCollapse(true)

    /**
     * Goes through the dispatcher so that backPressedCallback's sheet steps apply.
     */
    fun onBackClicked() = requireActivity().onBackPressedDispatcher.onBackPressed()

    fun onCloseClicked() {
        findNavController().navigateUp()
    }

    /** Mutes the player when [mute] is set, otherwise toggles between muted and full volume. */
    fun onMuteClicked(mute: Boolean) {
        val player = (binding as VideoDetailBinding).player.player ?: return
        // Example: volume 0.5 with mute false becomes 0, and volume 0 becomes 1.
        player.volume = if (mute || player.volume > 0f) 0f else 1f
    }

    /** A tap on the story shows or hides its controls. */
    fun onStoryTapped() = viewModel.toggleControls()

    /** Follows new comments again and scrolls both comment lists back to the newest. */
    fun resetScrollStates() {
        // The flag is set even when there is no view to scroll.
        shouldAutoScroll = true
        if (!hasBinding) return
        val binding = binding as VideoDetailBinding
        binding.story.comments.scrollToPosition(0)
        binding.livestream.comments.scrollToPosition(0)
        binding.story.newCommentsButton.visibility = View.GONE
        binding.livestream.newCommentsButton.visibility = View.GONE
    }

    fun moveToPreviousItem() {
        // Same gate as releasePlayerAndCollapse: the override must be exactly false.
        if (viewModel.commentsOverride.value != false) return
        val binding = binding as VideoDetailBinding
        binding.player.player?.release()
        binding.player.player = null
        // A held touch only collapses the story sheet.
        if (isTouching) {
            val behavior = BottomSheetBehavior.from(binding.story.bottomSheet)
            val observer = (behavior as? CustomBottomSheetBehavior)?.internalCallback ?: BottomSheetStateObserver(behavior)
            observer.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            return
        }
        val viewModel = viewModel
        val currentId = viewModel.currentItem.value?.id ?: 0L
        val items = viewModel.storyResource.value?.value?.items
        var moved = false
        // With fewer than two items there is no earlier item to step to.
        if (items != null && items.size >= 2) {
            val index = items.indexOfFirst { it.id == currentId }
            // before the first known item, fall back to the last one
            val previous = if (index < 0) items.lastOrNull() else items.getOrNull(index - 1)
            // Example: in items [a, b, c] with b current, a is selected. With a current, index - 1
            // is -1, nothing is found and moved stays false.
            if (previous != null) {
                viewModel.selectStory(previous.id, previous.socketChannel)
                moved = true
            }
        }
        // With no move the pager is cleared; otherwise a view event is sent for the new current
        // item.
        if (!moved) {
            (parentFragment as? ListStateSource)?.clear()
        } else {
            sendViewEvent(viewModel.currentItem.value)
        }
    }

    fun onPlayerTouch(event: MotionEvent): Boolean {
        // Moves and other actions leave isTouching as it is, but every event still reports the
        // state to touchListener.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isTouching = true
                idleHandler.removeCallbacksAndMessages(null)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                isTouching = false
            }
        }

        touchListener?.onTouchChanged(isTouching)
        // Returning false leaves the event unconsumed for other handling.
        return false
    }

    /**
     * Like resetScrollStates but with smooth scrolling and without changing shouldAutoScroll; the
     * binding must exist.
     */
    fun resetPlayerHeader() {
        (binding as VideoDetailBinding).livestream.comments.smoothScrollToPosition(0)
        (binding as VideoDetailBinding).story.comments.smoothScrollToPosition(0)
        (binding as VideoDetailBinding).story.newCommentsButton.visibility = View.GONE
        (binding as VideoDetailBinding).livestream.newCommentsButton.visibility = View.GONE
    }

    /**
     * Hides and stops the story progress view, drops every pending callback on handler, and has
     * MainActivity redraw its navigation bars, animated and forced.
     */
    fun resetPlayerView() {
        (binding as VideoDetailBinding).story.progress.clearAnimation()
        (binding as VideoDetailBinding).story.progress.isGone = true
        handler.removeCallbacksAndMessages(null)
        requireMainActivity().updateNavigationBars(animate = true, force = true)
    }

    fun sendViewEvent(item: StoryItem?) {
        // A null item sends nothing.
        val live = item?.mLive ?: return
        val type = if (live) ViewType.LIVE_STREAM else ViewType.STORY
        val context = requireContext()
        val event = ViewEvent(type)
        // The event is serialized to JSON and handed to GwenEventWorker under KEY_EVENT.
        val inputData = workDataOf("KEY_EVENT" to GsonBuilder().create().toJson(event))
        // The work waits until a network connection is available.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val request = OneTimeWorkRequestBuilder<GwenEventWorker>()
            .setConstraints(constraints)
            .addTag("GwenEventWorker-OneShot")
            .setInputData(inputData)
            .build()
        // Each call enqueues its own one-shot request tagged GwenEventWorker-OneShot, so repeated
        // calls queue repeated events.
        WorkManager.getInstance(context).enqueue(request)
    }
}
