/*
 * Gives several names to the same operations and stores nothing. The LiveData mappers call
 * Transformations.map, and the Observable and ObservableList conversions and the locale getter
 * call toLiveData, observableToLiveData and currentLocale. The NavController extensions call
 * navigateSafe, except navigateToDestination, which calls navigateIfNeeded.
 */
package se.velrivik.pitch.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.databinding.ObservableList
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import io.reactivex.Observable
import java.util.Date
import java.util.Locale

// The names the app's files call the helpers of NavigationUtils.kt by; each forwards to the helper.

fun <T, R> LiveData<T>.map(mapper: (T) -> R): LiveData<R> = Transformations.map(this, mapper)

/**
 * Gives the same result as map above, so choosing map, mapValue or transform changes nothing.
 */
fun <T, R> LiveData<T>.mapValue(mapper: (T) -> R): LiveData<R> = Transformations.map(this, mapper)

fun <T, R> LiveData<T>.transform(mapper: (T) -> R): LiveData<R> = Transformations.map(this, mapper)

fun <T> Observable<T>.asLiveData(useSetValue: Boolean = true, onError: ((Throwable) -> Unit)? = null): LiveData<T> =
    toLiveData(useSetValue, onError)

fun <T, L : ObservableList<T>> L.asLiveData(): LiveData<L> = observableToLiveData()

val Context.defaultLocale: Locale
    get() = currentLocale()

fun NavController.safeNavigate(directions: NavDirections) = navigateSafe(directions)

fun NavController.safeNavigate(@IdRes resId: Int) = navigateSafe(resId)

fun NavController.navigateSafely(directions: NavDirections) = navigateSafe(directions)

fun NavController.navigateSafely(@IdRes resId: Int) = navigateSafe(resId)

/** Focuses the view and opens the soft keyboard for it. */
fun View.showKeyboard() {
    // Focus is requested first so that the keyboard opens for this view.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * JvmName stops this function clashing on the JVM with the extension above, which also compiles to
 * showKeyboard(View).
 */
@JvmName("showKeyboardFor")
fun showKeyboard(view: View) = view.showKeyboard()

/** The date helpers of DateUtils2.kt under the object name callers use. */
object DateUtils2 {
    // JvmStatic lets Java call DateUtils2.isWithinNextDay without INSTANCE, and the qualified name
    // reaches the top-level function, not this method.
    @JvmStatic
    fun isWithinNextDay(date: Date?): Boolean = se.velrivik.pitch.utils.isWithinNextDay(date)
}

fun NavController.navigateToDestination(@IdRes destinationId: Int, action: NavDirections) = navigateIfNeeded(destinationId, action)

fun NavController.navigateWithAction(directions: NavDirections) = navigateSafe(directions)
