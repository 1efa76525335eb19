package errors

import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

/** Where errors go that no stream could deliver: RxJava's global error handler. */
object ErrorReporter {
    var raven: Consumer<in Throwable>?
        get() = RxJavaPlugins.getErrorHandler()
        set(value) = RxJavaPlugins.setErrorHandler(value)
}
