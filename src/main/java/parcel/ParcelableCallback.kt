package parcel

import actions.ResultCallbackReceiver
import se.velrivik.pitch.model.entities.billing.StripePurchaseResult

/** Carries a purchase-result callback in a fragment's arguments (a ResultReceiver is Parcelable). */
class ParcelableCallback(callback: (StripePurchaseResult) -> Unit) :
    ResultCallbackReceiver<StripePurchaseResult>(callback)
