package session

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.functions.Consumer

/**
 * Reports a failed guest registration to Crashlytics; the error still reaches the caller.
 */
object RegistrationErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(error)
    }
}
