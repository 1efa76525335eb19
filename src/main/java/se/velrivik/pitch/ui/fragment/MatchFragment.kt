/*
 * Drives a match screen whose header shrinks and fades as the app bar collapses, above a list that
 * mixes comments, club messages and polls. onResume reads the navigation arguments and asks the
 * view model to load the match. onBindingCreated then connects the view model's LiveData and Rx
 * streams to helper observers that update the binding, the toolbar and the list. The lazy adapters
 * read viewLifecycleOwner, so they must first be touched while a view exists. onDestroyView undoes
 * what onBindingCreated registered outside a lifecycle owner: pending handler posts, the error
 * subscription, the touch listeners and the offset listener.
 */
package se.velrivik.pitch.ui.fragment

import android.animation.FloatEvaluator
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import app.viewmodel2.ErrorToastHandler
import app.viewmodel2.CommentLikeDataConsumer
import app.viewmodel2.MatchViewModel
import app.binding2.MatchFragmentArgs
import fragments.ClubMessageBindingBuilder
import fragments.DialogListBindingBuilder
import fragments.TabBadgeBindingBuilder
import app.binding2.AppBarLayoutListener
import app.binding2.MatchScrollThresholdListener
import app.binding2.CommentsVisibilityHandler
import app.binding2.MatchCommentsVisibility
import app.binding2.MuteMenuBinder
import app.binding2.MatchViewTracker
import app.binding2.MatchFragmentDismissAction
import app.binding2.TextAppendAction
import app.binding2.MatchErrorToast
import app.binding2.RecyclerScrollRunnable
import app.databinding.MatchFragmentBinding
import app.adapter.ItemBinding
import app.adapter.ItemBindingSetBuilder
import app.content.LiveDataObserver
import app.content.ObserverDispatcher
import app.playback.MenuItemClickListener
import listeners.CommentScrollRunnable
import app.navigation.directions.ActionGlobalGoPremium
import app.share.ShareHelper
import app.share.ShareLinkCallback
import actions.ObjectCallback
import actions.NoArgCallback
import actions.ObjectPredicate
import comment.ui.CommentBindingBuilder
import comment.ui.createCommentBuilder
import app.events.EmptyState
import matchview.MatchViewType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.disposables.Disposable
import actions.NoArgCallbackAdapter
import actions.ObjectLambdaAdapter
import actions.ObjectPredicateAdapter
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BaseFullscreenFragment
import se.velrivik.pitch.utils.NavigationUtils
import se.velrivik.pitch.utils.navigateTo
import se.velrivik.pitch.utils.observeInFragment
import se.velrivik.pitch.utils.observeInFragmentView
import se.velrivik.pitch.utils.KbfcFlavorConfig
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.model.entities.firebase.FirebaseEvents
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.social.Poll

class MatchFragment : BaseFullscreenFragment<MatchFragmentBinding>, AppBarLayout.OnOffsetChangedListener {

    constructor() : super(R.layout.fragment_match)

    var dialog: Dialog? = null
    private var errorDisposable: Disposable? = null
    val viewModel: MatchViewModel by viewModels()
    val floatEvaluator = FloatEvaluator()
    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * The flavor's canComment flag is read once, when the fragment is constructed, and the two
     * resulting states differ only in messageResId.
     */
    val commentsEmptyState =
        if (KbfcFlavorConfig.current().canComment) {
            EmptyState(
                titleResId = R.string.no_comments_yet,
                messageResId = R.string.be_first_to_leave_comment,
                seen = true
            )
        } else {
            EmptyState(titleResId = R.string.no_comments_yet, messageResId = 0, seen = true)
        }
    val defaultEmptyState =
        EmptyState(titleResId = R.string.no_comments_yet, messageResId = 0, seen = true)

