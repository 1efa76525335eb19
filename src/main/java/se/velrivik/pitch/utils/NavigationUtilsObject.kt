package se.velrivik.pitch.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import java.util.Locale

/**
 * The helpers of NavigationUtils.kt as callers name them: `NavigationUtils.navigate(controller,
 * directions)`, `NavigationUtils.logger(this)`, ... Each forwards to the top-level function.
 */
object NavigationUtils {

    @JvmStatic
    fun logger(owner: Any): LogSinks = LogSinks(owner.javaClass.simpleName)

    @JvmStatic
    fun getLogger(owner: Any): LogSinks = logger(owner)

    @JvmStatic
    fun loggerFor(owner: Any): LogSinks = logger(owner)

    @JvmStatic
    @JvmOverloads
    fun navigate(controller: NavController, directions: NavDirections, extras: Navigator.Extras? = null) =
        controller.navigateSafe(directions, extras)

    @JvmStatic
    @JvmOverloads
    fun navigate(controller: NavController, resId: Int, args: Bundle? = null, navOptions: NavOptions? = null, extras: Navigator.Extras? = null) =
        controller.navigateSafe(resId, args, navOptions, extras)

    /**
     * Java callers' form with the mask of defaulted arguments; every defaulted argument here is
     * null, which the callers pass anyway, so the mask changes nothing.
     */
    @JvmStatic
    fun navigate(controller: NavController, directions: NavDirections, extras: Navigator.Extras?, @Suppress("UNUSED_PARAMETER") defaults: Int) =
        controller.navigateSafe(directions, extras)

    @JvmStatic
    fun navigate(
        controller: NavController, resId: Int, args: Bundle?, navOptions: NavOptions?, extras: Navigator.Extras?,
        @Suppress("UNUSED_PARAMETER") defaults: Int
    ) = controller.navigateSafe(resId, args, navOptions, extras)

    @JvmStatic
    fun navigateSafe(controller: NavController, directions: NavDirections) = controller.navigateSafe(directions)

    @JvmStatic
    fun navigateTo(controller: NavController, directions: NavDirections) = controller.navigateTo(directions)

    /** The generated bindings' forms: navigateTo with navigator extras, navigateSafe by action id. */
    @JvmStatic
    fun navigateTo(controller: NavController, directions: NavDirections, extras: Navigator.Extras?) =
        controller.navigateTo(directions, extras)

    @JvmStatic
    fun navigateSafe(controller: NavController, resId: Int, args: Bundle?, navOptions: NavOptions?, extras: Navigator.Extras?) =
        controller.navigateSafe(resId, args, navOptions, extras)

    @JvmStatic
    fun hideKeyboard(view: View) = se.velrivik.pitch.utils.hideKeyboard(view)

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        activity.hideKeyboard()
    }

    @JvmStatic
    fun showToast(context: Context, message: CharSequence) = context.showToast(message)

    @JvmStatic
    fun showToast(context: Context, resId: Int) = context.showToast(resId)

    /**
     * The stories viewer shows premium content: while it does, the window is marked secure, so
     * the paid content can't be captured in screenshots or recordings; other content clears it.
     */
    fun Activity.showPremiumState(isPremium: Boolean) {
        if (isPremium) window.addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
        else window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
    }

    @JvmStatic
    fun showToast(context: Context, resId: Int, duration: Int) = android.widget.Toast.makeText(context, resId, duration).show()

    @JvmStatic
    fun showMessage(context: Context, message: CharSequence) = context.showToast(message)

    @JvmStatic
    fun showMessage(context: Context, resId: Int) = context.showToast(resId)

    @JvmStatic
    fun getErrorMessage(error: Throwable, context: Context): CharSequence = error.errorMessage(context)

    @JvmStatic
    fun messageFor(error: Throwable, context: Context): CharSequence = error.errorMessage(context)

    @JvmStatic
    fun getErrorTitle(error: Throwable, context: Context): CharSequence = error.shortErrorMessage(context)

    @JvmStatic
    fun getLocale(context: Context): Locale = context.currentLocale()

    @JvmStatic
    fun dpToPx(value: Float, resources: Resources): Float = value.dpToPx(resources)

    @JvmStatic
    fun <T, R> map(source: LiveData<T>, mapper: (T) -> R): LiveData<R> = source.mapLiveData(mapper)

    @JvmStatic
    fun getLoggers(owner: Any): LogSinks = logger(owner)

    @JvmStatic
    fun getErrorLogger(owner: Any): LogSinks = logger(owner)

    @JvmStatic
    fun <T, R> mapLiveData(source: LiveData<T>, mapper: (T) -> R): LiveData<R> = source.mapLiveData(mapper)

    @JvmStatic
    fun <T, R> mapLive(source: LiveData<T>, mapper: (T) -> R): LiveData<R> = source.mapLiveData(mapper)

    @JvmStatic
    fun <T, R> switchMap(source: LiveData<T>, mapper: (T) -> LiveData<R>): LiveData<R> =
        androidx.lifecycle.Transformations.switchMap(source, mapper)

    /** Passes a value on only when it differs from the previous one. */
    @JvmStatic
    fun <T> distinctUntilChanged(source: LiveData<T>): LiveData<T> =
        androidx.lifecycle.Transformations.distinctUntilChanged(source)

    @JvmStatic
    fun <T> debounce(source: LiveData<T>, timeout: Long, unit: java.util.concurrent.TimeUnit): LiveData<T> =
        source.debounce(timeout, unit)

    /** The list as a LiveData that emits it on every change. */
    @JvmStatic
    fun <T, L : androidx.databinding.ObservableList<T>> toLiveData(list: L): LiveData<L> = list.observableToLiveData()

    @JvmStatic
    fun toDateTime(date: java.util.Date): org.joda.time.DateTime = date.toDateTime()

    @JvmStatic
    fun showKeyboardOnFocus(view: View) = view.showKeyboardOnFocus()

    @JvmStatic
    fun safeNavigate(controller: NavController, directions: NavDirections) = controller.navigateSafe(directions)

    @JvmStatic
    fun errorMessage(error: Throwable, context: Context): CharSequence = error.errorMessage(context)

    /** Runs the action on the main thread (at once when called there). */
    @JvmStatic
    fun dispatch(action: () -> Unit) = runOnMainThread(action)

    /** Focuses the input and opens the keyboard for it. */
    @JvmStatic
    fun focusInput(view: View) {
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
            .showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
    }

    /** Closes the keyboard and takes the focus off the input. */
    @JvmStatic
    fun clearInputFocus(view: View) {
        view.hideSoftInputAndClearFocus()
    }

    /** `import ...NavigationUtils.loggers`: the log sinks named after the receiver's class. */
    @get:JvmName("loggersOf")
    val Any.loggers: LogSinks
        get() = LogSinks(javaClass.simpleName)

    /** `import ...NavigationUtils.toLiveData`: the stream as LiveData (see the top-level toLiveData). */
    fun <T> io.reactivex.Observable<T>.toLiveData(): LiveData<T> = liveDataOf(this)

    /** `import ...NavigationUtils.toChatMessageState`: each value reaches the observers once. */
    fun <T> io.reactivex.Observable<T>.toChatMessageState(): app.state.ChatMessageState<T> = chatMessageStateOf(this)
}

private fun <T> liveDataOf(source: io.reactivex.Observable<T>): LiveData<T> = source.toLiveData()

private fun <T> chatMessageStateOf(source: io.reactivex.Observable<T>): app.state.ChatMessageState<T> = source.toChatMessageState()
