/*
 * An IllegalStateException subtype that carries only the given message.
 */
package se.velrivik.pitch.model

class BranchLinkError(msg: String): IllegalStateException(msg)
