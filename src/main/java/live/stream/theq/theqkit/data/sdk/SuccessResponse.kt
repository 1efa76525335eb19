/*
 * Body that deleteUser answers with: a single success flag.
 */
package live.stream.theq.theqkit.data.sdk

data class SuccessResponse(val success: Boolean)
