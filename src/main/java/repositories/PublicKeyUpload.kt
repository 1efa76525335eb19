package repositories

import app.crypto.KeyEncoding
import app.data.PublicKeyRepository
import io.reactivex.Completable
import io.reactivex.functions.Function
import java.security.PublicKey
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.repository.biometric.BiometricRepository

/**
 * Finishes biometric enrolment for [User]: the new sign-in public key is saved on the server, then
 * the salt the server returns, the key's hash and the "enrolled" flag are stored, so later
 * challenges can be signed and verified.
 */
class PublicKeyUpload(
    private val publicKeyRepository: PublicKeyRepository,
    private val biometricRepository: BiometricRepository,
    private val publicKey: PublicKey
) : Function<User, Completable> {
    override fun apply(user: User): Completable =
        publicKeyRepository.savePublicKey(publicKey).flatMapCompletable { result ->
            Completable.fromAction {
                with(biometricRepository.securePrefs) {
                    biometricChallengeSalt.value = result.salt
                    biometricKeyHash.value = KeyEncoding.hash(this@PublicKeyUpload.publicKey)
                    biometricEnabled.value = true
                }
            }
        }
}
