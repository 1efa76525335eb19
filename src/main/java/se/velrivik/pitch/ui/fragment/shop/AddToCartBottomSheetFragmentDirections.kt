/*
 * Builds navigation requests for the shop's add-to-cart bottom sheet. Each function in the
 * companion packs its arguments into a NavDirections value, which a caller hands to a
 * NavController; the controller then resolves the action id against the navigation graph. Actions
 * without arguments are wrapped as ActionOnlyNavDirections around an R.id action id. Actions with
 * arguments forward them positionally to a matching class from app.navigation.directions. No state
 * is kept between calls, so each call returns a new, independent value.
 */
package se.velrivik.pitch.ui.fragment.shop

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation.directions.ActionDiscussToArticleDetails
import app.navigation.directions.ActionDiscussToCreateTopic
import app.navigation.directions.ActionDiscussToManageArticle
import app.navigation.directions.ActionDiscussToTopicDetails
import app.navigation.directions.ActionGlobalGoPremium
import app.navigation.directions.ActionGlobalRenroVelLeaderboard
import app.navigation.directions.ActionGlobalProductAddToCart
import app.navigation.directions.ActionGlobalProductInfoAddToCart
import app.navigation.directions.ActionGlobalRequireOnboarding
import app.navigation.directions.ActionGlobalToArticleDetails
import app.navigation.directions.ActionGlobalToChatFragment
import app.navigation.directions.ActionGlobalToChatsListFragment
import app.navigation.directions.ActionGlobalToDiscussOnSocial
import app.navigation.directions.ActionGlobalToLoginBottomSheetFragment
import app.navigation.directions.ActionGlobalToLoginRequiredFragment
import app.navigation.directions.ActionGlobalToMailVerificationFragment
import app.navigation.directions.ActionGlobalToMatchDetails
import app.navigation.directions.ActionGlobalToProfile
import app.navigation.directions.ActionGlobalToShopItemDetails
import app.navigation.directions.ActionGlobalToSocial
import app.navigation.directions.ActionGlobalToStoriesList
import app.navigation.directions.ActionGlobalToStreamEnded
import app.navigation.directions.ActionGlobalToTopicDetails
import app.navigation.directions.ActionGlobalToVideoDetails
import app.navigation.directions.ActionGlobalWardrobeItemAddToCart
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.model.entities.renrovel.RenroVel
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.shop.Product
import se.velrivik.pitch.model.entities.response.shop.ProductInfo
import se.velrivik.pitch.model.entities.response.shop.StickerInfo
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem

/**
 * The private constructor prevents instances, so callers reach the builders only through the
 * companion object, for example AddToCartBottomSheetFragmentDirections.actionGlobalToShop().
 */
public class AddToCartBottomSheetFragmentDirections private constructor() {
  public companion object {
    /**
     * Both flags default to false, so a bare call opens mail verification with shopRequired and
     * showChange off; they are forwarded in that order.
     */
    public fun actionGlobalToMailVerificationFragment(shopRequired: Boolean = false,
        showChange: Boolean = false): NavDirections =
        ActionGlobalToMailVerificationFragment(shopRequired, showChange)

    /**
     * isRequired defaults to false here but to true in actionGlobalToLoginRequiredFragment, so the
     * two login entry points differ when called without arguments.
     */
    public fun actionGlobalToLoginBottomSheetFragment(isRequired: Boolean = false): NavDirections =
        ActionGlobalToLoginBottomSheetFragment(isRequired)

    /**
     * Carries only the action id and no arguments bundle, so the destination receives no values
     * from this call.
     */
    public fun actionGlobalToFeed(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_feed)

    public fun actionGlobalToLoginRequiredFragment(isRequired: Boolean = true): NavDirections =
        ActionGlobalToLoginRequiredFragment(isRequired)

    /**
     * Without an argument the premium screen receives SubscriptionSourceView.NO_ARGUMENT rather
     * than null, because premiumPath is a non-null type.
     */
    public fun actionGlobalGoPremium(premiumPath: SubscriptionSourceView =
        SubscriptionSourceView.NO_ARGUMENT): NavDirections = ActionGlobalGoPremium(premiumPath)

    /**
     * isOnboardingRequired defaults to false, while actionGlobalRequireOnboarding uses the same
     * name with a default of true.
     */
    public fun actionGlobalToProfile(isOnboardingRequired: Boolean = false): NavDirections =
        ActionGlobalToProfile(isOnboardingRequired)

    public fun actionGlobalToEditProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_editProfile)

