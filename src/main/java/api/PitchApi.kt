/*
 * Declares the Retrofit endpoints for the rest of the backend: the user account and device-key
 * sign-in, the feed and its comments, polls and quizzes, stories, match and table data, gift
 * subscriptions, Stripe billing, a shop cart and checkout, push settings and a stepwise chat. Each
 * method maps to one HTTP request. A Single emits one parsed body or an error, and a Completable
 * only signals success or failure; nothing is sent until subscription. A null @Query value is
 * dropped, and a collection value is repeated once per element. Some methods add static headers
 * named UNSAFE_RETRY or *_TIMEOUT, which Retrofit passes on as plain headers.
 */
package api

import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.Single
import se.velrivik.pitch.gwen.model.GwenAuthResponse
import se.velrivik.pitch.model.entities.FilterTag
import se.velrivik.pitch.model.entities.billing.StripeCheckout
import se.velrivik.pitch.model.entities.billing.StripePaymentInfo
import se.velrivik.pitch.model.entities.chat.StepAnswer
import se.velrivik.pitch.model.entities.chat.response.ChatActiveStep
import se.velrivik.pitch.model.entities.chat.response.ChatStep
import se.velrivik.pitch.model.entities.request.ArticleRequest
import se.velrivik.pitch.model.entities.request.CheckinRequest
import se.velrivik.pitch.model.entities.request.CommentRequest
import se.velrivik.pitch.model.entities.request.ConfirmPhoneRequest
import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest
import se.velrivik.pitch.model.entities.request.MuteNotificationsRequest
import se.velrivik.pitch.model.entities.request.Order
import se.velrivik.pitch.model.entities.request.OtpCodeRequest
import se.velrivik.pitch.model.entities.request.ReferralRequest
import se.velrivik.pitch.model.entities.request.RefreshToken
import se.velrivik.pitch.model.entities.request.RegisterPushRequest
import se.velrivik.pitch.model.entities.request.RegistrationRequest
import se.velrivik.pitch.model.entities.request.SavePublicKeyRequest
import se.velrivik.pitch.model.entities.request.TopicRequest
import se.velrivik.pitch.model.entities.request.UserRequest
import se.velrivik.pitch.model.entities.request.VerifyChallengeRequest
import se.velrivik.pitch.model.entities.request.giftsubscription.GiftActivateRequest
import se.velrivik.pitch.model.entities.request.shop.AddProductToCart
import se.velrivik.pitch.model.entities.request.shop.DiscountCode
import se.velrivik.pitch.model.entities.request.shop.DoShopPurchase
import se.velrivik.pitch.model.entities.request.shop.FinalizeCartChanges
import se.velrivik.pitch.model.entities.request.shop.FinalizePurchase3DRequest
import se.velrivik.pitch.model.entities.request.shop.LoginToShop
import se.velrivik.pitch.model.entities.request.shop.UpdateCartProductAmount
import se.velrivik.pitch.model.entities.request.shop.UpdateShopAddress
import se.velrivik.pitch.model.entities.response.AdminPassResponse
import se.velrivik.pitch.model.entities.response.AuthToken
import se.velrivik.pitch.model.entities.response.ChallengeWithToken
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.response.PlayerStats
import se.velrivik.pitch.model.entities.response.PostOnboardingMessages
import se.velrivik.pitch.model.entities.response.SavePublicKeyResult
import se.velrivik.pitch.model.entities.response.SimpleResponse
import se.velrivik.pitch.model.entities.response.SingleDataResponse
import se.velrivik.pitch.model.entities.response.StripeUrl
import se.velrivik.pitch.model.entities.response.TokensResponse
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.response.UserGamificationInfo
import se.velrivik.pitch.model.entities.response.Video
import se.velrivik.pitch.model.entities.response.giftsubscription.GiftDetails
import se.velrivik.pitch.model.entities.response.giftsubscription.GiftTransactionDetails
import se.velrivik.pitch.model.entities.response.giftsubscription.PurchasedGiftDetails
import se.velrivik.pitch.model.entities.response.onboarding.OnboardingABIdentifier
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.model.entities.response.shop.CartState
import se.velrivik.pitch.model.entities.response.shop.GSSLoginState
import se.velrivik.pitch.model.entities.response.shop.GssPaymentMethod
import se.velrivik.pitch.model.entities.response.shop.Product
import se.velrivik.pitch.model.entities.response.shop.ProductInfo
import se.velrivik.pitch.model.entities.response.shop.Secure3DInfo
import se.velrivik.pitch.model.entities.response.shop.ShippingMethod
import se.velrivik.pitch.model.entities.response.shop.ShopCategory
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem
import se.velrivik.pitch.model.entities.social.PollAnswerBody
import se.velrivik.pitch.model.entities.social.Question
import se.velrivik.pitch.model.entities.social.QuestionType
import se.velrivik.pitch.model.entities.social.Quiz
import se.velrivik.pitch.model.entities.social.SocialInfo
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.model.entities.team.MatchResult
import se.velrivik.pitch.model.entities.team.Table
import se.velrivik.pitch.model.entities.team.basketball.BasketballTableEntry

