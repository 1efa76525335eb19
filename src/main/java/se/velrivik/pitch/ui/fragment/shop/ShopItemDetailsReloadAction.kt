/*
 * Zero-argument callback that calls navigateToPremium on the given ShopItemDetailsFragment.
 */
package se.velrivik.pitch.ui.fragment.shop

class ShopItemDetailsReloadAction(private val fragment: ShopItemDetailsFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.navigateToPremium()
    }

}
