/*
 * General exception that carries a message and an optional cause.
 */
package se.velrivik.pitch.model

class GwenError(msg: String, cause: Throwable?): Exception(msg, cause)
