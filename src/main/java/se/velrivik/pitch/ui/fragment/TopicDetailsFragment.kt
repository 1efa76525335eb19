/*
 * Shows one discussion topic with its comments and lets the user like it, comment, edit, delete or
 * report it. onCreate turns on the options menu, sets a slide-from-bottom plus fade enter
 * transition, and either loads the topic by id or opens the topic object passed in the navigation
 * arguments. onBindingCreated connects the toolbar, emoji picker, text handler and feed callbacks
 * to the binding. It also observes the view model's topic, update, error, submitted and reported
 * LiveData, each through a small action object. The toolbar menu and the host options menu both go
 * through onOptionsItemSelected.
 */
package se.velrivik.pitch.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import actions.LongCharSequenceAdapter
import actions.ViewObjectBinderAdapter
import app.binding2.ActionTopicDetailsToCreateTopic
import app.binding2.BindingOffsetListener
import app.binding2.ErrorSnackbarShower
import app.binding2.FeedMenuVisibilityUpdater
import bindings.JoinTopicAction
import app.binding2.NavigateUpAction2
import bindings.PinnedFeedClickAction
import app.binding2.ScrollToCommentsAction
import app.binding2.SearchFieldClearAction
import app.binding2.TitleTextAppender
import app.binding2.TopicDetailsArgs
import app.binding2.TopicLikeAction
import app.binding2.TopicTextChangeHandler2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import comment.ui.CommentBindingBuilder
import app.databinding.TopicDetailsBinding
import app.ui.handlers.DialogCloseClickListener
import app.events.EmptyState
import ui.click.FragmentClickListener
import matchview.MatchViewType
import app.binding2.TopicDetailsMenuListener
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.DialogDismissClickListener
import se.velrivik.pitch.utils.transitionSetOf
import se.velrivik.pitch.utils.navigateTo
import se.velrivik.pitch.utils.observeInFragment
import androidx.transition.Fade
import androidx.transition.Slide
import app.viewmodel2.TopicViewModel

class TopicDetailsFragment : BindingFragment2<TopicDetailsBinding>(R.layout.fragment_topic_details) {

    override val instanceVariableId: Int = 51

    override val viewEvent: MatchViewType? = MatchViewType.TopicView

    /**
     * Fragment-scoped, so the adapter builder and every observer below share one view model.
     */
    val topicViewModel by lazy { ViewModelProvider(this).get(TopicViewModel::class.java) }

    /**
     * Copied from the arguments in onCreate and 0 until then.
     */
    private var topicId = 0L

    private val args : TopicDetailsArgs by navArgs()

    /** The screen's nav arguments (HideKeyboardAction reads them). */
    val navArgs: TopicDetailsArgs get() = args


    private val emptyStateConfig = EmptyState(titleResId = R.string.no_comments_yet, messageResId = R.string.be_first_to_leave_comment, seen = true)


    /**
     * Lazy so the builder is created only on first use, with this fragment and the view model
     * already available.
     */
    val adapterBuilder by lazy {
        CommentBindingBuilder(
            this,
            topicViewModel,
            action = ScrollAction(this),
        ).build()
    }

    override val transitionDuration: Long = 200

    override fun onBindingCreated(binding: TopicDetailsBinding, savedInstanceState: Bundle?) {

        binding.toolbar.setNavigationOnClickListener(FragmentClickListener(this))

        // Sends toolbar menu taps through the same handler as the host options menu.
        binding.toolbar.setOnMenuItemClickListener { onOptionsItemSelected(it) }

        // Each new topic value refreshes which menu items are visible.
        topicViewModel.topic.observeInFragment(this, FeedMenuVisibilityUpdater(binding))

        binding.emojiList.setOnEmojiClickListener(TitleTextAppender(binding))

        // Starts or retries loading with JoinTopicAction as the callback.
        topicViewModel.retryLoad(JoinTopicAction(fragment = this, binding))

        topicViewModel.isUpdating.observeInFragment(this, SearchFieldClearAction(binding))

        binding.setFeeds(ViewObjectBinderAdapter(TopicLikeAction(fragment = this, binding)))

        binding.setHandler(LongCharSequenceAdapter(TopicTextChangeHandler2(fragment = this)))

        // Comment errors appear as a snackbar while the fragment is observing.
        topicViewModel.commentError.observeInFragment(
            this, ErrorSnackbarShower(fragment =this))

        // The app bar's collapse offset is fed back into the binding.
        binding.appBar.addOnOffsetChangedListener(BindingOffsetListener(binding))

        binding.setPinnedFeeds(ViewObjectBinderAdapter(PinnedFeedClickAction(fragment = this)))

        topicViewModel.commentSubmitted.observeInFragment(
            this, ScrollToCommentsAction(binding,fragment = this))

        // Once the view model reports the topic as reported, the screen navigates up.
        topicViewModel.reported.observeInFragment(this, NavigateUpAction2(fragment = this))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the host menu calls onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true)

        enterTransition = transitionSetOf(Slide(Gravity.BOTTOM), Fade())

        topicId = args.topicId

        // When only an id is passed, the topic is fetched. A passed topic object is opened
        // directly, with no fetch.
        if(args.topic == null)
            topicViewModel.loadTopic(topicId)
        else
            topicViewModel.openTopic(args.topic!!)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.edit_topic -> {
                // May still be null if the topic has not loaded yet; it is passed on unchanged.
                val topic = topicViewModel.topic.value;
                val editTopic = ActionTopicDetailsToCreateTopic(topic)
                findNavController().navigateTo(editTopic)
            }
            R.id.delete_topic -> {
                // Nothing happens when the fragment has no context.
                context?.let { context ->
                    val message: String? = context.getString(R.string.are_you_sure_you_want_to_delete_this_topic)
                    var positiveBtn: String? = context.getString(R.string.close)
                    val builder = MaterialAlertDialogBuilder(context)
                    if (message != null) {
                        builder.setTitle( message)
                    }
                    if (positiveBtn == null) {
                        positiveBtn = context.getString(R.string.close)
                    }
                    builder.setPositiveButton(positiveBtn, DialogDismissClickListener)
                    builder.setPositiveButton(
                        R.string.yes, DialogCloseClickListener(this)
                    )
                    // The "no" button only closes the dialog.
                    builder.setNegativeButton(R.string.no, null)
                    builder.show()
                }
            }
            R.id.report_topic -> {
                // Leaving the screen is handled by the reported observer set up in
                // onBindingCreated.
                topicViewModel.reportTopic()
            }
            else -> {return super.onOptionsItemSelected(item)}
        }
        // Every handled item consumes the menu event.
        return true
    }



    companion object {
        const val DEFAULT_STATE = 0
    }

}
