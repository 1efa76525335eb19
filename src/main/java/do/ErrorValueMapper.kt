package `do`

import app.events.ErrorState
import app.events.ViewState
import io.reactivex.functions.Function
import se.velrivik.pitch.utils.NullableValue

/**
 * Wraps an error state in a NullableValue; every other state gives an empty one.
 */
object ErrorValueMapper : Function<ViewState, NullableValue<ErrorState>> {
    override fun apply(state: ViewState): NullableValue<ErrorState> = NullableValue(state as? ErrorState)
}