import se.velrivik.pitch.model.entities.social.QuizAnswerBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

@JvmSuppressWildcards
interface PitchApi {

    /**
     * The argument is sent under the query name period, even though the parameter is called sku.
     */
    @GET("stripe/checkout")
    fun getStripeCheckout(@Query("period") sku: String): Single<StripeCheckout>

    /**
     * Here the value fills the price_id path segment. Retrofit URL-encodes path values by default,
     * so a slash inside the value cannot add a segment.
     */
    @GET("stripe/price-info/{price_id}")
    fun getPriceInfo(@Path("price_id") sku: String): Single<StripePaymentInfo>

    /**
     * The A/B test id goes out as an ab-identifier request header rather than as a query value.
     * Its type is non-null, so the header is always present.
     */
    @GET("onboarding/premium")
    fun getPremiumOnboarding(@Header("ab-identifier") abTestId: String): Single<PostOnboardingMessages>

    @GET("admin-pass")
    fun getAdminPass(): Single<AdminPassResponse>

    @GET("stripe/customer-portal-url")
    fun getCustomerPortalUrl(): Single<StripeUrl>

    /**
     * The user id goes in the path, and PATCH sends only the fields that UserRequest serializes.
     * The server's updated User is the result.
     */
    @PATCH("user/{id}")
    fun updateUser(@Path("id") id: String, @Body user: UserRequest): Single<User>

    /**
     * Registration is a POST to the same user/me path that getCurrentUser reads with GET. Its
     * reply wraps the new User in TokensResponse.
     */
    @POST("user/me")
    fun registerUser(@Body request: RegistrationRequest): Single<TokensResponse<User>>

    @GET("user/me")
    fun getCurrentUser(): Single<User>

    /**
     * For a Completable, any response body is ignored and only success or failure reaches the
     * subscriber. UNSAFE_RETRY appears only on some POST, PUT and DELETE calls in this interface,
     * never on a GET.
     */
    @DELETE("user/session")
    @Headers("UNSAFE_RETRY:1")
    fun logout(): Completable

    /**
     * Sets become repeated pairs, so types {A, B} yields type[]=A&type[]=B, while an empty set
     * sends nothing. A null excludTeype, onlyPremium or linkedWithMatch drops that parameter, and
     * an omitted linkedWithMatch defaults to null. Type and Order values go out through Retrofit's
     * string conversion.
     */
    @GET("feed")
    fun getFeed(
        @Query("exclude_type") excludTeype: Type?,
        @Query("type[]") types: Set<Type>,
        @Query("tags[]") tags: Set<FilterTag>,
        @Query("order_by") order: Order,
        @Query("premium") onlyPremium: Boolean?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("linked_with_match") linkedWithMatch: Boolean? = null,
    ): Single<DataResponse<Feed>>

    /** The feed items linked to one match (the pinned match cards count them). */
    @GET("feed")
    fun getFeed(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("premium") onlyPremium: Boolean?,
        @Query("match_id") matchId: Long,
        @Query("order_by") order: Order? = null,
    ): Single<DataResponse<Feed>>

    /**
     * The pinned feed comes back as a page of Match objects, not Feed items.
     */
    @GET("feed/pinned")
    fun getPinnedFeed(): Single<DataResponse<Match>>

    @GET("feed/topics/{id}")
    fun getTopic(@Path("id") topicId: Long): Single<Feed>

    @GET("feed/articles/{id}")
    fun getArticle(@Path("id") articleId: Long): Single<Feed>

    @GET("feed/videos/{id}")
    fun getVideo(@Path("id") topicId: Long): Single<Video>

    @GET("feed/livestreams/{id}")
    fun getLivestream(@Path("id") id: Long): Single<Video>

