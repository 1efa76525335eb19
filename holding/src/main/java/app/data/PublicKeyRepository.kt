package app.data

import androidx.appcompat.widget.i_2
import api.PitchApi
import callbacks.ChallengeLoader
import callbacks.SuccessHandler
import java.security.PublicKey
import java.util.concurrent.TimeUnit
import mappers.ResultTransformer
import app.prefs.SecurePinPreferences
import se.velrivik.pitch.model.entities.request.SavePublicKeyRequest
import se.velrivik.pitch.model.entities.request.VerifyChallengeRequest
import se.velrivik.pitch.model.entities.response.ChallengeWithToken
import se.velrivik.pitch.model.entities.response.SavePublicKeyResult
import di.HardwareKeySigner

class PublicKeyRepository(
    val api: PitchApi,
    val userRepository: UserRepository,
    val securePrefs: SecurePinPreferences,
    val deviceRepository: DeviceIdGenerator,
    val keyStoreSignatureManager: HardwareKeySigner
) {
    val challengeSubject = io.reactivex.subjects.BehaviorSubject<ChallengeWithToken>()

    @Volatile
    var publicKeyRegistered = false

    var challengeDisposable: io.reactivex.disposables.Disposable? = null

    /**
     * Any running poll is disposed first, so at most one runs at a time.
     */
    fun setChallengeEnabled(enabled: Boolean) {
        publicKeyRegistered = enabled

        challengeDisposable?.dispose()
        challengeDisposable = if (enabled) {
            // The pin hash is read once here; later changes take effect only after re-enabling.
            val pinHash = securePrefs.pinKeyHash.value
            // First tick with no delay, then one every 4 minutes.
            io.reactivex.Observable.interval(0, 4, TimeUnit.MINUTES)
                .M(5)
                .m(ChallengeLoader(this, pinHash))
                .d(SuccessHandler(this))
                .i(gg.a_2.d, gg.a_2.e, gg.a_2.c, kg.r_2.INSTANCE)
        } else {
            // Disabling leaves no poll running.
            null
        }
    }

    fun savePublicKey(publicKey: PublicKey): io.reactivex.Single<SavePublicKeyResult> = api.savePublicKey(
        SavePublicKeyRequest(
            i_2.c(publicKey),
            i_2.r(publicKey)
        )
    )


    fun verifyChallenge(
        signedChallenge: ByteArray,
        publicKeyHash: String,
        challenge: ChallengeWithToken
    ): io.reactivex.Completable {
        // The challenge's token is sent as a Bearer credential, together with the device UUID and
        // the current pin hash.
        val verification = api.verifyAuthChallenge(
            "Bearer ${challenge.token}",
            VerifyChallengeRequest(
                i_2.b(signedChallenge),
                deviceRepository.deviceUuid,
                publicKeyHash,
                securePrefs.pinKeyHash.value
            )
        )
        return og.k_2(og.e_2(verification, VerifyResponseHandler(this)), ResultTransformer(this))
    }
}
