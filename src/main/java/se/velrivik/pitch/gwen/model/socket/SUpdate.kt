/*
 * Generic Gson holder for an update payload and the resulting new state.
 */
package se.velrivik.pitch.gwen.model.socket

import com.google.gson.annotations.SerializedName

open class SUpdate<T, R> {
    @SerializedName("update")
    val update: T? = null

    @SerializedName("newState")
    val newState: R? = null
}
