package app.shop

import se.velrivik.pitch.model.entities.response.JerseyPlayer

/**
 * The inscription text of a picked player, the same text the free input gives for SELF_INPUT: the
 * player's name; null while none is picked.
 */
object InscriptionPriceMapper : (JerseyPlayer?) -> String? {
    override fun invoke(player: JerseyPlayer?): String? = player?.name
}
