/*
 * Gson request body for a shop address, mapping each property to a snake_case JSON key.
 */
package se.velrivik.pitch.model.entities.request.shop

import com.google.gson.annotations.SerializedName

/**
 * Country id and name are required; city and district ids, district name and address may be null,
 * but city name and zip code may not.
 */
data class UpdateShopAddress(
    @SerializedName(value = "full_name")
    val fullName: String,
    @SerializedName(value = "mobile_phone")
    val mobilePhone: String,
    @SerializedName(value = "country_id")
    val countryId: Int,
    @SerializedName(value = "country_name")
    val countryName: String,
    @SerializedName(value = "city_id")
    val cityId: Int?,
    @SerializedName(value = "city_name")
    val cityName: String,
    @SerializedName(value = "district_id")
    val districtId: Int?,
    @SerializedName(value = "district_name")
    val districtName: String?,
    @SerializedName(value = "address")
    val address: String?,
    @SerializedName(value = "zip_code")
    val zipCode: String
)