    // Remembers the time of a touch, at most once a second; never consumes the event
    val touchListener = object : View.OnTouchListener {
        var lastTouchTime = 0L

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            if (elapsedRealtime - lastTouchTime > 1000L) {
                lastTouchTime = elapsedRealtime
            }
            return false
        }
    }

    /**
     * Built on first access and then kept; reading viewLifecycleOwner throws if that first access
     * happens while the fragment has no view. Its click listener is the same mute action that
     * onOptionsItemSelected calls.
     */
    val dialogListAdapter by lazy {
        val builder = DialogListBindingBuilder(R.layout.item_dialog_list)
        builder.setItemVariableId(189)
        builder.setLifecycleOwner(viewLifecycleOwner)
        builder.setOnItemClickListener(listener = MuteNotificationAction(this@MatchFragment)).build()
    }
    @JvmField
    val tabBadgeAdapter = lazy {
        val builder = TabBadgeBindingBuilder(R.layout.tab_item_with_badge)
        builder.setLifecycleOwner(viewLifecycleOwner)
        builder.setItemVariableId(187)
        builder.build()
    }

    val commentAdapter by lazy {
        // The builder returned by createCommentBuilder is cast to CommentBindingBuilder, which
        // throws if it is another type, and gets ClubCommentVisibleFilter as its handler before
        // build.
        val builder = createCommentBuilder(
            this,
            viewModel,
            R.dimen.item_comment_padding_bottom_match_screen,
            onCommentDeleted = CommentDeleteHandler(this)
        ) as CommentBindingBuilder
        builder.setHandler(ClubCommentVisibleFilter)
        builder.build()
    }

    val clubMessageAdapter by lazy {
        val builder = ClubMessageBindingBuilder(R.layout.view_club_message)
        builder.setItemVariableId(66)
        builder.putExtra(85, viewModel)
        builder.putExtra(140, ObjectLambdaAdapter(MatchCommentClickAction(this)))
        builder.setHandler(CommentVisibilityFilter2)
        builder.build()
    }

    /**
     * Ignores anything that is not a Comment. The like request is stored under a key made from the
     * comment id (comment 42 gives "likeState42"), with results delivered on the main thread to
     * CommentLikeDataConsumer and errors to ErrorToastHandler.
     */
    val likeListener: (Any?) -> Unit = { item ->
        if (item is Comment) {
            viewModel.setDisposable(
                "likeState" + item.id, viewModel.likeRepository.like(item.id, "comments").observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(ErrorToastHandler(viewModel), CommentLikeDataConsumer(item))
            )
        }
    }

    /**
     * The share is reported to the view model first. A poll with an overrideLink is shared with
     * that link directly; when overrideLink is null, a link is requested through
     * ShareHelper.createBranchLink with a ShareLinkCallback for the same activity, poll and event.
     */
    val pollShareListener: ObjectCallback<Poll> = ObjectLambdaAdapter { poll: Poll ->
        viewModel.sharePoll(poll)
        val activity = requireActivity()
        val event = FirebaseEvents.SharedEventNames.POLL_SHARED
        poll.overrideLink?.let {
            ShareHelper.shareLink(activity, poll, event, it)
        } ?: ShareHelper.createBranchLink(activity, poll, ShareLinkCallback(activity, poll, event))
    }

    /**
     * Only calls viewModel.sharePoll; unlike pollShareListener it builds no link.
     */
    val pollShareFallbackListener: ObjectCallback<Poll> = ObjectLambdaAdapter { poll: Poll ->
        viewModel.sharePoll(poll)
    }

    val premiumAction: NoArgCallback = NoArgCallbackAdapter {
        findNavController().navigateTo(ActionGlobalGoPremium(SubscriptionSourceView.SOCIAL))
    }

    @JvmField
    val adapter = lazy {
        // Building this set forces commentAdapter and clubMessageAdapter to be created. Like them,
        // it needs viewLifecycleOwner, so adapter.value may only be read while the view exists.
        ItemBindingSetBuilder().apply {
            addItemBinding(commentAdapter)
            addItemBinding(clubMessageAdapter)
            addItemBinding(
                Poll.binding(
                    this@MatchFragment,
                    pollShareListener,
                    pollShareFallbackListener,
                    premiumAction,
                    ObjectPredicateAdapter { PollImageBlankCheck(this@MatchFragment)(it as Long) },
                    PollAnswerClickAction(this@MatchFragment)
                )
            )
            setLifecycleOwner(viewLifecycleOwner)
        }.build()
    }

    /** The top inset the layout pads the header and toolbar by (pendingCount, as the fixtures screens pad their app bar). */
    @JvmField
    val commentCount: LiveData<Int> = pendingCount

    /** The bottom inset the layout gives the header as margin and the list as padding (pendingCountCopy). */
    @JvmField
    val unreadCount: LiveData<Int> = pendingCountCopy

    lateinit var apiVariant: ApiVariant

    /**
     * A commentId of -1 in the arguments stands for no comment and becomes null. Because onResume
     * calls this, loadMatch runs again on every resume. apiVariant is set only from then on, and
     * reading it earlier throws.
     */
    fun loadArguments() {
        requireArguments().let {
            val args = MatchFragmentArgs.fromBundle(it)
            apiVariant = args.apiVariant
            val matchId = args.matchId
            val commentId = if (args.commentId == -1L) null else args.commentId
            viewModel.loadMatch(matchId, commentId, apiVariant)
        }
    }

    override fun onBindingCreated(binding: MatchFragmentBinding, savedInstanceState: Bundle?) {


        with(binding) {

            appBar.addOnOffsetChangedListener(this@MatchFragment)
            // The AppBarLayoutListener runs from the app bar's message queue 16 ms later. It is
            // posted only when check-in is enabled, the same flag that gates the overlay padding
            // in onOffsetChanged.
            if (KbfcFlavorConfig.features().checkinEnabled) {
                appBar.postDelayed(AppBarLayoutListener(binding), 16L)
            }

            toolbar.setOnMenuItemClickListener(MenuItemClickListener(this@MatchFragment))

            viewModel.hasMatchNotifications.observe(viewLifecycleOwner, LiveDataObserver(MuteMenuBinder, toolbar))
            // On each listSubject emission, the list's current vertical scroll offset is read and
            // handed to a new MatchScrollThresholdListener for this binding.
            viewModel.listSubject.observeInFragmentView(this@MatchFragment) { MatchScrollThresholdListener(this@MatchFragment, binding)(recyclerView.computeVerticalScrollOffset()) }
            viewModel.match.observeInFragment(this@MatchFragment, MatchViewTracker)
            viewModel.refreshSubject.observeInFragmentView(this@MatchFragment, MatchFragmentDismissAction(this@MatchFragment))
            // Both lists share one touchListener instance and so share its lastTouchTime;
            // onDestroyView removes it from both.
            recyclerView.setOnTouchListener(touchListener)
            eventsList.setOnTouchListener(touchListener)
            emojiList.setOnEmojiClickListener(TextAppendAction(binding))

            val onError = MatchErrorToast(this@MatchFragment)
            // Unlike the observers around it, this subscription is held by viewModel.addDisposable
            // rather than a lifecycle owner; onDestroyView disposes it through errorDisposable.
            viewModel.addDisposable(
                viewModel.errorSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { onError(it) }.also { errorDisposable = it }
            )


            viewModel.actionSubject.observe(viewLifecycleOwner, ObserverDispatcher(this@MatchFragment, binding))

            viewModel.mergedFeed.observeInFragmentView(this@MatchFragment, MatchCommentsVisibility(this@MatchFragment, binding))
            viewModel.shownState
                .observeInFragmentView(this@MatchFragment, CommentsVisibilityHandler(this@MatchFragment, binding))

        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onDestroyView() {
        // Passing null removes every pending callback and message on this handler, so nothing
        // posted to it runs after the view is gone.
        handler.removeCallbacksAndMessages(null)
        errorDisposable?.dispose()
        // Cleared after disposal, so the field holds a subscription only while a view exists.
        errorDisposable = null
        binding.recyclerView.setOnTouchListener(null)
        binding.eventsList.setOnTouchListener(null)
        binding.appBar.removeOnOffsetChangedListener(this)
        super.onDestroyView()
    }


    /**
     * verticalOffset is 0 when the app bar is fully expanded and negative while it collapses. Example: height
     * 600, toolbar 100, other children 100 gives a range of 400. At verticalOffset = -200, percentage is 0.5,
     * so scale is 0.75 and alpha is 0.5. With a title of 80 and a spacer of 40, the end
     * translation is 20, so it is 10 here.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val offset = Math.abs(verticalOffset)
        val totalScrollRange = appBarLayout.height - binding.toolbar.height
        // Heights of all app bar children except the first one
        val collapsingOffset = appBarLayout.children.foldIndexed(0) { index, sum, child ->
            sum + if (index == 0) 0 else child.height
        }

        val percentage = offset.toFloat() / (totalScrollRange - collapsingOffset)
        val scale = floatEvaluator.evaluate(percentage, 1F, 0.5)
        val foregroundAlpha = floatEvaluator.evaluate(percentage, 1F, 0F)
        val translation = floatEvaluator.evaluate(percentage, 0F, (binding.titleText.height - binding.spacer.height) / 2)

        with(binding) {
            foregroundImage.alpha = foregroundAlpha
            labelLeft.alpha = foregroundAlpha
            labelRight.alpha = foregroundAlpha
            titleText.alpha = foregroundAlpha
            titleLabel.alpha = foregroundAlpha
            footerBinding.holderView.alpha = foregroundAlpha
            with(mainLayout) {
                pivotX = width / 2f
                pivotY = height / 2f
                scaleX = scale
                scaleY = scale
                translationY = translation
            }
        }

        if (KbfcFlavorConfig.features().checkinEnabled) {
            with(binding.checkinOverlay) {
                // The overlay's bottom padding follows the visible app bar height: with
                // measuredHeight 600 and verticalOffset -200 it becomes 400, and it is 600 when
                // the bar is fully expanded.
                val bottomPadding = appBarLayout.measuredHeight + verticalOffset
                setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        loadArguments()
    }

    fun onNewItem(layoutManager: RecyclerView) {
        val firstVisible = (layoutManager.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        NavigationUtils.logger(this).debug.log("OnNewItem: current firstVisible: $firstVisible")
        // findFirstVisibleItemPosition returns -1 when no item is visible, so an empty list also
        // passes this check; only then or near the top is a RecyclerScrollRunnable posted 64 ms
        // later. The cast requires a LinearLayoutManager and throws for any other layout manager.
        if (firstVisible <= 1) layoutManager.postDelayed(RecyclerScrollRunnable(layoutManager), 64L)
    }

    override val viewEvent: MatchViewType?
        get() = null

    /**
     * The toolbar's mute / unmute items (MenuItemClickListener hands them here) go to the mute
     * action the choice dialog also uses; other items go to super.
     */
    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        // The when returns from the method for any other id, so choice is always one of the two
        // strings; requireView below throws if there is no view.
        val choice = when (item.itemId) {
            R.id.mute_match_notifications -> R.string.mute
            R.id.unmute_match_notifications -> R.string.unmute
            else -> return super.onOptionsItemSelected(item)
        }
        MuteNotificationAction(this)(requireView(), getString(choice))
        return true
    }


    /**
     * Scrolls a list to the comment whose id equals viewModel.lastMatchId whenever the data
     * changes, reading comments.value instead of the value passed to onChanged.
     */
    inner class CommentObserver(val recyclerView: RecyclerView,
                                val comments: LiveData<List<Any>>)
        : Observer<List<Any>> {

        override fun onChanged(t: List<Any>?) {
            val commentToScroll = comments.value?.firstOrNull {
                it is Comment && it.id == viewModel.lastMatchId
            }
            // Example: for [club message, Comment 5, Comment 7] with lastMatchId 7, the index is
            // 2. When no comment matches, or the value is null, nothing is posted.
            val commentIndex = if (commentToScroll != null) {
                comments.value?.indexOf(commentToScroll)
            } else null
            commentIndex?.let {
                // Handler() binds to the looper of the thread calling onChanged, and the scroll
                // waits 1000 ms.
                Handler().postDelayed(CommentScrollRunnable(this, it), 1000L)
            }
        }
    }

    companion object {
        const val ZERO_INT = 0
    }
}
