/*
 * Models the rows of a settings list as implementations of one Setting interface. Each row
 * supplies a title and icon resource, whether it is a switch, LiveData for its enabled state and
 * switch position, and click and toggle callbacks. Most rows are fixed links whose behaviour comes
 * entirely from the onClick lambda the caller passes in, and their LiveData never changes. Two
 * rows are switches: NotificationsEnabled keeps the user's mute choice in AppPreferences and polls
 * the system notification switch, while ToggleBiometrics reads its state from the caller and
 * reports flips through two callbacks. The companion's getBindingV2 builds the list item binding
 * that feeds each Setting into the item_setting layout.
 */
package se.velrivik.pitch.model.entities

import app.adapter.ItemBinding
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.prefs.AppPreferences
import io.reactivex.Observable
import se.velrivik.pitch.kbfc.BR
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.mapLiveData
import se.velrivik.pitch.utils.showToast
import se.velrivik.pitch.utils.toLiveData
import java.util.concurrent.TimeUnit

interface Setting {

    @get:StringRes
    val titleResId: Int

    @get:DrawableRes
    val icon: Int

    /**
     * Every row in this document uses this default tint; none overrides it.
     */
    @get:ColorRes
    val iconTintColor: Int
        get() = R.color.color_settings_icon_tint

    /**
     * In both switch rows below, onClick passes the negation of toggleValue's current value to
     * onToggle, so a tap on the row acts like a tap on the switch.
     */
    val isToggle: Boolean

    val isEnabled: LiveData<Boolean>

    val toggleValue: LiveData<Boolean>

    val onClick: (Setting) -> Unit

    /**
     * Null for rows that are not switches; the Boolean is the requested new state.
     */
    val onToggle: ((Setting, isEnabled: Boolean) -> Unit)?

    data class EditProfile(override val onClick: (Setting) -> Unit) : Setting {
        // As a data class, equality and hashCode use only the constructor's onClick, so these body
        // properties are ignored and two rows compare equal only when they hold the same lambda
        // object.
        override val titleResId = R.string.edit_profile
        override val icon = R.drawable.ic_settings_edit_profile
        override val isToggle = false
        override val isEnabled: LiveData<Boolean> = MutableLiveData(true)
        override val toggleValue: LiveData<Boolean> = MutableLiveData(false)
        override val onToggle: ((Setting, Boolean) -> Unit)? = null
    }

    /**
     * Shared defaults for the two notification rows, which differ only in how onClick is supplied.
     * Every getter here builds a new MutableLiveData on each read, so each access returns a fresh
     * instance holding its initial value.
     */
    interface BaseNotificationsSettings : Setting {
        override val titleResId: Int
            get() = R.string.notification_settings

        override val icon: Int
            @DrawableRes
            get() = R.drawable.ic_settings_notifications

        override val isToggle: Boolean
            get() = false

        override val isEnabled: LiveData<Boolean>
            get() = MutableLiveData(true)

        override val toggleValue: MutableLiveData<Boolean>
            get() = MutableLiveData(false)

        override val onToggle: ((Setting, isEnabled: Boolean) -> Unit)?
            get() = null
    }

    // for Android >= O
    class NotificationSettings(context: Context) : BaseNotificationsSettings {
        /**
         * Opens the system's per-app notification screen for this package; FLAG_ACTIVITY_NEW_TASK
         * is required by Android when context is not an Activity.
         */
        override val onClick: (Setting) -> Unit = {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            context.startActivity(intent)
        }
    }

    // for Android < O
    class NotificationSettingsLegacy(
        override val onClick: (Setting) -> Unit
    ) : BaseNotificationsSettings

    data class InviteFriends(override val onClick: (Setting) -> Unit) : Setting {
        override val titleResId = R.string.invite_friends
        override val icon = R.drawable.ic_settings_invite_friends
        override val isToggle = false
        override val isEnabled: LiveData<Boolean> = MutableLiveData(true)
        override val toggleValue: LiveData<Boolean> = MutableLiveData(false)
        override val onToggle: ((Setting, Boolean) -> Unit)? = null
    }

