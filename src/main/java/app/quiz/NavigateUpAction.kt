/*
 * Callback that moves the given quiz content fragment one step up its navigation graph when
 * invoked.
 */
package app.quiz

import androidx.navigation.fragment.findNavController
import se.velrivik.pitch.ui.fragment.social.QuizContentFragment

class NavigateUpAction(private val fragment: QuizContentFragment) : (Boolean) -> Unit {
    override fun invoke(shouldFinish: Boolean) {
        fragment.findNavController().navigateUp()
    }
}
