package se.velrivik.pitch.ui.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import comment.ui.CommentBindingBuilder
import app.databinding.TopicDetailsBinding2
import matchview.MatchViewType
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.FlavorConfig
import app.viewmodel2.TopicViewModel

class TopicDetailsFragmentNew : BindingFragment2<TopicDetailsBinding2>(R.layout.fragment_topic_details2) {

    private val viewModel by lazy { ViewModelProvider(this).get(TopicViewModel::class.java) }

    private val args: TopicDetailsFragmentArgs by navArgs()

    override fun getViewEvent(): MatchViewType = MatchViewType.TopicView

    private val adapterBuilder by lazy {
        CommentBindingBuilder(
            this,
            viewModel,
            closeCurrentFragmentOnClick = FlavorConfig.instance.config().isEnabled().not(),
            dimension = R.color.white,
            action = { view, _ -> if (hasBinding) requestInputFocus(binding.messageInput) },
        ).build()
    }
}
