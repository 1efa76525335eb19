/*
 * Three priority levels whose toString gives the capitalised label rather than the constant name.
 */
package se.velrivik.pitch.model.entities.firebase

enum class EventPriority(private val priority: String) {
    HIGH("High"),
    MEDIUM("Medium"),
    LOW("Low");

    override fun toString(): String = priority
}
