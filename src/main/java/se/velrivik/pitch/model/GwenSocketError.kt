/*
 * Socket-related exception; both the message and the cause may be null.
 */
package se.velrivik.pitch.model

class GwenSocketError(msg: String?, cause: Throwable?): Exception(msg, cause)
