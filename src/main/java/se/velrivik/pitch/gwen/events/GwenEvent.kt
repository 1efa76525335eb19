/*
 * Base class for analytics events. Subclasses set eventType and add properties in init, and toJson
 * builds an object holding event_type and an event object of string values.
 */
package se.velrivik.pitch.gwen.events

import com.google.gson.JsonObject
import java.io.Serializable

abstract class GwenEvent(
) : Serializable {
    /**
     * Keeps insertion order, so toJson emits properties in the order they were added. Adding an
     * existing key overwrites its value.
     */
    private val eventMap = linkedMapOf<String, Any>()
    val events: Map<String, Any>
        get() = eventMap

    abstract val eventType: EventType

    fun addProperty(key: String, value: Any) {
        eventMap[key] = value
    }

    fun toJson(): JsonObject {
        val eventJson = JsonObject()
        eventJson.addProperty("event_type", eventType.value)
        val eventMapJson = JsonObject()
        if (events.isNotEmpty()) {
            events.entries.forEach {
                // Uses toString, so an enum value is written by its constant name.
                eventMapJson.addProperty(it.key, it.value.toString())
            }
        }
        eventJson.add("event", eventMapJson)

        return eventJson
    }
}
