package app.prefs

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.preference.PreferenceManager
import io.reactivex.Observable
import se.velrivik.pitch.model.entities.EnrollBiometricPromptState
import se.velrivik.pitch.model.entities.EnrollPinCodePromptState
import se.velrivik.pitch.utils.toLiveData
import java.util.concurrent.TimeUnit

/**
 * The constructor is private, so callers get the shared instance through getInstance.
 */
class AppPreferences private constructor(context: Context) :
    BasePreferences(context, PreferenceManager.getDefaultSharedPreferences(context)) {

    companion object {
        /**
         * Volatile so a thread reading instance outside the lock sees a fully built object.
         */
        @Volatile
        @SuppressLint("StaticFieldLeak")
        private var instance: AppPreferences? = null

        /**
         * Double-checked locking. The outer check skips the lock once the instance is set. The
         * inner check stops two racing threads from each building one. Only the application
         * context is kept, so this long-lived singleton never holds an Activity.
         */
        fun getInstance(context: Context): AppPreferences =
            instance ?: synchronized(this) {
                instance ?: AppPreferences(context.applicationContext)
                    .apply { instance = this }
            }
    }

    @JvmField val notificationManagerCompat = NotificationManagerCompat.from(context)

    /**
     * Keys default to the property name, so renaming one of these properties changes which stored
     * value it reads.
     */
    val areUserNotificationsEnabled by booleanPreferenceDelegate(defaultValue = true)
    val isStoriesOverlayShown by booleanPreferenceDelegate()
    val isProfileSeen by booleanPreferenceDelegate(defaultValue = false)
    val gwenAuthToken by stringPreferenceDelegate()
    val tempRefUserId by stringPreferenceDelegate()
    val referralId by stringPreferenceDelegate()
    val isFirstLaunch by booleanPreferenceDelegate(defaultValue = true)
    val isOnboardingSkipped by booleanPreferenceDelegate()
    val shouldShowLoyaltyCardTooltip by booleanPreferenceDelegate(defaultValue = true)
    /** Whether the user has opened a story's comments once (the comments hint stops then). */
    val commentsSeen by booleanPreferenceDelegate(defaultValue = false)
    /**
     * The stored key is the property name "enrollPinCodePromptState". An absent key reads as
     * NOT_SHOWN.
     */
    val enrollPinCodePromptState by PinCodePromptStateDelegate(null, this, EnrollPinCodePromptState.NOT_SHOWN)
    val enrollBiometricPromptState by BiometricPromptStateDelegate(null, this, EnrollBiometricPromptState.NOT_SHOWN)

    /**
     * Combines the app level notifications kill switch [areUserNotificationsEnabled] with the
     * system level notification setting, which is checked once per second.
     */
    val areUserNotificationsEnabledLiveData: LiveData<Boolean> = Observable.combineLatest(
        Observable.interval(0L, 1L, TimeUnit.SECONDS).map { notificationManagerCompat.areNotificationsEnabled() },
        areUserNotificationsEnabled.observe(),
        BooleanAndCombiner<Boolean, Boolean, Boolean>())
        .distinctUntilChanged()
        .toLiveData()

    /**
     * Each channel gets its own key, e.g. channel "news" is stored under
     * "notification_channel_news_enabled". Unset channels count as enabled.
     */
    fun getChannelEnabledPreference(channelId: String): Preference<Boolean> {
        return booleanPreference("notification_channel_${channelId}_enabled", defaultValue = true)
    }

    /**
     * This returns true if module level notifications are enabled, and the app level kill switch is enabled.
     * Note that this does not take channel level granularity into account.
     */
    fun areNotificationsEnabled() =
        notificationManagerCompat.areNotificationsEnabled() && areUserNotificationsEnabled.value

    /**
     * This returns true if app level notifications are enabled, and channel level permissions
     * are satisfied.
     */
    fun isChannelEnabled(channelId: String) =
        areNotificationsEnabled() && getChannelEnabledPreference(channelId).value

    /**
     * Returns false without writing anything while notifications are off at system level. Returns
     * true once the value is stored.
     */
    fun setAreUserNotificationsEnabled(value: Boolean): Boolean {
        if (!notificationManagerCompat.areNotificationsEnabled()) {
            return false
        }

        areUserNotificationsEnabled.value = value

        return true
    }

    /** Where the Gwen session token is kept; a failed session clears it. */
    val tokenStore get() = gwenAuthToken

    fun getGwenAuthTokenValue(): String = gwenAuthToken.value

    fun observeGwenAuthToken(): Observable<String> = gwenAuthToken.observe()

    /**
     * Null removes the key, so later reads return the empty-string default.
     */
    fun setGwenAuthToken(token: String?) {
        if (token == null) {
            gwenAuthToken.clear()
            return
        }
        gwenAuthToken.value = token
    }
}
