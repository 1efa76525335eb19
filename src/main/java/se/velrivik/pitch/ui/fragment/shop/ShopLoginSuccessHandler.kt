/*
 * On login success, marks the dialog as succeeded, emits true on the activity view model's result
 * stream, then dismisses the dialog.
 */
package se.velrivik.pitch.ui.fragment.shop

import kotlin.jvm.internal.Lambda

class ShopLoginSuccessHandler(val fragment: ShopLoginDialogFragment) : Lambda<Unit>(1), Function1<Void?, Unit> {
    override fun invoke(result: Void?) {
        fragment.loginSucceeded = true
        fragment.activityViewModel.result.onNext(true)
        fragment.dismiss()
    }
}
