/*
 * Shows a video or livestream with its comments in a bottom sheet. When the binding is created, it
 * loads the video and comments through a fragment-scoped view model and tracks a content event. It
 * also expands the sheet and wires sheet state and slide changes to back handling and progress
 * listeners. onCreate sends view-model errors to toasts and sets secure-window flags from the
 * video's premium state. onDestroyView queues a view event for a network-constrained worker and
 * closes the fullscreen dialog. The fragment also listens to its player, so it can leave a live
 * stream whose playback has ended.
 */
package se.velrivik.pitch.ui.fragment

import app.adapter.ItemBindingSetBuilder
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.GsonBuilder
import comment.ui.createCommentBuilder
import app.analytics.events.ContentEvent
import app.databinding.VideoDetailsBinding
import ui.click.FullscreenPlayerDialog
import app.binding2.BottomSheetTouchListener
import app.binding2.TextAppender
import app.binding2.VideoAdEventListener
import app.binding2.VideoDetailsBackHandler
import app.binding2.VideoDetailsFragmentArgs
import app.binding2.VideoPremiumCheckAction
import app.binding2.VideoProgressListener
import items.LoadingItem
import matchview.MatchViewType
import params.ParamType
import se.velrivik.pitch.gwen.events.ViewEvent
import se.velrivik.pitch.gwen.events.ViewType
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.service.GwenEventWorker
import se.velrivik.pitch.ui.custom.CustomBottomSheetBehavior
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.BottomSheetStateObserver
import se.velrivik.pitch.utils.bindPlayer
import se.velrivik.pitch.utils.errorMessage
import se.velrivik.pitch.utils.navigateSafe
import se.velrivik.pitch.utils.observeInFragmentView
import se.velrivik.pitch.utils.setSecureForActivity
import se.velrivik.pitch.utils.setSecureForDialog
import se.velrivik.pitch.utils.showToast
import analytics.AnalyticsContextHolder
import app.viewmodel2.VideoDetailsViewModel

