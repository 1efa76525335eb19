package se.velrivik.pitch.utils

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import androidx.transition.TransitionSet
import app.state.ChatMessageState
import io.reactivex.Observable
import se.velrivik.pitch.model.CurrentUser
import java.util.Date

// Helpers the app's files import from se.velrivik.pitch.utils under these names.

/** The log sinks named after the receiver's class (local = logcat, remote = crash reporter). */
@get:JvmName("loggersOf")
val Any.loggers: LogSinks
    get() = LogSinks(javaClass.simpleName)

fun Any.logging(): LogSinks = LogSinks(javaClass.simpleName)

fun getLoggers(owner: Any): LogSinks = LogSinks(owner.javaClass.simpleName)

fun getLogger(owner: Any): LogSinks = LogSinks(owner.javaClass.simpleName)

/** An info line in logcat, tagged with the receiver's class. */
fun Any.logI(message: String) {
    Log.i(javaClass.simpleName, message)
}

fun Context.showMessage(message: CharSequence) = showToast(message)

fun Context.showErrorToast(@StringRes resId: Int) = showToast(resId)

fun Throwable.toErrorMessage(context: Context): CharSequence = errorMessage(context)

/** The short form of the error, for a dialog's title. */
fun Throwable.errorTitle(context: Context): CharSequence = shortErrorMessage(context)

/** Puts the cursor after the text. */
fun EditText.setSelectionToEnd() = setSelection(text?.length ?: 0)

/** The day of the date in the default time zone. */
fun Date.toJodaLocalDate(): org.joda.time.LocalDate = org.joda.time.LocalDate.fromDateFields(this)

/** Whether the current user has not confirmed an account (a guest). */
fun isAnonymousUser(): Boolean = CurrentUser.isGuest()

/** Both transitions at once. */
fun combineTransitions(vararg transitions: Transition): TransitionSet = transitionSetOf(*transitions)

fun navigateTo(@IdRes resId: Int, controller: NavController) = controller.navigateSafe(resId)

/** Scrolls to the last item; an empty list stays as it is. */
fun RecyclerView.tryScrollToBottom() {
    val count = adapter?.itemCount ?: 0
    if (count > 0) scrollToPosition(count - 1)
}

/** Hides (true) or shows the status bar of the activity's window. */
fun Activity.setFullscreen(fullscreen: Boolean) {
    if (fullscreen) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}

/** Sends the event; from another thread it is posted to the main thread. */
fun MutableLiveData<Unit>.call() {
    if (Looper.myLooper() == Looper.getMainLooper()) value = Unit else postValue(Unit)
}

fun <T> LiveData<T>.observeWith(owner: LifecycleOwner, onNext: (T) -> Unit) =
    observe(owner, Observer { onNext(it) })

/** Passes a value on only when it differs from the previous one. */
fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> = Transformations.distinctUntilChanged(this)

fun <T> LiveData<T>.distinctValues(): LiveData<T> = Transformations.distinctUntilChanged(this)

/** The values of this LiveData as a LiveData of its own (for chaining debounce/switchMap). */
fun <T> LiveData<T>.toObservable(): LiveData<T> = forwardLiveData()

fun <T, R> LiveData<T>.switchMapLiveData(mapper: (T) -> LiveData<R>): LiveData<R> =
    Transformations.switchMap(this, mapper)

/** The latest value of each source, updated whenever either changes. */
fun <A, B> LiveData<A>.combineWith(other: LiveData<B>): LiveData<Pair<A?, B?>> {
    val result = MediatorLiveData<Pair<A?, B?>>()
    result.addSource(this) { result.value = Pair(it, other.value) }
    result.addSource(other) { result.value = Pair(value, it) }
    return result
}

/** The wrapped values, null for an empty one. */
fun <T> Observable<NullableValue<T>>.toOptionalLiveData(): LiveData<T?> =
    Transformations.map(toLiveData()) { it.value }

/** Each value reaches the observers once (values emitted while none observes are dropped). */
fun <T> Observable<T>.toEvent(): ChatMessageState<T> = toChatMessageState()

fun <T> Observable<T>.asSingleEvent(): ChatMessageState<T> = toChatMessageState()

fun <T> Observable<T>.asLiveEvent(): ChatMessageState<T> = toChatMessageState()

/**
 * The shop answered that its session is missing or expired: the token is marked expired and the
 * shop login is asked for.
 */
