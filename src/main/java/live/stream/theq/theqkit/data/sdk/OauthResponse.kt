/*
 * Holds the access and refresh token strings from an OAuth exchange.
 */
package live.stream.theq.theqkit.data.sdk

data class OauthResponse(val accessToken: String, val refreshToken: String)
