/*
 * Decides after sign-in which enrollment prompt to signal. The PIN prompt is signalled while the
 * user has no PIN and has not skipped it; otherwise the biometric prompt is signalled only when
 * every biometric condition holds.
 */
package app.viewmodel2

import se.velrivik.pitch.model.entities.EnrollBiometricPromptState
import se.velrivik.pitch.model.entities.EnrollPinCodePromptState
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.utils.signal

/**
 * Предложение задать PIN-код или включить биометрию
 */

class UserEnrollPromptHandler(val viewModel: AppSessionViewModel) : (User) -> Unit {

    override fun invoke(user: User) {
        if (viewModel.apiClient.enrollPinCodePromptState.value != EnrollPinCodePromptState.SKIPPED
                && !viewModel.pinCodeRepository.hasPinCode) {
            viewModel.socketSubject.signal()
        } else {

            /**
             * > устройство поддерживает биометрию?
             *
             * > это устройство уже назначено с биометрией для пользователя?
             *
             * > это устройство уже отклонило запросы предложений биометрии?
             */
            val biometricAviable = viewModel.biometricRepository.isHardwareDetected

            val biometricConfigured =
                    viewModel.biometricRepository.isBiometricConfigured

            val enrollBiometricPromptState =
                    viewModel.apiClient.enrollBiometricPromptState.value


            // The biometric prompt needs a PIN, detected hardware, no biometric set up yet, and a
            // state other than NEVER_ASK. For example, a user with a PIN and biometrics already
            // configured returns silently.
            if (!(viewModel.pinCodeRepository.hasPinCode && biometricAviable && !biometricConfigured && enrollBiometricPromptState != EnrollBiometricPromptState.NEVER_ASK)) {
                return
            }
            viewModel.userSubject.signal()
        }
    }

}