class VideoDetailsFragment : BindingFragment2<VideoDetailsBinding>(
  R.layout.fragment_video_details
), Player.EventListener {

  val argsLazy = navArgs<VideoDetailsFragmentArgs>()

  override val instanceVariableId = 51

  override val viewEvent: MatchViewType
    get() = if (args.isLiveStream) MatchViewType.LivestreamView(true) else MatchViewType.VideoView

  /**
   * Reads and writes fullscreenDialog directly, so the binding and the fragment code share one
   * slot.
   */
  var dialog: FullscreenPlayerDialog?
    get() = fullscreenDialog
    set(value) { fullscreenDialog = value }

  /** The open fullscreen player, if any (the binding's fullscreen button sets it). */
  @JvmField var fullscreenDialog: FullscreenPlayerDialog? = null

  /** The view lifecycle that showWatchOnComputer is already observed for. */
  private var watchOnComputerOwner: LifecycleOwner? = null

  /**
   * Scoped to this fragment's own ViewModelStore, so it outlives configuration changes but not the
   * fragment itself.
   */
  val viewModelLazy = lazy {
    ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(VideoDetailsViewModel::class.java)
  }

  /**
   * Built on first use, which also creates the view model, and hands this fragment to the comment
   * callback.
   */
  val commentsBinding by lazy {
    createCommentBuilder(this, viewModel, onCommentDeleted = CommentClickHandler(this)).build()
  }

  /**
   * Built once per fragment instance. It registers row types for comments, the watch-on-computer
   * notice and the loading indicator.
   */
  @JvmField val itemBindingSetLazy = lazy {
    val builder = ItemBindingSetBuilder()
    builder.addItemBinding(commentsBinding)
    builder.addItemBinding(VideoDetailsViewModel.WatchOnComputerItem.watchOnComputerBinding)
    builder.addItemBinding(LoadingItem.itemBinding)
    builder.build()
  }

  // Only users that should see ads get an ads loader.
  @JvmField val adsLoaderLazy = lazy {
    // Runs on first access. requireContext throws if the fragment is detached at that point, and a
    // null user yields no loader.
    val user = CurrentUser.getUser()
    if (user != null && user.shouldShowAds()) {
      ImaAdsLoader.Builder(requireContext())
        .setAdEventListener(VideoAdEventListener(this))
        .build()
    } else {
      null
    }
  }

  val args
    get() = argsLazy.value

  val itemBindings get() = itemBindingSetLazy.value

  val adsLoader get() = adsLoaderLazy.value

  companion object {
    /** Read (unused) by the comments list's touch listener. */
    const val initialValue: Int = 0
  }

  val viewModel
    get() = viewModelLazy.value

  /**
   * The loading flag is cleared before the video and comments are requested.
   */
  override fun onBindingCreated(binding: VideoDetailsBinding, savedInstanceState: Bundle?) {
    viewModel.loadingFlag.postValue(false)
    viewModel.loadVideo(args.videoId, args.isLiveStream)

    viewModel.loadComments(args.videoId, args.isLiveStream)

    if (args.isLiveStream) {
      ContentEvent(ParamType.LIVE_STREAM, args.videoId.toString(), 0).track(AnalyticsContextHolder.context)
    } else {
      ContentEvent(ParamType.VIDEO, args.videoId.toString(), 0).track(AnalyticsContextHolder.context)
      viewModel.loadVideo(args.videoId, args.isLive)
    }
    binding.emojiList.setOnEmojiClickListener(TextAppender(binding))

    // A CustomBottomSheetBehavior's own callback is reused, so one observer tracks the sheet;
    // otherwise a new observer wraps the plain behavior.
    val sheet = BottomSheetBehavior.from(binding.stateView)
    val bottomSheetStateObserver = (sheet as? CustomBottomSheetBehavior)?.internalCallback
      ?: BottomSheetStateObserver(sheet)
    bottomSheetStateObserver.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    bottomSheetStateObserver.stateLiveData.observeInFragmentView(this, VideoDetailsBackHandler(this))
    bottomSheetStateObserver.slideLiveData.observeInFragmentView(this, VideoProgressListener(bottomSheetStateObserver, this))
    // Touches on the comments list are routed through the sheet observer, so list scrolling and
    // sheet dragging can be coordinated.
    binding.recyclerView.setOnTouchListener(BottomSheetTouchListener(bottomSheetStateObserver))
    viewModel.doOnFirstViewState(VideoPremiumCheckAction(this, binding))

    // The player follows the view lifecycle, and this fragment receives its state changes in
    // onPlayerStateChanged.
    binding.playerView.bindPlayer(viewLifecycleOwner).addListener(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Errors that arrive while the fragment has no context are dropped without a toast.
    val errorHandler: (Throwable) -> Unit = { error ->
      context?.let { context -> context.showToast(error.errorMessage(context)) }
    }

    viewModel.subscribeErrors(errorHandler)
    // A premium video passes true to both secure setters, and a non-premium one passes false. The
    // dialog is only updated if it is currently open.
    viewModel.video.observeInFragmentView(this) { video ->
      activity?.setSecureForActivity(video.isPremium)
      dialog?.setSecureForDialog(video.isPremium)
    }
  }

  override fun onDestroy() {
    // Passes false so the activity is not left in the secure state after this fragment goes away.
    activity?.setSecureForActivity(false)
    super.onDestroy()
  }

  override fun onDestroyView() {
    val event = ViewEvent(if (args.isLiveStream) ViewType.LIVE_STREAM else ViewType.VIDEO)
    // requireContext works here because the fragment is still attached while its view is
    // destroyed.
    val context = requireContext()
    // The view event is sent by a worker once a network connection is available.
    val inputData = workDataOf("KEY_EVENT" to GsonBuilder().create().toJson(event))
    val constraints = Constraints.Builder()
      .setRequiredNetworkType(NetworkType.CONNECTED)
      .build()
    val request = OneTimeWorkRequestBuilder<GwenEventWorker>()
      .setConstraints(constraints)
      .addTag("GwenEventWorker-OneShot")
      .setInputData(inputData)
      .build()
    WorkManager.getInstance(context).enqueue(request)
    // Clearing the reference stops a dialog from an old view being reused or updated after the
    // view is gone.
    dialog?.dismiss()
    dialog = null
    super.onDestroyView()
  }

  override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    // Navigates only when playback has ended on a stream that is both a livestream and live, and
    // only while the fragment is added.
    if (playbackState == Player.STATE_ENDED && args.isLiveStream && args.isLive && isAdded) {
      NavHostFragment.findNavController(this).navigateSafe(R.id.action_global_to_stream_ended)
    }
  }

  override fun onResume() {
    super.onResume()
    // viewLifecycleOwner changes each time the view is recreated, but onResume runs more often.
    // The identity check adds one observer per view lifecycle. Only an explicit false pops back;
    // null leaves the screen in place.
    if (watchOnComputerOwner !== viewLifecycleOwner) {
      watchOnComputerOwner = viewLifecycleOwner
      viewModel.showWatchOnComputer.observeInFragmentView(this) {
        if (it == false) {
          findNavController().popBackStack()
        }
      }
    }
  }
}
