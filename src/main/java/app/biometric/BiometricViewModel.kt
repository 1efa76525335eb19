/*
 * Turns the outcome of a biometric prompt into signals on the ChatMessageState fields and, on
 * success, into an upload of the device's public key. The single authCallback object is a
 * BiometricPrompt.AuthenticationCallback: errors and failed matches are only logged or signalled.
 * A success builds a Completable from the key lookup and keeps its subscription through runTask
 * under the key "finish_enroll", so only that path does background work. The storage behind cache
 * is created lazily from the application context on the first read of cache.
 */
package app.biometric

import android.app.Application
import androidx.biometric.BiometricPrompt
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import app.state.ChatMessageState
import app.crypto.KeyEncoding
import app.data.EventConsumer as ActionConsumer
import repositories.PublicKeyUpload
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.repository.biometric.BiometricRepository
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.signal
import se.velrivik.pitch.utils.logger
import app.prefs.AppPreferences as AppStorage

class BiometricViewModel(app: Application) : AppComponentViewModel(app) {
    /**
     * Exposed as a public Lazy, so isInitialized() can be checked without creating the storage;
     * AppStorage.getInstance runs on the first read of cache and the result is reused afterwards.
     */
    val cacheLazy: Lazy<AppStorage> = lazy { AppStorage.getInstance(app.applicationContext) }
    val cache: AppStorage get() = cacheLazy.value

    /**
     * The callback raises three of these four value-less states through signal(): authFailed on a
     * rejected match, enrollCancelled on the negative button, and enrollFinished when the key
     * upload completes.
     */
    val enrollSucceeded: ChatMessageState<Unit> = ChatMessageState()
    val authFailed: ChatMessageState<Unit> = ChatMessageState()
    val enrollFinished: ChatMessageState<Unit> = ChatMessageState()
    val enrollCancelled: ChatMessageState<Unit> = ChatMessageState()

    val authCallback = object : BiometricPrompt.AuthenticationCallback() {
        // The code and the message are joined into the first log line; codes other than the
        // negative button are then logged a second time by code alone.
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            "$errorCode :: $errString".let {
                logger().error.log(it)
                when (errorCode) {
                    // Only the negative-button code reaches observers, and it raises
                    // enrollCancelled; every other error code is only logged.
                    BiometricPrompt.ERROR_NEGATIVE_BUTTON -> enrollCancelled.signal()
                    else -> this@BiometricViewModel.logger().error.log("Biometric error code: $errorCode")
                }
            }
        }

        // Runs once for every rejected attempt, and authFailed is signalled each time, with no
        // count or limit kept here.
        override fun onAuthenticationFailed() {
            logger().debug.log("Authentication failed for an unknown reason")
            authFailed.signal()
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            // The user has been verified, so the public key can be read and sent
            logger().debug.log("Authentication was successful")
            val repository = biometricRepository
            // The key under the alias "biometric_signature" is read only when keyManager reports
            // support. Both a missing support (NotSupportedError) and any Throwable from the read
            // become KeyResult.Failure, so the lookup never throws out of the callback.
            val keyResult: BiometricRepository.KeyResult = if (repository.keyManager.isSupported()) {
                try {
                    BiometricRepository.KeyResult.Success(repository.keyManager.getPublicKey("biometric_signature"))
                } catch (e: Throwable) {
                    BiometricRepository.KeyResult.Failure(e)
                }
            } else {
                BiometricRepository.KeyResult.Failure(BiometricRepository.NotSupportedError())
            }
            // A Failure becomes an erroring Completable rather than an early return, so it reaches
            // runTask's onError logger and enrollFinished is not signalled.
            val sendPublicKeyCompletable = when (keyResult) {
                is BiometricRepository.KeyResult.Failure -> {
                    repository.logger().error.log("Public key error", keyResult.cause)
                    Completable.error(keyResult.cause)
                }
                is BiometricRepository.KeyResult.Success -> {
                    repository.logger().debug.log("getPublicKey succeded")
                    val base64Key = KeyEncoding.encode(keyResult.publicKey)
                    // The upload waits on CurrentUser.userOnce: the user goes to ActionConsumer
                    // first, then PublicKeyUpload turns it into the Completable that sends the raw
                    // public key.
                    CurrentUser.userOnce
                        .doOnSuccess(ActionConsumer(repository))
                        .flatMapCompletable(PublicKeyUpload(publicKeyRepository, repository, keyResult.publicKey))
                }
            }
            // Subscribing here starts the work; because the key is fixed, a second success while
            // an upload is pending replaces that pending subscription.
            runTask(
                "finish_enroll", sendPublicKeyCompletable.subscribeBy(
                    onError = {
                        this@BiometricViewModel.logger().error.log("Finish enroll error", it)
                    },
                    onComplete = {
                        enrollFinished.signal()
                    }
                )
            )
        }
    }

    /** Keeps the task's subscription under [key] (a running task with the same key is disposed). */
    private fun runTask(key: String, disposable: io.reactivex.disposables.Disposable) = setDisposable(key, disposable)
}
