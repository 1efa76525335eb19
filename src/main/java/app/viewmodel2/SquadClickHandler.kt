package app.viewmodel2

import se.velrivik.pitch.utils.signal

class SquadClickHandler(val owner:TeamsViewModel) : () -> Unit {

    /**
     * Bound to the squad label; it navigates with the owner's resetSignal (the squad).
     */
    override fun invoke() {
        owner.resetSignal.signal()
    }
}
