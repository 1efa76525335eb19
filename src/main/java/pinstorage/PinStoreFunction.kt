package pinstorage

import app.data.PublicKeyRepository
import io.reactivex.Completable
import io.reactivex.functions.Function
import pinresult.PinResultMapper
import se.velrivik.pitch.repository.biometric.PinCodeRepository

/**
 * Registers a new PIN key on the server; once saved, the challenge salt the server returns and the
 * key hash are stored and the PIN is switched on.
 */
class PinStoreFunction(
    private val repository: PinCodeRepository,
    private val publicKeyRepository: PublicKeyRepository
) : Function<PinResultMapper.PinKey, Completable> {
    override fun apply(pinKey: PinResultMapper.PinKey): Completable =
        publicKeyRepository.savePublicKey(pinKey.publicKey).flatMapCompletable { result ->
            Completable.fromAction { repository.storePinKey(result.salt, pinKey.hash) }
        }
}
