/*
 * Adapts an optional ObjectConsumer to a Kotlin function; with a null consumer, every call is
 * ignored.
 */
package app.inscription

import actions.ObjectConsumer
import se.velrivik.pitch.model.entities.response.JerseyPlayer

class PlayerSelectionCallback(
    private val callback: ObjectConsumer<JerseyPlayer?>?
) : (JerseyPlayer?) -> Unit {
    override fun invoke(p1: JerseyPlayer?) {
        callback?.accept(p1)
    }
}
