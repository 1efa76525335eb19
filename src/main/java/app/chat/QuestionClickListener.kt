/*
 * Adapts a (View, Question) callback to View.OnClickListener, casting the stored item to Question
 * on every click.
 */
package app.chat

import android.view.View
import se.velrivik.pitch.model.entities.response.onboarding.Question

class QuestionClickListener(
        private val listener: (View, Question) -> Unit,
        private val item: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        listener.invoke(v, item as Question)
    }
}