    /**
     * The Type value supplies the first path segment, so this one method reads comments for every
     * resource kind. Adding a comment, by contrast, uses a separate method for each kind.
     */
    @GET("feed/{type}/{id}/comments")
    fun getResourceComments(
        @Path("type") type: Type,
        @Path("id") resourceId: Long,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): Single<DataResponse<Comment>>

    /**
     * The resource kind and id come only from the path, and there is no body. Success is signalled
     * by completion alone.
     */
    @POST("feed/{type}/{id}/report")
    @Headers("UNSAFE_RETRY:1")
    fun reportResource(@Path("type") type: Type, @Path("id") resourceId: Long): Completable

    /**
     * The add*Comment methods differ only in their fixed path segment. Parameter names such as
     * topicId do not affect which path is called.
     */
    @POST("feed/topics/{id}/comments")
    fun addTopicComment(@Path("id") topicId: Long, @Body comment: CommentRequest): Single<Comment>

    @POST("feed/videos/{id}/comments")
    fun addVideoComment(@Path("id") topicId: Long, @Body comment: CommentRequest): Single<Comment>

    @POST("feed/livestreams/{id}/comments")
    fun addLivestreamComment(@Path("id") topicId: Long, @Body comment: CommentRequest): Single<Comment>

    @POST("feed/articles/{id}/comments")
    fun addArticleComment(@Path("id") topicId: Long, @Body comment: CommentRequest): Single<Comment>

    /** [addArticleComment] under the name the article screen's binding calls (no request of its own). */
    fun postComment(articleId: Long, comment: CommentRequest): Single<Comment> = addArticleComment(articleId, comment)

    @POST("feed/matches/{id}/comments")
    fun addMatchComment(@Path("id") matchId: Long, @Body comment: CommentRequest): Single<Comment>

    @POST("feed/cards/{id}/comments")
    fun addCardComment(@Path("id") storyItemId: Long, @Body comment: CommentRequest): Single<Comment>

    /**
     * Card comments have their own fixed path, but the same page and page_size paging as
     * getResourceComments.
     */
    @GET("feed/cards/{id}/comments")
    fun getCardComments(@Path("id") itemId: Long, @Query("page") page: Int, @Query("page_size") pageSize: Int): Single<DataResponse<Comment>>

    /**
     * All three path values must identify the same comment. For example, owner id 12 and comment
     * id 345 give feed/<type>/12/comments/345, where the type segment comes from the Type value.
     */
    @DELETE("feed/{resource_type}/{resource_id}/comments/{id}")
    @Headers("UNSAFE_RETRY:1")
    fun deleteComment(@Path("resource_type") ownerType: Type, @Path("resource_id") ownerId: Long, @Path("id") id: Long): Completable

    /**
     * A null set and an empty set produce the same request, because neither sends any type[] pair.
     */
    @GET("social/info")
    fun getSocialInfo(@Query("type[]") types: Set<QuestionType>?): Single<SocialInfo>

    /**
     * matchId and types default to null and are then omitted. A plain call therefore filters only
     * by answered and paging.
     */
    @GET("social")
    fun getSocialQuestions(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("answered") answered: Boolean,
        @Query("match_id") matchId: Long? = null,
        @Query("type[]") types: Set<QuestionType>? = null,
    ): Single<DataResponse<Question>>

    @POST("social/polls/{poll_id}/answer")
    fun answerPoll(@Path("poll_id") pollId: Long, @Body pollAnswer: PollAnswerBody): Completable

    @GET("social/polls/{id}")
    fun getPoll(@Path("id") pollId: Long): Single<Question>

    @GET("social/quizzes/{id}")
    fun getQuiz(@Path("id") quizId: Long): Single<Quiz>

    /**
     * answerPoll returns a Completable, but answering a quiz returns the updated Quiz.
     */
    @POST("social/quizzes/{quiz_id}/answer")
    fun answerQuiz(@Path("quiz_id") quizId: Long, @Body quizAnswerBody: QuizAnswerBody): Single<Quiz>

    /**
     * The polls for one match arrive as a plain list inside SimpleResponse, without the page
     * parameters of getSocialQuestions.
     */
    @GET("social/polls")
    fun getPolls(@Query("match_id") matchId: Long): Single<SimpleResponse<List<Question>>>

    @GET("stories/{id}")
    fun getStory(@Path("id") storyId: Long): Single<StoryCollection>

    @GET("stories")
    fun getStories(@Query("page") page: Int, @Query("page_size") pageSize: Int): Single<DataResponse<StoryCollection>>

