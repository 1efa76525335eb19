/*
 * Top-level extension and helper functions for views, LiveData, toasts, error text, media
 * playback, navigation and window security, compiled into one Java class named NavigationUtilsKt.
 * The LiveData adapters hold the only state here: each anonymous LiveData attaches its list
 * callback, Rx subscription or debounce source when it gets an observer and releases it when it
 * loses the last one. Both toast helpers run through runOnMainThread, so a caller on a background
 * thread blocks until the toast is shown. The NavDirections overload of navigateSafe and
 * navigateTo both delegate to the Int overload of navigateSafe, which logs and records a missing
 * or repeated action instead of letting navigate throw.
 */
@file:JvmName("NavigationUtilsKt")

package se.velrivik.pitch.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.telephony.TelephonyManager
import android.text.Spannable
import android.text.Spanned
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.databinding.ObservableList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.transition.Transition
import androidx.transition.TransitionSet

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException

import app.state.ChatMessageState

import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.Country

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/**
 * Waits 0.5 s, then keeps rescheduling itself every 100 ms until requestFocus succeeds. For a
 * ViewGroup the keyboard is shown for the descendant that actually took focus. runCatching only
 * guards the scheduling, not the later run.
 */
fun View.showKeyboardOnFocus() {
    runCatching {
        val view = this
        postDelayed(object : Runnable {
            override fun run() {
                if (view.requestFocus()) {
                    val target = if (view is ViewGroup) view.findFocus() else view
                    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    manager.showSoftInput(target, InputMethodManager.SHOW_FORCED)
                } else {
                    postDelayed(this, 100)
                }
            }
        }, 500L /* 0.5s */)
    }
}

/**
 * Loads the animation, starts it right away and calls onFinish from onAnimationEnd. onFinish is
 * crossinline because it is called from inside the listener object, not from this inline body.
 */
inline fun View.animateThen(@AnimRes resId: Int, crossinline onFinish: () -> Unit = {}) {
    val anim = AnimationUtils.loadAnimation(context, resId)
    anim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            onFinish()
        }

        override fun onAnimationStart(animation: Animation?) {
        }
    })
    startAnimation(anim)
}

fun <T, R> LiveData<T>.switchMap(
    transform: (T) -> LiveData<R>
): LiveData<R> =
    Transformations.switchMap(this, transform)

/**
 * Goes through the decimal string, so 0.1f becomes 0.1 rather than the widened
 * 0.10000000149011612.
 */
inline fun Float.toDouble() = this.toString().toDouble()


/**
 * Exposes the list itself as the value. Each change callback, whatever its range, posts the same
 * list instance again, so observers must re-read the whole list.
 */
fun <T, L : ObservableList<T>> L.observableToLiveData(): LiveData<L> {
    val observable = this
    return object : LiveData<L>() {
        private val listener = object : ObservableList.OnListChangedCallback<L>() {
            override fun onChanged(sender: L) {
                postValue(sender)
            }

            override fun onItemRangeChanged(sender: L, positionStart: Int, itemCount: Int) {
                onChanged(sender)
            }

            override fun onItemRangeInserted(sender: L, positionStart: Int, itemCount: Int) {
                onChanged(sender)
            }

            override fun onItemRangeMoved(sender: L, fromPosition: Int, toPosition: Int, itemCount: Int) {
                onChanged(sender)
            }

            override fun onItemRangeRemoved(sender: L, positionStart: Int, itemCount: Int) {
                onChanged(sender)
            }

        }

        /**
         * Sets the current list at once so a new observer gets data before any change arrives. The
         * callback is registered only while the LiveData has an active observer.
         */
        override fun onActive() {
            value = observable
            observable.addOnListChangedCallback(listener)
        }

        override fun onInactive() {
            super.onInactive()
            observable.removeOnListChangedCallback(listener)
        }
    }
}

/**
 * The Observable is cast to Observable<Any> for ObservableLiveData, and the result is cast back to
 * LiveData<T>.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Observable<T>.toLiveData(useSetValue: Boolean = true, onError: ((Throwable) -> Unit)? = null): LiveData<T> =
    ObservableLiveData(useSetValue, this as Observable<Any>, onError) as LiveData<T>

/**
 * Rebuilds the instant from the default-zone Calendar fields. Calendar months start at 0 and Joda
 * months at 1, so March (2) becomes 3.
 */
