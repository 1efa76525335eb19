/*
 * Triggers the host activity's back press; if the fragment has no activity, nothing happens.
 */
package app.onboarding2

import se.velrivik.pitch.ui.fragment.onboarding.v2.PostPremiumFragment

class PostPremiumBackRunnable(private val fragment: PostPremiumFragment) : Runnable {
    override fun run() {
        fragment.activity?.onBackPressed()
    }
}
