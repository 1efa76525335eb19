/*
 * Wraps the account-related PitchApi calls: guest registration, profile updates, syncing the
 * current user, logout, token storage and refresh, and muting notifications. Most methods build
 * RxJava chains whose stages are function objects such as fallbacks, mappers, savers and cleanup
 * handlers, so the order of those stages sets when each side effect runs. Profile updates and
 * current-user syncing first wait on CurrentUser.userOnce. saveAuthToken stores the token pair
 * with the authenticator and schedules a unique WorkManager job that refreshes the session before
 * the refresh token expires.
 */
package app.data

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.BackoffPolicy
import app.prefs.AppPreferences
import app.prefs.SecurePinPreferences
import app.prefs.ShopPreferences
import api.PitchApi
import auth.AccountAuthenticator
import app.zenraria.RenroVelUpdater
import handlers.CurrentUserSaver
import handlers.RegistrationTokenHandler
import handlers.UserSaver
import session.CurrentUserUpdater
import app.content.ErrorHandler.GUEST_REGISTER_FAILURE as RegistrationErrorLogger
import sync.CurrentUserFetcher
import cleanup.FullLogoutCleanup
import tokens.RefreshTokenFallback
import paging.MutedStateMapper
import paging.ResponseUserMapper
import notifications.MuteNotificationMapper
import io.reactivex.Completable
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.max
import se.velrivik.pitch.db.ForzaDatabase
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.Gender
import se.velrivik.pitch.model.entities.MuteNotificationOptions
import se.velrivik.pitch.model.entities.request.MuteNotificationsRequest
import se.velrivik.pitch.model.entities.request.OtpCodeRequest
import se.velrivik.pitch.model.entities.request.RefreshToken
import se.velrivik.pitch.model.entities.request.RegistrationRequest
import se.velrivik.pitch.model.entities.request.UserRequest
import se.velrivik.pitch.model.entities.response.AuthToken
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.service.RefreshTokenWorker
import se.velrivik.pitch.utils.JwtUtils

/**
 * securePrefs is a plain constructor parameter and is not kept as a property.
 */
