/*
 * Sets resultsBallon to GONE when visible is true and to VISIBLE otherwise, matching the
 * animator's fade direction.
 */
package app.binding

import android.view.View
import app.databinding.AbstractFixturesBinding

class ResultsBallonVisibilityAction(
        private val binding: AbstractFixturesBinding,
        private val visible: Boolean
) : () -> Unit {
    override fun invoke() {
        binding.resultsBallon.visibility = if (visible) View.GONE else View.VISIBLE
    }
}
