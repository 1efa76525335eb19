package se.velrivik.pitch.model.entities.shop.web

import io.reactivex.Single
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.Gender
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.utils.NullableValue

/**
 * categoria is sent as 1 for Gender.MALE and 0 for any other gender; the e-mail goes as jid.
 */
object UserGetTokenBodyMapper {

    // Maps to an empty NullableValue when the current user has no email or gender
    fun getTicketsBody(token: String): Single<NullableValue<GetTicketsBody>> =
            CurrentUser.getUserOnce().map { user ->
                NullableValue(if (user.email == null || user.gender == null)
                    null
                else
                    GetTicketsBody(
                            token = token,
                            jid = user.email,
                            categoria = if (user.gender == Gender.MALE) 1 else 0))
            }

    /** The token body of [user]; null when the user has no first or last name or no e-mail. */
    @JvmStatic
    fun createTokenBody(user: User): GetTokenBody? =
        if (user.firstName == null || user.lastName == null || user.email == null) null
        else GetTokenBody(firstName = user.firstName!!, lastName = user.lastName!!, username = user.email!!)

    // Maps to an empty NullableValue when the current user has no first or last name or no e-mail
    fun getTokenBody(): Single<NullableValue<GetTokenBody>> = CurrentUser.getUserOnce().map { user ->
        NullableValue(if (user.firstName == null || user.lastName == null || user.email == null)
            null
        else
            GetTokenBody(firstName = user.firstName!!, lastName = user.lastName!!, username = user.email!!))
    }
}
