package se.velrivik.pitch.gwen.events

/**
 * A view event that stores the ViewType itself as its type property when one is given.
 */
class ViewEvent(@Transient val type: ViewType?) : GwenEvent() {
    init {
        type?.let { addProperty("type", it) }
    }

    override val eventType: EventType = EventType.VIEW
}
