/*
 * Parcelable outcome of a Stripe purchase: a single success object or an error carrying its
 * Throwable.
 */
package se.velrivik.pitch.model.entities.billing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class StripePurchaseResult : Parcelable {
    @Parcelize
    object Success : StripePurchaseResult()

    @Parcelize
    data class Error(val exception: Throwable) : StripePurchaseResult()
}