    @GET("stories/{id}/items/{itemId}")
    fun getStoryItem(@Path("id") storyId: Long, @Path("itemId") itemId: Long): Single<StoryItem>

    /**
     * The date string is sent verbatim as a query value, so its format is entirely up to the
     * caller.
     */
    @GET("match_birthday")
    fun getBirthdayPlayers(@Query("date") date: String): Single<List<Player>>

    @GET("matches/results")
    fun getMatchResults(): Single<List<MatchResult>>

    /**
     * Here team_slug_filter is a non-null String, so it is always sent.
     */
    @GET("basketball/matches/results")
    fun getBasketballResults(@Query("team_slug_filter") genderFilter: String): Single<List<MatchResult>>

    /**
     * A null filter drops team_slug_filter from the request.
     */
    @GET("basketball/rankings")
    fun getBasketballRankings(@Query("team_slug_filter") filter: String?): Single<List<BasketballTableEntry>>

    @GET("tables")
    fun getTables(): Single<SimpleResponse<List<Table>>>

    @GET("players")
    fun getPlayers(): Single<DataResponse<Player>>

    /**
     * Only a limit is sent, and the result is a bare list rather than a DataResponse page.
     */
    @GET("matches")
    fun getMatches(@Query("limit") limit: Int): Single<List<Match>>

    @GET("basketball/matches")
    fun getBasketballMatches(@Query("limit") limit: Int, @Query("team_slug_filter") filter: String?): Single<List<Match>>

    @GET("matches/{id}")
    fun getMatch(@Path("id") matchId: Long): Single<Match>

    @GET("players/{id}/stats")
    fun getPlayerStats(@Path("id") playerId: Long): Single<DataResponse<PlayerStats>>

    /**
     * The reply to storing a public key is a SavePublicKeyResult rather than a token.
     */
    @POST("user/auth/key")
    fun savePublicKey(@Body body: SavePublicKeyRequest): Single<SavePublicKeyResult>

    /**
     * device_id and user_id are both non-null, so both are always sent. The reply pairs the
     * challenge with a token.
     */
    @GET("user/auth/challenge")
    fun getAuthChallenge(
        @Query("device_id") deviceId: String,
        @Query("user_id") userId: String,
    ): Single<ChallengeWithToken>

    /**
     * The challengeToken string becomes the whole Authorization header value exactly as passed, so
     * any scheme prefix must already be part of it. The body carries the VerifyChallengeRequest.
     */
    @POST("user/auth/challenge")
    fun verifyAuthChallenge(
        @Header("Authorization") challengeToken: String,
        @Body request: VerifyChallengeRequest,
    ): Single<AuthToken>

    /**
     * Of the methods here, only refreshSession, confirmPhone and verifyAuthChallenge return an
     * AuthToken. Among those three, only this one carries UNSAFE_RETRY.
     */
    @POST("user/session/refresh")
    @Headers("UNSAFE_RETRY:1")
    fun refreshSession(@Body refreshToken: RefreshToken): Single<AuthToken>

    @POST("user/session/confirm")
    fun confirmPhone(@Body request: ConfirmPhoneRequest): Single<AuthToken>

    /**
     * An OTP login returns no body at all, only success or failure.
     */
    @POST("user/session")
    fun loginWithOtp(@Body request: OtpCodeRequest): Completable

    @GET("subscriptions/gifted/list")
    fun getGiftedSubscriptions(): Single<List<PurchasedGiftDetails>>

    /**
     * Creating a topic or an article sends no UNSAFE_RETRY header. Their PUT updates and DELETEs
     * below all carry it.
     */
    @POST("feed/topics")
    fun createTopic(@Body request: TopicRequest): Single<Feed>

    @PUT("feed/topics/{id}")
    @Headers("UNSAFE_RETRY:1")
    fun updateTopic(@Path("id") id: Long, @Body request: TopicRequest): Single<Feed>

    @DELETE("feed/topics/{id}")
    @Headers("UNSAFE_RETRY:1")
    fun deleteTopic(@Path("id") id: Long): Completable

    @POST("feed/articles")
    fun createArticle(@Body articleRequest: ArticleRequest): Single<Feed>

    @PUT("feed/articles/{id}")
    @Headers("UNSAFE_RETRY:1")
    fun updateArticle(@Path("id") id: Long, @Body articleRequest: ArticleRequest): Single<Feed>

    @DELETE("feed/articles/{id}")
    @Headers("UNSAFE_RETRY:1")
    fun deleteArticle(@Path("id") id: Long): Completable

