/*
 * Error callback for ShopSettingsViewModel requests: clears the loading flag, then shows the
 * error's message as a toast.
 */
package app.shop

import se.velrivik.pitch.utils.NavigationUtils

internal class ShopErrorHandler(private val owner: ShopSettingsViewModel) : Function1<Throwable, Unit> {

    override fun invoke(msg: Throwable) {
        owner.loading.postValue(false)
        NavigationUtils.showToast(owner.appContext, NavigationUtils.getErrorMessage(msg, owner.appContext))
    }
}
