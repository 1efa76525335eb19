/*
 * Gives a jersey player's fullName, or an empty string when the player is null.
 */
package app.shop

import se.velrivik.pitch.model.entities.response.JerseyPlayer

internal object PlayerNameExtractor : (JerseyPlayer?) -> String {
    override fun invoke(player: JerseyPlayer?): String {
        return player?.fullName ?: ""
    }
}
