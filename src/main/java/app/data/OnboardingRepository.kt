/*
 * Holds an onboarding identifier that a Completable sets when subscribed, and lists the onboarding
 * variants with their text values.
 */
package app.data

import api.PitchApi

class OnboardingRepository(
    val api: PitchApi,
    userRepository: UserRepository
) {
    @JvmField var onboardingIdentifier: String? = null


    /**
     * Nothing is stored until the returned Completable is subscribed, and each subscription writes
     * the value again.
     */
    fun createOnboardingCompletable(onboardingIdentifier: String): io.reactivex.Completable =
        io.reactivex.Completable.fromAction { this.onboardingIdentifier = onboardingIdentifier }

    enum class OnboardingVariant(private val textValue: String) {
        DEFAULT("default"),
        WEB_USER("web_user"),
        WITH_PREMIUM("with_premium");

        fun getTextValue() = textValue
    }
}
