/*
 * On every list emission, ignores the contents and posts ActionRunnable on pagesList after a 100
 * ms delay.
 */
package app.onboarding2

import app.db.ActionRunnable
import app.databinding.CheckPremiumBinding

class ChatListScrollOnChangeLambda(private val binding: CheckPremiumBinding) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        binding.pagesList.postDelayed(ActionRunnable(binding), 100L)
    }
}
