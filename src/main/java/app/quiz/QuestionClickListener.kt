/*
 * Wraps a (View, Question) callback as a View.OnClickListener. The stored item is cast to Question
 * on each click and fails there if it is anything else, null included.
 */
package app.quiz

import android.view.View
import se.velrivik.pitch.model.entities.social.Question

internal class QuestionClickListener(private val listener: (View, Question) -> Unit, private val item: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        listener(v, item as Question)
    }
}
