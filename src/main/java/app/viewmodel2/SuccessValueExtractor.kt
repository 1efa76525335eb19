/*
 * Unwraps a NullableValue to its ErrorState or null; a non-null value that is not an ErrorState
 * makes the cast throw.
 */
package app.viewmodel2

import se.velrivik.pitch.utils.NullableValue
import app.events.ErrorState

object SuccessValueExtractor : (NullableValue<*>) -> ErrorState? {
    override fun invoke(nullableValue: NullableValue<*>): ErrorState? {
        return nullableValue.value as ErrorState?
    }
}
