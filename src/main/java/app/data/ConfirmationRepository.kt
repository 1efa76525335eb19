package app.data

import api.PitchApi
import io.reactivex.Single
import se.velrivik.pitch.model.entities.response.onboarding.OnboardingABIdentifier

/**
 * Missing in the first commit; written from its caller (app.pipeline.MultiMapper): after login an
 * unconfirmed user's id is sent and the answer (an onboarding identifier, read by ValueMapper) is
 * passed on.
 */
class ConfirmationRepository(pitchApi: PitchApi) {
    @JvmField val api = Api(pitchApi)

    class Api(private val pitchApi: PitchApi) {
        fun requestConfirmation(id: String): Single<OnboardingABIdentifier> = pitchApi.getAbIdentifier(id)
    }
}
