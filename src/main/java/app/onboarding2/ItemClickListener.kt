/*
 * Adapts a (View, Message) callback to View.OnClickListener. The stored item is cast on every
 * click, so a non-Message item throws then.
 */
package app.onboarding2

import android.view.View
import se.velrivik.pitch.model.entities.response.PostOnboardingMessages

class ItemClickListener(
    private val listener: (View, PostOnboardingMessages.Message) -> Unit,
    private val item: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener(view, item as PostOnboardingMessages.Message)
    }
}
