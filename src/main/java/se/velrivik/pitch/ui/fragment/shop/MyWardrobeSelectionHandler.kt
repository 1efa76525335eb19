/*
 * Callback that hands each observable wardrobe item list it receives to the fragment's
 * wardrobeItemViewModel through updateWardrobe. The view model is read from the fragment on every
 * call, not when the handler is constructed.
 */
package se.velrivik.pitch.ui.fragment.shop

import se.velrivik.pitch.utils.ObservableArrayList
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem

class MyWardrobeSelectionHandler(private val fragment: MyWardrobeFragment) :
    Function1<ObservableArrayList<WardrobeItem>, Unit> {
    override fun invoke(it: ObservableArrayList<WardrobeItem>) {
        fragment.wardrobeItemViewModel.updateWardrobe(it)
    }

}
