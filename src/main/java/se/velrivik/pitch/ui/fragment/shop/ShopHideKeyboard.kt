/*
 * Hides the soft keyboard via the shop fragment's view, if present.
 */
package se.velrivik.pitch.ui.fragment.shop

import se.velrivik.pitch.utils.hideKeyboard

class ShopHideKeyboard(private val fragment: ShopFragment) :
    Function1<Void?, Unit> by { fragment.view?.let(::hideKeyboard) }
