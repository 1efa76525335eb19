/*
 * A player row's name and image URL, both of which may be null.
 */
package se.velrivik.pitch.model.entities

interface PlayerListItem {
    val fullName: String?
    val imageUrl: String?
}
