/*
 * Declares the trivia REST calls that ErrorParser builds into a Retrofit client. Every method
 * returns a coroutine Deferred of a Response, so an HTTP error status does not fail the Deferred.
 * It comes back as a Response whose error body parseResponse turns into an ApiException.
 */
package live.stream.theq.theqkit.api

import kotlinx.coroutines.Deferred
import live.stream.theq.theqkit.data.sdk.AuthResponse
import live.stream.theq.theqkit.data.sdk.Category
import live.stream.theq.theqkit.data.sdk.GamesResponse
import live.stream.theq.theqkit.data.sdk.LoginAuthData
import live.stream.theq.theqkit.data.sdk.SignupAuthData
import live.stream.theq.theqkit.data.sdk.SuccessResponse
import live.stream.theq.theqkit.data.sdk.User
import live.stream.theq.theqkit.data.sdk.UserResponse
import live.stream.theq.theqkit.data.sdk.UserUpdateRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The trivia service's REST API, relative to TheQConfig.apiBaseUrl.
 */
interface GameApi {

    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL, which always ends in
     * a slash: this call goes to <baseUrl>theq/partners/<code>/signup.
     */
    @POST("partners/{partnerCode}/signup")
    fun signup(@Path("partnerCode") partnerCode: String, @Body authData: SignupAuthData): Deferred<Response<AuthResponse>>

    @POST("partners/{partnerCode}/login")
    fun login(@Path("partnerCode") partnerCode: String, @Body authData: LoginAuthData): Deferred<Response<AuthResponse>>

    @POST("logout")
    fun logout(): Deferred<Response<Unit>>

    @GET("users/{userId}")
    fun getUser(@Path("userId") userId: String): Deferred<Response<UserResponse>>

    @DELETE("users/{userId}")
    fun deleteUser(@Path("userId") userId: String): Deferred<Response<SuccessResponse>>

    @PATCH("users/{userId}")
    fun updateUser(@Path("userId") userId: String, @Body userUpdateRequest: UserUpdateRequest): Deferred<Response<UserResponse>>

    /**
     * Retrofit URL-encodes the search text as the value of the query parameter.
     */
    @GET("users")
    fun searchUsers(@Query("query") query: String): Deferred<Response<List<User>>>

    /**
     * A null token or gameId leaves the Authorization header or the gameId query out of the
     * request.
     */
    @GET("games")
    fun fetchGames(@Header("Authorization") token: String?, @Query("gameId") gameId: String?): Deferred<Response<GamesResponse>>

    @GET("games/test")
    fun getTestGames(@Query("userId") userId: String?): Deferred<Response<GamesResponse>>

    /**
     * Both flags are always sent, as true or false; a null token drops the header.
     */
    @GET("seasons/current")
    fun fetchSeason(
        @Query("public") isPublic: Boolean,
        @Query("filterGame") filterGame: Boolean,
        @Header("Authorization") token: String?
    ): Deferred<Response<Category>>
}
