/*
 * Turns a (View, Header) callback into a View.OnClickListener that casts its item to Header at
 * click time.
 */
package app.chat

import android.view.View
import se.velrivik.pitch.model.entities.response.onboarding.Header

class HeaderClickListener(
        private val listener: (View, Header) -> Unit,
        private val item: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        listener.invoke(v, item as Header)
    }
}
