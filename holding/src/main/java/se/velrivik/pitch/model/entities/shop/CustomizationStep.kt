package se.velrivik.pitch.model.entities.shop

import json.JsonKey

/**
 * Each JSON key equals its constant name, so wire values match names.
 */
enum class CustomizationStep {
    @JsonKey("SUPPOSED") SUPPOSED,

    @JsonKey("EDITING") EDITING,

    @JsonKey("APPROVED") APPROVED
}
