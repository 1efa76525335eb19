/*
 * Polls the API for an auth challenge while enabled and publishes each one to a BehaviorSubject.
 * It also registers a device public key by its hash and encoded form, and verifies a signed
 * challenge. Each enable or disable call first disposes any running poll before starting a new
 * one. Verifying stores the token the server returns and then runs the current-user updater.
 */
package app.data

import app.crypto.KeyEncoding
import api.PitchApi
import java.security.PublicKey
import java.util.concurrent.TimeUnit
import se.velrivik.pitch.model.CurrentUser
import app.prefs.SecurePinPreferences
import se.velrivik.pitch.model.entities.request.SavePublicKeyRequest
import se.velrivik.pitch.model.entities.request.VerifyChallengeRequest
import se.velrivik.pitch.model.entities.response.ChallengeWithToken
import se.velrivik.pitch.model.entities.response.SavePublicKeyResult
import di.HardwareKeySigner

class PublicKeyRepository(
    val api: PitchApi,
    @JvmField val userRepository: UserRepository,
    @JvmField val securePrefs: SecurePinPreferences,
    val deviceRepository: DeviceIdGenerator,
    @JvmField val keyStoreSignatureManager: HardwareKeySigner
) {
    /**
     * Replays the latest fetched challenge to each new subscriber.
     */
    val challengeSubject: io.reactivex.subjects.BehaviorSubject<ChallengeWithToken> = io.reactivex.subjects.BehaviorSubject.create()

    @Volatile
    @JvmField var publicKeyRegistered = false

    var challengeDisposable: io.reactivex.disposables.Disposable? = null

    fun enableChallenge(enabled: Boolean) = setChallengeEnabled(enabled)

    fun setChallengeEnabled(enabled: Boolean) {
        publicKeyRegistered = enabled

        // Disposing first keeps at most one poll alive, so repeated enable calls do not stack
        // timers.
        challengeDisposable?.dispose()
        challengeDisposable = if (enabled) {
            // The pin hash is read once here, so a pin set after enabling is only seen after this
            // is called again.
            val pinHash = securePrefs.pinKeyHash.value
            // Ticks at once and then every four minutes; with LATEST, ticks that arrive while a
            // fetch is still running collapse to the newest one.
            io.reactivex.Observable.interval(0, 4, TimeUnit.MINUTES)
                .toFlowable(io.reactivex.BackpressureStrategy.LATEST)
                // A failed fetch skips that tick; the poll goes on. No user or pin means no challenge.
                .concatMapMaybe {
                    val userId = CurrentUser.getUser()?.id
                    if (userId == null || pinHash.isNullOrEmpty()) io.reactivex.Maybe.empty()
                    else api.getAuthChallenge(deviceRepository.deviceUuid(), userId).toMaybe().onErrorComplete()
                }
                .doOnNext { challengeSubject.onNext(it) }
                .subscribe()
        } else {
            null
        }
    }

    fun savePublicKey(publicKey: PublicKey): io.reactivex.Single<SavePublicKeyResult> = api.savePublicKey(
        SavePublicKeyRequest(
            KeyEncoding.hash(publicKey),
            KeyEncoding.encode(publicKey)
        )
    )


    fun verifyChallenge(
        signedChallenge: ByteArray,
        publicKeyHash: String,
        challenge: ChallengeWithToken
    ): io.reactivex.Completable {
        // The challenge token goes in the Authorization header as a Bearer value, and the
        // signature is encoded before it is sent.
        val verification = api.verifyAuthChallenge(
            "Bearer ${challenge.token}",
            VerifyChallengeRequest(
                KeyEncoding.encode(signedChallenge),
                deviceRepository.deviceUuid(),
                publicKeyHash,
                securePrefs.pinKeyHash.value
            )
        )
        // The session the server answers with is stored, then the current user is fetched again.
        return verification.flatMapCompletable { token ->
            io.reactivex.Completable.fromAction { userRepository.saveAuthToken(token) }.andThen(CurrentUser.createUserUpdater())
        }
    }
}
