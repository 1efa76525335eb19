/*
 * Logs an incoming error and shows its user-facing message as a toast.
 */
package app.onboarding2

import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment
import se.velrivik.pitch.utils.Loggers
import se.velrivik.pitch.utils.NullableValue
import se.velrivik.pitch.utils.errorMessage
import se.velrivik.pitch.utils.showToast

class ErrorToastHandler(private val fragment: RegisterChatFragment) : (NullableValue<out Throwable>) -> Unit {
    override fun invoke(it: NullableValue<out Throwable>) {
        val throwable = it.value
        // A null value is neither logged nor shown; a missing message is logged as an empty
        // string.
        throwable?.let {
            Loggers.logger.logThrowable(throwable.message ?: "", throwable)
        }
        // No toast is shown once the fragment has lost its context.
        fragment.context?.let { context ->
            (it.value as? Throwable)?.let { error -> error.errorMessage(fragment.requireContext()) }?.let { message ->
                context.showToast(message)
            }
        }
    }
}