    data class PrivacyPolicy(override val onClick: (Setting) -> Unit) : Setting {
        override val titleResId: Int = R.string.privacy_policy
        override val icon: Int = R.drawable.ic_settings_privacy_policy
        override val isToggle: Boolean = false
        override val isEnabled: LiveData<Boolean> = MutableLiveData(true)
        override val toggleValue: LiveData<Boolean> = MutableLiveData(false)
        override val onToggle: ((Setting, Boolean) -> Unit)? = null
    }
    data class TermsOfUse(override val onClick: (Setting) -> Unit) : Setting {
        override val titleResId: Int = R.string.terms_of_use
        override val icon: Int = R.drawable.ic_general_terms_of_use
        override val isToggle: Boolean = false
        override val isEnabled: LiveData<Boolean> = MutableLiveData(true)
        override val toggleValue: LiveData<Boolean> = MutableLiveData(false)
        override val onToggle: ((Setting, Boolean) -> Unit)? = null

        /**
         * Each call returns a new LiveData fixed at false.
         */
        fun isLoading(): LiveData<Boolean> = MutableLiveData(false)
    }

    data class Help(override val onClick: (Setting) -> Unit) : Setting {
        override val titleResId = R.string.help
        override val icon = R.drawable.ic_settings_help
        override val isToggle = false
        override val isEnabled: LiveData<Boolean> = MutableLiveData(true)
        override val toggleValue: LiveData<Boolean> = MutableLiveData(false)
        override val onToggle: ((Setting, Boolean) -> Unit)? = null
    }

    data class Logout(override val onClick: (Setting) -> Unit) : Setting {
        override val titleResId = R.string.logout
        override val icon = R.drawable.ic_logout
        override val isToggle = false
        override val isEnabled: LiveData<Boolean> = MutableLiveData(true)
        override val toggleValue = MutableLiveData(false)
        override val onToggle: ((Setting, Boolean) -> Unit)? = null
    }


    companion object {
        /**
         * Builds the binding for item_setting: each Setting is bound to BR.item, the list's item
         * count and the row position go to the two numeric variable ids, and the given lifecycle
         * owner is passed along with them.
         */
        fun getBindingV2(owner: LifecycleOwner): ItemBinding<Setting> {
            return ItemBinding.builder<Setting>(R.layout.item_setting)
                .setLifecycleOwner(owner)
                .setItemVariableId(BR.item)
                .setItemCountVariableId(68)
                .setPositionVariableId(158)
                .build()
        }
    }

    /**
     * muted is the starting state written to preferences; onUnmute runs after a successful unmute,
     * onShowMuteDialog receives this row when the user asks to mute, and onSystemMuteChanged
     * receives true when system notifications are off.
     */
    class NotificationsEnabled(
        muted: Boolean,
        context: Context,
        onUnmute: () -> Unit,
        onShowMuteDialog: (NotificationsEnabled) -> Unit,
        onSystemMuteChanged: (Boolean) -> Unit
    ) : Setting {
        private val preferences = AppPreferences.getInstance(context)

        init {
            preferences.setAreUserNotificationsEnabled(!muted)
        }

        private val manager = NotificationManagerCompat.from(context)

        @StringRes
        override val titleResId: Int = R.string.mute_notifications

        @DrawableRes
        override val icon = R.drawable.ic_mute_notifications

        /**
         * With toggleValue false or still null, a tap requests mute = true, which only opens the
         * dialog.
         */
        override val onClick: (Setting) -> Unit = {
            onToggle?.invoke(this, !(toggleValue.value ?: false))
        }

        /**
         * The polling below starts immediately, and distinctUntilChanged makes onSystemMuteChanged
         * fire on the first reading and afterwards only when the system switch actually changes,
         * with true meaning notifications are blocked.
         */
        override val isToggle = true

        // Polls the system notification setting once a second
        override val isEnabled: LiveData<Boolean> =
            Observable.interval(/* delay = */ 0L, /* period = */ 1, TimeUnit.SECONDS)
                .map { manager.areNotificationsEnabled() }
                .distinctUntilChanged()
                .doOnNext { onSystemMuteChanged(!it) }
                .toLiveData()

        /**
         * Inverts the stored enabled flag so the switch reads as muted; it follows every emission
         * of the preference's LiveData, including the write made in init.
         */
        override val toggleValue: LiveData<Boolean> =
            preferences.areUserNotificationsEnabledLiveData.mapLiveData { !it }

        /**
         * Branches are checked in order. mute = true only shows the dialog and leaves the
         * preference unchanged. mute = false reaches the second branch, which writes enabled =
         * true; a false return shows a toast and stops there, otherwise the third branch calls
         * onUnmute.
         */
        override val onToggle: ((Setting, Boolean) -> Unit) = { _, mute ->
            when {
                // Turning mute on asks for confirmation first
                mute -> onShowMuteDialog(this)

                !preferences.setAreUserNotificationsEnabled(!mute) -> {
                    // The preference could not be changed
                    context.showToast(R.string.cant_change_notification_settings)
                }

                // Mute turned off
                !mute -> onUnmute()
            }
        }

        companion object {
            /** One poll of the system notification switch (the tick of the polling interval is not used). */
            @JvmStatic
            fun checkNotificationsEnabled(setting: NotificationsEnabled, tick: Long): Boolean =
                setting.manager.areNotificationsEnabled()
        }
    }