    public fun actionGlobalToWatchOnComputer(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_watchOnComputer)

    public fun actionGlobalToMailConfirmedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_mailConfirmedFragment)

    public fun actionGlobalToDiscuss(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_discuss)

    public fun actionGlobalToPagedDiscuss(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_paged_discuss)

    public fun actionGlobalToSubscriptionShelfBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_subscriptionShelfBottomSheet)

    /**
     * pollId and quizId default to -1L and are passed through unchanged. This builder puts
     * toDiscuss first, whereas actionGlobalToSocial puts it last, so positional callers must
     * follow each signature.
     */
    public fun actionGlobalToDiscussOnSocial(
        toDiscuss: Boolean = true,
        pollId: Long = -1L,
        quizId: Long = -1L,
    ): NavDirections = ActionGlobalToDiscussOnSocial(toDiscuss, pollId, quizId)

    /**
     * topicId is required while topic is optional, so a caller may pass only the id and leave the
     * Feed null; showKeyboard is forwarded as given.
     */
    public fun actionGlobalToTopicDetails(
        topicId: Long,
        topic: Feed? = null,
        showKeyboard: Boolean = false,
    ): NavDirections = ActionGlobalToTopicDetails(topicId, topic, showKeyboard)

    /**
     * The four arguments go to ActionGlobalToVideoDetails in declared order; isLiveStream and
     * isLive are separate flags, and both default to false.
     */
    public fun actionGlobalToVideoDetails(
        videoId: Long,
        isLiveStream: Boolean = false,
        showKeyboard: Boolean = false,
        isLive: Boolean = false,
    ): NavDirections = ActionGlobalToVideoDetails(videoId, isLiveStream, showKeyboard, isLive)

    public fun actionGlobalToArticleDetails(articleId: Long, showKeyboard: Boolean = false):
        NavDirections = ActionGlobalToArticleDetails(articleId, showKeyboard)

    public fun actionGlobalToSocial(
        pollId: Long = -1L,
        quizId: Long = -1L,
        toDiscuss: Boolean = false,
    ): NavDirections = ActionGlobalToSocial(pollId, quizId, toDiscuss)

    /**
     * Stories list and stream-ended take identical parameters with identical defaults (position -1
     * and both ids -1L), yet they build different action classes.
     */
    public fun actionGlobalToStoriesList(
        position: Int = -1,
        id: Long = -1L,
        storyItemId: Long = -1L,
    ): NavDirections = ActionGlobalToStoriesList(position, id, storyItemId)

    public fun actionGlobalToStreamEnded(
        position: Int = -1,
        id: Long = -1L,
        storyItemId: Long = -1L,
    ): NavDirections = ActionGlobalToStreamEnded(position, id, storyItemId)

    public fun actionGlobalToStoryDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_storyDetails)

    /**
     * Only matchId is required: a call such as actionGlobalToMatchDetails(42) yields showKeyboard
     * false, cameFromTeamTab false, commentId -1L and ApiVariant.DEFAULT.
     */
    public fun actionGlobalToMatchDetails(
        matchId: Long,
        showKeyboard: Boolean = false,
        cameFromTeamTab: Boolean = false,
        commentId: Long = -1L,
        apiVariant: ApiVariant = ApiVariant.DEFAULT,
    ): NavDirections = ActionGlobalToMatchDetails(matchId, showKeyboard, cameFromTeamTab, commentId,
        apiVariant)

    public fun actionGlobalToShop(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_shop)

    public fun actionGlobalToChatFragment(chatId: Long): NavDirections =
        ActionGlobalToChatFragment(chatId)

    /**
     * Unlike actionGlobalToChatFragment, chatId is optional here and defaults to -1L.
     */
    public fun actionGlobalToChatsListFragment(chatId: Long = -1L): NavDirections =
        ActionGlobalToChatsListFragment(chatId)

    public fun actionGlobalToEnableBiometric(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_enableBiometric)

    public fun actionGlobalToCreatePinCode(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_createPinCode)

    public fun actionGlobalRenroVelLeaderboard(renroVel: RenroVel): NavDirections =
        ActionGlobalRenroVelLeaderboard(renroVel)

    public fun actionGlobalToShopLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_shopLogin)

    public fun actionGlobalRequireOnboarding(isOnboardingRequired: Boolean = true): NavDirections =
        ActionGlobalRequireOnboarding(isOnboardingRequired)

    /**
     * productId is an Int, whereas the other id parameters in this object are Long.
     */
    public fun actionGlobalToShopItemDetails(productId: Int): NavDirections =
        ActionGlobalToShopItemDetails(productId)

    /**
     * The three add-to-cart builders accept the same set of values, but each puts a different one
     * first as the required argument: Product here, then ProductInfo and WardrobeItem in the next
     * two. Here selectedStickers has no default, so a caller must pass it explicitly, even as
     * null. The AddToCartCallback travels inside the directions along with the data, so the opened
     * sheet can report its AddToCartResult back to the caller.
     */
    public fun actionGlobalProductAddToCart(
        product: Product,
        selectedStickers: Array<StickerInfo>?,
        productInfo: ProductInfo? = null,
        wardrobeItem: WardrobeItem? = null,
        onItemAddedToCartCallback: AddToCartCallback? = null,
    ): NavDirections = ActionGlobalProductAddToCart(product, selectedStickers, productInfo,
        wardrobeItem, onItemAddedToCartCallback)

    /**
     * The argument order differs from the Product variant: product, wardrobeItem, then
     * selectedStickers. Every value except productInfo may be omitted.
     */
    public fun actionGlobalProductInfoAddToCart(
        productInfo: ProductInfo,
        product: Product? = null,
        wardrobeItem: WardrobeItem? = null,
        selectedStickers: Array<StickerInfo>? = null,
        onItemAddedToCartCallback: AddToCartCallback? = null,
    ): NavDirections = ActionGlobalProductInfoAddToCart(productInfo, product, wardrobeItem,
        selectedStickers, onItemAddedToCartCallback)

    /**
     * Here productInfo follows product, and selectedStickers comes before the callback; all
     * arguments but wardrobeItem default to null.
     */
    public fun actionGlobalWardrobeItemAddToCart(
        wardrobeItem: WardrobeItem,
        product: Product? = null,
        productInfo: ProductInfo? = null,
        selectedStickers: Array<StickerInfo>? = null,
        onItemAddedToCartCallback: AddToCartCallback? = null,
    ): NavDirections = ActionGlobalWardrobeItemAddToCart(wardrobeItem, product, productInfo,
        selectedStickers, onItemAddedToCartCallback)

    public fun actionShopItemToCart(): NavDirections = ActionOnlyNavDirections(R.id.action_shop_item_to_cart)

    /**
     * articleId defaults to -1L. If the current destination cannot resolve this action id,
     * NavController.navigate throws IllegalArgumentException.
     */
    public fun actionDiscussToManageArticle(articleId: Long = -1L): NavDirections =
        ActionDiscussToManageArticle(articleId)

    /**
     * Takes the same parameters and defaults as actionGlobalToTopicDetails but builds
     * ActionDiscussToTopicDetails, which is a separate action.
     */
    public fun actionDiscussToTopicDetails(
        topicId: Long,
        topic: Feed? = null,
        showKeyboard: Boolean = false,
    ): NavDirections = ActionDiscussToTopicDetails(topicId, topic, showKeyboard)

    public fun actionDiscussToArticleDetails(articleId: Long, showKeyboard: Boolean = false):
        NavDirections = ActionDiscussToArticleDetails(articleId, showKeyboard)

    /**
     * topic may be omitted, in which case ActionDiscussToCreateTopic is built with a null Feed.
     */
    public fun actionDiscussToCreateTopic(topic: Feed? = null): NavDirections =
        ActionDiscussToCreateTopic(topic)
  }
}
