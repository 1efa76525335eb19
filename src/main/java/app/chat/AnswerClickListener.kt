/*
 * Wraps a (View, Answer) callback as a View.OnClickListener that casts its stored item to Answer
 * on each click.
 */
package app.chat

import android.view.View
import se.velrivik.pitch.model.entities.response.onboarding.Answer

class AnswerClickListener(
        private val listener: (View, Answer) -> Unit,
        private val item: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        listener.invoke(v, item as Answer)
    }
}
