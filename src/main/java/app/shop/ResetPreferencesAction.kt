package app.shop

import se.velrivik.pitch.model.CurrentUser

// Clears the expired shop token flag, syncs the shop login and resets the screen state
internal class ResetPreferencesAction(private val owner: ShopSettingsViewModel) : Function0<Unit> {

    override fun invoke() {
        // The expired token flag is cleared before the shop login is synced.
        CurrentUser.shopPreferences.resetGssTokenExpired(false)
        CurrentUser.syncShopLogin()
        owner.pendingEvent.postValue(null)
        owner.loading.postValue(false)
    }
}
