/*
 * Logs a fixed warning on a favourite-player query failure; the throwable is not logged.
 */
package app.viewmodel2

import se.velrivik.pitch.utils.logger

class FavoritePlayerErrorHandler(val owner: FavoritePlayerViewModel) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) = owner.logger.warning.log("Favorite Player query error")
}
