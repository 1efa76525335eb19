/*
 * When fixtures fail to load, empties the owner's match list and logs the error.
 */
package app.viewmodel2

import se.velrivik.pitch.utils.logger

class FixturesErrorHandler(val owner: TeamsViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        owner.matchList.clear()
        logger.error("Error getting fixtures: ".plus(error), error)
    }
}
