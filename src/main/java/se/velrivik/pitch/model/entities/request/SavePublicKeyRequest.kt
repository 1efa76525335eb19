/*
 * Pairs a non-null hash and key for Gson, under JSON names hash and key.
 */
package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName

data class SavePublicKeyRequest(@SerializedName("hash") val hash: String,
                                @SerializedName("key") val key: String)
