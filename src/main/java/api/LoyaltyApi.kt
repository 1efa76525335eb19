/*
 * Declares the Retrofit endpoints for loyalty cards, their top-ups and transactions, and a loyalty
 * account flow of create, resend and verify with a one-time code. Each call returns an RxJava
 * Single or Completable, and no request is sent until that result is subscribed. Every method
 * carries the same three timeout-named headers, each with the value 20000.
 */
package api

import io.reactivex.Completable
import io.reactivex.Single
import se.velrivik.pitch.model.entities.loyalty.LoyaltyCard
import se.velrivik.pitch.model.entities.loyalty.LoyaltyCardTransaction
import se.velrivik.pitch.model.entities.loyalty.TopUpResponse
import se.velrivik.pitch.model.entities.request.LoyaltyVerifyOtpRequest
import se.velrivik.pitch.model.entities.request.loyalty.AccountCreationRequest
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.LoyaltyVerifyOtpResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

interface LoyaltyApi {

    @GET("loyalty/cards")
    @Headers("CONNECT_TIMEOUT:20000", "READ_TIMEOUT:20000", "WRITE_TIMEOUT:20000")
    fun getLoyaltyCards(): Single<DataResponse<LoyaltyCard>>

    @GET("loyalty/cards/{id}")
    @Headers("CONNECT_TIMEOUT:20000", "READ_TIMEOUT:20000", "WRITE_TIMEOUT:20000")
    fun getLoyaltyCard(@Path("id") cardId: String): Single<LoyaltyCard>

    @GET("loyalty/cards/{id}/topup")
    @Headers("CONNECT_TIMEOUT:20000", "READ_TIMEOUT:20000", "WRITE_TIMEOUT:20000")
    fun topUpLoyaltyCard(@Path("id") cardId: String): Single<TopUpResponse>

    /**
     * Both bounds are sent as query values, so cardId "7" with 1000 and 2000 becomes
     * loyalty/cards/7/transactions?from=1000&to=2000. The parameters are non-null Longs, so both
     * bounds are always sent.
     */
    @GET("loyalty/cards/{id}/transactions")
    @Headers("CONNECT_TIMEOUT:20000", "READ_TIMEOUT:20000", "WRITE_TIMEOUT:20000")
    fun getLoyaltyTransactions(
        @Path("id") cardId: String,
        @Query("from") fromMillis: Long,
        @Query("to") toMillis: Long,
    ): Single<DataResponse<LoyaltyCardTransaction>>

    @POST("loyalty/accounts/create")
    @Headers("CONNECT_TIMEOUT:20000", "READ_TIMEOUT:20000", "WRITE_TIMEOUT:20000")
    fun createLoyaltyAccount(@Body request: AccountCreationRequest): Completable

    @POST("loyalty/accounts/resend")
    @Headers("CONNECT_TIMEOUT:20000", "READ_TIMEOUT:20000", "WRITE_TIMEOUT:20000")
    fun resendLoyaltyOtp(): Completable

    @POST("loyalty/accounts/verify")
    @Headers("CONNECT_TIMEOUT:20000", "READ_TIMEOUT:20000", "WRITE_TIMEOUT:20000")
    fun verifyLoyaltyOtp(@Body request: LoyaltyVerifyOtpRequest): Single<LoyaltyVerifyOtpResponse>
}
