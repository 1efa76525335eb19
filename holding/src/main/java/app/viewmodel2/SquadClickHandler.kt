package app.viewmodel2

import se.velrivik.pitch.utils.navigate

class SquadClickHandler(val owner:TeamsViewModel) : () -> Unit {

    /**
     * Bound to the squad label; it navigates with the owner's retrySignal.
     */
    override fun invoke() {
        navigate(owner.retrySignal)
    }
}
