/*
 * Callback that ignores its value and posts a network state of true to AppEvents.
 */
package se.velrivik.pitch.ui.fragment.shop

import se.velrivik.pitch.utils.AppEvents

class ShopItemDetailsUpdateHandler(private val fragment: ShopItemDetailsFragment) : (Void?) -> Unit {
  override fun invoke(value: Void?) {
    AppEvents.postNetworkState(true)
  }
}
