/*
 * Click action that fires the owning teams view model's clearSignal.
 */
package app.viewmodel2

import se.velrivik.pitch.utils.signal

class FixturesClickHandler(val owner:TeamsViewModel) : () -> Unit {

    override fun invoke() {
        owner.clearSignal.signal()
    }
}
