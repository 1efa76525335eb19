/*
 * Predicate that is true exactly when a Gender value is present.
 */
package app.content

import se.velrivik.pitch.model.entities.Gender

object IsGenderPresent : (Gender?) -> Boolean {
    override fun invoke(gender: Gender?): Boolean = gender != null
}
