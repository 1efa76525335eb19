/*
 * Immutable per-country record holding a name, dial code, code and a latitude/longitude point.
 */
package app.config

data class CountrySettings(
    val name: String,
    val dialCode: String,
    val code: String,
    val lat: Double,
    val lon: Double)
