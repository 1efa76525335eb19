/*
 * Forwards a click to a (View, Question) callback. The item is cast only when the click arrives,
 * so a non-Question or null item fails at that moment.
 */
package app.quiz

import android.view.View
import se.velrivik.pitch.model.entities.social.Question

internal class QuestionAltClickListener(private val listener: (View, Question) -> Unit, private val item: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        listener(v, item as Question)
    }
}
