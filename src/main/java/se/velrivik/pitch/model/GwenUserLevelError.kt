/*
 * Exception for level lookups, with a message and an optional cause.
 */
package se.velrivik.pitch.model

class GwenUserLevelError(msg: String, cause: Throwable?): Exception(msg, cause)
