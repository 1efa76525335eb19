package app.shop

import se.velrivik.pitch.model.entities.response.JerseyPlayer

/** The jersey number of the player picked for the inscription; null while none is picked. */
object JerseyNumberSelector : (JerseyPlayer?) -> String? {
    override fun invoke(player: JerseyPlayer?): String? = player?.number
}
