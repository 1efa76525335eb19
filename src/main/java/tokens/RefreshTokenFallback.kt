package tokens

import io.reactivex.Single
import io.reactivex.functions.Function
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.response.AuthToken

/**
 * When the server refuses the refresh token (a 4xx answer) the refresh yields a blank access
 * token, which AuthTokenInterceptor treats as the end of the session; other errors (network,
 * 5xx) pass through unchanged. attempt only tells the call sites apart.
 */
class RefreshTokenFallback(
    private val refreshToken: String,
    private val attempt: Int
) : Function<Throwable, Single<AuthToken>> {
    override fun apply(error: Throwable): Single<AuthToken> =
        if (error is ForzaException && error.statusCode in 400..499) Single.just(AuthToken("", refreshToken))
        else Single.error(error)
}
