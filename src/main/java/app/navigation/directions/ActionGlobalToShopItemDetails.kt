/*
 * Requires an Int productId, unlike the Long ids in the other actions. It is stored with putInt,
 * so whoever reads it from the Bundle must fetch it as an Int.
 */
package app.navigation.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

data class ActionGlobalToShopItemDetails(
  val productId: Int,
) : NavDirections {

  override fun getArguments(): Bundle {
    val __outBundle = Bundle()
    __outBundle.putInt("productId", this.productId)
    return __outBundle
  }

  override fun getActionId(): Int = R.id.action_global_to_shopItemDetails
}
