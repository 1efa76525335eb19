/*
 * Returns the wrapped user unchanged and ignores the boolean and string inputs.
 */
package app.viewmodel2

import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.utils.NullableValue

class CurrentUserCombiner : (Boolean, String?, NullableValue<User>) -> NullableValue<User> {

    override fun invoke(p1: Boolean, p2: String?, p3: NullableValue<User>) = p3
}
