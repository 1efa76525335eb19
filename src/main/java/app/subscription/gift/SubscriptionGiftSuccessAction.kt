/*
 * Navigation action from the subscription shelf bottom sheet to the gift success destination,
 * carrying a gift purchase confirmation. Navigation reads getActionId to pick the action and
 * getArguments for the bundle, stored under the key purchaseConfirmation.
 */
package app.subscription.gift

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.giftsubscription.GiftPurchaseConfirmation

data class SubscriptionGiftSuccessAction(
  val purchaseConfirmation: GiftPurchaseConfirmation
) : NavDirections {

  override fun getArguments(): Bundle {
    val result = Bundle()
    // The check is made on the declared class, not on the instance, so every call takes the same
    // branch. Parcelable wins when both interfaces apply.
    if (Parcelable::class.java.isAssignableFrom(GiftPurchaseConfirmation::class.java)) {
      result.putParcelable("purchaseConfirmation", this.purchaseConfirmation as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GiftPurchaseConfirmation::class.java)) {
      result.putSerializable("purchaseConfirmation", this.purchaseConfirmation as Serializable)
    } else {
      throw UnsupportedOperationException(GiftPurchaseConfirmation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }

    return result
  }

  override fun getActionId(): Int = R.id.action_subscriptionShelfBottomSheet_to_subscriptionGiftSuccess

  override fun toString(): String =
    "ActionSubscriptionShelfBottomSheetToSubscriptionGiftSuccess(purchaseConfirmation=" + purchaseConfirmation + ")"

}
