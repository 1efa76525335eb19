/*
 * Lets a type expose its contents as a Gson JsonObject.
 */
package se.velrivik.pitch.model.entities.onboarding

import com.google.gson.JsonObject

interface JsonPayloadHolder {
    val jsonObject: JsonObject
}
