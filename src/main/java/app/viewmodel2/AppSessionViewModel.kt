package app.viewmodel2

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import app.prefs.AppPreferences
import analytics.AnalyticsContextHolder
import app.subscription.SubscriptionTier
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.CompletableSubject
import se.velrivik.pitch.utils.branch.ContentDeepLinks
import se.velrivik.pitch.utils.branch.SystemDeepLinks
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.model.entities.response.UserStatus
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.Loggers
import se.velrivik.pitch.utils.NullableValue
import se.velrivik.pitch.utils.toLiveData
import se.velrivik.pitch.utils.isDebugOverrideEnabled
import se.velrivik.pitch.utils.logger
import sn.SubscriptionPropertyLogEvent
import app.state.ChatMessageState
import java.util.concurrent.TimeUnit

class AppSessionViewModel(private val app: Application) : AppComponentViewModel(app) {
    data class Deeplink(val uri: Uri, val isPremium: Boolean, val apiVariant: ApiVariant?) {
        /**
         * Non-premium links are always allowed. Premium links are allowed only while the current
         * user is a gold member, and a null user counts as not allowed. The check is re-read on
         * every access, so it follows later user changes.
         */
        val isAllowed: Boolean get() = !isPremium || CurrentUser.user?.isGoldMember == true
    }

    /**
     * Starts as false so subscribers get a value right away and the merge in deeplinkLiveData has
     * something to filter.
     */
    val premium: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    val socketConnected: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Deeplinks queue.
     */
    val deeplinkQueue: BehaviorSubject<NullableValue<Deeplink>> = BehaviorSubject.create()

    // premium gates the queue: while it is false a holder with null is emitted instead
    val premiumLiveData: LiveData<NullableValue<Deeplink>> = premium
        .switchMap { if (it) deeplinkQueue else Observable.just(NullableValue<Deeplink>(null)) }
        .distinctUntilChanged()
        .toLiveData()

    // waits for the first emission of either subject that passes the filter
    val deeplinkLiveData: LiveData<NullableValue<Deeplink>> = Observable
        .merge(premium, socketConnected)
        .filter { it }
        .take(1)
        .flatMap { deeplinkQueue }
        .distinctUntilChanged()
        .toLiveData()

    val apiClient: AppPreferences by lazy { AppPreferences.getInstance(app.applicationContext) }

    val socketSubject = ChatMessageState<Unit>()

    val userSubject = ChatMessageState<Unit>()

    /**
     * Waits delay milliseconds, then connects. Every error logs and schedules another attempt
     * after 500 ms, with no cap on the number of attempts.
     */
    fun reconnectSocket(delay: Long) {
        setDisposable(
            "socket",
            Completable.timer(delay, TimeUnit.MILLISECONDS)
                .andThen(socketRepository.connect())
                .subscribeBy(
                    onError = { error ->
                        logger.error.log("Socket error: $error")
                        reconnectSocket(500L)
                    },
                    onComplete = {
                        logger.debug.log("Socket connected successfully")
                    }
                )
        )
    }

    /**
     * So we observe user object and set analytics properties based on user parameters.
     * If user not confirmed yet - we disconnect app socket.
     */
    fun observeUserProps() {
        // On error this logs and calls itself again to resubscribe. Each user emission updates the
        // analytics identity and then decides the socket state.
        setDisposable(
            "user_props",
            CurrentUser.userFlow
                .subscribeBy(
                    onError = { error ->
                        logger.error.logError(error.message.toString(), error)
                        observeUserProps()
                    },
                    onNext = { user ->
                        user.value?.let {
                            // set or reset user id for analytics
                            FirebaseCrashlytics.getInstance().setUserId(it.id)
                            // Intercom is told the user id on every non-null emission, not just on
                            // the first login.
                            Intercom.client().registerIdentifiedUser(Registration.create().withUserId(it.id))
                            AnalyticsContextHolder.setUserId(it.id)
                            AnalyticsContextHolder.track(
                                SubscriptionPropertyLogEvent(
                                    tier = if (it.isGoldMember) SubscriptionTier.PREMIUM else SubscriptionTier.FREE,
                                    gender = it.gender?.toAnalyticsGender()
                                )
                            )

                            // The socket runs only for confirmed users, unless the debug override
                            // is on. Any other status resets the socket instead.
                            if (it.status != UserStatus.CONFIRMED && !isDebugOverrideEnabled()) {
                                // reset socket
                                socketRepository.leaveChannel()
                            } else {
                                // connect socket
                                reconnectSocket(0L)

                            }
                        }

                        if (user.value == null) {
                            // A null user is only logged, and the analytics ids and the socket are
                            // left as they were.
                            logger.error.log("USER IS NULL")
                        }
                    }
                )
        )
    }

    /**
     * premiumOnly becomes Deeplink.isPremium. Because the queue is a BehaviorSubject, an observer
     * that subscribes later still gets the latest link.
     */
    fun enqueueDeeplink(uri: Uri, premiumOnly: Boolean, apiVariant: ApiVariant? = null) {
        Loggers.navLogger.d("Enqueueing deeplink: $uri")
        deeplinkQueue.onNext(NullableValue(Deeplink(uri, premiumOnly, apiVariant)))
    }

    /** Content links (forzafc://<ContentDeepLinks>/...) waiting to be opened. */
    val contentDeepLink: LiveData<NullableValue<Deeplink>> = deeplinkQueue
        .filter { link -> link.value?.uri?.authority?.let { authority -> ContentDeepLinks.values().any { it.name == authority } } == true }
        .toLiveData()

    /** System links (forzafc://<SystemDeepLinks>/...) waiting to be opened. */
    val systemDeepLink: LiveData<NullableValue<Deeplink>> = deeplinkQueue
        .filter { link -> link.value?.uri?.authority?.let { authority -> SystemDeepLinks.values().any { it.name == authority } } == true }
        .toLiveData()

    val appPreferences: AppPreferences get() = apiClient

    /** Share results MainActivity receives in onActivityResult, by request code. */
    val pendingEventHandler by lazy { PendingEventHandler(app.applicationContext) }

    /** Offers to create a PIN code (posted by UserEnrollPromptHandler). */
    val showCreatePinCode: ChatMessageState<Unit> get() = socketSubject

    /** Offers to enable biometric sign-in (posted by UserEnrollPromptHandler). */
    val showEnableBiometric: ChatMessageState<Unit> get() = userSubject

    /** Completes once the user has finished (not skipped) onboarding. */
    val onboardingCompletion: CompletableSubject = CompletableSubject.create()

    val screenInfo = ScreenInfo()

    fun openDeepLink(uri: Uri, premiumOnly: Boolean, apiVariant: ApiVariant?) = enqueueDeeplink(uri, premiumOnly, apiVariant)

    fun onDeepLinkHandled(uri: Uri) = clearDeeplink(uri)

    /** The feed is shown: queued deep links may open from now on (premiumLiveData lets them through). */
    fun onFeedOpened() = premium.onNext(true)

    /** The register chat is on screen and idle: queued deep links may open from now on, as after the feed. */
    fun onRegisterOpened() = premium.onNext(true)

    /** Reloads the signed-in user from the backend; failures are logged. */
    fun refreshUserData() {
        setDisposable("refresh_user", CurrentUser.refresh().subscribeBy(
            onError = { error -> logger.warning.log("User refresh failed: ${error.message}") }
        ))
    }

    fun clearDeeplink(uri: Uri) {
        // The subject cannot carry null, so clearing emits an empty NullableValue as the new
        // latest value.
        deeplinkQueue.onNext(NullableValue(null))
    }
}
