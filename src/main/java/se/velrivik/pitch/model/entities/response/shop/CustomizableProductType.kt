/*
 * Enumerates customizable product types, with Gson mapping the JSON values "jr", "man" and "woman"
 * to these constants.
 */
package se.velrivik.pitch.model.entities.response.shop

import com.google.gson.annotations.SerializedName

enum class CustomizableProductType {
    @SerializedName("jr")
    JR,
    @SerializedName("man")
    MAN,
    @SerializedName("woman")
    WOMAN
}
