package se.velrivik.pitch.ui.fragment.shop

import se.velrivik.pitch.utils.ObservableArrayList

class MyWardrobeSelectionHandler(private val fragment: MyWardrobeFragment) :
    Function1<ObservableArrayList, Unit> {
    /**
     * Passes the whole list to the view model's updateWardrobe each time it is invoked.
     */
    override fun invoke(it: ObservableArrayList) {
        fragment.wardrobeItemViewModel.value.updateWardrobe(it)
    }

}
