/*
 * Shows the create-topic message text when the flag is true and sets it to GONE otherwise, so it
 * takes no layout space.
 */
package app.binding2

import android.view.View
import app.databinding.CreateTopicBinding

class VisibilitySetter(private val binding: CreateTopicBinding) : Function1<Boolean, Unit> {
    override fun invoke(showMessage: Boolean) {
        binding.messageText.visibility = if (showMessage) View.VISIBLE else View.GONE
    }
}
