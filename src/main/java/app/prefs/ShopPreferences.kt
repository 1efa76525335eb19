/*
 * Holds the shop's jersey-customisation choices, the premium banner flag and login-state flags in
 * a private SharedPreferences file behind one process-wide instance. Each preference wrapper is
 * created lazily on first access and is read or written through the getter and setter members.
 * Several setters turn null or blank input into clearing the key. clearAll removes only the keys
 * in its own list, so a new key has to be added there to be reset too.
 */
package app.prefs

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import se.velrivik.pitch.model.entities.response.JerseyPlayer
import se.velrivik.pitch.model.entities.response.shop.GSSLoginState
import se.velrivik.pitch.model.entities.shop.CustomizationStep
import se.velrivik.pitch.model.entities.shop.InscriptionOption

class ShopPreferences private constructor(context: Context) :
    BasePreferences(context, context.getSharedPreferences("ShopPreferences", Context.MODE_PRIVATE)) {

    companion object {
        private const val INSCRIPTION_NAME = "INSCRIPTION_NAME"
        private const val INSCRIPTION_NUMBER = "INSCRIPTION_NUMBER"
        private const val INSCRIPTION_OPTION = "INSCRIPTION_OPTION"
        private const val INSCRIPTION_STEP = "INSCRIPTION_STEP"
        private const val PLAYER_FOR_JERSEY = "PLAYER_FOR_JERSEY"
        private const val PREMIUM_ONLY_BANNER_CLOSED = "PREMIUM_ONLY_BANNER_CLOSED"
        private const val GSS_STATE = "GSS_STATE"
        private const val GSS_TOKEN_EXPIRED = "GSS_TOKEN_EXPIRED"
        private const val GSS_EMAIL_VERIFICATION_REQUIRED = "GSS_EMAIL_VERIFICATION_REQUIRED"

        /**
         * The field holds only the application context, which lives as long as the process, so the
         * lint warning about a static context is suppressed.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: ShopPreferences? = null

        /**
         * Uses double-checked locking. The volatile field lets the unsynchronised read see a fully
         * built instance, and the second check inside the lock stops two threads from creating two
         * instances. The context passed on later calls is ignored.
         */
        fun getInstance(context: Context): ShopPreferences {
            return instance ?: synchronized(this) {
                instance ?: ShopPreferences(context.applicationContext).also { instance = it }
            }
        }
    }

    /**
     * Each key is removed with its own edit and apply, so the removals are queued one after
     * another rather than written as one batch.
     */
    fun clearAll() {
        listOf(
            INSCRIPTION_NAME,
            INSCRIPTION_NUMBER,
            INSCRIPTION_OPTION,
            INSCRIPTION_STEP,
            PLAYER_FOR_JERSEY,
            PREMIUM_ONLY_BANNER_CLOSED,
            GSS_STATE,
            GSS_TOKEN_EXPIRED,
            GSS_EMAIL_VERIFICATION_REQUIRED
        ).forEach { preferences.edit().remove(it).apply() }
    }

    private val bannerClosed by lazy { booleanPreference(PREMIUM_ONLY_BANNER_CLOSED, false) }
    /** Whether the user closed the shop's premium-only banner. */
    val premiumBannerDismissed: Preference<Boolean> get() = bannerClosed
    val inscriptionName by lazy {
        GsonPreference<String?>(INSCRIPTION_NAME, String::class.java, null)
    }
    /**
     * javaObjectType gives the boxed Integer class, so the stored number can be null, which the
     * primitive int class cannot hold.
     */
    val inscriptionNumber by lazy {
        GsonPreference<Int?>(INSCRIPTION_NUMBER, Int::class.javaObjectType, null)
    }
    private val inscriptionStep by lazy {
        GsonPreference(INSCRIPTION_STEP, CustomizationStep::class.java, CustomizationStep.SUPPOSED)
    }
    val inscriptionOption by lazy {
        GsonPreference(
            INSCRIPTION_OPTION,
            InscriptionOption::class.java,
            InscriptionOption.SELF_INPUT
        )
    }
    val playerForJersey by lazy {
        GsonPreference<JerseyPlayer?>(
            PLAYER_FOR_JERSEY,
            JerseyPlayer::class.java,
            null
        )
    }
    private val gssState by lazy {
        GsonPreference(
            GSS_STATE,
            GSSLoginState::class.java,
            GSSLoginState(false, false)
        )
    }
    private val gssTokenExpired by lazy { booleanPreference(GSS_TOKEN_EXPIRED, false) }
    private val gssEmailVerificationRequired by lazy {
        booleanPreference(
            GSS_EMAIL_VERIFICATION_REQUIRED,
            false
        )
    }

    fun observeInscriptionStep(): LiveData<CustomizationStep> = inscriptionStep.asLiveData()

    fun getInscriptionStep(): Preference<CustomizationStep> = inscriptionStep

    /**
     * A null step clears the key instead of storing null.
     */
    fun setInscriptionStep(step: CustomizationStep?) {
        step?.let { getInscriptionStep().value = it } ?: getInscriptionStep().clear()
    }

    fun getInscriptionName(): Preference<String?> = inscriptionName

    fun getInscriptionNumber(): Preference<Int?> = inscriptionNumber

    /**
     * Null or blank input clears the key, so "   " is removed rather than saved. Any other text is
     * stored as given, untrimmed.
     */
    fun setInscriptionName(name: String?) {
        if (name == null || name.isBlank()) getInscriptionName().clear()
        else getInscriptionName().value = name
    }

    fun getInscriptionOption(): Preference<InscriptionOption> = inscriptionOption
    fun setGssTokenExpired(value: Boolean) { gssTokenExpired.value = value }
    /**
     * Passes the value straight through, so resetGssTokenExpired(true) marks the token as expired
     * rather than clearing the flag.
     */
    fun resetGssTokenExpired(value: Boolean) = setGssTokenExpired(value)
    val isGssTokenExpired: Boolean get() = gssTokenExpired.value
    /**
     * The property setter would compile to setGssEmailVerificationRequired(boolean), the same JVM
     * signature as the function below, so it gets a different JVM name to avoid the clash.
     */
    @set:JvmName("updateGssEmailVerificationRequired")
    var isGssEmailVerificationRequired: Boolean
        get() = gssEmailVerificationRequired.value
        set(value) { gssEmailVerificationRequired.value = value }
    val gssLoginState: Preference<GSSLoginState> get() = gssState
    fun setGssEmailVerificationRequired(value: Boolean) { gssEmailVerificationRequired.value = value }
}
