package se.velrivik.pitch.ui.fragment

import android.view.View
import actions.ViewObjectBinder
import actions.ViewObjectBinderAdapter
import adapter.CommentsAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import comment.ui.CommentBindingBuilder
import app.databinding.TopicDetailsBinding2
import matchview.MatchViewType
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.FlavorConfig
import se.velrivik.pitch.utils.NavigationUtils
import app.viewmodel2.TopicViewModel
import app.binding2.TopicDetailsArgs

class TopicDetailsFragmentNew : BindingFragment2<TopicDetailsBinding2>(R.layout.fragment_topic_details2) {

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

    /** Focuses the comment input and opens the keyboard (a tap on a comment starts a reply). */
    private fun requestInputFocus(view: View) = NavigationUtils.focusInput(view)
}
