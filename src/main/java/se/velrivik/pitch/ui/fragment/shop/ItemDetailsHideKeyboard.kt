/*
 * Hides the soft keyboard via the details fragment's view, if it exists.
 */
package se.velrivik.pitch.ui.fragment.shop

import se.velrivik.pitch.utils.hideKeyboard

class ItemDetailsHideKeyboard(private val fragment: ShopItemDetailsFragment) :
    Function1<Void?, Unit> by { fragment.view?.let(::hideKeyboard) }
