package app.binding2

import app.databinding.TopicDetailsBinding2
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.kbfc.R

// "edit" and "delete" are shown when the flag is set, "report" otherwise
class TopicMenuVisibilityAction(
    val binding: TopicDetailsBinding2
) : Lambda<Unit>(1), (Boolean) -> Unit {

    override fun invoke(own: Boolean) {
        // Report always takes the opposite of edit and delete, so the two groups are never shown
        // together.
        binding.toolbar.menu.findItem(R.id.edit_topic).isVisible = own
        binding.toolbar.menu.findItem(R.id.delete_topic).isVisible = own
        binding.toolbar.menu.findItem(R.id.report_topic).isVisible = !own
    }
}