fun Date.toDateTime(): org.joda.time.DateTime {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = time
    return org.joda.time.DateTime(calendar[Calendar.YEAR],
            calendar[Calendar.MONTH] + 1,
            calendar[Calendar.DAY_OF_MONTH],
            calendar[Calendar.HOUR_OF_DAY],
            calendar[Calendar.MINUTE],
            calendar[Calendar.SECOND],
            calendar[Calendar.MILLISECOND])
}

@Suppress("UNCHECKED_CAST")
fun <T> Observable<T>.toChatMessageState() = object : ChatMessageState<T>() {

    private var disposable: Disposable? = null

    // Any previous subscription is disposed first, so repeated activations never leave two
    // subscriptions posting values. Errors only go to Crashlytics and end the stream.
    override fun onActive() {
        disposable?.dispose()
        disposable = subscribe({ postValue(it) }, { FirebaseCrashlytics.getInstance().recordException(it) })
    }

    override fun onInactive() {
        disposable?.dispose()
        disposable = null
    }
}

fun Context.showToast(resId: Int, duration: Int = Toast.LENGTH_LONG) {
    runOnMainThread {
        // The context is wrapped in ToastTheme so the toast takes that style.
        Toast.makeText(ContextThemeWrapper(this, R.style.ToastTheme), resId, duration).show()
    }
}

fun Context.showToast(message: CharSequence, duration: Int = Toast.LENGTH_LONG) {
    runOnMainThread {
        Toast.makeText(ContextThemeWrapper(this, R.style.ToastTheme), message, duration).show()
    }
}

/**
 * Adds the transitions in argument order.
 */
fun transitionSetOf(vararg transitions: Transition): TransitionSet =
    TransitionSet().apply { for (transition in transitions) addTransition(transition) }

// Only strings, numbers, booleans and chars are added; other values are skipped
fun JsonObject.addProperties(vararg properties: Pair<String, Any?>): JsonObject {
    for (property in properties) {
        when (val value = property.second) {
            is String -> addProperty(property.first, value)
            is Number -> addProperty(property.first, value)
            is Boolean -> addProperty(property.first, value)
            is Char -> addProperty(property.first, value)
        }
    }
    // Returns the same object so calls can be chained.
    return this
}

fun Transition.addTargets(vararg views: View): Transition = apply {
    for (child in views) addTarget(child)
}

/**
 * Builds a MediaSource for this URI with a user agent derived from the package name. The ads
 * loader and ad view are wired only when playerView, adsLoader and adTagUrl are all non-null, but
 * the ad tag URI is set on the MediaItem whenever adTagUrl is given.
 */
fun Uri.createMediaSource(context: Context, playerView: PlayerView?, adsLoader: AdsLoader?, adTagUrl: String?): MediaSource {
    val dataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, context.packageName))
    val contentUri: Uri? = this
    val adTagUri: Uri? = adTagUrl?.let(Uri::parse)

    val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory, DefaultExtractorsFactory())

    if (playerView != null && adsLoader != null && adTagUrl != null) {
        mediaSourceFactory.setAdsLoaderProvider { adsLoader }
        mediaSourceFactory.setAdViewProvider(playerView)
    }

    val mediaItem = MediaItem.Builder()
        .setUri(contentUri)
        .setAdTagUri(adTagUri)
        .build()

    return mediaSourceFactory.createMediaSource(mediaItem)
}

/**
 * Timing is handled by DebounceObserver, which is given the holder, the unit and the timeout.
 */
fun <T> LiveData<T>.debounce(debounceTimeout: Long, timeUnit: TimeUnit): LiveData<T> {
    val original = this

    return object : DebounceHolder<T>() {

        init {
            addSource(original, DebounceObserver(this, timeUnit, debounceTimeout))
        }

        /**
         * Drops any emission still queued on the holder's handler, so nothing fires while no
         * observer is attached.
         */
        override fun onInactive() {
            super.onInactive()
            handler.removeCallbacksAndMessages(null)
            runnable = null
        }
    }
}

/**
 * Copies each upstream value with setValue, so the source must emit on the main thread.
 */
fun <T> LiveData<T>.forwardLiveData(): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.addSource(this) { result.value = it }
    return result
}

/**
 * Scales by the given resources' density, e.g. 16f at density 2.0 gives 32f.
 */
