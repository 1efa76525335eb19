/*
 * On any emitted view state, the list scrolls back to its first row.
 */
package app.quiz

import app.databinding.SocialBinding3
import app.events.ViewState

class ResetPagerAction(private val binding: SocialBinding3) : (ViewState) -> Unit {
    override fun invoke(state: ViewState) {
        binding.mListView.scrollToPosition(0)
    }
}
