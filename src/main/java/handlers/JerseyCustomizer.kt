package handlers

import actions.ObjectConsumer
import se.velrivik.pitch.model.entities.response.JerseyPlayer

/**
 * What the shop screen hands to its jersey customization card (the included
 * shop_jersey_customization binding): the card's player picker reports the picked player here,
 * and [onPlayerPicked] puts it on the jersey being customised.
 */
class JerseyCustomizer(private val onPlayerPicked: (JerseyPlayer) -> Unit) : ObjectConsumer<JerseyPlayer> {

    override fun accept(value: JerseyPlayer) {
        onPlayerPicked(value)
    }
}
