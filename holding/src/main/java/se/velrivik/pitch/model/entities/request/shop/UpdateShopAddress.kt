package se.velrivik.pitch.model.entities.request.shop

import qc.b_2

/**
 * City and district ids may be null while cityName stays required, so a city can go by name alone.
 */
data class UpdateShopAddress(
    @b_2(value = "full_name")
    val fullName: String,
    @b_2(value = "mobile_phone")
    val mobilePhone: String,
    @b_2(value = "country_id")
    val countryId: Int,
    @b_2(value = "country_name")
    val countryName: String,
    @b_2(value = "city_id")
    val cityId: Int?,
    @b_2(value = "city_name")
    val cityName: String,
    @b_2(value = "district_id")
    val districtId: Int?,
    @b_2(value = "district_name")
    val districtName: String?,
    @b_2(value = "address")
    val address: String?,
    @b_2(value = "zip_code")
    val zipCode: String
)
