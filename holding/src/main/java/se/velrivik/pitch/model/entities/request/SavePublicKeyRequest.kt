package se.velrivik.pitch.model.entities.request

import qc.b_2

/**
 * Both hash and key are non-null strings, so neither can be omitted.
 */
data class SavePublicKeyRequest(@b_2("hash") val hash: String,
                                @b_2("key") val key: String)
