/*
 * Pairs a payload of any type with a plain status string.
 */
package se.velrivik.pitch.model.entities.response

data class SocketResponse<T>(val response: T, val status: String)
