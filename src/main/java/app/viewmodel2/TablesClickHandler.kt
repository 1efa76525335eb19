package app.viewmodel2

import se.velrivik.pitch.utils.signal

class TablesClickHandler(val owner:TeamsViewModel) : () -> Unit {

    /**
     * Bound to the tables label; it navigates with the owner's resetSignal.
     */
    override fun invoke() {
        owner.resetSignal.signal()
    }
}
