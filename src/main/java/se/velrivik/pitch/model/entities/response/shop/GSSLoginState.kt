/*
 * Holds two login flags parsed from JSON and derives loginRequired, which is true only when
 * hasRealGsUser is true and gsLoggedIn is false.
 */
package se.velrivik.pitch.model.entities.response.shop

import com.google.gson.annotations.SerializedName

data class GSSLoginState(
    @SerializedName("has_real_gs_user")
    val hasRealGsUser: Boolean,
    @SerializedName("gs_logged_in")
    val gsLoggedIn: Boolean
) {
    val loginRequired: Boolean
        get() = hasRealGsUser && gsLoggedIn == false
}