fun Float.dpToPx(resources: Resources): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, resources.displayMetrics)

/**
 * Picks a country by network ISO code first, then SIM code, then the default locale's country. If
 * none of the three matches, first throws inside map and the Single ends with
 * NoSuchElementException.
 */
fun detectCountry(context: Application): Single<Country> {
    val locale = Locale.getDefault()

    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val simCountry = telephonyManager.simCountryIso.lowercase(locale)
    val networkCountry = telephonyManager.networkCountryIso.lowercase(locale)

    return Country.getAll(context).map { countries ->
        countries.firstOrNull { it.code.equals(networkCountry, ignoreCase = true) }
            ?: countries.firstOrNull { it.code.equals(simCountry, ignoreCase = true) }
            ?: countries.first { it.code.equals(locale.country, ignoreCase = true) }
    }
}

/**
 * Uses the saved preference locale, otherwise the first configuration locale. If that lookup
 * throws, it falls back to a Locale built from the language_code string resource.
 */
fun Context.currentLocale() =
    runCatching {
        App.preferences.selectedLocale() ?: resources.configuration.locales.get(0)
    }.getOrNull()
        ?: Locale(getString(R.string.language_code))

/**
 * A CompositeException becomes one line per inner error, each resolved by this same function.
 * ForzaException types with known codes get fixed resource text, and any other type uses its own
 * localized message. Every other throwable is shown as a connectivity message.
 */
fun Throwable.errorMessage(context: Context): CharSequence =
    when (this) {
        is CompositeException -> exceptions.joinToString("\n") {
            it.errorMessage(context)
        }
        is ForzaException -> when (getType()) {
            ForzaException.TYPE_INVALID_OTP_CODE -> context.getString(R.string.confirmation_error)
            ForzaException.TYPE_INTERNAL_SERVER_ERROR -> context.getText(R.string.server_is_being_updated)
            ForzaException.TYPE_INVALID_PHONE_NUMBER -> context.getText(R.string.wrong_phone_format_message)
            else -> localizedMessage
        }
        else -> context.getText(R.string.check_internet)
    }

/**
 * Short variant for titles. The internal server error type yields an empty string.
 */
fun Throwable.shortErrorMessage(context: Context): CharSequence =
    when (this) {
        is ForzaException -> when (getType()) {
            ForzaException.TYPE_INTERNAL_SERVER_ERROR -> ""
            ForzaException.TYPE_INVALID_PHONE_NUMBER -> context.getText(R.string.wrong_phone_format)
            else -> context.getText(R.string.api_error_title)
        }
        else -> context.getText(R.string.no_connection)
    }

/**
 * The tag is the simple name of the receiver's runtime class.
 */
fun Any.logSinks() = LogSinks(javaClass.simpleName)

/**
 * Reads the default display's metrics, so the height comes from the display, not from the window's
 * content area.
 */
fun screenHeightPx(activity: Activity): Int {
    val displayMetrics = DisplayMetrics()
    activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.heightPixels
}

fun hideKeyboard(view: View) {
    view.hideSoftInputAndClearFocus()
}

/** Density-independent pixels to pixels. */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * When nothing is focused, a throwaway View stands in so there is a view to take a window token
 * from. Any exception is captured in the returned Result.
 */
fun Activity.hideKeyboard() = runCatching {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view: View = currentFocus ?: View(this)
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

fun View.hideSoftInputAndClearFocus() = runCatching {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    clearFocus()
}

/**
 * Same steps as the View overload; this overload is chosen statically for EditText receivers.
 */
fun EditText.hideSoftInputAndClearFocus() = runCatching {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    clearFocus()
}

/**
 * Each span is removed first, so repeated calls do not stack. Words are lowercased before the
 * lookup, so the list must be lowercase. For "Goal now" and ["goal"], setSpan runs over 0 until 4.
 * The result is true if any word matched.
 */
fun Spannable.applySpansToWords(words: List<String>, vararg span: Any?): Boolean {
    for (each in span) removeSpan(each)
    var result = false
    for (word in Regex("\\w+").findAll(this)) {
        if (word.value.lowercase(Locale.getDefault()) !in words) continue
        for (each in span) setSpan(each, word.range.first, word.range.last + 1, Spanned.SPAN_USER)
        result = true
    }
    return result
}

/**
 * Starts the immediate update flow only when an update is available and the immediate type is
 * allowed. The outcome returns to the activity under requestCode, and a failed info task is not
 * handled.
 */
fun requestAppUpdate(activity: Activity, requestCode: Int) {
    val appUpdateManager = AppUpdateManagerFactory.create(activity.applicationContext)

    val appUpdateInfoTask = appUpdateManager.appUpdateInfo

    appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, requestCode)
        }
    }
}

