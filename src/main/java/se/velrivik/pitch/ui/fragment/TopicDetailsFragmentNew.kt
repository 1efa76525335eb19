package se.velrivik.pitch.ui.fragment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import actions.LongCharSequenceAdapter
import actions.ViewObjectBinder
import actions.ViewObjectBinderAdapter
import adapter.CommentsAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import comment.ui.CommentBindingBuilder
import app.databinding.TopicDetailsBinding2
import matchview.MatchViewType
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.FlavorConfig
import se.velrivik.pitch.utils.NavigationUtils
import app.viewmodel2.TopicViewModel
import app.binding2.TopicDetailsArgs
import app.binding2.ActionTopicDetailsToCreateTopic
import app.binding2.NavigateUpAction
import app.binding2.CharSequenceAppender
import app.binding2.CommentsScrollAction
import app.binding2.FocusCommentAction
import app.binding2.LikeClickHandler
import app.binding2.SearchFieldResetter
import app.binding2.TopicDetailsMenuNewListener
import app.binding2.TopicDetailsMessageHandler
import app.binding2.TopicDetailsNavigator
import app.binding2.TopicMenuVisibilityAction
import app.binding2.TopicShareListener
import app.binding2.TopicTextChangeHandler
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.navigateTo
import se.velrivik.pitch.utils.observeInFragment
import ui.click.FragmentClickListener

class TopicDetailsFragmentNew : BindingFragment2<TopicDetailsBinding2>(R.layout.fragment_topic_details_new) {

    val viewModel by lazy { ViewModelProvider(this).get(TopicViewModel::class.java) }

    private val args: TopicDetailsArgs by navArgs()

    override val viewEvent: MatchViewType? = MatchViewType.TopicView

    private val adapterBuilder by lazy {
        CommentBindingBuilder(
            this,
            viewModel,
            closeCurrentFragmentOnClick = FlavorConfig.instance.config().isEnabled().not(),
            dimension = R.color.white,
            action = { view, _ -> if (hasBinding) requestInputFocus(binding.messageInput) },
        ).build()
    }

    /** The comments list's item binding (the layout's comments list reads it). */
    @JvmField
    val commentsAdapter = lazy { CommentsAdapter(adapterBuilder) }

    /** A tap on the topic card (shown as a preview) opens the topic with that id on this screen. */
    @JvmField
    val userIdCallback: ViewObjectBinder<Long> = ViewObjectBinderAdapter { _, topicId: Long -> viewModel.loadTopic(topicId) }

    /** The topic comes from nav args either as an object or as an id to load. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.shouldFocusComment = args.showKeyboard
        if (args.topic == null) viewModel.loadTopic(args.topicId) else viewModel.openTopic(args.topic!!)
    }

    override fun onBindingCreated(binding: TopicDetailsBinding2, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener(FragmentClickListener(this))
        binding.toolbar.setOnMenuItemClickListener { onOptionsItemSelected(it) }
        viewModel.isOwnTopic.observeInFragment(this, TopicMenuVisibilityAction(binding))
        binding.emojiList.setOnEmojiClickListener(CharSequenceAppender(binding))
        viewModel.retryLoad(FocusCommentAction(this, binding))
        viewModel.isUpdating.observeInFragment(this, SearchFieldResetter(binding))
        // The topic card's like button, share button and options (the included layout's callbacks).
        binding.setNewFeeds(ViewObjectBinderAdapter(LikeClickHandler(this, binding)))
        binding.setFeeds(ViewObjectBinderAdapter(TopicShareListener(this)))
        binding.setPendingFeeds(ViewObjectBinderAdapter<Feed>(TopicDetailsMenuNewListener(this)))
        binding.setFeedFilter(LongCharSequenceAdapter(TopicTextChangeHandler(this)))
        viewModel.commentError.observeInFragment(this, TopicDetailsMessageHandler(this))
        viewModel.commentSubmitted.observeInFragment(this, CommentsScrollAction(binding, this))
        viewModel.reported.observeInFragment(this, TopicDetailsNavigator(this))
    }

    /** The topic's menu (the toolbar's and the options popup's): edit, delete once confirmed, report. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.edit_topic -> findNavController().navigateTo(ActionTopicDetailsToCreateTopic(viewModel.topic.value))
            R.id.delete_topic -> MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.are_you_sure_you_want_to_delete_this_topic)
                .setPositiveButton(R.string.yes) { _, _ -> viewModel.deleteTopic(NavigateUpAction(this)) }
                .setNegativeButton(R.string.no, null).show()
            // The reported observer (TopicDetailsNavigator) leaves the screen once the backend took it.
            R.id.report_topic -> viewModel.reportTopic()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /** Focuses the comment input and opens the keyboard (a tap on a comment starts a reply). */
    private fun requestInputFocus(view: View) = NavigationUtils.focusInput(view)
}