class UserRepository(
    val authenticator: AccountAuthenticator,
    @JvmField val api: PitchApi,
    @JvmField val deviceRepository: DeviceIdGenerator,
    @JvmField val renroVelRepository: RenroVelUpdater,
    val context: Context,
    val db: ForzaDatabase,
    securePrefs: SecurePinPreferences
) {
    /**
     * Resolved from the context on first access, not when the repository is built.
     */
    private val appPreferences by lazy { AppPreferences.getInstance(context) }

    companion object {
        const val DEFAULT_FLAGS = 0

        /**
         * SimpleDateFormat is not thread-safe, so getBirthdayMatch formats under a lock on this
         * shared instance; Locale.ROOT keeps the output independent of the device locale.
         */
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
    }


    /**
     * Creates a guest user
     */
    fun register(
        birthDate: Date? = null,
        firstName: String? = null,
        shirtNumber: Int? = null,
        lastName: String? = null,
        nickname: String? = null,
        gender: Gender? = null,
        locale: String? = null,
        timeZone: String? = null
    ): Single<User> {
        // only the device id is sent with the registration
        val registration = api.registerUser(
            RegistrationRequest(
                null,
                null,
                null,
                null,
                null,
                null,
                deviceRepository.deviceUuidSalted(),
                null,
                null,
                null,
                null
            )
        )
        // Errors from registerUser go to RegistrationFallback instead of ending the chain here.
        val resumed = registration.onErrorResumeNext(RegistrationFallback(this, null, null, null, null, null, null, null, null))
        val mapped = resumed.map(RegistrationResponseMapper)
        // RegistrationTokenHandler sees the mapped response as a side effect; only after that is
        // it mapped to a User.
        val handled = mapped.doOnSuccess(RegistrationTokenHandler(this))
        val userMapped = handled.map(RegistrationUserMapper)
        // Any remaining error, including one from the fallback or the mappers, is logged and then
        // still passed on to the subscriber.
        return userMapped.doOnError(RegistrationErrorLogger)
    }

    fun updateUser(
        firstName: String? = null,
        lastName: String? = null,
        nickname: String? = null,
        email: String? = null,
        birthdate: Date? = null,
        msisdn: String? = null,
        userRegistered: Date? = null,
        gender: Gender? = null,
        city: String? = null,
        country: String? = null,
        postcode: String? = null,
        address: String? = null,
        shirtNumber: Int? = null,
        height: Int? = null,
        marketingOptIn: Boolean? = null,
        isPublic: Boolean? = null,
        avatar: String? = null,
        isAdult: Boolean? = null,
        locale: String? = null,
        timezone: String? = null
    ): Single<User> {
        // The arguments are positional, so their order must match UserRequest's constructor.
        val request = UserRequest(
            firstName,
            lastName,
            nickname,
            email,
            birthdate,
            msisdn,
            userRegistered,
            gender,
            city,
            country,
            postcode,
            address,
            shirtNumber,
            height,
            marketingOptIn,
            isPublic,
            avatar,
            isAdult,
            locale,
            timezone
        )
        // The request goes out only after userOnce yields the current user, and UserSaver builds
        // it from that user. CurrentUserUpdater then receives the returned User on success.
        return CurrentUser.userOnce.flatMap(UserSaver(this, request)).doOnSuccess(CurrentUserUpdater)
    }

    fun observeCurrentUser(): Completable {
        // Completes once userOnce emits, dropping the value, and fails if it fails;
        // FeedRepository.fetchFeed uses it as a gate before its feed request.
        return CurrentUser.userOnce.ignoreElement()
    }

    fun saveCurrentUser(): Completable {
        val userSync = observeCurrentUser()
        val fetch = CurrentUserFetcher(this)
        // Single.defer makes CurrentUserFetcher build its request only after the gate completes,
        // not when saveCurrentUser is called.
        return userSync.andThen(Single.defer(fetch))
            .flatMapCompletable(CurrentUserSaver(this))
    }

    fun logout(clearAll: Boolean): Completable {
        // These two steps run as soon as logout is called, even if the returned Completable is
        // never subscribed or the server logout fails.
        deviceRepository.refreshDeviceSalt()
        ShopPreferences.getInstance(context).clearAll()

        // Each cleanup runs only after api.logout completes, so a failed server logout skips local
        // cleanup.
        return if (clearAll) {
            api.logout().doOnComplete(FullLogoutCleanup(this))
        } else {
            api.logout().doOnComplete(LogoutCleanup(this))
        }
    }

    fun saveAuthToken(authToken: AuthToken): Unit {
        // Seconds until the refresh token expires, as JwtUtils reports it. If this can't be read,
        // no refresh job is scheduled, but the tokens are still stored.
        val expired = JwtUtils.getExpiresInSeconds(authToken.refreshToken)?.toLong()
        if (expired != null) {
            val expireTime = JwtUtils.getExpiresInSeconds(authToken.authToken)?.toLong()

            // Delay examples: an expiry of 3600 s gives 3600 − 900 = 2700 s, while an expiry of
            // 600 s gives max(60, −300) = 60 s.
            val workManager = WorkManager.getInstance(context.applicationContext)
            // refresh 15 minutes before the refresh token expires, but not sooner than in a minute
            val newRequest = OneTimeWorkRequestBuilder<RefreshTokenWorker>()
                .addTag("RefreshTokenWorker")
                .setInitialDelay(max(60, expired - 15 * 60), TimeUnit.SECONDS)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .build()

            // KEEP leaves an already queued RefreshTokenWorker in place, so a new token pair does
            // not reschedule it.
            workManager.enqueueUniqueWork(
                "RefreshTokenWorker",
                ExistingWorkPolicy.KEEP,
                newRequest
            )
        }
        // The !! throws if the response has no auth token, after any scheduling above. A missing
        // refresh token is stored as an empty string.
        val authTokenValue = authToken.authToken
        val refreshTokenValue = authToken.refreshToken ?: ""
        authenticator.storeTokens(authTokenValue!!, refreshTokenValue)
    }

    fun refreshToken(refreshToken: String): Single<AuthToken> {
        val session = api.refreshSession(RefreshToken(refreshToken))
        // On failure, RefreshTokenFallback receives the original refresh token and 1 and supplies
        // the replacement Single.
        return session.onErrorResumeNext(RefreshTokenFallback(refreshToken, 1))
    }

    fun muteNotifications(
        muted: Boolean,
        muteOptions: MuteNotificationOptions?,
        resetSubscriptions: Boolean
    ): Single<Boolean> {
        // onErrorComplete swallows a failed mute request, so the current user is fetched either
        // way. The returned flag comes from that fetched user, not from the muted argument, and
        // MuteNotificationMapper then receives it along with muteOptions.
        return api.muteNotifications(
            MuteNotificationsRequest(
                muted, muteOptions?.minutes, resetSubscriptions
            )
        ).onErrorComplete().andThen(
            api.getCurrentUser()
        ).map(ResponseUserMapper).flatMap(MutedStateMapper)
            .doOnSuccess(MuteNotificationMapper(muteOptions, this))
    }

    /** Asks the backend to text a one-time login code to [phoneNumber] (E.164), for this device. */
    fun sendOtp(phoneNumber: String): Completable =
        api.loginWithOtp(OtpCodeRequest(deviceRepository.deviceUuidSalted(), phoneNumber))

    /** The players born on the day of [date] (the onboarding's birthday match). */
    fun getBirthdayMatch(date: Date): Single<List<Player>> =
        api.getBirthdayPlayers(synchronized(dateFormat) { dateFormat.format(date) })
}
