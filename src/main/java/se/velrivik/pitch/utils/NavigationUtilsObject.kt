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
}