    /**
     * titleResId is a constructor parameter here, so the caller can replace the default title, and
     * it takes part in equality along with onClick.
     */
    data class ManagePin(
        @StringRes override val titleResId: Int = R.string.settings_create_pin,
        override val onClick: (Setting) -> Unit,
    ) : Setting {
        override val icon = R.drawable.ic_lock

        override val isToggle = false
        override val isEnabled: LiveData<Boolean> = MutableLiveData(true)
        override val toggleValue = MutableLiveData(false)
        override val onToggle: ((Setting, Boolean) -> Unit)? = null
    }

    /**
     * Shares the logout icon and, like the other link rows, acts only through onClick.
     */
    @Suppress("unused")
    data class LoginAdmin(override val onClick: (Setting) -> Unit) : Setting {
        override val titleResId: Int = R.string.login_admin
        override val icon: Int = R.drawable.ic_logout
        override val isToggle: Boolean = false
        override val isEnabled: LiveData<Boolean> = MutableLiveData(true)
        override val toggleValue: MutableLiveData<Boolean> = MutableLiveData(false)
        override val onToggle: ((Setting, Boolean) -> Unit)? = null
    }

    @Suppress("unused")
    data class ExpireTokenDebug(override val onClick: (Setting) -> Unit) : Setting {
        override val titleResId: Int = R.string.expire_my_token
        override val icon: Int = R.drawable.ic_logout
        override val isToggle: Boolean = false
        override val isEnabled: LiveData<Boolean> = MutableLiveData(true)
        override val toggleValue: MutableLiveData<Boolean> = MutableLiveData(false)
        override val onToggle: ((Setting, Boolean) -> Unit)? = null
    }

    data class ManageSubscription constructor(override val onClick: (Setting) -> Unit) : Setting {
        override val titleResId: Int = R.string.manage_subscription

        @DrawableRes
        override val icon: Int = R.drawable.ic_manage_subscription
        override val isToggle: Boolean = false
        override val isEnabled: LiveData<Boolean> = MutableLiveData(true)
        override val toggleValue: MutableLiveData<Boolean> = MutableLiveData(false)
        override val onToggle: ((Setting, Boolean) -> Unit)? = null
    }

    /**
     * The switch state comes from the caller's toggleValue, and nothing in this class writes it,
     * so the switch moves only when the caller updates that LiveData after the enable or disable
     * callback.
     */
    data class ToggleBiometrics(
        override val toggleValue: LiveData<Boolean>,
        val onEnableBiometrics: () -> Unit,
        val onDisableBiometrics: () -> Unit
    ) : Setting {
        override val titleResId = R.string.settings_use_touch_id
        override val icon = R.drawable.ic_fingerprint

        override val isToggle = true
        override val isEnabled: LiveData<Boolean> = MutableLiveData(true)
        /**
         * Same flip rule as NotificationsEnabled: null counts as off, so a first tap requests
         * enable.
         */
        override val onClick: (Setting) -> Unit = {
            this.onToggle?.invoke(this, !(toggleValue.value ?: false))
        }
        /**
         * The first lambda argument is ignored; only the requested state picks which callback
         * runs.
         */
        override val onToggle: ((Setting, isEnabled: Boolean) -> Unit)? = { toggleBiometrics, enable ->
            when {
                enable -> onEnableBiometrics()
                else -> onDisableBiometrics()
            }
        }
    }
}
