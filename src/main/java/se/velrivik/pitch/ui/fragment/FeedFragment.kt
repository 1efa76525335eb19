/*
 * Shows the main feed screen and wires its view binding to two activity-scoped view models,
 * FeedViewModel and AppSessionViewModel. onBindingCreated hands this fragment to the layout and
 * subscribes helper listeners to the reload, view-state and RenroVel streams. The fragment also
 * builds lazily created adapters for the filter, story, video and article items, plus an eagerly
 * built pinned-match binding. Click callbacks kept as fields lead to navigation, view-model calls
 * or analytics. The enter transition is postponed in onCreateView and released in
 * onBindingCreated, so those two steps must stay paired.
 */
package se.velrivik.pitch.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.databinding.FeedFragmentBinding
import app.navigation.directions.ActionGlobalGoPremium
import app.navigation.directions.ActionGlobalRenroVelLeaderboard
import app.viewmodel2.AppSessionViewModel
import app.viewmodel2.FeedViewModel
import analytics.AnalyticsContextHolder
import app.analytics.events.MatchCardEvent
import app.adapter.CompositeDiffCallbackBuilder
import app.adapter.ItemBindingSetBuilder
import app.binding2.AppBarCollapser
import app.binding2.FeedDiffCallback
import app.binding2.FeedDiffGenerator
import app.binding2.FeedDiffMapper
import app.binding2.FeedFilterItemBuilder
import app.binding2.FeedItemBindingBuilder
import app.binding2.FeedItemBuilder
import app.binding2.FeedLayoutListener2
import app.binding2.FeedToMatchDetailsAction
import app.binding2.RenroVelScheduler
import app.binding2.OffsetChangeListener
import app.binding2.StoryCollectionDiffCallback
import app.binding2.StoryCollectionDiffGenerator
import app.binding2.StoryCollectionDiffMapper
import app.binding2.StoryCollectionItemBuilder
import actions.ObjectCallback
import actions.ObjectLambdaAdapter
import actions.StoryItemCallbackAdapter
import actions.ViewObjectBinder
import actions.ViewObjectBinderAdapter
import matchview.MatchViewType
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.model.entities.renrovel.RenroVel
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.Completable
import se.velrivik.pitch.utils.ExtraItem
import se.velrivik.pitch.utils.KbfcFlavorConfig
import se.velrivik.pitch.utils.navigateSafe
import se.velrivik.pitch.utils.observeInFragmentView

class FeedFragment : BindingFragment2<FeedFragmentBinding>(R.layout.fragment_feed), Completable {

    override val viewEvent = MatchViewType.FeedView

    /**
     * Both view models are scoped to the activity. Their state therefore outlives this fragment's
     * view and can be shared with other fragments of the same activity.
     */
    val feedViewModel by activityViewModels<FeedViewModel>()
    private val feedPageViewModel by activityViewModels<AppSessionViewModel>()

