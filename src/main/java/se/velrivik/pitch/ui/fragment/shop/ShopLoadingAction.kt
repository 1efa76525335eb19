/*
 * Ignores its argument and posts a network state of true to AppEvents.
 */
package se.velrivik.pitch.ui.fragment.shop

import se.velrivik.pitch.utils.AppEvents

class ShopLoadingAction(val fragment: ShopFragment): Function1<Void?, Unit> by {
    AppEvents.postNetworkState(true)
}
