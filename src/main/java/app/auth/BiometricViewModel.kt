/*
 * Drives biometric sign-in: authenticate builds a signature-backed crypto object and starts the
 * prompt, and authCallback turns the prompt's outcome into one-shot events. Construction turns on
 * challenge delivery in publicKeyRepository, and the challenge LiveData copies each challenge it
 * carries into challengeSubject. On success the callback takes one challenge from that subject,
 * has the repository sign it with the unlocked crypto object and verify it, then hands the outcome
 * to FinishAuthDoneHandler or FinishAuthErrorHandler. onCleared disposes the repository's
 * challenge subscription.
 */
package app.auth

import android.app.Application
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.LiveData
import app.state.ChatMessageState
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.model.entities.response.ChallengeWithToken
import se.velrivik.pitch.repository.biometric.BiometricRepository
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.signal
import se.velrivik.pitch.utils.toLiveData

class BiometricViewModel(app: Application) : AppComponentViewModel(app) {
    val cipherLazy = lazy { biometricRepository.isEnabled() }
    val signatureLazy = lazy { biometricRepository.isBiometricAvailable() }
    val cancelEvent = ChatMessageState<Unit>()
    val failedEvent = ChatMessageState<Unit>()
    val pinVerifiedEvent = ChatMessageState<Unit>()
    val pinErrorEvent = ChatMessageState<Unit>()
    val pinLockedEvent = ChatMessageState<Unit>()
    /**
     * Holds the latest challenge; as a BehaviorSubject it replays that value to new subscribers,
     * so take(1) in the success callback completes at once if a challenge already arrived, or
     * otherwise waits for the next one.
     */
    val challengeSubject = BehaviorSubject.create<ChallengeWithToken>()
    /**
     * Each challenge the repository emits passes through doOnNext into challengeSubject before it
     * reaches LiveData observers.
     */
    val challenge: LiveData<ChallengeWithToken> = publicKeyRepository.challengeSubject
        .doOnNext { challengeSubject.onNext(it) }
        .toLiveData()
    /**
     * Evaluated once at construction: an existing value is wrapped directly, otherwise the Single
     * waits for the first emission and errors if the subject completes empty.
     */
    val challengeSource: Single<ChallengeWithToken> = challengeSubject.value?.let {
        Single.just(it)
    } ?: challengeSubject.take(1).singleOrError()

    init {
        publicKeyRepository.enableChallenge(true)
    }

    val authCallback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            logger().error.log("$errorCode :: $errString")
            // System cancellation, user cancellation and the negative button count as a cancel, anything else as a failure
            when (errorCode) {
                BiometricPrompt.ERROR_CANCELED, BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON ->
                    cancelEvent.signal()
                else -> failedEvent.signal()
            }
        }

        override fun onAuthenticationFailed() {
            logger().info.log("Authentication failed for an unknown reason")
            failedEvent.signal()
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            logger().info.log("Authentication was successful")
            apply {
                // Only a result carrying the crypto object that authenticate supplied continues;
                // without one, no event is signalled.
                result.cryptoObject?.let { cryptoObject ->
                    setDisposable(
                        "finish_biometric_auth",
                        challengeSubject.take(1).flatMapCompletable {
                            biometricRepository.finishAuthFlow(it, cryptoObject)
                        }.subscribeBy(
                            onError = FinishAuthErrorHandler(this@BiometricViewModel),
                            onComplete = FinishAuthDoneHandler(this@BiometricViewModel)
                        )
                    )
                }
            }
        }
    }

    fun authenticate(prompt: BiometricPrompt, promptInfo: BiometricPrompt.PromptInfo) {
        val result = when {
            biometricRepository.keyManager.isSupported() -> {
                // The signature uses the fixed alias "biometric_signature", and any throwable
                // while creating it becomes a Failure rather than escaping.
                try {
                    val signature = biometricRepository.keyManager.createSignature("biometric_signature")
                    val cryptoObject = BiometricPrompt.CryptoObject(signature)
                    BiometricRepository.AuthResult.Success(cryptoObject)
                } catch (t: Throwable) {
                    BiometricRepository.AuthResult.Failure(t)
                }
            }
            else -> BiometricRepository.AuthResult.Failure(BiometricRepository.NotSupportedError())
        }
        // Success starts the prompt with the crypto object so the callback can sign with it; a
        // failure, including an unsupported key manager, is logged and reported through
        // failedEvent without showing a prompt.
        when (result) {
            is BiometricRepository.AuthResult.Success -> prompt.authenticate(promptInfo, result.result)
            is BiometricRepository.AuthResult.Failure -> {
                logger().error.log("CryptoObjectError: ${result.cause}")
                failedEvent.signal()
            }
        }
    }

    override fun onCleared() {
        // Disposes the repository's challenge subscription and nulls the field before the base
        // class is cleared.
        val repository = publicKeyRepository
        repository.challengeDisposable?.dispose()
        repository.challengeDisposable = null
        super.onCleared()
    }

    /**
     * Finishes a biometric sign-in: the repository signs the challenge with the key the prompt
     * unlocked, and the server verifies the signature against the stored biometric key hash.
     */
    private fun BiometricRepository.finishAuthFlow(
        challenge: ChallengeWithToken,
        cryptoObject: BiometricPrompt.CryptoObject
    ): Completable = signChallenge(challenge, cryptoObject).flatMapCompletable { signed ->
        publicKeyRepository.verifyChallenge(signed, securePrefs.biometricKeyHash.value, challenge)
    }
}