    override fun onBindingCreated(binding: FeedFragmentBinding, savedInstanceState: Bundle?) {
        with(binding) {
            // This runs each time a view is created, not only once per fragment instance.
            feedPageViewModel.onFeedOpened()
            // Lets the layout's binding expressions reach this fragment's public members, such as
            // the adapters and listeners below.
            fragment = this@FeedFragment
            appBar.addOnOffsetChangedListener(OffsetChangeListener(binding))
            // Flushes pending bindings synchronously, so the view is already bound when the
            // postponed transition is released on the next line.
            executePendingBindings()

            this@FeedFragment.startPostponedEnterTransition()

            // Each observer is registered through observeInFragmentView with this fragment, so the
            // subscriptions are made against the fragment's view rather than a long-lived owner.
            feedViewModel.reloadEvent.observeInFragmentView(this@FeedFragment, FeedLayoutListener2(binding))
            feedViewModel.viewState.observeInFragmentView(this@FeedFragment, AppBarCollapser(binding))
            feedViewModel.renroVel.observeInFragmentView(this@FeedFragment, RenroVelScheduler(this@FeedFragment))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This is paired with startPostponedEnterTransition in onBindingCreated. Without that
        // call, the entering animation would stay on hold.
        postponeEnterTransition()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @JvmField val topicsFilterEnabled = lazy { resources.getBoolean(R.bool.feed_topics_enabled) }
    @JvmField val articlesFilterEnabled = lazy { resources.getBoolean(R.bool.feed_articles_enabled) }

    /**
     * Reads viewLifecycleOwner when first created, so the first access must happen while the
     * fragment's view exists. After that the instance is cached.
     */
    val filterAdapter by lazy {
        FeedFilterItemBuilder(R.layout.view_feed_filter)
            .setItemVariableId(66)
            .putExtra(30, feedViewModel.feedType)
            .setLifecycleOwner(viewLifecycleOwner)
            .setOnItemClickListener(listener = FeedFilterClickAction(this)).build()
    }

    override fun onFinished() = Unit //noop

    override fun logViewEvent() {
        super.logViewEvent()
        // Every view-event log also triggers a feed refresh.
        feedViewModel.refresh()
    }

    /**
     * A like on any video or article card goes through here: confirmed users get the like action,
     * and anyone else gets a chat bubble instead.
     */
    private val feedItemListener: ViewObjectBinder<Feed> = ViewObjectBinderAdapter<Feed> { _, obj ->
        val likeContentAction = FeedLikeAction(this@FeedFragment, obj)
        if (CurrentUser.isConfirmed()) {
            likeContentAction.invoke()
        } else {
            mainActivity.showChatBubble(R.string.guest_user_like_message)
        }
    }

    /**
     * Combines the video, article and extra-item bindings into one adapter. Feed items are diffed
     * through a composite callback keyed by FeedIdGetter.
     */
    val concatAdapter by lazy {
        ItemBindingSetBuilder().run {
            addItemBinding(videoAdapter)
            addItemBinding(articleAdapter)
            addItemBinding(ExtraItem.binding)

            with(CompositeDiffCallbackBuilder()) {
                addBinding(FeedDiffCallback(FeedDiffMapper(FeedIdGetter), FeedDiffGenerator(FeedIdGetter)))
                setDiffCallback(build())
            }

            setLifecycleOwner(this@FeedFragment)
            build()
        }
    }

    /**
     * Built on first access with this fragment and a story click adapter as extras. Diffing is
     * keyed by StoryCollectionIdGetter.
     */
    val storyCollectionAdapter by lazy {
        StoryCollectionItemBuilder(R.layout.item_story_collection).run {
            setItemVariableId(185)
            putExtra(51, this@FeedFragment)
            putExtra(145, StoryItemCallbackAdapter(StoryCollectionClickAction(this@FeedFragment)))
            with(
                StoryCollectionDiffCallback(
                    StoryCollectionDiffMapper(StoryCollectionIdGetter),
                    StoryCollectionDiffGenerator(StoryCollectionIdGetter)
                )
            ) {
                setDiffCallback(this)
            }

            setLifecycleOwner(this@FeedFragment)
            build()
        }
    }

    /**
     * Handles only the items that pass the FeedVideoFilter handler. The requireActivity call means
     * the first access must happen while the fragment is attached.
     */
    private val videoAdapter by lazy {
        FeedItemBindingBuilder(R.layout.item_video_card)
            .setHandler(FeedVideoFilter)
            .setItemVariableId(44)
            .putExtra(3, requireActivity())
            .putExtra(123, feedItemListener)
            .putExtra(100, ViewObjectBinderAdapter(FeedVideoClickAction(this)))
            .setLifecycleOwner(this)
            .build()
    }

    private val articleAdapter by lazy {
        FeedItemBuilder(R.layout.item_article)
            .putExtra(3, requireActivity())
            .putExtra(95, ViewObjectBinderAdapter(FeedItemClickAction(this)))
            .putExtra(123, feedItemListener)
            .setItemVariableId(66)
            .build()
    }

    /**
     * Unlike the lazy adapters, this binding is built when the fragment is constructed.
     * findNavController is only called later, when a match is clicked.
     */
    val pinnedMatchAdapter = FeedPinnedMatchBuilder(R.layout.item_pinned_match)
        .setLifecycleOwner(this)
        .putExtra(121, ViewObjectBinderAdapter<Match> { _, obj ->
            AnalyticsContextHolder.track(MatchCardEvent(MatchCardEvent.MatchCardLocation.FEED))
            // matches of another team than the user's open in the women's variant when one is configured
            val variant = if (KbfcFlavorConfig.womenTeamId != null && CurrentUser.user?.team?.id != obj.teamId) {
                // Example: with womenTeamId set, a user whose team id is 5 and a match whose
                // teamId is 8 get WOMEN. A null user also gets WOMEN, because the null id differs
                // from any non-null teamId.
                ApiVariant.WOMEN
            } else {
                ApiVariant.DEFAULT
            }
            findNavController().navigateSafe(FeedToMatchDetailsAction(obj.id, false, false, -1L, variant))
        })
        .setItemVariableId(82)
        .build()

    val renroVelClickListener: ObjectCallback<RenroVel> = ObjectLambdaAdapter<RenroVel> { obj ->
        findNavController().navigateSafe(ActionGlobalRenroVelLeaderboard(obj))
    }

    val renroVelInfoListener: ObjectCallback<RenroVel> = ObjectLambdaAdapter<RenroVel> { obj ->
        activity?.let { feedViewModel.playQuiz(it, obj) } }

    val likeClickListener: (Any?) -> Unit = { feed ->
        if (feed is Feed) {
            feedViewModel.like(feed.id, feed.type)
        }
    }

    fun openPremiumScreen() {
        findNavController().navigateSafe(ActionGlobalGoPremium(SubscriptionSourceView.FEED))
    }
}
