package app.viewmodel2

import se.velrivik.pitch.utils.signal

class TablesClickHandler(val owner:TeamsViewModel) : () -> Unit {

    /**
     * Bound to the tables label; it navigates with the owner's retrySignal (the tables).
     */
    override fun invoke() {
        owner.retrySignal.signal()
    }
}
