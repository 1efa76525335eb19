/*
 * Body of getUser and updateUser; the user inside may be null.
 */
package live.stream.theq.theqkit.data.sdk

data class UserResponse(val user: User?)
