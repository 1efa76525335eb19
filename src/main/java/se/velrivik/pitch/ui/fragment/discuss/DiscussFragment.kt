/*
 * Hosts the discussion feed, one list that mixes topic cards and articles. Each kind has its own
 * item binding, picked by a type predicate, and both bindings are merged into one adapter that
 * diffs items by feed id. Likes, comments and taps go to the activity-scoped DiscussViewModel or
 * the nav controller. When onFinished is called, the list smooth-scrolls to the top. Once that
 * scroll stops, a runnable is posted 300 ms later.
 */
package se.velrivik.pitch.ui.fragment.discuss

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import actions.LongCharSequenceAdapter
import actions.ViewObjectBinderAdapter
import app.adapter.ItemBinding
import app.adapter.ItemBindingSetBuilder
import comment.ui.createCommentBuilder
import app.databinding.DiscussBinding
import app.navigation.directions.ActionDiscussToArticleDetails
import app.discuss.ChangedPropertiesCollector
import app.discuss.MainActivityLoadingCallback
import app.discuss.DiscussScrollRunnable
import app.discuss.FeedItemCallback
import app.discuss.PropertyGetter
import app.discuss.FeedCellBuilder
import app.discuss.TopicsListReadyAction
import app.ui.handlers.ShareDialogClickListener
import matchview.MatchViewType
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.Completable
import errors.showError
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.navigateSafe
import se.velrivik.pitch.utils.observeInFragmentView
import se.velrivik.pitch.utils.toLiveData
import app.viewmodel2.DiscussViewModel

class DiscussFragment : BindingFragment2<DiscussBinding>(R.layout.fragment_discuss), Completable {

    // Shared with the hosting activity
    val model: DiscussViewModel by lazy {
        // activity!! throws if the model is first read before attach or after detach, so the first
        // access must happen while the fragment is attached.
        val fragmentActivity = activity!!
        ViewModelProvider(fragmentActivity.viewModelStore, fragmentActivity.defaultViewModelProviderFactory)
            .get(DiscussViewModel::class.java)
    }

    override val instanceVariableId: Int = 51

    override val viewEvent: MatchViewType? = MatchViewType.ForumView

    override fun onBindingCreated(binding: DiscussBinding, savedInstanceState: Bundle?) {
        // Passing viewLifecycleOwner ties the keyboard listener to the view's lifecycle instead of
        // the fragment's, so it ends with each view.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner, MainActivityLoadingCallback(this))
        binding.cardView.setOnClickListener(ShareDialogClickListener(this))

        model.clearEvents.observeInFragmentView(this, TopicsListReadyAction(binding, this))
    }

    /**
     * Built on first use from the shared model; topic cards receive it as an extra.
     */
    private val layoutManager by lazy {
        createCommentBuilder(this, model, onCommentDeleted = HandleCommentDeletedFunction(this)).build()
    }

    /**
     * Lazy, so the model and this fragment's handlers are only touched when the merged adapter is
     * first built.
     */
    private val topicAdapter by lazy {
        FeedCellBuilder(R.layout.item_topic_card).apply {
            setHandler(TopicFeedPredicate)
            putExtra(123, ViewObjectBinderAdapter(LikeFeedHandler(this@DiscussFragment)))
            putExtra(25, layoutManager)
            putExtra(139, LongCharSequenceAdapter(CommentSubmitHandler(this@DiscussFragment)))
            putExtra(95, ViewObjectBinderAdapter(FeedNavigationHandler(this@DiscussFragment)))
            putExtra(26, true)
            // The model's bad-words stream is turned into LiveData so bound cards can observe it.
            putExtra(11, model.badWords.toObservable().toLiveData())
            setItemVariableId(66)
        }.build()
    }

    /**
     * Built eagerly during construction, unlike the topic binding; this works because
     * findNavController and model are only reached inside the click lambdas.
     */
    private val articleAdapter: ItemBinding<Feed> = ItemBinding.create<Feed>(R.layout.item_article).apply {
        setHandler { it.type == Type.ARTICLE }
        // One handler serves the whole card and its comment button: the second navigation argument
        // is true only when the tapped view's id is R.id.comment.
        putExtra(95, ViewObjectBinderAdapter { view: View, item: Feed ->
            findNavController().navigateSafe(
                ActionDiscussToArticleDetails(item.id, view.id == R.id.comment)
            )
        })
        putExtra(123, ViewObjectBinderAdapter { _: View, feed: Feed ->
            model.likeArticle(feed)
        })
        setItemVariableId(66)
    }.build()

    @JvmField
    val concatAdapter = lazy {
        ItemBindingSetBuilder().apply {
            addItemBinding(topicAdapter)
            addItemBinding(articleAdapter)
            setDiffCallback(FeedItemCallback(PropertyGetter(FeedIdProperty), ChangedPropertiesCollector(FeedIdProperty)))
            setLifecycleOwner(this@DiscussFragment)
        }.build()
    }


    companion object {
        /**
         * Position 0, the first item in the list.
         */
        const val INITIAL_INDEX = 0
    }

    /**
     * SNAP_TO_START lines the target item up with the list's top edge; the as? cast means a layout
     * manager that is not a LinearLayoutManager skips the scroll.
     */
    override fun onFinished() {
        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START

            // onStop runs when the scroll finishes or is interrupted, so the delayed runnable is
            // posted in both cases.
            override fun onStop() {
                super.onStop()
                scheduleTopicsScroll()
            }
        }
        smoothScroller.targetPosition = INITIAL_INDEX

        (binding.elementsList.layoutManager as? LinearLayoutManager)?.startSmoothScroll(smoothScroller)
    }

    /**
     * Errors are shown only while a context is available; on success getOrNull returns the deleted
     * comment, which goes to the model.
     */
    fun handleCommentDeleted(result: Result<Comment>) {
        if (result.isFailure) {
            context?.let { showError(result, it) }
        } else {
            model.onCommentDeleted(result.getOrNull())
        }
    }

    fun scheduleTopicsScroll() {
        // Queued on the list view's handler to run 300 ms after the scroll stops.
        binding.elementsList.postDelayed(DiscussScrollRunnable(this), 300L)
    }

    /** Role ordinal -> 1 for the role whose create button opens the article editor (club accounts publish articles), 0 for the others. */
    object RoleSwitchMap {
        /**
         * Sized from Role.values(), so every role ordinal is a valid index; all slots other than
         * CLUB stay 0.
         */
        @JvmField
        val `$SwitchMap$se$velrivik$pitch$model$entities$Role` = IntArray(se.velrivik.pitch.model.entities.Role.values().size).also {
            it[se.velrivik.pitch.model.entities.Role.CLUB.ordinal] = 1
        }
    }
}