    @POST("gamification/login")
    fun loginGamification(): Single<GwenAuthResponse>

    /**
     * The event body is a raw Gson JsonObject, so no shape is enforced here. Whatever the tree
     * holds is serialized as is.
     */
    @POST("gamification/event")
    fun sendGamificationEvent(@Body event: JsonObject): Completable

    @POST("gamification/referral")
    @Headers("UNSAFE_RETRY:1")
    fun submitReferral(@Body referralRequest: ReferralRequest): Completable

    /**
     * The info is fetched with a POST that carries a ReferralRequest body, so it also carries
     * UNSAFE_RETRY.
     */
    @POST("gamification/position")
    @Headers("UNSAFE_RETRY:1")
    fun fetchGamificationInfo(@Body referralRequest: ReferralRequest): Single<UserGamificationInfo>

    @POST("subscriptions/gifted/bought")
    fun confirmGiftPurchase(@Body request: ConfirmPurchaseRequest): Single<List<GiftTransactionDetails>>

    /**
     * Here the gift id is a String query value, not a path segment.
     */
    @GET("subscriptions/gifted/status")
    fun getGiftStatus(@Query("id") giftId: String): Single<GiftDetails>

    @PUT("subscriptions/gifted/activate")
    fun activateGift(@Body request: GiftActivateRequest): Completable

    @POST("user/me/send_email_confirmation")
    fun sendEmailConfirmation(): Completable

    @POST("subscriptions")
    fun purchaseSubscription(@Body request: ConfirmPurchaseRequest): Completable

    @GET("user/{id}/get_ab_identifier")
    fun getAbIdentifier(@Path("id") id: String): Single<OnboardingABIdentifier>

    /**
     * Countries, cities and districts form a cascade. Each later call needs the Int ids from the
     * level above, such as country 3 giving shop/countries/3/cities.
     */
    @GET("shop/countries")
    fun getCountries(): Single<List<Address.Country>>

    @GET("shop/countries/{country_id}/cities")
    fun getCities(@Path("country_id") countryId: Int): Single<List<Address.City>>

    @GET("shop/countries/{country_id}/cities/{city_id}/districts")
    fun getDistricts(@Path("country_id") countryId: Int, @Path("city_id") cityId: Int): Single<List<Address.District>>

    @GET("shop/addresses")
    fun getShopAddresses(): Single<List<Address>>

    @DELETE("shop/addresses/{address_id}")
    fun deleteShopAddress(@Path("address_id") addressId: Int): Completable

    /** The same request as deleteShopAddress. */
    @DELETE("shop/addresses/{address_id}")
    fun deleteAddress(@Path("address_id") addressId: Int): Completable

    /**
     * The update and add calls share the UpdateShopAddress body. The update takes the address id
     * from the path.
     */
    @PUT("shop/addresses/{address_id}")
    @Headers("UNSAFE_RETRY:1")
    fun updateShopAddress(@Path("address_id") addressId: Int, @Body request: UpdateShopAddress): Completable

    @POST("shop/addresses")
    @Headers("UNSAFE_RETRY:1")
    fun addShopAddress(@Body request: UpdateShopAddress): Completable

    @GET("shop/categories")
    fun getShopCategories(): Single<List<ShopCategory>>

    /**
     * This fixed special_premium segment sits in the same place as a numeric category id in
     * getCategoryProducts.
     */
    @GET("shop/categories/special_premium/products")
    fun getSpecialPremiumProducts(): Single<List<ProductInfo>>

    @GET("shop/categories/{category_id}/products")
    fun getCategoryProducts(@Path("category_id") categoryId: Int): Single<List<ProductInfo>>

    @GET("shop/products/{product_id}")
    fun getProduct(@Path("product_id") productId: Int): Single<Product>

    @Headers("CONNECT_TIMEOUT:15000", "READ_TIMEOUT:15000", "WRITE_TIMEOUT:15000", "UNSAFE_RETRY:1")
    @POST("shop/cart")
    fun addCartProduct(@Body request: AddProductToCart): Completable

    @PUT("shop/cart")
    @Headers("CONNECT_TIMEOUT:15000", "READ_TIMEOUT:15000", "WRITE_TIMEOUT:15000", "UNSAFE_RETRY:1")
    fun updateCartProductAmount(@Body request: UpdateCartProductAmount): Completable

