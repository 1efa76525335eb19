package app.binding2

import app.databinding.VideoDetailBinding
import se.velrivik.pitch.model.entities.response.Comment

/** A live comment arrived: the layout's bound counts are refreshed at once. */
class NewCommentsBindingUpdater(private val binding: VideoDetailBinding) : (Comment) -> Unit {
    override fun invoke(comment: Comment) {
        binding.invalidateAll()
        binding.executePendingBindings()
    }
}
