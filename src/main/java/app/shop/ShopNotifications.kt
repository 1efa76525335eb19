package app.shop

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The system's notification setting for the app as the shop sees it: [enabled] holds the value
 * read by the last [refresh] (the setting can change in the system settings at any time).
 */
class ShopNotifications(context: Context) {
    private val manager = NotificationManagerCompat.from(context.applicationContext)
    private val enabledState = MutableLiveData<Boolean>()
    val enabled: LiveData<Boolean> get() = enabledState

    fun areNotificationsEnabled(): Boolean = manager.areNotificationsEnabled()

    fun refresh() = enabledState.postValue(areNotificationsEnabled())
}