fun <T, R> LiveData<T>.mapLiveData(mapper: (T) -> R): LiveData<R> =
    Transformations.map(this, mapper)


fun NavController.navigateSafe(directions: NavDirections, navigatorExtras: Navigator.Extras? = null) =
    navigateSafe(directions.actionId, directions.arguments, null, navigatorExtras)

/**
 * Looks up the action on the current destination, then on the graph. Navigation is skipped when
 * the action is missing or its target is already the current destination, e.g. a second tap that
 * arrives after the first navigation. A skipped call is logged and recorded as a non-fatal error.
 */
fun NavController.navigateSafe(
        @IdRes resId: Int,
        args: Bundle? = null,
        navOptions: NavOptions? = null,
        navigatorExtras: Navigator.Extras? = null) {
    val currentDestination = currentDestination
    val actionDestination = currentDestination?.getAction(resId) ?: graph.getAction(resId)
    if (actionDestination != null && this.currentDestination?.id != actionDestination.destinationId) {
        navigate(resId, args, navOptions, navigatorExtras)
    } else {
        logSinks().logger.log("Warning: destination was not found for this controller")
        FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Warning: destination was not found for this controller. Current destination: ${this.currentDestination?.label} action:$actionDestination"))
    }
}

fun NavController.navigateTo(dest: NavDirections, extras: Navigator.Extras? = null) {
    navigateSafe(dest.actionId, dest.arguments, null, extras)
}

/**
 * Does nothing when already at destinationId. getBackStackEntry throws when the id is not on the
 * back stack, and runCatching turns that into null, so navigate(direction) runs only then.
 * Otherwise the stack is popped to that entry, which stays on top.
 */
fun NavController.popToOrNavigate(destinationId: Int, direction: NavDirections) {
    val currentDest = currentDestination
    val compareDestId = currentDest?.id
    if (destinationId != compareDestId) {
        val popped = runCatching { getBackStackEntry(destinationId) }.getOrNull()
            ?.let { popBackStack(destinationId, false) }
        if (popped == null) {
            navigate(direction)
            Loggers.navLogger.debug("Pop to $direction")
        }
    }
}

/**
 * Returns how many elements were replaced, e.g. replacing 1 with 0 in [1,2,1] gives [0,2,0] and
 * returns 2. An empty list returns 0 without calling predicate.
 */
fun <T> MutableList<T>.replaceWhere(replacement: T, predicate: (T) -> Boolean): Int {
    var changes = 0
    val length = size
    if (length > 0) run {
        var i = 0
        do {
            if (predicate(get(i))) {
                set(i, replacement)
                changes += 1
            }
            i += 1
        } while (i < length)
    }
    return changes
}

/**
 * On the main thread the block runs inline. From another thread it is posted as a FutureTask and
 * the caller blocks in get until it finishes; an exception thrown by the block reaches the caller
 * wrapped in ExecutionException.
 */
@SuppressLint("RestrictedApi")
fun <T> runOnMainThread(block: () -> T): T =
    ArchTaskExecutor.getInstance().run {
        if (isMainThread) block()
        else FutureTask { block() }.also { postToMainThread(it) }.get()
    }

/**
 * FLAG_SECURE keeps the window out of screenshots and shows it blank in the recent-apps list.
 */
fun Activity.setSecure(secure: Boolean){
    if (secure)
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    else
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
}

/**
 * Secure if either the remote config or the caller asks for it; only when both are false is the
 * flag cleared.
 */
fun Activity.setSecureForActivity(secure: Boolean = false) {
    val config = App.preferences.config()

    setSecure(config.preventScreenshots || secure)
}

/**
 * Same rule as for activities; a dialog without a window is left unchanged.
 */
fun Dialog.setSecureForDialog(secure: Boolean = false) {
    val config = App.preferences.config()

    val isSecure = config.preventScreenshots || secure
    window?.let {
        if (isSecure)
            it.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        else
            it.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
