/*
 * Wraps the salt string returned after a public key is saved.
 */
package se.velrivik.pitch.model.entities.response

data class SavePublicKeyResult(val salt: String)