    /**
     * Removing a cart item carries the timeout headers but not UNSAFE_RETRY, unlike adding an item
     * or changing its amount.
     */
    @Headers("CONNECT_TIMEOUT:15000", "READ_TIMEOUT:15000", "WRITE_TIMEOUT:15000")
    @DELETE("shop/cart/{cart_item_id}")
    fun removeCartItem(@Path("cart_item_id") cartItemId: Int): Completable

    /**
     * The discount code goes in the body of a PUT, and removing it takes no body at all.
     */
    @Headers("UNSAFE_RETRY:1")
    @PUT("shop/cart/use-discount")
    fun applyDiscountCode(@Body discountCode: DiscountCode): Completable

    @Headers("UNSAFE_RETRY:1")
    @PUT("shop/cart/remove-discount")
    fun removeDiscountCode(): Completable

    @Headers("CONNECT_TIMEOUT:15000", "READ_TIMEOUT:15000", "WRITE_TIMEOUT:15000")
    @GET("shop/cart")
    fun getCart(): Single<CartState>

    /**
     * Shipping methods are listed per saved address id.
     */
    @GET("shop/shipping-methods/{address_id}")
    fun getShippingMethods(@Path("address_id") addressId: Int): Single<List<ShippingMethod>>

    /**
     * Finalizing returns the resulting CartState instead of just completing. Its timeout headers
     * use 30000, the largest value in this interface.
     */
    @Headers("CONNECT_TIMEOUT:30000", "READ_TIMEOUT:30000", "WRITE_TIMEOUT:30000", "UNSAFE_RETRY:1")
    @POST("shop/cart/finalize")
    fun finalizeCart(@Body request: FinalizeCartChanges): Single<CartState>

    /**
     * The 3-D Secure checkout returns a Secure3DInfo, and the purchase is then completed through
     * finalize3DPurchase with its own request body.
     */
    @Headers("CONNECT_TIMEOUT:30000", "READ_TIMEOUT:30000", "WRITE_TIMEOUT:30000")
    @POST("shop/checkout3d")
    fun checkoutWith3DSecure(@Body request: DoShopPurchase): Single<Secure3DInfo>

    @POST("shop/finalize-checkout3d")
    fun finalize3DPurchase(@Body request: FinalizePurchase3DRequest): Completable

    @GET("shop/payment-method")
    fun getPaymentMethod(): Single<GssPaymentMethod>

    /**
     * The shop login state is read with a GET. Logging in is a separate POST that carries
     * UNSAFE_RETRY.
     */
    @GET("shop/user_status")
    fun getShopLoginState(): Single<GSSLoginState>

    @Headers("UNSAFE_RETRY:1")
    @POST("shop/login")
    fun loginToShop(@Body loginToShop: LoginToShop): Completable

    @GET("shop/order_items")
    fun getOrderItems(): Single<List<WardrobeItem>>

    @DELETE("shop/order_items/{item_id}")
    fun deleteOrderItem(@Path("item_id") itemId: Int): Completable

    /** The same request as deleteOrderItem: a wardrobe item is an order item. */
    @DELETE("shop/order_items/{item_id}")
    fun deleteWardrobeItem(@Path("item_id") itemId: Int): Completable

    /**
     * Push subscribe and mute are both POSTs with UNSAFE_RETRY that return no body.
     */
    @POST("push/subscribe")
    @Headers("UNSAFE_RETRY:1")
    fun subscribePush(@Body request: RegisterPushRequest): Completable

    @POST("push/mute")
    @Headers("UNSAFE_RETRY:1")
    fun muteNotifications(@Body request: MuteNotificationsRequest): Completable

    /**
     * Reading the active step, answering a step and going back all return the next active step
     * wrapped in SingleDataResponse. The history comes back as a DataResponse of ChatStep.
     */
    @GET("chats/active_step")
    fun getActiveChatStep(): Single<SingleDataResponse<ChatActiveStep>>

    @GET("chats/history")
    fun getChatHistory(): Single<DataResponse<ChatStep>>

    /**
     * The step id is a String path value, and the answer is sent as the body.
     */
    @POST("chats/steps/{step_id}")
    fun answerChatStep(@Path("step_id") stepId: String, @Body stepAnswer: StepAnswer): Single<SingleDataResponse<ChatActiveStep>>

    @PUT("chats/steps/back")
    fun goBackChatStep(): Single<SingleDataResponse<ChatActiveStep>>

    /**
     * The match id goes in the path and the CheckinRequest in the body. Only success or failure
     * comes back.
     */
    @POST("matches/{match_id}/checkins")
    fun checkIn(@Path("match_id") matchId: Long, @Body request: CheckinRequest): Completable
}
