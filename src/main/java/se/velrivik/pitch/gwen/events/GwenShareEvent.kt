/*
 * A share event that stores the type's value as its type property, and adds nothing when the type
 * or its value is null.
 */
package se.velrivik.pitch.gwen.events

import params.ParamType

class GwenShareEvent(@Transient val type: ParamType?) : GwenEvent() {
    init {
        type?.value?.let { addProperty("type", it) }
    }

    override val eventType: EventType = EventType.SHARE
}
