/*
 * Callback that posts true to the fragment's premiumUnlocked live data, so it can be invoked off
 * the main thread.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

class PremiumFlagSetter(
    private val fragment: PostPremiumFragment,
) : Function0<Unit> {

    override fun invoke() {
        fragment.premiumUnlocked.postValue(true)
    }
}
