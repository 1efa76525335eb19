/*
 * Lists the customization stages, each mapped by Gson to its own upper-case name.
 */
package se.velrivik.pitch.model.entities.shop

import com.google.gson.annotations.SerializedName as JsonKey

enum class CustomizationStep {
    @JsonKey("SUPPOSED") SUPPOSED,

    @JsonKey("EDITING") EDITING,

    @JsonKey("APPROVED") APPROVED
}
