/*
 * Implements one RxJava Function whose behavior depends on an integer kind set by the constructor.
 * Each constructor captures a single owner object, which apply casts back and combines with the
 * emitted value. A branch returns either a plain value (a Result, a Pair, a position or the
 * comment) or whatever the called repository, API or view model method returns, such as a Single.
 * Constructor and branch must agree on types; a mismatch shows up as ClassCastException only when
 * apply runs.
 */
package app.pipeline

import app.binding2.StoriesFragment
import app.data.FeedRepository
import app.data.LikeRepository
import app.data.SecondaryApiRepository
import app.data.UserRepository
import app.databinding.VideoDetailBinding
import app.local.LocalLike
import app.onboarding3.ChatViewModel
import app.paging.FeedBoundaryCallback
import app.shop.ShopViewModel
import se.velrivik.pitch.model.entities.Country
import se.velrivik.pitch.model.entities.billing.StripePaymentInfo
import se.velrivik.pitch.model.entities.billing.Subscription
import se.velrivik.pitch.model.entities.loyalty.LoyaltyCard
import se.velrivik.pitch.model.entities.request.RegisterPushRequest
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.bindPlayer

// Rx mapping steps that need a single captured value; [kind] picks the step
class MapFunction : io.reactivex.functions.Function<Any, Any> {
    /**
     * Chooses the branch of apply and is fixed at construction, from 0 to 11; kind 11 is handled
     * by the else branch.
     */
    val kind: Int
    val owner: Any

    constructor(subscription: Subscription) {
        kind = 0; this.owner = subscription;
    }

    constructor(owner: FeedBoundaryCallback<*>) {
        kind = 1; this.owner = owner;
    }

    constructor(lastMessage: FeedRepository) {
        kind = 2; owner = lastMessage;
    }

    constructor(owner: Feed) {
        kind = 3; this.owner = owner;
    }

    constructor(comment: Comment) {
        kind = 4; owner = comment;
    }

    constructor(likeRepo: LikeRepository) {
        kind = 5; owner = likeRepo;
    }

    constructor(bannedWords: SecondaryApiRepository) {
        kind = 6; this.owner = bannedWords;
    }

    constructor(owner: UserRepository) {
        kind = 7; this.owner = owner;
    }

    constructor(storiesFragment: StoriesFragment) {
        kind = 8; owner = storiesFragment;
    }

    constructor(clearNumber: String) {
        kind = 9; owner = clearNumber;
    }

    constructor(chatViewModel: ChatViewModel) {
        kind = 10; owner = chatViewModel;
    }

    constructor(viewModel: ShopViewModel) {
        kind = 11; owner = viewModel;
    }

    override fun apply(it: Any): Any = when (kind) {
        0 -> {
            val subscription = owner as Subscription
            val paymentInfo = it as StripePaymentInfo
            // Returns a successful Result holding the payment info with appSku replaced by the
            // captured subscription's sku.
            Result.success(paymentInfo.copy(appSku = subscription.sku))
        }
        1 -> {
            val thisRef = owner as FeedBoundaryCallback<Any?>
            val response = it as DataResponse<Any?>
            // Without a nextPage from the response, the next page is initialPage + 1, so page 3
            // gives 4. prevPage keeps its old value when none is sent.
            // refreshState receives true when the loaded page holds no data.
            // The page is stored under the response's own page number and size.
            thisRef.storePage(response)
        }
        2 -> {
            val repository = owner as FeedRepository
            val feed = it as Feed
            // Stores the feed locally first and then emits that same feed, so downstream sees it
            // only after the insert completes; a failed insert emits the error instead.
            repository.forumStorage.insert(feed)
                .andThen(io.reactivex.Single.just(feed))
        }
        3 -> {
            val feed = owner as Feed
            val localLike = it as LocalLike
            // Mutates the captured feed with the like data and emits that same instance.
            feed.setLikeData(localLike)
            io.reactivex.Single.just(feed)
        }
        4 -> {
            val comment = owner as Comment
            val error = it as Throwable
            // Recovers from any error by emitting the captured comment in its place.
            comment
        }

        5 -> {
            val likeRepo = owner as LikeRepository
            val localLike = it as LocalLike
            likeRepo.saveLike(localLike)
        }

        6 -> {
            val repository = owner as SecondaryApiRepository
            val loyaltyId = it as LoyaltyCard
            // A card without an id is emitted unchanged; a card with an id is replaced by the one
            // the API returns for that id.
            loyaltyId
                .id
                ?.let {
                    repository.api.getLoyaltyCard(it)
                } ?: io.reactivex.Single.just(loyaltyId)
        }
        7 -> {
            val repository = owner as UserRepository
            val pushToken = it as String
            // Registers the emitted push token with the API, wrapped in a RegisterPushRequest.
            repository.api.subscribePush(RegisterPushRequest(pushToken))
        }
        8 -> {
            val fragment = owner as StoriesFragment
            val time = it as Long
            // On each emitted tick, reads the player's current position and truncates it to Int;
            // the binding must be a VideoDetailBinding or the cast throws.
            val position = (fragment.binding as VideoDetailBinding).player
                .bindPlayer(fragment)
                .currentPosition
                .toInt()
            position
        }
        9 -> {
            val targetControllerState = owner as String
            val country = it as Country
            // Pairs the emitted country with the captured string, with the country first.
            Pair(country, targetControllerState)
        }
        10 -> {
            val chatViewModel = owner as ChatViewModel
            val allSteps = it as List<Nothing>
            chatViewModel.addSteps(allSteps, false)
        }
        else -> {
            val shopViewModel = owner as ShopViewModel
            val time = it as Long
            // Each emitted tick triggers a refresh of the shop's notification manager.
            shopViewModel.notificationManager.refresh()
        }
    }
}
