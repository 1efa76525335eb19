/*
 * Shows the subtitle of the manage-article layout when passed true and sets it to View.GONE when
 * false.
 */
package app.binding2

import androidx.core.view.isVisible
import app.databinding.ManageArticleBinding

class SetVisibilityAction(val binding: ManageArticleBinding) : (Boolean) -> Unit {
    override fun invoke(active: Boolean) {
        binding.subtitle.isVisible = active
    }
}