fun BaseViewModel.handleUnauthorized() {
    CurrentUser.shopPreferences.setGssTokenExpired(true)
    AppEvents.postUnauthorized()
}

// The same conversions for RxJava 3 streams (view models written on RxJava 3).

/** Subscribed while observed (values posted to the main thread); an error ends the stream and is logged. */
fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.toLiveData(): LiveData<T> = toEvent()

fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.asLiveData(): LiveData<T> = toEvent()

fun <T : Any> io.reactivex.rxjava3.core.Observable<NullableValue<T>>.toOptionalLiveData(): LiveData<T?> =
    Transformations.map(toEvent()) { it.value }

fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.toEvent(): ChatMessageState<T> {
    val source = this
    return object : ChatMessageState<T>() {
        private var disposable: io.reactivex.rxjava3.disposables.Disposable? = null

        override fun onActive() {
            disposable?.dispose()
            disposable = source.subscribe({ postValue(it) }, { Log.e("Rx3LiveData", "stream failed", it) })
        }

        override fun onInactive() {
            disposable?.dispose()
            disposable = null
        }
    }
}

fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.asSingleEvent(): ChatMessageState<T> = toEvent()

fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.asLiveEvent(): ChatMessageState<T> = toEvent()

/**
 * Tells the user something failed: a snackbar over the activity's content, or a toast when the
 * context is no activity. A blank message shows [fallback].
 */
fun Context.failureSnackbar(message: String?, fallback: String) {
    val text = message?.takeIf { it.isNotBlank() } ?: fallback
    val content = (this as? Activity)?.findViewById<View>(android.R.id.content)
    if (content != null) {
        runOnMainThread { com.google.android.material.snackbar.Snackbar.make(content, text, com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show() }
    } else {
        showToast(text)
    }
}

fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.liveData(): LiveData<T> = toEvent()

fun <T> Observable<T>.liveData(): LiveData<T> = toLiveData()

fun showCustomToast(context: Context, text: CharSequence) = context.showToast(text)

fun errorText(error: Throwable, context: Context): CharSequence = error.errorMessage(context)

fun Throwable.getErrorMessage(context: Context): CharSequence = errorMessage(context)

/** A screen's data stream as LiveData (e.g. the country picker's filtered list). */
fun <T> loadData(source: Observable<T>): LiveData<T> = source.toLiveData()

/** The stream as the UI observes it: LiveData set on the main thread. */
fun <T> Observable<T>.toUi(): LiveData<T> = toLiveData()

/** Short bursts settle (300 ms) and repeats are dropped, e.g. a loading flag that flickers. */
fun <T> Observable<T>.debounceDistinct(): Observable<T> =
    debounce(300L, java.util.concurrent.TimeUnit.MILLISECONDS).distinctUntilChanged()

fun <T> Observable<T>.toSingleLiveEvent(): ChatMessageState<T> = toChatMessageState()

/** The stream as a screen event: subscribed while observed, each value posted to the observers. */
fun <T> Observable<T>.toSignal(): event.SwitchSignal<T> = object : event.SwitchSignal<T>() {
    private var disposable: io.reactivex.disposables.Disposable? = null

    override fun onActive() {
        disposable?.dispose()
        disposable = this@toSignal.subscribe({ postValue(it) }, { Log.e("toSignal", "stream failed", it) })
    }

    override fun onInactive() {
        disposable?.dispose()
        disposable = null
    }
}

/** The stream's latest value as LiveData (see [toLiveData]). */
fun <T> Observable<T>.switchMapTo(): LiveData<T> = toLiveData()

/** Each value mapped by [mapper]; a null result is passed on as null. */
fun <T, R> LiveData<T>.mapTo(mapper: (T) -> R?): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) { result.value = mapper(it) }
    return result
}

/** A Reactive Streams publisher as LiveData (subscribed while observed), like lifecycle-reactivestreams'. */
object LiveDataReactiveStreams {
    fun <T> fromPublisher(publisher: org.reactivestreams.Publisher<T>): LiveData<T> =
        io.reactivex.Flowable.fromPublisher(publisher).toObservable().toLiveData()
}

/** Whether [result] (a boxed kotlin.Result, as Java code holds it) is a failure; anything else is not. */
fun resultIsFailure(result: Any?): Boolean = (result as? Result<*>)?.isFailure == true

/** Hides the soft keyboard from this view's window. */
fun View.hideKeyboard() = hideKeyboard(this)
