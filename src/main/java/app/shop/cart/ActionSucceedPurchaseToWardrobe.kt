/*
 * Navigation step to the wardrobe whose only argument, selectedOrderItemId, defaults to -1 and is
 * written as an int into the Bundle that getArguments builds.
 */
package app.shop.cart

import android.os.Bundle
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

public data class ActionSucceedPurchaseToWardrobe(
  public val selectedOrderItemId: Int = -1
) : NavDirections {
  override public fun getActionId(): Int = R.id.action_succeed_purchase_to_wardrobe

  override public fun getArguments(): Bundle {
    val result = Bundle()
    result.putInt("selectedOrderItemId", this.selectedOrderItemId)
    return result
  }
}
