package app.data

import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.response.TokensResponse
import se.velrivik.pitch.model.entities.response.User

/**
 * Registration answers {data: user, tokens}; the user is carried on with its tokens attached.
 */
object RegistrationResponseMapper : Function<TokensResponse<User>, User> {
    override fun apply(response: TokensResponse<User>): User = response.data.copy(tokens = response.tokens)
}
