package app.quiz

import android.view.View
import app.databinding.QuizContentBinding
import se.velrivik.pitch.kbfc.R

class StoryStartAction(private val binding: QuizContentBinding) : (String) -> Unit {
    override fun invoke(questionId: String) {
        val view = binding.storiesProgress
        if(!view.i && !view.j && !view.h) {
            val counter = view.f
            // A negative counter would be an invalid index into d, so the method returns before
            // indexing.
            if (counter < 0) return

            val s = view.d[counter]

            view.i = true
            s.c.setBackgroundResource(R.color.progress_max_active)
            s.c.visibility = View.VISIBLE

            // Each remaining step is skipped once its field is null.
            if (s.d == null) return

            s.d.setAnimationListener(null)
            s.d.cancel()

            if (s.f == null) return

            s.f.a()
        }
    }
}
