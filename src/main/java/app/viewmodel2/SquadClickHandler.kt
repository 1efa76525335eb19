package app.viewmodel2

import se.velrivik.pitch.utils.signal

class SquadClickHandler(val owner:TeamsViewModel) : () -> Unit {

    /**
     * Bound to the squad label; it navigates with the owner's retrySignal.
     */
    override fun invoke() {
        owner.retrySignal.signal()
    }
}
