package app.jobs.onboard

import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * The device's fingerprint sensor behind the system prompt: the prompt the app shows waits for a
 * finger; a known finger unlocks it and hands back the prompt's crypto object, as a device does
 * (Robolectric's own prompt shadow answers without it).
 */
@Implements(BiometricPrompt::class)
class FingerprintSensor {

    private class Waiting(val crypto: BiometricPrompt.CryptoObject?, val executor: Executor, val callback: BiometricPrompt.AuthenticationCallback)

    @Implementation
    protected fun authenticate(crypto: BiometricPrompt.CryptoObject, cancel: CancellationSignal, executor: Executor, callback: BiometricPrompt.AuthenticationCallback) {
        waiting = Waiting(crypto, executor, callback)
    }

    @Implementation
    protected fun authenticate(cancel: CancellationSignal, executor: Executor, callback: BiometricPrompt.AuthenticationCallback) {
        waiting = Waiting(null, executor, callback)
    }

    companion object {
        @Volatile
        private var waiting: Waiting? = null

        val prompting: Boolean get() = waiting != null

        /** The user's enrolled finger on the sensor: the prompt succeeds and closes. */
        fun touch() {
            val prompt = checkNotNull(waiting) { "no fingerprint prompt" }
            waiting = null
            val result = BiometricPrompt.AuthenticationResult(prompt.crypto, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
            prompt.executor.execute { prompt.callback.onAuthenticationSucceeded(result) }
        }

        /** A finger the sensor does not know: the attempt fails and the prompt stays open. */
        fun unknownFinger() {
            val prompt = checkNotNull(waiting) { "no fingerprint prompt" }
            prompt.executor.execute { prompt.callback.onAuthenticationFailed() }
        }

        @Resetter
        @JvmStatic
        fun reset() {
            waiting = null
        }
    }
}
