package se.velrivik.pitch.repository.biometric

import android.content.Context
import androidx.biometric.BiometricManager
import di.HardwareKeySigner

/**
 * Biometric sign-in state: whether the device can do it and whether the user has set it up.
 */
class BiometricRepository(private val context: Context, val keyManager: HardwareKeySigner) {

    private val biometricManager: BiometricManager
        get() = BiometricManager.from(context)

    val isHardwareDetected: Boolean
        get() = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE

    val isBiometricConfigured: Boolean
        get() = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
}
