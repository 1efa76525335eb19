/*
 * Unwraps a NullableValue, giving the user, or null when it holds none.
 */
package app.viewmodel2

import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.utils.NullableValue

class UserExtractor : (NullableValue<User>) -> User? {

    override fun invoke(userValue: NullableValue<User>) = userValue.value
}
