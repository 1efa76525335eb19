/*
 * Maps data-binding layouts to the binding classes built for them, and maps tags back to layouts.
 * getDataBinder turns an R.layout id into a dense index through bindercodemap, checks the root
 * view's tag against the one literal expected for that index, and constructs the matching binding.
 * Indexes 1 to 100 are switched inline, and higher ones go to four block helpers. getLayoutId maps
 * a tag back to an R.layout id through InnerLayoutIdLookup, and convertBrIdToString names variable
 * ids from InnerBrLookup. The static tables are filled once, so indexes, case labels and tag
 * literals must change together.
 */
package se.velrivik.pitch;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import se.velrivik.pitch.kbfc.R;

import app.databinding.OnboardingBinding;
import app.databinding.AddToCartSheetBinding2;
import app.databinding.LoyaltyBinding;
import app.databinding.QuizSheetBinding;
import app.databinding.CheckinPlacesBinding2;
import app.databinding.InviteDialogBinding;
import app.databinding.TitleDescriptionBinding;
import app.databinding.AlternativeLoginBindingImpl;
import app.databinding.ArticleDetailsBinding2;
import app.databinding.PlayerGendersBinding2;
import app.databinding.BasketballFixturesResultsBinding;
import app.databinding.BasketballTablesBinding;
import app.databinding.ChatFragmentBinding;
import app.databinding.ChatsListFragmentBinding;
import app.databinding.SearchDialogBinding;
import app.databinding.CreatePinBinding;
import app.databinding.CreateTopicBinding2;
import app.databinding.DiscussBinding2;
import app.databinding.DiscussBinding3;
import app.databinding.FragmentPagedDiscussBindingImpl;
import app.databinding.EditProfileBinding2;
import app.databinding.EnableBiometricBinding;
import app.databinding.FeedFragmentBinding2;
import app.databinding.FixturesResultsBinding;
import app.databinding.RefreshListBinding;
import app.databinding.SubscriptionBinding;
import app.databinding.ProfileFormBinding;
import app.databinding.EarnPointsInfoBinding;
import app.databinding.LoyaltyEarnPointsInfoBinding;
import app.databinding.InviteFriendsBinding2;
import app.databinding.PickerDialogBinding;
import app.databinding.RenroVelLeaderboardBinding2;
import app.databinding.StoryCommentsBinding;
import app.databinding.NotificationPromptBinding;
import app.databinding.NotificationPromptBinding2;
import app.databinding.LoyaltyCardFragmentBinding;
import app.databinding.LoyaltyConfirmDetailsBinding2;
import app.databinding.LoyaltyConfirmOtpBinding2;
import app.databinding.LoyaltyGetMyCardBinding;
import app.databinding.IdentificationBinding;
import app.databinding.LoyaltyTopUpBinding;
import app.databinding.LoyaltyUsernameBinding2;
import app.databinding.MailConfirmedBinding;
import app.databinding.MailVerificationBinding2;
import app.databinding.ManageArticleBinding2;
import app.databinding.MatchFragmentBinding2;
import app.databinding.ToolbarBinding4;
import app.databinding.NotificationSettingsBinding;
import app.databinding.OnboardingVideoCardBinding;
import app.databinding.CheckPremiumBinding2;
import app.databinding.PlayerProfileBinding9;
import app.databinding.PlayerStatsBinding2;
import app.databinding.PlayerStatsBinding3;
import app.databinding.PlayerProfileStatsBinding;
import app.databinding.PlayerProfileBinding3;
import app.databinding.PlayerStatsBinding;
import app.databinding.PlayerProfileStatsBinding2;
import app.databinding.GoalkeeperStatsBinding;
import app.databinding.ToolbarBinding3;
import app.databinding.PostPremiumBinding;
import app.databinding.BottomSheetBinding;
import app.databinding.ProfileFragmentBinding5;
import app.databinding.PurchasedGiftsListBinding;
import app.databinding.QuizContentBinding2;
import app.databinding.QuizQuestionBinding4;
import app.databinding.QuizQuestionBinding5;
import app.databinding.QuizResultsBinding;
import app.databinding.FragmentQuizRulesBinding;
import app.databinding.QuizQuestionBinding;
import app.databinding.QuizQuestionBinding2;
import app.databinding.RegisterChatBinding2;
import app.databinding.SettingsBinding2;
import app.databinding.ShopAddAddressBinding2;
import app.databinding.ShopSearchBinding;
import app.databinding.ShopSearchBinding2;
import app.databinding.ShopSearchBinding3;
import app.databinding.ShopItemDetailsBinding2;
import app.databinding.ShopLoginDialogBinding2;
import app.databinding.ShopPickAddressBinding2;
import app.databinding.ShopWebFragmentBinding2;
import app.databinding.ShopFragmentBinding4;
import app.databinding.FragmentShopWebViewBinding;
import app.databinding.SingleStoryBinding2;
import app.databinding.SocialBinding2;
import app.databinding.SocialBinding4;
import app.databinding.SquadFragmentBinding;
import app.databinding.StoryItemBinding2;
import app.databinding.PagerStateBinding2;
import app.databinding.PromoStoriesBinding;
import app.databinding.ToolbarBinding5;
import app.databinding.WebViewFragmentBinding;
import app.databinding.WebViewBinding3;
import app.databinding.SubscriptionGiftReceivedBindingImpl;
import app.databinding.SubscriptionGiftSuccessBinding;
import app.databinding.SubscriptionShelfBinding2;
import app.databinding.FragmentTablesBinding;
import app.databinding.PlaceholderBinding;
import app.databinding.TeamsBinding;
import app.databinding.TopicDetailsBindingImpl;
import app.databinding.TopicDetailsFragmentBinding;
import app.databinding.VideoDetailsFragmentBinding;
import app.databinding.PlayerGendersBinding;
import app.databinding.WatchOnComputerBinding3;
import app.databinding.TierBadgesBinding;
import app.databinding.CounterButtonsBinding;
import app.databinding.LevelCardBinding;
import app.databinding.IncludeLevelLayoutNoLevelBindingImpl;
import app.databinding.LoyaltyCardBinding;
import app.databinding.ProfileLoyaltyBinding;
import app.databinding.FavoritePlayerBinding;
import app.databinding.ActionItemBinding;
import app.databinding.NotificationItemBinding;
import app.databinding.FavoritePlayerCardBinding;
import app.databinding.LoyaltyCardBinding2;
import app.databinding.ProfilePremiumBinding;
import app.databinding.ShelfSubscriptionBinding;
import app.databinding.WardrobeFragmentBinding;
import app.databinding.PremiumBannerBinding;
import app.databinding.TeamsBinding2;
import app.databinding.TierBadgeBinding;
import app.databinding.FeedItemBinding3;
import app.databinding.OnboardingAnswerBinding;
import app.databinding.AttachmentItemBinding;
import app.databinding.BasketballTableBinding2;
import app.databinding.ItemBasketballTableEntryBindingImpl;
import app.databinding.BasketballTableBinding;
import app.databinding.ChatItemBinding2;
import app.databinding.CheckinPlaceBinding;
import app.databinding.CoachBinding;
import app.databinding.CoachItemBinding;
import app.databinding.CoachesBinding;
import app.databinding.CommentItemBinding2;
import app.databinding.CommentBinding6;
import app.databinding.ShippingMethodBinding;
import app.databinding.SingleTextBinding;
import app.databinding.EmptyCartBinding;
import app.databinding.ProgressButtonBinding;
import app.databinding.PresidentInfoBinding;
import app.databinding.MatchCommentsCardBinding;
import app.databinding.ItemMatchCardBinding;
import app.databinding.ImageTextBinding;
import app.databinding.ItemGamfLevelUnlockedBinding;
import app.databinding.GiftItemBinding;
import app.databinding.ImageDescriptionBinding;
import app.databinding.ObjectiveItemBinding;
import app.databinding.ButtonBinding;
import app.databinding.ItemTextBinding;
import app.databinding.RenroVelCardBinding;
import app.databinding.RenroVelPlayerBinding;
import app.databinding.RenroVelCardBinding2;
import app.databinding.GoldBadgeBindingImpl;
import app.databinding.LoyaltyTransactionBinding;
import app.databinding.CardImageBinding;
import app.databinding.MatchResultBinding;
import app.databinding.ChannelSettingsItemBinding;
import app.databinding.ItemPaymentMethodBindingImpl;
import app.databinding.MatchItemBinding;
import app.databinding.PlayerItemBinding2;
import app.databinding.PlayerItemBinding3;
import app.databinding.PlayerListBinding;
import app.databinding.PollItemBinding;
import app.databinding.PollAnswerBinding;
import app.databinding.ItemPremiumSliderProfileBindingImpl;
import app.databinding.ImageBinding;
import app.databinding.ProfileFragmentBinding;
import app.databinding.ProfileFragmentBinding3;
import app.databinding.ProfileBinding;
import app.databinding.ProfileBinding2;
import app.databinding.ProfileCardBinding3;
import app.databinding.ProfileBinding4;
import app.databinding.ProfileFragmentBindingImpl;
import app.databinding.ProfileBinding6;
import app.databinding.ProfileFragmentBinding4;
import app.databinding.ProfileWardrobeBinding;
import app.databinding.PurchasedGiftItemBinding;
import app.databinding.SettingItemBinding;
import app.databinding.ItemShopAddressSelectorBindingImpl;
import app.databinding.EmptyAddressesBinding;
import app.databinding.ItemShopFilterBindingImpl;
import app.databinding.ToolbarBinding;
import app.databinding.WebShopCategoryBinding;
import app.databinding.SquadOrderBinding;
import app.databinding.FrameBinding;
import app.databinding.FrameLayoutBinding;
import app.databinding.PlaceholderBinding2;
import app.databinding.FilterListBinding;
import app.databinding.SquadPlayerListBinding;
import app.databinding.SquadPlayerBinding;
import app.databinding.PlayerItemBindingImpl;
import app.databinding.FeedStoryCollectionBinding;
import app.databinding.ShopCategoryItemBinding2;
import app.databinding.SubscriptionItemBinding;
import app.databinding.ItemTextBinding2;
import app.databinding.SubscriptionPagerItemBinding;
import app.databinding.SubscriptionPagerItemBinding2;
import app.databinding.ItemSubscriptionPremiumCardBindingImpl;
import app.databinding.TableBinding4;
import app.databinding.TableEntryRowBinding;
import app.databinding.TableRowBinding;
import app.databinding.TableBinding;
import app.databinding.TableBinding2;
import app.databinding.TableBinding3;
import app.databinding.VariantButtonBinding;
import app.databinding.TicketItemBinding;
import app.databinding.FeedDetailBinding;
import app.databinding.FeedCommentsBinding2;
import app.databinding.FeedItemBinding2;
import app.databinding.WatchOnComputerBinding2;
import app.databinding.InscriptionBindingImpl;
import app.databinding.ConfirmDialogBinding;
import app.databinding.LayoutArticleHeaderBindingImpl;
import app.databinding.FeedActionsBinding;
import app.databinding.AchievementTierBinding2;
import app.databinding.LevelUpBinding2;
import app.databinding.MonthYearPickerBinding;
import app.databinding.FeedItemBinding;
import app.databinding.QuizCardBinding2;
import app.databinding.QuizQuestionBinding3;
import app.databinding.QuizCardBinding;
import app.databinding.ChatInputBinding;
import app.databinding.LikeButtonBinding;
import app.databinding.PhoneInputBinding;
import app.databinding.DatePickerBinding;
import app.databinding.GenderSizePickerBindingImpl;
import app.databinding.ContentFrameBinding;
import app.databinding.OnboardingV2AnswersUserAgreementBindingImpl;
import app.databinding.AnswerListBinding;
import app.databinding.AnswerButtonBinding;
import app.databinding.StringTextBinding;
import app.databinding.ReactionMessageBinding;
import app.databinding.MessageBinding;
import app.databinding.OnboardingMessageBinding;
import app.databinding.OnboardingMessageBinding3;
import app.databinding.QuestionBinding;
import app.databinding.TimerBinding;
import app.databinding.AnswerBinding;
import app.databinding.OnboardingLoginBinding;
import app.databinding.CardOnboardingBindingImpl;
import app.databinding.ProfileCardBinding;
import app.databinding.PlayerSearchBinding;
import app.databinding.ShopErrorPurchaseBinding;
import app.databinding.ShopFragmentBindingImpl;
import app.databinding.ShopCartFragmentBinding;
import app.databinding.WardrobeBinding;
import app.databinding.AddressBinding;
import app.databinding.ShopStickerItemBinding;
import app.databinding.AddressItemBinding;
import app.databinding.ShippingMethodsBinding;
import app.databinding.FormBinding;
import app.databinding.ProductItemBinding;
import app.databinding.CartProductBinding;
import app.databinding.WardrobeItemBinding;
import app.databinding.WardrobeItemBinding2;
import app.databinding.CartTotalsBinding;
import app.databinding.JerseyCustomizationBinding2;
import app.databinding.JerseyCustomizationBinding;
import app.databinding.TextIconBinding;
import app.databinding.LoginMessageBinding;
import app.databinding.GoldMembershipBinding;
import app.databinding.PremiumOnlyPlaceholderBinding;
import app.databinding.ShopSucceedPurchaseBinding;
import app.databinding.BadgeCountBinding;
import app.databinding.ShopItemAddedBinding;
import app.databinding.FeedItemBinding4;
import app.databinding.ProductCardBinding;
import app.databinding.CommentItemBinding;
import app.databinding.CommentLikeItemBinding;
import app.databinding.CommentBinding2;
import app.databinding.CommentBinding3;
import app.databinding.DialogButtonsBinding;
import app.databinding.CommentsBinding;
import app.databinding.DialogOptionsBinding;
import app.databinding.CouponDialogBinding;
import app.databinding.ClickableItemBinding;
import app.databinding.TypeButtonBinding;
import app.databinding.StoryOverlayBinding;
import app.databinding.CityItemBinding;
import app.databinding.CountryItemBinding;
import app.databinding.SingleTextBinding2;
import app.databinding.DistrictItemBinding;
import app.databinding.MatchHeaderBinding;
import app.databinding.StoryItemBinding;
import app.databinding.CountryBinding2;
import app.databinding.ViewStateBindingImpl;
import app.databinding.TournamentCardBinding;

/**
 * Instances hold no fields of their own. Every method reads only its arguments and the static
 * tables below, so any two instances give the same answers for the same input.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by R.layout id and valued by the dense index 1 to 282 that the switch labels use. The
   * initial size 282 matches the 282 put calls in the static block, so filling it needs no growth.
   * A layout id never put here reads back as 0 from get, and getDataBinder treats 0 as a layout it
   * does not handle.
   */
  public static final SparseIntArray bindercodemap = new SparseIntArray(282);

  static {
    // Indexes rise by one per put with no gap, so the n-th put carries index n. The value 0 is
    // never stored, because it is what get returns for a missing key. For example,
    // R.layout.fragment_chat is put with 13, which selects case 13 and the tag
    // layout/fragment_chat_0.
    bindercodemap.put(R.layout.activity_main, 1);
    bindercodemap.put(R.layout.add_to_cart_bottom_sheet_fragment, 2);
    bindercodemap.put(R.layout.bottom_sheet_loyalty, 3);
    bindercodemap.put(R.layout.bottom_sheet_quiz_answer, 4);
    bindercodemap.put(R.layout.dialog_checkin_options, 5);
    bindercodemap.put(R.layout.dialog_close_quiz, 6);
    bindercodemap.put(R.layout.earn_points_faq, 7);
    bindercodemap.put(R.layout.fragment_alternative_login, 8);
    bindercodemap.put(R.layout.fragment_article_details, 9);
    bindercodemap.put(R.layout.fragment_basketball, 10);
    bindercodemap.put(R.layout.fragment_basketball_fixtures_results, 11);
    bindercodemap.put(R.layout.fragment_basketball_tables, 12);
    bindercodemap.put(R.layout.fragment_chat, 13);
    bindercodemap.put(R.layout.fragment_chats_list, 14);
    bindercodemap.put(R.layout.fragment_country_picker, 15);
    bindercodemap.put(R.layout.fragment_create_pin, 16);
    bindercodemap.put(R.layout.fragment_create_topic, 17);
    bindercodemap.put(R.layout.fragment_discuss, 18);
    bindercodemap.put(R.layout.fragment_discuss_page, 19);
    bindercodemap.put(R.layout.fragment_discuss_paged, 20);
    bindercodemap.put(R.layout.fragment_edit_profile, 21);
    bindercodemap.put(R.layout.fragment_enable_biometric, 22);
    bindercodemap.put(R.layout.fragment_feed, 23);
    bindercodemap.put(R.layout.fragment_fixtures_results, 24);
    bindercodemap.put(R.layout.fragment_football, 25);
    bindercodemap.put(R.layout.fragment_go_premium, 26);
    bindercodemap.put(R.layout.fragment_gold_member_address, 27);
    bindercodemap.put(R.layout.fragment_info_earn_points, 28);
    bindercodemap.put(R.layout.fragment_info_earn_points_loyalty, 29);
    bindercodemap.put(R.layout.fragment_invite_friends, 30);
    bindercodemap.put(R.layout.fragment_item_selector, 31);
    bindercodemap.put(R.layout.fragment_live_quiz_leaderboard, 32);
    bindercodemap.put(R.layout.fragment_livestream, 33);
    // Index 34 is the one index in the inline switch with two accepted tags. Case 34 builds one
    // binding for the layout-land tag and another for the plain layout tag, while
    // InnerLayoutIdLookup maps both tags back to this same R.layout id.
    bindercodemap.put(R.layout.fragment_livestream_end, 34);
    bindercodemap.put(R.layout.fragment_loyalty_card_presentation, 35);
    bindercodemap.put(R.layout.fragment_loyalty_confirm_details, 36);
    bindercodemap.put(R.layout.fragment_loyalty_confirm_otp, 37);
    bindercodemap.put(R.layout.fragment_loyalty_get_my_card, 38);
    bindercodemap.put(R.layout.fragment_loyalty_identification, 39);
    bindercodemap.put(R.layout.fragment_loyalty_top_up, 40);
    bindercodemap.put(R.layout.fragment_loyalty_username, 41);
    bindercodemap.put(R.layout.fragment_mail_confirmed, 42);
    bindercodemap.put(R.layout.fragment_mail_verification, 43);
    bindercodemap.put(R.layout.fragment_manage_article, 44);
    bindercodemap.put(R.layout.fragment_match, 45);
    bindercodemap.put(R.layout.fragment_match_tags, 46);
    bindercodemap.put(R.layout.fragment_notifications_settings, 47);
    bindercodemap.put(R.layout.fragment_onboarding_v2_card_video_rendering, 48);
    bindercodemap.put(R.layout.fragment_onboarding_v2_check_premium, 49);
    bindercodemap.put(R.layout.fragment_player_profile, 50);
    bindercodemap.put(R.layout.fragment_player_profile_attack, 51);
    bindercodemap.put(R.layout.fragment_player_profile_clean_sheet, 52);
    bindercodemap.put(R.layout.fragment_player_profile_defence, 53);
    bindercodemap.put(R.layout.fragment_player_profile_discipline, 54);
    bindercodemap.put(R.layout.fragment_player_profile_distribution, 55);
    bindercodemap.put(R.layout.fragment_player_profile_general, 56);
    bindercodemap.put(R.layout.fragment_player_profile_save, 57);
    bindercodemap.put(R.layout.fragment_player_tags, 58);
    bindercodemap.put(R.layout.fragment_post_premium, 59);
    bindercodemap.put(R.layout.fragment_premium_details, 60);
    bindercodemap.put(R.layout.fragment_profile_new, 61);
    bindercodemap.put(R.layout.fragment_purchased_gifts_list, 62);
    bindercodemap.put(R.layout.fragment_quiz_content, 63);
    bindercodemap.put(R.layout.fragment_quiz_no_images, 64);
    bindercodemap.put(R.layout.fragment_quiz_one_image, 65);
    bindercodemap.put(R.layout.fragment_quiz_result, 66);
    bindercodemap.put(R.layout.fragment_quiz_rules, 67);
    bindercodemap.put(R.layout.fragment_quiz_true_false, 68);
    bindercodemap.put(R.layout.fragment_quiz_two_images, 69);
    bindercodemap.put(R.layout.fragment_register, 70);
    bindercodemap.put(R.layout.fragment_settings, 71);
    bindercodemap.put(R.layout.fragment_shop_add_address, 72);
    bindercodemap.put(R.layout.fragment_shop_city_picker, 73);
    bindercodemap.put(R.layout.fragment_shop_country_picker, 74);
    bindercodemap.put(R.layout.fragment_shop_district_picker, 75);
    bindercodemap.put(R.layout.fragment_shop_item_details, 76);
    bindercodemap.put(R.layout.fragment_shop_login, 77);
    bindercodemap.put(R.layout.fragment_shop_pick_address, 78);
    bindercodemap.put(R.layout.fragment_shop_web, 79);
    bindercodemap.put(R.layout.fragment_shop_web_holder, 80);
    bindercodemap.put(R.layout.fragment_shop_web_view, 81);
    bindercodemap.put(R.layout.fragment_single_story, 82);
    bindercodemap.put(R.layout.fragment_social, 83);
    bindercodemap.put(R.layout.fragment_social_page, 84);
    bindercodemap.put(R.layout.fragment_squad, 85);
    bindercodemap.put(R.layout.fragment_stories, 86);
    bindercodemap.put(R.layout.fragment_stories_list, 87);
    bindercodemap.put(R.layout.fragment_story_collection, 88);
    bindercodemap.put(R.layout.fragment_string_tags, 89);
    bindercodemap.put(R.layout.fragment_stripe_customer_portal, 90);
    bindercodemap.put(R.layout.fragment_stripe_purchase, 91);
    bindercodemap.put(R.layout.fragment_subscription_gift_received, 92);
    bindercodemap.put(R.layout.fragment_subscription_gift_success_purchase, 93);
    bindercodemap.put(R.layout.fragment_subscription_shelf, 94);
    bindercodemap.put(R.layout.fragment_tables, 95);
    bindercodemap.put(R.layout.fragment_team_container, 96);
    bindercodemap.put(R.layout.fragment_teams, 97);
    bindercodemap.put(R.layout.fragment_topic_details, 98);
    bindercodemap.put(R.layout.fragment_topic_details_new, 99);
    bindercodemap.put(R.layout.fragment_video_details, 100);
    // This is the first index past the inline switch. (101 - 1) / 50 = 2, so getDataBinder hands
    // index 101 to getDataBinder101To150.
    bindercodemap.put(R.layout.fragment_volleyball, 101);
    bindercodemap.put(R.layout.fragment_watch_on_computer, 102);
    bindercodemap.put(R.layout.include_badges_list, 103);
    bindercodemap.put(R.layout.include_counters_container, 104);
    bindercodemap.put(R.layout.include_level_layout, 105);
    bindercodemap.put(R.layout.include_level_layout_no_level, 106);
    bindercodemap.put(R.layout.include_loyalty_card, 107);
    bindercodemap.put(R.layout.include_loyalty_card_balance, 108);
    bindercodemap.put(R.layout.include_loyalty_get_card, 109);
    bindercodemap.put(R.layout.include_profile_connect_gss, 110);
    bindercodemap.put(R.layout.include_profile_enable_notifications_card, 111);
    bindercodemap.put(R.layout.include_profile_invite_friend, 112);
    bindercodemap.put(R.layout.include_profile_open_shop, 113);
    bindercodemap.put(R.layout.include_profile_subscription, 114);
    bindercodemap.put(R.layout.include_profile_subscription_shelf, 115);
    bindercodemap.put(R.layout.include_profile_wardrobe, 116);
    bindercodemap.put(R.layout.include_shop_premium_banner, 117);
    bindercodemap.put(R.layout.include_toolbar_teams, 118);
    bindercodemap.put(R.layout.item_achievement, 119);
    bindercodemap.put(R.layout.item_article, 120);
    bindercodemap.put(R.layout.item_attach_keyboard, 121);
    bindercodemap.put(R.layout.item_attachment, 122);
    bindercodemap.put(R.layout.item_basketball_table, 123);
    bindercodemap.put(R.layout.item_basketball_table_entry, 124);
    bindercodemap.put(R.layout.item_basketball_table_flat, 125);
    bindercodemap.put(R.layout.item_chat, 126);
    bindercodemap.put(R.layout.item_checkin_option, 127);
    bindercodemap.put(R.layout.item_coach, 128);
    bindercodemap.put(R.layout.item_coach_view, 129);
    bindercodemap.put(R.layout.item_coaches, 130);
    bindercodemap.put(R.layout.item_comment, 131);
    bindercodemap.put(R.layout.item_comment_new, 132);
    bindercodemap.put(R.layout.item_delivery_method, 133);
    bindercodemap.put(R.layout.item_dialog_list, 134);
    bindercodemap.put(R.layout.item_empty_cart_placeholder, 135);
    bindercodemap.put(R.layout.item_extra, 136);
    bindercodemap.put(R.layout.item_favorite_player_message, 137);
    bindercodemap.put(R.layout.item_fixture_card, 138);
    bindercodemap.put(R.layout.item_fixture_card_title, 139);
    bindercodemap.put(R.layout.item_gamf_level_locked, 140);
    bindercodemap.put(R.layout.item_gamf_level_unlocked, 141);
    bindercodemap.put(R.layout.item_gift_card, 142);
    bindercodemap.put(R.layout.item_image, 143);
    bindercodemap.put(R.layout.item_layout_task, 144);
    bindercodemap.put(R.layout.item_list_button, 145);
    bindercodemap.put(R.layout.item_list_label, 146);
    bindercodemap.put(R.layout.item_live_quiz_feed, 147);
    bindercodemap.put(R.layout.item_live_quiz_leaderboard, 148);
    bindercodemap.put(R.layout.item_live_quiz_social, 149);
    bindercodemap.put(R.layout.item_locking_category_tab, 150);
    // (151 - 1) / 50 = 3, so this entry and the entries through 200 are routed to
    // getDataBinder151To200. Entry 150, just above, still gives (150 - 1) / 50 = 2 and stays in
    // the previous helper.
    bindercodemap.put(R.layout.item_loyalty_card_transaction, 151);
    bindercodemap.put(R.layout.item_manage_article_image, 152);
    bindercodemap.put(R.layout.item_match_result, 153);
    bindercodemap.put(R.layout.item_notification_channels, 154);
    bindercodemap.put(R.layout.item_payment_method, 155);
    bindercodemap.put(R.layout.item_pinned_match, 156);
    bindercodemap.put(R.layout.item_player_selector, 157);
    bindercodemap.put(R.layout.item_player_view, 158);
    bindercodemap.put(R.layout.item_players, 159);
    bindercodemap.put(R.layout.item_poll, 160);
    bindercodemap.put(R.layout.item_poll_question, 161);
    bindercodemap.put(R.layout.item_premium_slider_profile, 162);
    bindercodemap.put(R.layout.item_product_image, 163);
    bindercodemap.put(R.layout.item_profile_badge, 164);
    bindercodemap.put(R.layout.item_profile_card_balance, 165);
    bindercodemap.put(R.layout.item_profile_get_card, 166);
    bindercodemap.put(R.layout.item_profile_invite_friends, 167);
    bindercodemap.put(R.layout.item_profile_level, 168);
    bindercodemap.put(R.layout.item_profile_loyalty_cards, 169);
    bindercodemap.put(R.layout.item_profile_notifications, 170);
    bindercodemap.put(R.layout.item_profile_subscription, 171);
    bindercodemap.put(R.layout.item_profile_subscription_shelf, 172);
    bindercodemap.put(R.layout.item_profile_wardrobe, 173);
    bindercodemap.put(R.layout.item_purchased_gift, 174);
    bindercodemap.put(R.layout.item_setting, 175);
    bindercodemap.put(R.layout.item_shop_address_selector, 176);
    bindercodemap.put(R.layout.item_shop_empty_addresses_placeholder, 177);
    bindercodemap.put(R.layout.item_shop_filter, 178);
    bindercodemap.put(R.layout.item_shop_toolbar, 179);
    bindercodemap.put(R.layout.item_shop_web_button, 180);
    bindercodemap.put(R.layout.item_sort_option, 181);
    bindercodemap.put(R.layout.item_sponsor_feed, 182);
    bindercodemap.put(R.layout.item_sponsor_shop, 183);
    bindercodemap.put(R.layout.item_sponsor_team, 184);
    bindercodemap.put(R.layout.item_squad, 185);
    bindercodemap.put(R.layout.item_squad_player, 186);
    bindercodemap.put(R.layout.item_squad_player_detail, 187);
    bindercodemap.put(R.layout.item_squad_player_view, 188);
    bindercodemap.put(R.layout.item_story_collection, 189);
    bindercodemap.put(R.layout.item_subcategory_horizontal, 190);
    bindercodemap.put(R.layout.item_subscription, 191);
    bindercodemap.put(R.layout.item_subscription_benefit, 192);
    bindercodemap.put(R.layout.item_subscription_pager_app_bar, 193);
    bindercodemap.put(R.layout.item_subscription_pager_title, 194);
    bindercodemap.put(R.layout.item_subscription_premium_card, 195);
    bindercodemap.put(R.layout.item_table, 196);
    // Index 197 accepts three tags: the plain layout tag plus the layout-land and
    // layout-land-xxxhdpi variants. InnerLayoutIdLookup maps all three back to
    // R.layout.item_table_entry.
    bindercodemap.put(R.layout.item_table_entry, 197);
    // Index 198 likewise accepts three tag variants, but unlike 197, each variant builds a
    // different binding class.
    bindercodemap.put(R.layout.item_table_flat, 198);
    bindercodemap.put(R.layout.item_teamtab_api_variant, 199);
    bindercodemap.put(R.layout.item_ticket, 200);
    // (201 - 1) / 50 = 4, which sends this entry and the entries through 250 to
    // getDataBinder201To250.
    bindercodemap.put(R.layout.item_topic_card, 201);
    bindercodemap.put(R.layout.item_topic_card_new, 202);
    bindercodemap.put(R.layout.item_video_card, 203);
    bindercodemap.put(R.layout.item_watch_on_computer, 204);
    // Index 205 is the only layout the View[] overload of getDataBinder handles. The single-view
    // path reaches it too, through getDataBinder201To250, which wraps the one view in an array.
    bindercodemap.put(R.layout.jersey_inscription_customize_view, 205);
    bindercodemap.put(R.layout.layout_alert_dialog, 206);
    bindercodemap.put(R.layout.layout_article_header, 207);
    bindercodemap.put(R.layout.layout_content_buttons_dark, 208);
    bindercodemap.put(R.layout.layout_dialog_badge, 209);
    bindercodemap.put(R.layout.layout_dialog_level_increase, 210);
    bindercodemap.put(R.layout.layout_month_year_picker, 211);
    bindercodemap.put(R.layout.layout_topic, 212);
    bindercodemap.put(R.layout.listitem_quiz, 213);
    bindercodemap.put(R.layout.listitem_quiz_answer, 214);
    bindercodemap.put(R.layout.listitem_quiz_answered, 215);
    bindercodemap.put(R.layout.onboarding_v2_answers_input_email, 216);
    bindercodemap.put(R.layout.onboarding_v2_answers_input_name, 217);
    bindercodemap.put(R.layout.onboarding_v2_answers_input_phone, 218);
    bindercodemap.put(R.layout.onboarding_v2_answers_select_birthday, 219);
    bindercodemap.put(R.layout.onboarding_v2_answers_select_jersey_gender, 220);
    bindercodemap.put(R.layout.onboarding_v2_answers_select_player, 221);
    bindercodemap.put(R.layout.onboarding_v2_answers_user_agreement, 222);
    bindercodemap.put(R.layout.onboarding_v2_answers_welcome, 223);
    bindercodemap.put(R.layout.onboarding_v2_item_answer_welcome, 224);
    // Index 225 builds StringTextBinding, the same class that index 277 builds, so a change to
    // that class's constructor affects both cases.
    bindercodemap.put(R.layout.onboarding_v2_item_header, 225);
    bindercodemap.put(R.layout.onboarding_v2_item_opponent_message, 226);
    bindercodemap.put(R.layout.onboarding_v2_item_own_message, 227);
    bindercodemap.put(R.layout.onboarding_v2_item_post_onboarding_opponent_message, 228);
    bindercodemap.put(R.layout.onboarding_v2_item_post_onboarding_service_message, 229);
    bindercodemap.put(R.layout.onboarding_v2_item_service_message, 230);
    bindercodemap.put(R.layout.onboarding_v2_item_service_timer, 231);
    bindercodemap.put(R.layout.onboarding_v2_item_user_agreement_answer, 232);
    bindercodemap.put(R.layout.onboarding_v2_login, 233);
    bindercodemap.put(R.layout.onboarding_v2_profile_card, 234);
    bindercodemap.put(R.layout.profile_card, 235);
    bindercodemap.put(R.layout.select_player_fragment, 236);
    bindercodemap.put(R.layout.shop_error_purchase_fragment, 237);
    bindercodemap.put(R.layout.shop_fragment, 238);
    bindercodemap.put(R.layout.shop_fragment_cart, 239);
    bindercodemap.put(R.layout.shop_fragment_my_wardrobe, 240);
    bindercodemap.put(R.layout.shop_item_billing_address, 241);
    bindercodemap.put(R.layout.shop_item_customization_sticker, 242);
    bindercodemap.put(R.layout.shop_item_delivery_address, 243);
    bindercodemap.put(R.layout.shop_item_delivery_method, 244);
    bindercodemap.put(R.layout.shop_item_payment_method, 245);
    bindercodemap.put(R.layout.shop_item_product_card, 246);
    bindercodemap.put(R.layout.shop_item_product_in_cart, 247);
    bindercodemap.put(R.layout.shop_item_product_in_profile, 248);
    bindercodemap.put(R.layout.shop_item_product_in_wardrobe, 249);
    bindercodemap.put(R.layout.shop_item_total, 250);
    // (251 - 1) / 50 = 5 opens the last block, which getDataBinder251To282 serves.
    bindercodemap.put(R.layout.shop_jersey_customization, 251);
    bindercodemap.put(R.layout.shop_jersey_customization_approved_card, 252);
    bindercodemap.put(R.layout.shop_layout_top_sheet_gender_filter, 253);
    bindercodemap.put(R.layout.shop_login_message, 254);
    bindercodemap.put(R.layout.shop_premium_only_banner, 255);
    bindercodemap.put(R.layout.shop_premium_only_placeholder, 256);
    bindercodemap.put(R.layout.shop_succeed_purchase_fragment, 257);
    bindercodemap.put(R.layout.tab_item_with_badge, 258);
    bindercodemap.put(R.layout.view_added_product_layout, 259);
    bindercodemap.put(R.layout.view_article_text, 260);
    bindercodemap.put(R.layout.view_cart_floating_layout, 261);
    bindercodemap.put(R.layout.view_club_message, 262);
    bindercodemap.put(R.layout.view_commentator_image, 263);
    bindercodemap.put(R.layout.view_commentator_message, 264);
    bindercodemap.put(R.layout.view_commentator_message_special, 265);
    bindercodemap.put(R.layout.view_dialog_help, 266);
    bindercodemap.put(R.layout.view_dialog_list, 267);
    bindercodemap.put(R.layout.view_dialog_more, 268);
    bindercodemap.put(R.layout.view_dialog_shop_coupon, 269);
    bindercodemap.put(R.layout.view_emoji, 270);
    bindercodemap.put(R.layout.view_feed_filter, 271);
    bindercodemap.put(R.layout.view_intro_overlay, 272);
    bindercodemap.put(R.layout.view_item_city, 273);
    bindercodemap.put(R.layout.view_item_country, 274);
    bindercodemap.put(R.layout.view_item_country_header, 275);
    bindercodemap.put(R.layout.view_item_district, 276);
    // Index 277 shares its binding class with index 225. Each index still has its own tag literal,
    // so a tag for one layout never satisfies the other's case.
    bindercodemap.put(R.layout.view_item_shop_picker_header, 277);
    bindercodemap.put(R.layout.view_match_status, 278);
    bindercodemap.put(R.layout.view_premium_overlay, 279);
    bindercodemap.put(R.layout.view_shop_item_country, 280);
    bindercodemap.put(R.layout.view_state, 281);
    // This is the last index, and (282 - 1) / 50 = 5 keeps it in the last helper. An entry with
    // index 301 or more would give group 6, which getDataBinder has no branch for, so that lookup
    // would return null.
    bindercodemap.put(R.layout.view_table_selector, 282);
  }

  /**
   * Lists the one other mapper this module depends on, the base-adapters mapper from the androidx
   * data-binding library. The list is created new on each call and sized 1 for its one element, so
   * a caller may keep or change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. The R.layout id becomes an index through
   * bindercodemap, and an unknown id gives null. A known id needs a non-null tag equal to the one
   * literal its case expects; otherwise an exception is thrown. Each binding is constructed from
   * the component and view passed in, so every class named here has a (DataBindingComponent, View)
   * constructor, except the one built at index 205.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id never put in bindercodemap, SparseIntArray.get returns its default of 0, so
    // an unknown layout raises no exception at this step.
    int localizedLayoutId = bindercodemap.get(layoutId);
    // The stored indexes are 1 to 282, so this test is the membership check. For an unknown
    // layout, the view's tag is never read and the method ends at return null.
    if (localizedLayoutId > 0) {
      // The tag is read once and passed as an argument into the block helpers, so they compare
      // against the same object and never touch the view themselves.
      final Object tag = view.getTag();
      // Rejects a tagless root before any case runs. It throws RuntimeException rather than the
      // IllegalArgumentException used for a wrong tag, so a missing tag and a mismatched tag give
      // different exception types.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case from 1 to 100 ends in a return or a throw. Control therefore leaves this switch
      // normally only for indexes above 100, which the group code after it handles.
      switch (localizedLayoutId) {
        case  1: {
          // The literal is the receiver of equals, so a tag of any other type, or a String that
          // differs in any character, compares false and goes to the throw. Every case in this
          // class uses the same pattern.
          if ("layout/activity_main_0".equals(tag)) {
            return new OnboardingBinding(component, view);
          }
          // Every case uses this message format: the layout name plus the received tag. The tag is
          // turned into text by string concatenation, so a non-String tag shows its toString.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Index 2 traced both ways: bindercodemap maps R.layout.add_to_cart_bottom_sheet_fragment
        // to 2, and getLayoutId on layout/add_to_cart_bottom_sheet_fragment_0 returns that same
        // R.layout id. The tag and the index therefore lead to the same case.
        case  2: {
          if ("layout/add_to_cart_bottom_sheet_fragment_0".equals(tag)) {
            return new AddToCartSheetBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for add_to_cart_bottom_sheet_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/bottom_sheet_loyalty_0".equals(tag)) {
            return new LoyaltyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_loyalty is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/bottom_sheet_quiz_answer_0".equals(tag)) {
            return new QuizSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_quiz_answer is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_checkin_options_0".equals(tag)) {
            return new CheckinPlacesBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_checkin_options is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/dialog_close_quiz_0".equals(tag)) {
            return new InviteDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_close_quiz is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/earn_points_faq_0".equals(tag)) {
            return new TitleDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for earn_points_faq is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_alternative_login_0".equals(tag)) {
            return new AlternativeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alternative_login is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_article_details_0".equals(tag)) {
            return new ArticleDetailsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article_details is invalid. Received: " + tag);
        }
        // Index 10 and index 101 build two distinct classes: PlayerGendersBinding2 here and
        // PlayerGendersBinding for fragment_volleyball. Only the trailing digit tells them apart,
        // so check it when editing either case.
        case  10: {
          if ("layout/fragment_basketball_0".equals(tag)) {
            return new PlayerGendersBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_basketball is invalid. Received: " + tag);
        }
        // fragment_basketball_fixtures_results at 11 and fragment_fixtures_results at 24 are
        // different layouts with their own tags and bindings. Exact equals keeps the basketball
        // tag from matching the plain one.
        case  11: {
          if ("layout/fragment_basketball_fixtures_results_0".equals(tag)) {
            return new BasketballFixturesResultsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_basketball_fixtures_results is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_basketball_tables_0".equals(tag)) {
            return new BasketballTablesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_basketball_tables is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new ChatFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_chats_list_0".equals(tag)) {
            return new ChatsListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chats_list is invalid. Received: " + tag);
        }
        // Index 15 is fragment_country_picker. fragment_shop_country_picker at 74 has its own tag
        // and builds ShopSearchBinding2 instead.
        case  15: {
          if ("layout/fragment_country_picker_0".equals(tag)) {
            return new SearchDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_country_picker is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_create_pin_0".equals(tag)) {
            return new CreatePinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_pin is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_create_topic_0".equals(tag)) {
            return new CreateTopicBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_topic is invalid. Received: " + tag);
        }
        // Indexes 18, 19 and 20 are fragment_discuss, fragment_discuss_page and
        // fragment_discuss_paged. Their tags share a prefix, but equals compares the whole string,
        // so layout/fragment_discuss_0 matches only this case.
        case  18: {
          if ("layout/fragment_discuss_0".equals(tag)) {
            return new DiscussBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discuss is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_discuss_page_0".equals(tag)) {
            return new DiscussBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discuss_page is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_discuss_paged_0".equals(tag)) {
            return new FragmentPagedDiscussBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discuss_paged is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new EditProfileBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_enable_biometric_0".equals(tag)) {
            return new EnableBiometricBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enable_biometric is invalid. Received: " + tag);
        }
        // Index 23 builds FeedFragmentBinding2. The similarly named FeedItemBinding,
        // FeedItemBinding2, FeedItemBinding3 and FeedItemBinding4 belong to indexes 212, 203, 120
        // and 260.
        case  23: {
          if ("layout/fragment_feed_0".equals(tag)) {
            return new FeedFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_fixtures_results_0".equals(tag)) {
            return new FixturesResultsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fixtures_results is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_football_0".equals(tag)) {
            return new RefreshListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_football is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_go_premium_0".equals(tag)) {
            return new SubscriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_go_premium is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_gold_member_address_0".equals(tag)) {
            return new ProfileFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gold_member_address is invalid. Received: " + tag);
        }
        // Indexes 28 and 29 differ only by the _loyalty suffix on the layout name. They build
        // EarnPointsInfoBinding and LoyaltyEarnPointsInfoBinding respectively.
        case  28: {
          if ("layout/fragment_info_earn_points_0".equals(tag)) {
            return new EarnPointsInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_earn_points is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_info_earn_points_loyalty_0".equals(tag)) {
            return new LoyaltyEarnPointsInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_earn_points_loyalty is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_invite_friends_0".equals(tag)) {
            return new InviteFriendsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite_friends is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_item_selector_0".equals(tag)) {
            return new PickerDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_selector is invalid. Received: " + tag);
        }
        // The RenroVel binding classes are spread over four indexes: 32 here, and 147, 148 and 149
        // in getDataBinder101To150. Each index builds a different one.
        case  32: {
          if ("layout/fragment_live_quiz_leaderboard_0".equals(tag)) {
            return new RenroVelLeaderboardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_quiz_leaderboard is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/fragment_livestream_0".equals(tag)) {
            return new StoryCommentsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_livestream is invalid. Received: " + tag);
        }
        // This is the one inline case with two tag variants. A layout-land tag builds
        // NotificationPromptBinding2, and the plain layout tag builds NotificationPromptBinding.
        // Any other tag, including one for a different layout, throws.
        case  34: {
          // The landscape literal is tested first, but no tag can equal both literals, so the
          // order of these two checks does not change which binding is built.
          if ("layout-land/fragment_livestream_end_0".equals(tag)) {
            return new NotificationPromptBinding2(component, view);
          }
          // The plain layout tag is the second accepted variant. Dropping this branch would make
          // every non-landscape inflation of fragment_livestream_end throw.
          if ("layout/fragment_livestream_end_0".equals(tag)) {
            return new NotificationPromptBinding(component, view);
          }
          // Reached only by a tag that is neither variant. Both variants are also keys in
          // InnerLayoutIdLookup, mapped to R.layout.fragment_livestream_end.
          throw new IllegalArgumentException("The tag for fragment_livestream_end is invalid. Received: " + tag);
        }
        // From here on the inline cases are back to one tag each. The extra lines in case 34 shift
        // no index, because the labels come from bindercodemap values, not from position in the
        // code.
        case  35: {
          if ("layout/fragment_loyalty_card_presentation_0".equals(tag)) {
            return new LoyaltyCardFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_card_presentation is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/fragment_loyalty_confirm_details_0".equals(tag)) {
            return new LoyaltyConfirmDetailsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_confirm_details is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/fragment_loyalty_confirm_otp_0".equals(tag)) {
            return new LoyaltyConfirmOtpBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_confirm_otp is invalid. Received: " + tag);
        }
        // Indexes 35 to 41 are the fragment_loyalty_ layouts, each with its own class. The loyalty
        // include and item layouts at 107, 108, 109 and 151 are handled in the block helpers.
        case  38: {
          if ("layout/fragment_loyalty_get_my_card_0".equals(tag)) {
            return new LoyaltyGetMyCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_get_my_card is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/fragment_loyalty_identification_0".equals(tag)) {
            return new IdentificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_identification is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/fragment_loyalty_top_up_0".equals(tag)) {
            return new LoyaltyTopUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_top_up is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/fragment_loyalty_username_0".equals(tag)) {
            return new LoyaltyUsernameBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_username is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/fragment_mail_confirmed_0".equals(tag)) {
            return new MailConfirmedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mail_confirmed is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/fragment_mail_verification_0".equals(tag)) {
            return new MailVerificationBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mail_verification is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/fragment_manage_article_0".equals(tag)) {
            return new ManageArticleBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_article is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/fragment_match_0".equals(tag)) {
            return new MatchFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match is invalid. Received: " + tag);
        }
        // Indexes 46, 58 and 89, the three fragments whose names end in _tags, build
        // ToolbarBinding4, ToolbarBinding3 and ToolbarBinding5. ToolbarBinding itself belongs to
        // item_shop_toolbar at 179.
        case  46: {
          if ("layout/fragment_match_tags_0".equals(tag)) {
            return new ToolbarBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_tags is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/fragment_notifications_settings_0".equals(tag)) {
            return new NotificationSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications_settings is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/fragment_onboarding_v2_card_video_rendering_0".equals(tag)) {
            return new OnboardingVideoCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_v2_card_video_rendering is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/fragment_onboarding_v2_check_premium_0".equals(tag)) {
            return new CheckPremiumBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_v2_check_premium is invalid. Received: " + tag);
        }
        // Index 50 is fragment_player_profile. The seven indexes 51 to 57, whose layout names
        // extend this one, each build their own class, and none of them builds
        // PlayerProfileBinding9.
        case  50: {
          if ("layout/fragment_player_profile_0".equals(tag)) {
            return new PlayerProfileBinding9(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_profile is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/fragment_player_profile_attack_0".equals(tag)) {
            return new PlayerStatsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_profile_attack is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/fragment_player_profile_clean_sheet_0".equals(tag)) {
            return new PlayerStatsBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_profile_clean_sheet is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/fragment_player_profile_defence_0".equals(tag)) {
            return new PlayerProfileStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_profile_defence is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/fragment_player_profile_discipline_0".equals(tag)) {
            return new PlayerProfileBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_profile_discipline is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/fragment_player_profile_distribution_0".equals(tag)) {
            return new PlayerStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_profile_distribution is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/fragment_player_profile_general_0".equals(tag)) {
            return new PlayerProfileStatsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_profile_general is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/fragment_player_profile_save_0".equals(tag)) {
            return new GoalkeeperStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_profile_save is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/fragment_player_tags_0".equals(tag)) {
            return new ToolbarBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_tags is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/fragment_post_premium_0".equals(tag)) {
            return new PostPremiumBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_premium is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/fragment_premium_details_0".equals(tag)) {
            return new BottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_premium_details is invalid. Received: " + tag);
        }
        // Index 61 builds ProfileFragmentBinding5. ProfileFragmentBinding,
        // ProfileFragmentBinding3, ProfileFragmentBindingImpl and ProfileFragmentBinding4 are
        // built for indexes 164, 165, 170 and 172, so the suffix, not the base name, picks the
        // class.
        case  61: {
          if ("layout/fragment_profile_new_0".equals(tag)) {
            return new ProfileFragmentBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_new is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/fragment_purchased_gifts_list_0".equals(tag)) {
            return new PurchasedGiftsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchased_gifts_list is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/fragment_quiz_content_0".equals(tag)) {
            return new QuizContentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_content is invalid. Received: " + tag);
        }
        // The quiz question layouts build differently numbered classes: QuizQuestionBinding4 at
        // 64, QuizQuestionBinding5 at 65, QuizQuestionBinding at 68, QuizQuestionBinding2 at 69
        // and QuizQuestionBinding3 at 214.
        case  64: {
          if ("layout/fragment_quiz_no_images_0".equals(tag)) {
            return new QuizQuestionBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_no_images is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/fragment_quiz_one_image_0".equals(tag)) {
            return new QuizQuestionBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_one_image is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/fragment_quiz_result_0".equals(tag)) {
            return new QuizResultsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_result is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/fragment_quiz_rules_0".equals(tag)) {
            return new FragmentQuizRulesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_rules is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/fragment_quiz_true_false_0".equals(tag)) {
            return new QuizQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_true_false is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/fragment_quiz_two_images_0".equals(tag)) {
            return new QuizQuestionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_two_images is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new RegisterChatBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new SettingsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/fragment_shop_add_address_0".equals(tag)) {
            return new ShopAddAddressBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_add_address is invalid. Received: " + tag);
        }
        // Indexes 73, 74 and 75, the shop city, country and district pickers, build
        // ShopSearchBinding, ShopSearchBinding2 and ShopSearchBinding3 in that order.
        case  73: {
          if ("layout/fragment_shop_city_picker_0".equals(tag)) {
            return new ShopSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_city_picker is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/fragment_shop_country_picker_0".equals(tag)) {
            return new ShopSearchBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_country_picker is invalid. Received: " + tag);
        }
        case  75: {
          if ("layout/fragment_shop_district_picker_0".equals(tag)) {
            return new ShopSearchBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_district_picker is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/fragment_shop_item_details_0".equals(tag)) {
            return new ShopItemDetailsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_item_details is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/fragment_shop_login_0".equals(tag)) {
            return new ShopLoginDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_login is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/fragment_shop_pick_address_0".equals(tag)) {
            return new ShopPickAddressBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_pick_address is invalid. Received: " + tag);
        }
        // Indexes 79, 80 and 81 are fragment_shop_web, fragment_shop_web_holder and
        // fragment_shop_web_view. Exact equals stops layout/fragment_shop_web_0 from matching the
        // two longer tags.
        case  79: {
          if ("layout/fragment_shop_web_0".equals(tag)) {
            return new ShopWebFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_web is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/fragment_shop_web_holder_0".equals(tag)) {
            return new ShopFragmentBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_web_holder is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/fragment_shop_web_view_0".equals(tag)) {
            return new FragmentShopWebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_web_view is invalid. Received: " + tag);
        }
        case  82: {
          if ("layout/fragment_single_story_0".equals(tag)) {
            return new SingleStoryBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_single_story is invalid. Received: " + tag);
        }
        case  83: {
          if ("layout/fragment_social_0".equals(tag)) {
            return new SocialBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_social is invalid. Received: " + tag);
        }
        case  84: {
          if ("layout/fragment_social_page_0".equals(tag)) {
            return new SocialBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_social_page is invalid. Received: " + tag);
        }
        case  85: {
          if ("layout/fragment_squad_0".equals(tag)) {
            return new SquadFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_squad is invalid. Received: " + tag);
        }
        case  86: {
          if ("layout/fragment_stories_0".equals(tag)) {
            return new StoryItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stories is invalid. Received: " + tag);
        }
        case  87: {
          if ("layout/fragment_stories_list_0".equals(tag)) {
            return new PagerStateBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stories_list is invalid. Received: " + tag);
        }
        case  88: {
          if ("layout/fragment_story_collection_0".equals(tag)) {
            return new PromoStoriesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_collection is invalid. Received: " + tag);
        }
        case  89: {
          if ("layout/fragment_string_tags_0".equals(tag)) {
            return new ToolbarBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_string_tags is invalid. Received: " + tag);
        }
        // Indexes 90 and 91 build two different classes, WebViewFragmentBinding and
        // WebViewBinding3. fragment_shop_web_view at 81 builds a third,
        // FragmentShopWebViewBinding.
        case  90: {
          if ("layout/fragment_stripe_customer_portal_0".equals(tag)) {
            return new WebViewFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stripe_customer_portal is invalid. Received: " + tag);
        }
        case  91: {
          if ("layout/fragment_stripe_purchase_0".equals(tag)) {
            return new WebViewBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stripe_purchase is invalid. Received: " + tag);
        }
        case  92: {
          if ("layout/fragment_subscription_gift_received_0".equals(tag)) {
            return new SubscriptionGiftReceivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_gift_received is invalid. Received: " + tag);
        }
        case  93: {
          if ("layout/fragment_subscription_gift_success_purchase_0".equals(tag)) {
            return new SubscriptionGiftSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_gift_success_purchase is invalid. Received: " + tag);
        }
        case  94: {
          if ("layout/fragment_subscription_shelf_0".equals(tag)) {
            return new SubscriptionShelfBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_shelf is invalid. Received: " + tag);
        }
        case  95: {
          if ("layout/fragment_tables_0".equals(tag)) {
            return new FragmentTablesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tables is invalid. Received: " + tag);
        }
        case  96: {
          if ("layout/fragment_team_container_0".equals(tag)) {
            return new PlaceholderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_container is invalid. Received: " + tag);
        }
        case  97: {
          if ("layout/fragment_teams_0".equals(tag)) {
            return new TeamsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teams is invalid. Received: " + tag);
        }
        // fragment_topic_details at 98 and fragment_topic_details_new at 99 are separate entries
        // with separate classes. A tag for one of them fails the equals in the other's case and
        // throws there.
        case  98: {
          if ("layout/fragment_topic_details_0".equals(tag)) {
            return new TopicDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic_details is invalid. Received: " + tag);
        }
        case  99: {
          if ("layout/fragment_topic_details_new_0".equals(tag)) {
            return new TopicDetailsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic_details_new is invalid. Received: " + tag);
        }
        // This is the last inline case. Index 100 is the highest index for which getDataBinder
        // never evaluates the group expression below, since this case returns or throws.
        case  100: {
          if ("layout/fragment_video_details_0".equals(tag)) {
            return new VideoDetailsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_details is invalid. Received: " + tag);
        }
      }
      // Layouts above 100 are resolved in blocks of 50 by the helpers below.
      int group = (localizedLayoutId - 1) / 50;
      // Groups 0 and 1, indexes 1 to 100, cannot reach this point, because every inline case
      // returns or throws. Index 150 gives (150 - 1) / 50 = 2 and comes here, while 151 gives 3
      // and goes to the next branch.
      if (group == 2) {
        return getDataBinder101To150(component, view, localizedLayoutId, tag);
      }
      // Indexes 151 to 200 land here: (151 - 1) / 50 and (200 - 1) / 50 both give 3.
      if (group == 3) {
        return getDataBinder151To200(component, view, localizedLayoutId, tag);
      }
      // Indexes 201 to 250 land here: (201 - 1) / 50 and (250 - 1) / 50 both give 4.
      if (group == 4) {
        return getDataBinder201To250(component, view, localizedLayoutId, tag);
      }
      // Indexes 251 to 282 land here: (251 - 1) / 50 and (282 - 1) / 50 both give 5. An index from
      // 283 to 300 would also land here and hit that helper's default, returning null.
      if (group == 5) {
        return getDataBinder251To282(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the layout id is not in bindercodemap, or when an index has no group branch.
    // Null means this mapper builds no binding for the layout.
    return null;
  }

  /**
   * Builds a binding for a layout inflated as several root views. The layout id goes through the
   * same bindercodemap as in the single-view method, the tag check uses the first root, and only
   * index 205 produces a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that the views[0] read below cannot fail. A null or empty array returns
    // null before the layout id is looked up.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = bindercodemap.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first root's tag is examined. The other elements are passed to the binding
      // without this method checking them.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Any known index other than 205 falls through this switch and returns null, even with a
      // matching tag, because this mapper builds every other layout only from a single View.
      switch (localizedLayoutId) {
        case  205: {
          if ("layout/jersey_inscription_customize_view_0".equals(tag)) {
            // The array is passed on as given. Case 205 in getDataBinder201To250 builds the same
            // class from one view wrapped in a new one-element array.
            return new InscriptionBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for jersey_inscription_customize_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Maps a tag string to its R.layout id using InnerLayoutIdLookup. Null and unknown tags both
   * give 0, the same value bindercodemap reports for an unknown layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Several tags can lead to one id: layout/item_table_entry_0, layout-land/item_table_entry_0
    // and layout-land-xxxhdpi/item_table_entry_0 all return R.layout.item_table_entry.
    Integer tmpVal = InnerLayoutIdLookup.layoutCodes.get(tag);
    // The Integer is unboxed only after the null test, so an unknown tag gives 0 instead of a
    // NullPointerException.
    return tmpVal != null ? tmpVal : 0;
  }

  /**
   * Name of a variable id, for data binding's error messages. Ids the BR class does not name give
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put, such as 1. Id 66 returns item
    // because of the put order in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Handles indexes 101 to 150 for getDataBinder, which passes in the index and the tag it has
   * already read. Each case checks its tag literal the same way as the inline cases, and an index
   * outside this block hits default and yields null. A null tag is not rejected here up front; it
   * fails every equals and reaches the case's throw.
   */
  public final ViewDataBinding getDataBinder101To150(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // (101 - 1) / 50 = 2 makes 101 the lowest index routed here. fragment_volleyball is the
      // 101st entry in bindercodemap.
      case  101: {
        if ("layout/fragment_volleyball_0".equals(tag)) {
          return new PlayerGendersBinding(component, view);
        }
        // Called directly with a null tag, this helper reaches this throw with Received: null,
        // whereas getDataBinder stops a null tag earlier with a RuntimeException.
        throw new IllegalArgumentException("The tag for fragment_volleyball is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/fragment_watch_on_computer_0".equals(tag)) {
          return new WatchOnComputerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watch_on_computer is invalid. Received: " + tag);
      }
      // Index 103 builds TierBadgesBinding, and index 119 builds the singular TierBadgeBinding.
      // The s is the only difference between the two class names.
      case  103: {
        if ("layout/include_badges_list_0".equals(tag)) {
          return new TierBadgesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_badges_list is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/include_counters_container_0".equals(tag)) {
          return new CounterButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_counters_container is invalid. Received: " + tag);
      }
      // Indexes 105 and 106 are include_level_layout and include_level_layout_no_level. Exact
      // equals keeps the shorter tag from matching the longer one, and they build LevelCardBinding
      // and IncludeLevelLayoutNoLevelBindingImpl.
      case  105: {
        if ("layout/include_level_layout_0".equals(tag)) {
          return new LevelCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_level_layout is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/include_level_layout_no_level_0".equals(tag)) {
          return new IncludeLevelLayoutNoLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_level_layout_no_level is invalid. Received: " + tag);
      }
      // Index 107 builds LoyaltyCardBinding, while index 113, include_profile_open_shop, builds
      // LoyaltyCardBinding2. A shared base name here does not mean a shared layout.
      case  107: {
        if ("layout/include_loyalty_card_0".equals(tag)) {
          return new LoyaltyCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_loyalty_card is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/include_loyalty_card_balance_0".equals(tag)) {
          return new ProfileLoyaltyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_loyalty_card_balance is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/include_loyalty_get_card_0".equals(tag)) {
          return new FavoritePlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_loyalty_get_card is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/include_profile_connect_gss_0".equals(tag)) {
          return new ActionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_profile_connect_gss is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/include_profile_enable_notifications_card_0".equals(tag)) {
          return new NotificationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_profile_enable_notifications_card is invalid. Received: " + tag);
      }
      // Index 112 builds FavoritePlayerCardBinding. FavoritePlayerBinding, a separate class, is
      // built for index 109.
      case  112: {
        if ("layout/include_profile_invite_friend_0".equals(tag)) {
          return new FavoritePlayerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_profile_invite_friend is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/include_profile_open_shop_0".equals(tag)) {
          return new LoyaltyCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for include_profile_open_shop is invalid. Received: " + tag);
      }
      // Indexes 114 and 115, include_profile_subscription and include_profile_subscription_shelf,
      // have item counterparts by name at 171 and 172. All four build different classes.
      case  114: {
        if ("layout/include_profile_subscription_0".equals(tag)) {
          return new ProfilePremiumBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_profile_subscription is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/include_profile_subscription_shelf_0".equals(tag)) {
          return new ShelfSubscriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_profile_subscription_shelf is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/include_profile_wardrobe_0".equals(tag)) {
          return new WardrobeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_profile_wardrobe is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/include_shop_premium_banner_0".equals(tag)) {
          return new PremiumBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_shop_premium_banner is invalid. Received: " + tag);
      }
      // Index 118 builds TeamsBinding2. TeamsBinding is built for fragment_teams at index 97.
      case  118: {
        if ("layout/include_toolbar_teams_0".equals(tag)) {
          return new TeamsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar_teams is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/item_achievement_0".equals(tag)) {
          return new TierBadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_achievement is invalid. Received: " + tag);
      }
      // item_article at 120 builds FeedItemBinding3, one of the four FeedItemBinding classes,
      // which are spread over indexes 120, 203, 212 and 260.
      case  120: {
        if ("layout/item_article_0".equals(tag)) {
          return new FeedItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/item_attach_keyboard_0".equals(tag)) {
          return new OnboardingAnswerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attach_keyboard is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/item_attachment_0".equals(tag)) {
          return new AttachmentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attachment is invalid. Received: " + tag);
      }
      // Indexes 123, 124 and 125 are the basketball table layouts. Unlike item_table_entry and
      // item_table_flat at 197 and 198, each of them accepts only the plain layout tag.
      case  123: {
        if ("layout/item_basketball_table_0".equals(tag)) {
          return new BasketballTableBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_basketball_table is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/item_basketball_table_entry_0".equals(tag)) {
          return new ItemBasketballTableEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_basketball_table_entry is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/item_basketball_table_flat_0".equals(tag)) {
          return new BasketballTableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_basketball_table_flat is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/item_chat_0".equals(tag)) {
          return new ChatItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/item_checkin_option_0".equals(tag)) {
          return new CheckinPlaceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkin_option is invalid. Received: " + tag);
      }
      // Indexes 128, 129 and 130 build CoachBinding, CoachItemBinding and CoachesBinding in that
      // order.
      case  128: {
        if ("layout/item_coach_0".equals(tag)) {
          return new CoachBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coach is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/item_coach_view_0".equals(tag)) {
          return new CoachItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coach_view is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/item_coaches_0".equals(tag)) {
          return new CoachesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coaches is invalid. Received: " + tag);
      }
      // Index 131 builds CommentItemBinding2, and 132 builds CommentBinding6. The other comment
      // classes, CommentItemBinding, CommentLikeItemBinding, CommentBinding2 and CommentBinding3,
      // belong to indexes 262 to 265.
      case  131: {
        if ("layout/item_comment_0".equals(tag)) {
          return new CommentItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/item_comment_new_0".equals(tag)) {
          return new CommentBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_new is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/item_delivery_method_0".equals(tag)) {
          return new ShippingMethodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_delivery_method is invalid. Received: " + tag);
      }
      // Index 134 is item_dialog_list, not view_dialog_list at 267. The two tags differ in their
      // first word, and the cases build SingleTextBinding and CommentsBinding.
      case  134: {
        if ("layout/item_dialog_list_0".equals(tag)) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_list is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/item_empty_cart_placeholder_0".equals(tag)) {
          return new EmptyCartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_cart_placeholder is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/item_extra_0".equals(tag)) {
          return new ProgressButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_extra is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/item_favorite_player_message_0".equals(tag)) {
          return new PresidentInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_player_message is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/item_fixture_card_0".equals(tag)) {
          return new MatchCommentsCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fixture_card is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/item_fixture_card_title_0".equals(tag)) {
          return new ItemMatchCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fixture_card_title is invalid. Received: " + tag);
      }
      // Indexes 140 and 141 differ only by locked versus unlocked in the layout name. They build
      // ImageTextBinding and ItemGamfLevelUnlockedBinding.
      case  140: {
        if ("layout/item_gamf_level_locked_0".equals(tag)) {
          return new ImageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gamf_level_locked is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/item_gamf_level_unlocked_0".equals(tag)) {
          return new ItemGamfLevelUnlockedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gamf_level_unlocked is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/item_gift_card_0".equals(tag)) {
          return new GiftItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_card is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/item_image_0".equals(tag)) {
          return new ImageDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/item_layout_task_0".equals(tag)) {
          return new ObjectiveItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_task is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/item_list_button_0".equals(tag)) {
          return new ButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_button is invalid. Received: " + tag);
      }
      // Index 146 builds ItemTextBinding. ItemTextBinding2 is built for item_subscription_benefit
      // at 192.
      case  146: {
        if ("layout/item_list_label_0".equals(tag)) {
          return new ItemTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_label is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/item_live_quiz_feed_0".equals(tag)) {
          return new RenroVelCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_quiz_feed is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/item_live_quiz_leaderboard_0".equals(tag)) {
          return new RenroVelPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_quiz_leaderboard is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/item_live_quiz_social_0".equals(tag)) {
          return new RenroVelCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_quiz_social is invalid. Received: " + tag);
      }
      // (150 - 1) / 50 = 2 makes this the last index of the block. The next entry, 151, is handled
      // by getDataBinder151To200.
      case  150: {
        if ("layout/item_locking_category_tab_0".equals(tag)) {
          return new GoldBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_locking_category_tab is invalid. Received: " + tag);
      }
      // Reached only if this public helper is called with an index outside 101 to 150.
      // getDataBinder selects this helper only for those indexes.
      default:
        return null;
    }
  }

  /**
   * Handles indexes 151 to 200 for getDataBinder, with the same tag rules as the other helpers. It
   * is the only helper with cases that accept several tag variants: 197 and 198. An index outside
   * the block returns null through default.
   */
  public final ViewDataBinding getDataBinder151To200(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // This is the lowest index here: (151 - 1) / 50 = 3.
      case  151: {
        if ("layout/item_loyalty_card_transaction_0".equals(tag)) {
          return new LoyaltyTransactionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_loyalty_card_transaction is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/item_manage_article_image_0".equals(tag)) {
          return new CardImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_manage_article_image is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/item_match_result_0".equals(tag)) {
          return new MatchResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_result is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/item_notification_channels_0".equals(tag)) {
          return new ChannelSettingsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_channels is invalid. Received: " + tag);
      }
      // Index 155, item_payment_method, and index 245, shop_item_payment_method, have separate
      // tags and build ItemPaymentMethodBindingImpl and FormBinding.
      case  155: {
        if ("layout/item_payment_method_0".equals(tag)) {
          return new ItemPaymentMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_method is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/item_pinned_match_0".equals(tag)) {
          return new MatchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pinned_match is invalid. Received: " + tag);
      }
      // Indexes 157 and 158 build PlayerItemBinding2 and PlayerItemBinding3. PlayerItemBindingImpl
      // is built for item_squad_player_view at 188.
      case  157: {
        if ("layout/item_player_selector_0".equals(tag)) {
          return new PlayerItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_player_selector is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/item_player_view_0".equals(tag)) {
          return new PlayerItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_player_view is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/item_players_0".equals(tag)) {
          return new PlayerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_players is invalid. Received: " + tag);
      }
      // Index 160, item_poll, and index 161, item_poll_question, build PollItemBinding and
      // PollAnswerBinding.
      case  160: {
        if ("layout/item_poll_0".equals(tag)) {
          return new PollItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_poll is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/item_poll_question_0".equals(tag)) {
          return new PollAnswerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_poll_question is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/item_premium_slider_profile_0".equals(tag)) {
          return new ItemPremiumSliderProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_premium_slider_profile is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/item_product_image_0".equals(tag)) {
          return new ImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_image is invalid. Received: " + tag);
      }
      // Indexes 164 to 173 are the item_profile_ layouts, each with one tag and its own class.
      // Several class names reuse ProfileFragmentBinding or ProfileBinding with different
      // suffixes, so match the suffix when editing.
      case  164: {
        if ("layout/item_profile_badge_0".equals(tag)) {
          return new ProfileFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_badge is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/item_profile_card_balance_0".equals(tag)) {
          return new ProfileFragmentBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_card_balance is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/item_profile_get_card_0".equals(tag)) {
          return new ProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_get_card is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/item_profile_invite_friends_0".equals(tag)) {
          return new ProfileBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_invite_friends is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/item_profile_level_0".equals(tag)) {
          return new ProfileCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_level is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/item_profile_loyalty_cards_0".equals(tag)) {
          return new ProfileBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_loyalty_cards is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/item_profile_notifications_0".equals(tag)) {
          return new ProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_notifications is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/item_profile_subscription_0".equals(tag)) {
          return new ProfileBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_subscription is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/item_profile_subscription_shelf_0".equals(tag)) {
          return new ProfileFragmentBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_subscription_shelf is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/item_profile_wardrobe_0".equals(tag)) {
          return new ProfileWardrobeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_wardrobe is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/item_purchased_gift_0".equals(tag)) {
          return new PurchasedGiftItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_purchased_gift is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/item_setting_0".equals(tag)) {
          return new SettingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/item_shop_address_selector_0".equals(tag)) {
          return new ItemShopAddressSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_address_selector is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/item_shop_empty_addresses_placeholder_0".equals(tag)) {
          return new EmptyAddressesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_empty_addresses_placeholder is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/item_shop_filter_0".equals(tag)) {
          return new ItemShopFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_filter is invalid. Received: " + tag);
      }
      // item_shop_toolbar builds ToolbarBinding, which is distinct from ToolbarBinding3,
      // ToolbarBinding4 and ToolbarBinding5 at indexes 58, 46 and 89.
      case  179: {
        if ("layout/item_shop_toolbar_0".equals(tag)) {
          return new ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_toolbar is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/item_shop_web_button_0".equals(tag)) {
          return new WebShopCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_web_button is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/item_sort_option_0".equals(tag)) {
          return new SquadOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sort_option is invalid. Received: " + tag);
      }
      // Indexes 182, 183 and 184 are the item_sponsor_ layouts and build FrameBinding,
      // FrameLayoutBinding and PlaceholderBinding2. PlaceholderBinding belongs to
      // fragment_team_container at 96.
      case  182: {
        if ("layout/item_sponsor_feed_0".equals(tag)) {
          return new FrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sponsor_feed is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/item_sponsor_shop_0".equals(tag)) {
          return new FrameLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sponsor_shop is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/item_sponsor_team_0".equals(tag)) {
          return new PlaceholderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sponsor_team is invalid. Received: " + tag);
      }
      // Indexes 185 to 188 are the item_squad layouts. Each builds a different class:
      // FilterListBinding, SquadPlayerListBinding, SquadPlayerBinding and PlayerItemBindingImpl.
      case  185: {
        if ("layout/item_squad_0".equals(tag)) {
          return new FilterListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_squad is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/item_squad_player_0".equals(tag)) {
          return new SquadPlayerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_squad_player is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/item_squad_player_detail_0".equals(tag)) {
          return new SquadPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_squad_player_detail is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/item_squad_player_view_0".equals(tag)) {
          return new PlayerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_squad_player_view is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/item_story_collection_0".equals(tag)) {
          return new FeedStoryCollectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_story_collection is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/item_subcategory_horizontal_0".equals(tag)) {
          return new ShopCategoryItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subcategory_horizontal is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/item_subscription_0".equals(tag)) {
          return new SubscriptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/item_subscription_benefit_0".equals(tag)) {
          return new ItemTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_benefit is invalid. Received: " + tag);
      }
      // Indexes 193 and 194 build SubscriptionPagerItemBinding and SubscriptionPagerItemBinding2.
      case  193: {
        if ("layout/item_subscription_pager_app_bar_0".equals(tag)) {
          return new SubscriptionPagerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_pager_app_bar is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/item_subscription_pager_title_0".equals(tag)) {
          return new SubscriptionPagerItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_pager_title is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/item_subscription_premium_card_0".equals(tag)) {
          return new ItemSubscriptionPremiumCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_premium_card is invalid. Received: " + tag);
      }
      // item_table at 196 builds TableBinding4. TableBinding, TableBinding2 and TableBinding3 are
      // the three variants of item_table_flat at 198.
      case  196: {
        if ("layout/item_table_0".equals(tag)) {
          return new TableBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_table is invalid. Received: " + tag);
      }
      // Index 197 accepts three tags. The plain layout tag builds TableEntryRowBinding, and both
      // landscape tags build TableRowBinding. Any other tag throws.
      case  197: {
        if ("layout/item_table_entry_0".equals(tag)) {
          return new TableEntryRowBinding(component, view);
        }
        // layout-land and layout-land-xxxhdpi produce the same class, so these two branches differ
        // only in the tag they accept.
        if ("layout-land/item_table_entry_0".equals(tag)) {
          return new TableRowBinding(component, view);
        }
        if ("layout-land-xxxhdpi/item_table_entry_0".equals(tag)) {
          return new TableRowBinding(component, view);
        }
        // Reached when the tag matches none of the three variants. All three are keys in
        // InnerLayoutIdLookup for R.layout.item_table_entry.
        throw new IllegalArgumentException("The tag for item_table_entry is invalid. Received: " + tag);
      }
      // Index 198 accepts three tags and builds a different class for each: TableBinding for the
      // plain tag, TableBinding3 for layout-land-xxxhdpi and TableBinding2 for layout-land.
      case  198: {
        if ("layout/item_table_flat_0".equals(tag)) {
          return new TableBinding(component, view);
        }
        // The xxxhdpi landscape tag is tested before the plain landscape one. The literals are
        // distinct, so the order does not change which branch matches.
        if ("layout-land-xxxhdpi/item_table_flat_0".equals(tag)) {
          return new TableBinding3(component, view);
        }
        if ("layout-land/item_table_flat_0".equals(tag)) {
          return new TableBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_table_flat is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/item_teamtab_api_variant_0".equals(tag)) {
          return new VariantButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_teamtab_api_variant is invalid. Received: " + tag);
      }
      // (200 - 1) / 50 = 3 keeps this last index of the block here.
      case  200: {
        if ("layout/item_ticket_0".equals(tag)) {
          return new TicketItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket is invalid. Received: " + tag);
      }
      // Reached only when this helper is called with an index outside 151 to 200, which
      // getDataBinder does not do.
      default:
        return null;
    }
  }

  /**
   * Handles indexes 201 to 250 for getDataBinder, with the same tag rules as the other helpers.
   * Case 205 differs from the rest: it builds its binding from a one-element View array. An index
   * outside the block returns null through default.
   */
  public final ViewDataBinding getDataBinder201To250(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // (201 - 1) / 50 = 4. item_topic_card here and item_topic_card_new at 202 build
      // FeedDetailBinding and FeedCommentsBinding2.
      case  201: {
        if ("layout/item_topic_card_0".equals(tag)) {
          return new FeedDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_card is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/item_topic_card_new_0".equals(tag)) {
          return new FeedCommentsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_card_new is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/item_video_card_0".equals(tag)) {
          return new FeedItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_card is invalid. Received: " + tag);
      }
      // Index 204 builds WatchOnComputerBinding2. fragment_watch_on_computer at 102 builds
      // WatchOnComputerBinding3.
      case  204: {
        if ("layout/item_watch_on_computer_0".equals(tag)) {
          return new WatchOnComputerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_watch_on_computer is invalid. Received: " + tag);
      }
      // This is the only case shared with the View[] overload of getDataBinder. Both paths build
      // InscriptionBindingImpl for the same tag literal.
      case  205: {
        if ("layout/jersey_inscription_customize_view_0".equals(tag)) {
          // The single view is wrapped in a new one-element array, because this binding's
          // constructor takes View[]. The View[] overload passes its own array through instead.
          return new InscriptionBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for jersey_inscription_customize_view is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/layout_alert_dialog_0".equals(tag)) {
          return new ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_alert_dialog is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/layout_article_header_0".equals(tag)) {
          return new LayoutArticleHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_article_header is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/layout_content_buttons_dark_0".equals(tag)) {
          return new FeedActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_content_buttons_dark is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/layout_dialog_badge_0".equals(tag)) {
          return new AchievementTierBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_badge is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/layout_dialog_level_increase_0".equals(tag)) {
          return new LevelUpBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_level_increase is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/layout_month_year_picker_0".equals(tag)) {
          return new MonthYearPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_month_year_picker is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/layout_topic_0".equals(tag)) {
          return new FeedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_topic is invalid. Received: " + tag);
      }
      // Indexes 213, 214 and 215 are the listitem_quiz layouts and build QuizCardBinding2,
      // QuizQuestionBinding3 and QuizCardBinding.
      case  213: {
        if ("layout/listitem_quiz_0".equals(tag)) {
          return new QuizCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for listitem_quiz is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/listitem_quiz_answer_0".equals(tag)) {
          return new QuizQuestionBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for listitem_quiz_answer is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/listitem_quiz_answered_0".equals(tag)) {
          return new QuizCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for listitem_quiz_answered is invalid. Received: " + tag);
      }
      // Indexes 216 to 223 are the onboarding_v2_answers_ layouts. Each builds one class, and no
      // other index builds the same class.
      case  216: {
        if ("layout/onboarding_v2_answers_input_email_0".equals(tag)) {
          return new ChatInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_v2_answers_input_email is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/onboarding_v2_answers_input_name_0".equals(tag)) {
          return new LikeButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_v2_answers_input_name is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/onboarding_v2_answers_input_phone_0".equals(tag)) {
          return new PhoneInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_v2_answers_input_phone is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/onboarding_v2_answers_select_birthday_0".equals(tag)) {
          return new DatePickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_v2_answers_select_birthday is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/onboarding_v2_answers_select_jersey_gender_0".equals(tag)) {
          return new GenderSizePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_v2_answers_select_jersey_gender is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/onboarding_v2_answers_select_player_0".equals(tag)) {
          return new ContentFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_v2_answers_select_player is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/onboarding_v2_answers_user_agreement_0".equals(tag)) {
          return new OnboardingV2AnswersUserAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_v2_answers_user_agreement is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/onboarding_v2_answers_welcome_0".equals(tag)) {
          return new AnswerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_v2_answers_welcome is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/onboarding_v2_item_answer_welcome_0".equals(tag)) {
          return new AnswerButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_v2_item_answer_welcome is invalid. Received: " + tag);
      }
      // The StringTextBinding built here is also built by index 277, view_item_shop_picker_header,
      // in getDataBinder251To282.
      case  225: {
        if ("layout/onboarding_v2_item_header_0".equals(tag)) {
          return new StringTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_v2_item_header is invalid. Received: " + tag);
      }
      // Indexes 226 and 227 are onboarding_v2_item_opponent_message and
      // onboarding_v2_item_own_message. They build ReactionMessageBinding and MessageBinding.
      case  226: {
        if ("layout/onboarding_v2_item_opponent_message_0".equals(tag)) {
          return new ReactionMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_v2_item_opponent_message is invalid. Received: " + tag);
      }
      case  227: {
        if ("layout/onboarding_v2_item_own_message_0".equals(tag)) {
          return new MessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_v2_item_own_message is invalid. Received: " + tag);
      }
      // Indexes 228 and 229, the post_onboarding message layouts, build OnboardingMessageBinding
      // and OnboardingMessageBinding3.
      case  228: {
        if ("layout/onboarding_v2_item_post_onboarding_opponent_message_0".equals(tag)) {
          return new OnboardingMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_v2_item_post_onboarding_opponent_message is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/onboarding_v2_item_post_onboarding_service_message_0".equals(tag)) {
          return new OnboardingMessageBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_v2_item_post_onboarding_service_message is invalid. Received: " + tag);
      }
      case  230: {
        if ("layout/onboarding_v2_item_service_message_0".equals(tag)) {
          return new QuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_v2_item_service_message is invalid. Received: " + tag);
      }
      case  231: {
        if ("layout/onboarding_v2_item_service_timer_0".equals(tag)) {
          return new TimerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_v2_item_service_timer is invalid. Received: " + tag);
      }
      // Index 232 builds AnswerBinding. AnswerButtonBinding is a separate class, built for index
      // 224.
      case  232: {
        if ("layout/onboarding_v2_item_user_agreement_answer_0".equals(tag)) {
          return new AnswerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_v2_item_user_agreement_answer is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/onboarding_v2_login_0".equals(tag)) {
          return new OnboardingLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_v2_login is invalid. Received: " + tag);
      }
      // Index 234's tag ends in profile_card_0 like index 235's, but equals compares the whole
      // string, so layout/profile_card_0 never matches here.
      case  234: {
        if ("layout/onboarding_v2_profile_card_0".equals(tag)) {
          return new CardOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_v2_profile_card is invalid. Received: " + tag);
      }
      case  235: {
        if ("layout/profile_card_0".equals(tag)) {
          return new ProfileCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_card is invalid. Received: " + tag);
      }
      case  236: {
        if ("layout/select_player_fragment_0".equals(tag)) {
          return new PlayerSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for select_player_fragment is invalid. Received: " + tag);
      }
      case  237: {
        if ("layout/shop_error_purchase_fragment_0".equals(tag)) {
          return new ShopErrorPurchaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_error_purchase_fragment is invalid. Received: " + tag);
      }
      // shop_fragment at 238 builds ShopFragmentBindingImpl. ShopFragmentBinding4 belongs to
      // fragment_shop_web_holder at 80.
      case  238: {
        if ("layout/shop_fragment_0".equals(tag)) {
          return new ShopFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_fragment is invalid. Received: " + tag);
      }
      case  239: {
        if ("layout/shop_fragment_cart_0".equals(tag)) {
          return new ShopCartFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_fragment_cart is invalid. Received: " + tag);
      }
      case  240: {
        if ("layout/shop_fragment_my_wardrobe_0".equals(tag)) {
          return new WardrobeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_fragment_my_wardrobe is invalid. Received: " + tag);
      }
      // Index 241, shop_item_billing_address, builds AddressBinding. Index 243,
      // shop_item_delivery_address, builds AddressItemBinding.
      case  241: {
        if ("layout/shop_item_billing_address_0".equals(tag)) {
          return new AddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_billing_address is invalid. Received: " + tag);
      }
      case  242: {
        if ("layout/shop_item_customization_sticker_0".equals(tag)) {
          return new ShopStickerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_customization_sticker is invalid. Received: " + tag);
      }
      case  243: {
        if ("layout/shop_item_delivery_address_0".equals(tag)) {
          return new AddressItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_delivery_address is invalid. Received: " + tag);
      }
      // Index 244 builds ShippingMethodsBinding. ShippingMethodBinding, without the s, is built
      // for item_delivery_method at 133.
      case  244: {
        if ("layout/shop_item_delivery_method_0".equals(tag)) {
          return new ShippingMethodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_delivery_method is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/shop_item_payment_method_0".equals(tag)) {
          return new FormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_payment_method is invalid. Received: " + tag);
      }
      case  246: {
        if ("layout/shop_item_product_card_0".equals(tag)) {
          return new ProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_product_card is invalid. Received: " + tag);
      }
      case  247: {
        if ("layout/shop_item_product_in_cart_0".equals(tag)) {
          return new CartProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_product_in_cart is invalid. Received: " + tag);
      }
      // Indexes 248 and 249 build WardrobeItemBinding and WardrobeItemBinding2. The other wardrobe
      // classes are built for 116, 173 and 240.
      case  248: {
        if ("layout/shop_item_product_in_profile_0".equals(tag)) {
          return new WardrobeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_product_in_profile is invalid. Received: " + tag);
      }
      case  249: {
        if ("layout/shop_item_product_in_wardrobe_0".equals(tag)) {
          return new WardrobeItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_product_in_wardrobe is invalid. Received: " + tag);
      }
      // (250 - 1) / 50 = 4 makes this the last index of this block.
      case  250: {
        if ("layout/shop_item_total_0".equals(tag)) {
          return new CartTotalsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_total is invalid. Received: " + tag);
      }
      // Reached only when this helper is called with an index outside 201 to 250.
      default:
        return null;
    }
  }

  /**
   * Handles indexes 251 to 282 for getDataBinder, with the same tag rules as the other helpers.
   * This block has 32 cases rather than 50, because 282 is the highest stored index. An index
   * outside the block returns null through default.
   */
  public final ViewDataBinding getDataBinder251To282(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // (251 - 1) / 50 = 5. shop_jersey_customization here and
      // shop_jersey_customization_approved_card at 252 build JerseyCustomizationBinding2 and
      // JerseyCustomizationBinding.
      case  251: {
        if ("layout/shop_jersey_customization_0".equals(tag)) {
          return new JerseyCustomizationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_jersey_customization is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/shop_jersey_customization_approved_card_0".equals(tag)) {
          return new JerseyCustomizationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_jersey_customization_approved_card is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/shop_layout_top_sheet_gender_filter_0".equals(tag)) {
          return new TextIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_layout_top_sheet_gender_filter is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/shop_login_message_0".equals(tag)) {
          return new LoginMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_login_message is invalid. Received: " + tag);
      }
      // Index 255, shop_premium_only_banner, builds GoldMembershipBinding.
      // include_shop_premium_banner at 117 builds PremiumBannerBinding.
      case  255: {
        if ("layout/shop_premium_only_banner_0".equals(tag)) {
          return new GoldMembershipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_premium_only_banner is invalid. Received: " + tag);
      }
      case  256: {
        if ("layout/shop_premium_only_placeholder_0".equals(tag)) {
          return new PremiumOnlyPlaceholderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_premium_only_placeholder is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/shop_succeed_purchase_fragment_0".equals(tag)) {
          return new ShopSucceedPurchaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_succeed_purchase_fragment is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/tab_item_with_badge_0".equals(tag)) {
          return new BadgeCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_item_with_badge is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/view_added_product_layout_0".equals(tag)) {
          return new ShopItemAddedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_added_product_layout is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/view_article_text_0".equals(tag)) {
          return new FeedItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for view_article_text is invalid. Received: " + tag);
      }
      // view_cart_floating_layout builds ProductCardBinding. ProductItemBinding belongs to
      // shop_item_product_card at 246.
      case  261: {
        if ("layout/view_cart_floating_layout_0".equals(tag)) {
          return new ProductCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cart_floating_layout is invalid. Received: " + tag);
      }
      // Indexes 262 to 265 build CommentItemBinding, CommentLikeItemBinding, CommentBinding2 and
      // CommentBinding3. The remaining comment classes are at 131 and 132.
      case  262: {
        if ("layout/view_club_message_0".equals(tag)) {
          return new CommentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_club_message is invalid. Received: " + tag);
      }
      case  263: {
        if ("layout/view_commentator_image_0".equals(tag)) {
          return new CommentLikeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_commentator_image is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/view_commentator_message_0".equals(tag)) {
          return new CommentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_commentator_message is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/view_commentator_message_special_0".equals(tag)) {
          return new CommentBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_commentator_message_special is invalid. Received: " + tag);
      }
      // Indexes 266 to 269 are the view_dialog_ layouts and build DialogButtonsBinding,
      // CommentsBinding, DialogOptionsBinding and CouponDialogBinding.
      case  266: {
        if ("layout/view_dialog_help_0".equals(tag)) {
          return new DialogButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_help is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/view_dialog_list_0".equals(tag)) {
          return new CommentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_list is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/view_dialog_more_0".equals(tag)) {
          return new DialogOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_more is invalid. Received: " + tag);
      }
      case  269: {
        if ("layout/view_dialog_shop_coupon_0".equals(tag)) {
          return new CouponDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_shop_coupon is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/view_emoji_0".equals(tag)) {
          return new ClickableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_emoji is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/view_feed_filter_0".equals(tag)) {
          return new TypeButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_filter is invalid. Received: " + tag);
      }
      case  272: {
        if ("layout/view_intro_overlay_0".equals(tag)) {
          return new StoryOverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_intro_overlay is invalid. Received: " + tag);
      }
      case  273: {
        if ("layout/view_item_city_0".equals(tag)) {
          return new CityItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_city is invalid. Received: " + tag);
      }
      // Indexes 274 and 280, view_item_country and view_shop_item_country, are separate layouts
      // and build CountryItemBinding and CountryBinding2.
      case  274: {
        if ("layout/view_item_country_0".equals(tag)) {
          return new CountryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_country is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/view_item_country_header_0".equals(tag)) {
          return new SingleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_country_header is invalid. Received: " + tag);
      }
      case  276: {
        if ("layout/view_item_district_0".equals(tag)) {
          return new DistrictItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_district is invalid. Received: " + tag);
      }
      // StringTextBinding is built here and at index 225. A change to its constructor affects both
      // layouts.
      case  277: {
        if ("layout/view_item_shop_picker_header_0".equals(tag)) {
          return new StringTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_shop_picker_header is invalid. Received: " + tag);
      }
      case  278: {
        if ("layout/view_match_status_0".equals(tag)) {
          return new MatchHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_match_status is invalid. Received: " + tag);
      }
      // view_premium_overlay builds StoryItemBinding. StoryItemBinding2 belongs to
      // fragment_stories at 86.
      case  279: {
        if ("layout/view_premium_overlay_0".equals(tag)) {
          return new StoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_premium_overlay is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/view_shop_item_country_0".equals(tag)) {
          return new CountryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shop_item_country is invalid. Received: " + tag);
      }
      case  281: {
        if ("layout/view_state_0".equals(tag)) {
          return new ViewStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_state is invalid. Received: " + tag);
      }
      // This is the highest index in bindercodemap, and (282 - 1) / 50 = 5 still routes it here.
      case  282: {
        if ("layout/view_table_selector_0".equals(tag)) {
          return new TournamentCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_table_selector is invalid. Received: " + tag);
      }
      // getDataBinder sends only group 5 here. No index from 283 to 300 is stored, so in that path
      // this default is not reached.
      default:
        return null;
    }
  }

  /**
   * Variable names by id, from BR. item and topic share id 66; the lookup reports it as item.
   */
  private static class InnerBrLookup {
    /**
     * The capacity 12 equals the number of distinct keys: 0, 11, 25, 26, 66, 91, 95, 123, 128,
     * 138, 139 and 178. There are twelve keys even though there are thirteen put calls.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Key 0 holds _all, the name data binding gives to its id 0.
      sKeys.put(0, "_all");
      sKeys.put(11, "badWords");
      sKeys.put(66, "topic");
      // SparseArray.put replaces the value of an existing key, so this later line decides the name
      // for 66. Swapping it with the line above would make the lookup report topic.
      sKeys.put(66, "item");
      // The keys are not put in ascending order. SparseArray keeps its keys sorted itself, so
      // lookup results do not depend on this order.
      sKeys.put(128, "onActions");
      sKeys.put(123, "onLike");
      sKeys.put(138, "onSelectedListener");
      sKeys.put(139, "onSendComment");
      sKeys.put(95, "onTopic");
      sKeys.put(91, "onUnselectedListener");
      sKeys.put(178, "selectedStickers");
      sKeys.put(26, "showTags");
      sKeys.put(25, "topicCommentsAdapter");
    }
  }

  /**
   * Maps tag strings to R.layout ids, the reverse of the tag checks in getDataBinder. It holds 287
   * tags: one plain layout tag for each of the 282 layouts, plus one extra tag for
   * fragment_livestream_end and two each for item_table_entry and item_table_flat.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity 287 makes HashMap allocate a 512-slot table with a resize threshold of 384. The
     * 287 entries stay below that threshold, so the static block causes no rehash.
     */
    public static final HashMap<String, Integer> layoutCodes = new HashMap<String, Integer>(287);

    static {
      // Each key is the exact literal that the matching case in getDataBinder compares against.
      // Changing one without the other breaks the round trip from tag to id to binding.
      layoutCodes.put("layout/activity_main_0", R.layout.activity_main);
      layoutCodes.put("layout/add_to_cart_bottom_sheet_fragment_0", R.layout.add_to_cart_bottom_sheet_fragment);
      layoutCodes.put("layout/bottom_sheet_loyalty_0", R.layout.bottom_sheet_loyalty);
      layoutCodes.put("layout/bottom_sheet_quiz_answer_0", R.layout.bottom_sheet_quiz_answer);
      layoutCodes.put("layout/dialog_checkin_options_0", R.layout.dialog_checkin_options);
      layoutCodes.put("layout/dialog_close_quiz_0", R.layout.dialog_close_quiz);
      layoutCodes.put("layout/earn_points_faq_0", R.layout.earn_points_faq);
      layoutCodes.put("layout/fragment_alternative_login_0", R.layout.fragment_alternative_login);
      layoutCodes.put("layout/fragment_article_details_0", R.layout.fragment_article_details);
      layoutCodes.put("layout/fragment_basketball_0", R.layout.fragment_basketball);
      layoutCodes.put("layout/fragment_basketball_fixtures_results_0", R.layout.fragment_basketball_fixtures_results);
      layoutCodes.put("layout/fragment_basketball_tables_0", R.layout.fragment_basketball_tables);
      layoutCodes.put("layout/fragment_chat_0", R.layout.fragment_chat);
      layoutCodes.put("layout/fragment_chats_list_0", R.layout.fragment_chats_list);
      layoutCodes.put("layout/fragment_country_picker_0", R.layout.fragment_country_picker);
      layoutCodes.put("layout/fragment_create_pin_0", R.layout.fragment_create_pin);
      layoutCodes.put("layout/fragment_create_topic_0", R.layout.fragment_create_topic);
      layoutCodes.put("layout/fragment_discuss_0", R.layout.fragment_discuss);
      layoutCodes.put("layout/fragment_discuss_page_0", R.layout.fragment_discuss_page);
      layoutCodes.put("layout/fragment_discuss_paged_0", R.layout.fragment_discuss_paged);
      layoutCodes.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      layoutCodes.put("layout/fragment_enable_biometric_0", R.layout.fragment_enable_biometric);
      layoutCodes.put("layout/fragment_feed_0", R.layout.fragment_feed);
      layoutCodes.put("layout/fragment_fixtures_results_0", R.layout.fragment_fixtures_results);
      layoutCodes.put("layout/fragment_football_0", R.layout.fragment_football);
      layoutCodes.put("layout/fragment_go_premium_0", R.layout.fragment_go_premium);
      layoutCodes.put("layout/fragment_gold_member_address_0", R.layout.fragment_gold_member_address);
      layoutCodes.put("layout/fragment_info_earn_points_0", R.layout.fragment_info_earn_points);
      layoutCodes.put("layout/fragment_info_earn_points_loyalty_0", R.layout.fragment_info_earn_points_loyalty);
      layoutCodes.put("layout/fragment_invite_friends_0", R.layout.fragment_invite_friends);
      layoutCodes.put("layout/fragment_item_selector_0", R.layout.fragment_item_selector);
      layoutCodes.put("layout/fragment_live_quiz_leaderboard_0", R.layout.fragment_live_quiz_leaderboard);
      layoutCodes.put("layout/fragment_livestream_0", R.layout.fragment_livestream);
      // Both fragment_livestream_end tags map to the same id. The binding class chosen for each
      // tag is decided in case 34, not here.
      layoutCodes.put("layout-land/fragment_livestream_end_0", R.layout.fragment_livestream_end);
      layoutCodes.put("layout/fragment_livestream_end_0", R.layout.fragment_livestream_end);
      layoutCodes.put("layout/fragment_loyalty_card_presentation_0", R.layout.fragment_loyalty_card_presentation);
      layoutCodes.put("layout/fragment_loyalty_confirm_details_0", R.layout.fragment_loyalty_confirm_details);
      layoutCodes.put("layout/fragment_loyalty_confirm_otp_0", R.layout.fragment_loyalty_confirm_otp);
      layoutCodes.put("layout/fragment_loyalty_get_my_card_0", R.layout.fragment_loyalty_get_my_card);
      layoutCodes.put("layout/fragment_loyalty_identification_0", R.layout.fragment_loyalty_identification);
      layoutCodes.put("layout/fragment_loyalty_top_up_0", R.layout.fragment_loyalty_top_up);
      layoutCodes.put("layout/fragment_loyalty_username_0", R.layout.fragment_loyalty_username);
      layoutCodes.put("layout/fragment_mail_confirmed_0", R.layout.fragment_mail_confirmed);
      layoutCodes.put("layout/fragment_mail_verification_0", R.layout.fragment_mail_verification);
      layoutCodes.put("layout/fragment_manage_article_0", R.layout.fragment_manage_article);
      layoutCodes.put("layout/fragment_match_0", R.layout.fragment_match);
      layoutCodes.put("layout/fragment_match_tags_0", R.layout.fragment_match_tags);
      layoutCodes.put("layout/fragment_notifications_settings_0", R.layout.fragment_notifications_settings);
      layoutCodes.put("layout/fragment_onboarding_v2_card_video_rendering_0", R.layout.fragment_onboarding_v2_card_video_rendering);
      layoutCodes.put("layout/fragment_onboarding_v2_check_premium_0", R.layout.fragment_onboarding_v2_check_premium);
      layoutCodes.put("layout/fragment_player_profile_0", R.layout.fragment_player_profile);
      layoutCodes.put("layout/fragment_player_profile_attack_0", R.layout.fragment_player_profile_attack);
      layoutCodes.put("layout/fragment_player_profile_clean_sheet_0", R.layout.fragment_player_profile_clean_sheet);
      layoutCodes.put("layout/fragment_player_profile_defence_0", R.layout.fragment_player_profile_defence);
      layoutCodes.put("layout/fragment_player_profile_discipline_0", R.layout.fragment_player_profile_discipline);
      layoutCodes.put("layout/fragment_player_profile_distribution_0", R.layout.fragment_player_profile_distribution);
      layoutCodes.put("layout/fragment_player_profile_general_0", R.layout.fragment_player_profile_general);
      layoutCodes.put("layout/fragment_player_profile_save_0", R.layout.fragment_player_profile_save);
      layoutCodes.put("layout/fragment_player_tags_0", R.layout.fragment_player_tags);
      layoutCodes.put("layout/fragment_post_premium_0", R.layout.fragment_post_premium);
      layoutCodes.put("layout/fragment_premium_details_0", R.layout.fragment_premium_details);
      layoutCodes.put("layout/fragment_profile_new_0", R.layout.fragment_profile_new);
      layoutCodes.put("layout/fragment_purchased_gifts_list_0", R.layout.fragment_purchased_gifts_list);
      layoutCodes.put("layout/fragment_quiz_content_0", R.layout.fragment_quiz_content);
      layoutCodes.put("layout/fragment_quiz_no_images_0", R.layout.fragment_quiz_no_images);
      layoutCodes.put("layout/fragment_quiz_one_image_0", R.layout.fragment_quiz_one_image);
      layoutCodes.put("layout/fragment_quiz_result_0", R.layout.fragment_quiz_result);
      layoutCodes.put("layout/fragment_quiz_rules_0", R.layout.fragment_quiz_rules);
      layoutCodes.put("layout/fragment_quiz_true_false_0", R.layout.fragment_quiz_true_false);
      layoutCodes.put("layout/fragment_quiz_two_images_0", R.layout.fragment_quiz_two_images);
      layoutCodes.put("layout/fragment_register_0", R.layout.fragment_register);
      layoutCodes.put("layout/fragment_settings_0", R.layout.fragment_settings);
      layoutCodes.put("layout/fragment_shop_add_address_0", R.layout.fragment_shop_add_address);
      layoutCodes.put("layout/fragment_shop_city_picker_0", R.layout.fragment_shop_city_picker);
      layoutCodes.put("layout/fragment_shop_country_picker_0", R.layout.fragment_shop_country_picker);
      layoutCodes.put("layout/fragment_shop_district_picker_0", R.layout.fragment_shop_district_picker);
      layoutCodes.put("layout/fragment_shop_item_details_0", R.layout.fragment_shop_item_details);
      layoutCodes.put("layout/fragment_shop_login_0", R.layout.fragment_shop_login);
      layoutCodes.put("layout/fragment_shop_pick_address_0", R.layout.fragment_shop_pick_address);
      layoutCodes.put("layout/fragment_shop_web_0", R.layout.fragment_shop_web);
      layoutCodes.put("layout/fragment_shop_web_holder_0", R.layout.fragment_shop_web_holder);
      layoutCodes.put("layout/fragment_shop_web_view_0", R.layout.fragment_shop_web_view);
      layoutCodes.put("layout/fragment_single_story_0", R.layout.fragment_single_story);
      layoutCodes.put("layout/fragment_social_0", R.layout.fragment_social);
      layoutCodes.put("layout/fragment_social_page_0", R.layout.fragment_social_page);
      layoutCodes.put("layout/fragment_squad_0", R.layout.fragment_squad);
      layoutCodes.put("layout/fragment_stories_0", R.layout.fragment_stories);
      layoutCodes.put("layout/fragment_stories_list_0", R.layout.fragment_stories_list);
      layoutCodes.put("layout/fragment_story_collection_0", R.layout.fragment_story_collection);
      layoutCodes.put("layout/fragment_string_tags_0", R.layout.fragment_string_tags);
      layoutCodes.put("layout/fragment_stripe_customer_portal_0", R.layout.fragment_stripe_customer_portal);
      layoutCodes.put("layout/fragment_stripe_purchase_0", R.layout.fragment_stripe_purchase);
      layoutCodes.put("layout/fragment_subscription_gift_received_0", R.layout.fragment_subscription_gift_received);
      layoutCodes.put("layout/fragment_subscription_gift_success_purchase_0", R.layout.fragment_subscription_gift_success_purchase);
      layoutCodes.put("layout/fragment_subscription_shelf_0", R.layout.fragment_subscription_shelf);
      layoutCodes.put("layout/fragment_tables_0", R.layout.fragment_tables);
      layoutCodes.put("layout/fragment_team_container_0", R.layout.fragment_team_container);
      layoutCodes.put("layout/fragment_teams_0", R.layout.fragment_teams);
      layoutCodes.put("layout/fragment_topic_details_0", R.layout.fragment_topic_details);
      layoutCodes.put("layout/fragment_topic_details_new_0", R.layout.fragment_topic_details_new);
      layoutCodes.put("layout/fragment_video_details_0", R.layout.fragment_video_details);
      layoutCodes.put("layout/fragment_volleyball_0", R.layout.fragment_volleyball);
      layoutCodes.put("layout/fragment_watch_on_computer_0", R.layout.fragment_watch_on_computer);
      layoutCodes.put("layout/include_badges_list_0", R.layout.include_badges_list);
      layoutCodes.put("layout/include_counters_container_0", R.layout.include_counters_container);
      layoutCodes.put("layout/include_level_layout_0", R.layout.include_level_layout);
      layoutCodes.put("layout/include_level_layout_no_level_0", R.layout.include_level_layout_no_level);
      layoutCodes.put("layout/include_loyalty_card_0", R.layout.include_loyalty_card);
      layoutCodes.put("layout/include_loyalty_card_balance_0", R.layout.include_loyalty_card_balance);
      layoutCodes.put("layout/include_loyalty_get_card_0", R.layout.include_loyalty_get_card);
      layoutCodes.put("layout/include_profile_connect_gss_0", R.layout.include_profile_connect_gss);
      layoutCodes.put("layout/include_profile_enable_notifications_card_0", R.layout.include_profile_enable_notifications_card);
      layoutCodes.put("layout/include_profile_invite_friend_0", R.layout.include_profile_invite_friend);
      layoutCodes.put("layout/include_profile_open_shop_0", R.layout.include_profile_open_shop);
      layoutCodes.put("layout/include_profile_subscription_0", R.layout.include_profile_subscription);
      layoutCodes.put("layout/include_profile_subscription_shelf_0", R.layout.include_profile_subscription_shelf);
      layoutCodes.put("layout/include_profile_wardrobe_0", R.layout.include_profile_wardrobe);
      layoutCodes.put("layout/include_shop_premium_banner_0", R.layout.include_shop_premium_banner);
      layoutCodes.put("layout/include_toolbar_teams_0", R.layout.include_toolbar_teams);
      layoutCodes.put("layout/item_achievement_0", R.layout.item_achievement);
      layoutCodes.put("layout/item_article_0", R.layout.item_article);
      layoutCodes.put("layout/item_attach_keyboard_0", R.layout.item_attach_keyboard);
      layoutCodes.put("layout/item_attachment_0", R.layout.item_attachment);
      layoutCodes.put("layout/item_basketball_table_0", R.layout.item_basketball_table);
      layoutCodes.put("layout/item_basketball_table_entry_0", R.layout.item_basketball_table_entry);
      layoutCodes.put("layout/item_basketball_table_flat_0", R.layout.item_basketball_table_flat);
      layoutCodes.put("layout/item_chat_0", R.layout.item_chat);
      layoutCodes.put("layout/item_checkin_option_0", R.layout.item_checkin_option);
      layoutCodes.put("layout/item_coach_0", R.layout.item_coach);
      layoutCodes.put("layout/item_coach_view_0", R.layout.item_coach_view);
      layoutCodes.put("layout/item_coaches_0", R.layout.item_coaches);
      layoutCodes.put("layout/item_comment_0", R.layout.item_comment);
      layoutCodes.put("layout/item_comment_new_0", R.layout.item_comment_new);
      layoutCodes.put("layout/item_delivery_method_0", R.layout.item_delivery_method);
      layoutCodes.put("layout/item_dialog_list_0", R.layout.item_dialog_list);
      layoutCodes.put("layout/item_empty_cart_placeholder_0", R.layout.item_empty_cart_placeholder);
      layoutCodes.put("layout/item_extra_0", R.layout.item_extra);
      layoutCodes.put("layout/item_favorite_player_message_0", R.layout.item_favorite_player_message);
      layoutCodes.put("layout/item_fixture_card_0", R.layout.item_fixture_card);
      layoutCodes.put("layout/item_fixture_card_title_0", R.layout.item_fixture_card_title);
      layoutCodes.put("layout/item_gamf_level_locked_0", R.layout.item_gamf_level_locked);
      layoutCodes.put("layout/item_gamf_level_unlocked_0", R.layout.item_gamf_level_unlocked);
      layoutCodes.put("layout/item_gift_card_0", R.layout.item_gift_card);
      layoutCodes.put("layout/item_image_0", R.layout.item_image);
      layoutCodes.put("layout/item_layout_task_0", R.layout.item_layout_task);
      layoutCodes.put("layout/item_list_button_0", R.layout.item_list_button);
      layoutCodes.put("layout/item_list_label_0", R.layout.item_list_label);
      layoutCodes.put("layout/item_live_quiz_feed_0", R.layout.item_live_quiz_feed);
      layoutCodes.put("layout/item_live_quiz_leaderboard_0", R.layout.item_live_quiz_leaderboard);
      layoutCodes.put("layout/item_live_quiz_social_0", R.layout.item_live_quiz_social);
      layoutCodes.put("layout/item_locking_category_tab_0", R.layout.item_locking_category_tab);
      layoutCodes.put("layout/item_loyalty_card_transaction_0", R.layout.item_loyalty_card_transaction);
      layoutCodes.put("layout/item_manage_article_image_0", R.layout.item_manage_article_image);
      layoutCodes.put("layout/item_match_result_0", R.layout.item_match_result);
      layoutCodes.put("layout/item_notification_channels_0", R.layout.item_notification_channels);
      layoutCodes.put("layout/item_payment_method_0", R.layout.item_payment_method);
      layoutCodes.put("layout/item_pinned_match_0", R.layout.item_pinned_match);
      layoutCodes.put("layout/item_player_selector_0", R.layout.item_player_selector);
      layoutCodes.put("layout/item_player_view_0", R.layout.item_player_view);
      layoutCodes.put("layout/item_players_0", R.layout.item_players);
      layoutCodes.put("layout/item_poll_0", R.layout.item_poll);
      layoutCodes.put("layout/item_poll_question_0", R.layout.item_poll_question);
      layoutCodes.put("layout/item_premium_slider_profile_0", R.layout.item_premium_slider_profile);
      layoutCodes.put("layout/item_product_image_0", R.layout.item_product_image);
      layoutCodes.put("layout/item_profile_badge_0", R.layout.item_profile_badge);
      layoutCodes.put("layout/item_profile_card_balance_0", R.layout.item_profile_card_balance);
      layoutCodes.put("layout/item_profile_get_card_0", R.layout.item_profile_get_card);
      layoutCodes.put("layout/item_profile_invite_friends_0", R.layout.item_profile_invite_friends);
      layoutCodes.put("layout/item_profile_level_0", R.layout.item_profile_level);
      layoutCodes.put("layout/item_profile_loyalty_cards_0", R.layout.item_profile_loyalty_cards);
      layoutCodes.put("layout/item_profile_notifications_0", R.layout.item_profile_notifications);
      layoutCodes.put("layout/item_profile_subscription_0", R.layout.item_profile_subscription);
      layoutCodes.put("layout/item_profile_subscription_shelf_0", R.layout.item_profile_subscription_shelf);
      layoutCodes.put("layout/item_profile_wardrobe_0", R.layout.item_profile_wardrobe);
      layoutCodes.put("layout/item_purchased_gift_0", R.layout.item_purchased_gift);
      layoutCodes.put("layout/item_setting_0", R.layout.item_setting);
      layoutCodes.put("layout/item_shop_address_selector_0", R.layout.item_shop_address_selector);
      layoutCodes.put("layout/item_shop_empty_addresses_placeholder_0", R.layout.item_shop_empty_addresses_placeholder);
      layoutCodes.put("layout/item_shop_filter_0", R.layout.item_shop_filter);
      layoutCodes.put("layout/item_shop_toolbar_0", R.layout.item_shop_toolbar);
      layoutCodes.put("layout/item_shop_web_button_0", R.layout.item_shop_web_button);
      layoutCodes.put("layout/item_sort_option_0", R.layout.item_sort_option);
      layoutCodes.put("layout/item_sponsor_feed_0", R.layout.item_sponsor_feed);
      layoutCodes.put("layout/item_sponsor_shop_0", R.layout.item_sponsor_shop);
      layoutCodes.put("layout/item_sponsor_team_0", R.layout.item_sponsor_team);
      layoutCodes.put("layout/item_squad_0", R.layout.item_squad);
      layoutCodes.put("layout/item_squad_player_0", R.layout.item_squad_player);
      layoutCodes.put("layout/item_squad_player_detail_0", R.layout.item_squad_player_detail);
      layoutCodes.put("layout/item_squad_player_view_0", R.layout.item_squad_player_view);
      layoutCodes.put("layout/item_story_collection_0", R.layout.item_story_collection);
      layoutCodes.put("layout/item_subcategory_horizontal_0", R.layout.item_subcategory_horizontal);
      layoutCodes.put("layout/item_subscription_0", R.layout.item_subscription);
      layoutCodes.put("layout/item_subscription_benefit_0", R.layout.item_subscription_benefit);
      layoutCodes.put("layout/item_subscription_pager_app_bar_0", R.layout.item_subscription_pager_app_bar);
      layoutCodes.put("layout/item_subscription_pager_title_0", R.layout.item_subscription_pager_title);
      layoutCodes.put("layout/item_subscription_premium_card_0", R.layout.item_subscription_premium_card);
      layoutCodes.put("layout/item_table_0", R.layout.item_table);
      layoutCodes.put("layout/item_table_entry_0", R.layout.item_table_entry);
      // The two landscape variants of item_table_entry also resolve to R.layout.item_table_entry.
      // getDataBinder then picks TableRowBinding for either one.
      layoutCodes.put("layout-land/item_table_entry_0", R.layout.item_table_entry);
      layoutCodes.put("layout-land-xxxhdpi/item_table_entry_0", R.layout.item_table_entry);
      layoutCodes.put("layout/item_table_flat_0", R.layout.item_table_flat);
      // The three item_table_flat tags are listed in the same order as the checks in case 198.
      // Because HashMap keys are unordered, that order has no effect here.
      layoutCodes.put("layout-land-xxxhdpi/item_table_flat_0", R.layout.item_table_flat);
      layoutCodes.put("layout-land/item_table_flat_0", R.layout.item_table_flat);
      layoutCodes.put("layout/item_teamtab_api_variant_0", R.layout.item_teamtab_api_variant);
      layoutCodes.put("layout/item_ticket_0", R.layout.item_ticket);
      layoutCodes.put("layout/item_topic_card_0", R.layout.item_topic_card);
      layoutCodes.put("layout/item_topic_card_new_0", R.layout.item_topic_card_new);
      layoutCodes.put("layout/item_video_card_0", R.layout.item_video_card);
      layoutCodes.put("layout/item_watch_on_computer_0", R.layout.item_watch_on_computer);
      // This tag is the one accepted by both getDataBinder overloads, through index 205.
      layoutCodes.put("layout/jersey_inscription_customize_view_0", R.layout.jersey_inscription_customize_view);
      layoutCodes.put("layout/layout_alert_dialog_0", R.layout.layout_alert_dialog);
      layoutCodes.put("layout/layout_article_header_0", R.layout.layout_article_header);
      layoutCodes.put("layout/layout_content_buttons_dark_0", R.layout.layout_content_buttons_dark);
      layoutCodes.put("layout/layout_dialog_badge_0", R.layout.layout_dialog_badge);
      layoutCodes.put("layout/layout_dialog_level_increase_0", R.layout.layout_dialog_level_increase);
      layoutCodes.put("layout/layout_month_year_picker_0", R.layout.layout_month_year_picker);
      layoutCodes.put("layout/layout_topic_0", R.layout.layout_topic);
      layoutCodes.put("layout/listitem_quiz_0", R.layout.listitem_quiz);
      layoutCodes.put("layout/listitem_quiz_answer_0", R.layout.listitem_quiz_answer);
      layoutCodes.put("layout/listitem_quiz_answered_0", R.layout.listitem_quiz_answered);
      layoutCodes.put("layout/onboarding_v2_answers_input_email_0", R.layout.onboarding_v2_answers_input_email);
      layoutCodes.put("layout/onboarding_v2_answers_input_name_0", R.layout.onboarding_v2_answers_input_name);
      layoutCodes.put("layout/onboarding_v2_answers_input_phone_0", R.layout.onboarding_v2_answers_input_phone);
      layoutCodes.put("layout/onboarding_v2_answers_select_birthday_0", R.layout.onboarding_v2_answers_select_birthday);
      layoutCodes.put("layout/onboarding_v2_answers_select_jersey_gender_0", R.layout.onboarding_v2_answers_select_jersey_gender);
      layoutCodes.put("layout/onboarding_v2_answers_select_player_0", R.layout.onboarding_v2_answers_select_player);
      layoutCodes.put("layout/onboarding_v2_answers_user_agreement_0", R.layout.onboarding_v2_answers_user_agreement);
      layoutCodes.put("layout/onboarding_v2_answers_welcome_0", R.layout.onboarding_v2_answers_welcome);
      layoutCodes.put("layout/onboarding_v2_item_answer_welcome_0", R.layout.onboarding_v2_item_answer_welcome);
      layoutCodes.put("layout/onboarding_v2_item_header_0", R.layout.onboarding_v2_item_header);
      layoutCodes.put("layout/onboarding_v2_item_opponent_message_0", R.layout.onboarding_v2_item_opponent_message);
      layoutCodes.put("layout/onboarding_v2_item_own_message_0", R.layout.onboarding_v2_item_own_message);
      layoutCodes.put("layout/onboarding_v2_item_post_onboarding_opponent_message_0", R.layout.onboarding_v2_item_post_onboarding_opponent_message);
      layoutCodes.put("layout/onboarding_v2_item_post_onboarding_service_message_0", R.layout.onboarding_v2_item_post_onboarding_service_message);
      layoutCodes.put("layout/onboarding_v2_item_service_message_0", R.layout.onboarding_v2_item_service_message);
      layoutCodes.put("layout/onboarding_v2_item_service_timer_0", R.layout.onboarding_v2_item_service_timer);
      layoutCodes.put("layout/onboarding_v2_item_user_agreement_answer_0", R.layout.onboarding_v2_item_user_agreement_answer);
      layoutCodes.put("layout/onboarding_v2_login_0", R.layout.onboarding_v2_login);
      layoutCodes.put("layout/onboarding_v2_profile_card_0", R.layout.onboarding_v2_profile_card);
      layoutCodes.put("layout/profile_card_0", R.layout.profile_card);
      layoutCodes.put("layout/select_player_fragment_0", R.layout.select_player_fragment);
      layoutCodes.put("layout/shop_error_purchase_fragment_0", R.layout.shop_error_purchase_fragment);
      layoutCodes.put("layout/shop_fragment_0", R.layout.shop_fragment);
      layoutCodes.put("layout/shop_fragment_cart_0", R.layout.shop_fragment_cart);
      layoutCodes.put("layout/shop_fragment_my_wardrobe_0", R.layout.shop_fragment_my_wardrobe);
      layoutCodes.put("layout/shop_item_billing_address_0", R.layout.shop_item_billing_address);
      layoutCodes.put("layout/shop_item_customization_sticker_0", R.layout.shop_item_customization_sticker);
      layoutCodes.put("layout/shop_item_delivery_address_0", R.layout.shop_item_delivery_address);
      layoutCodes.put("layout/shop_item_delivery_method_0", R.layout.shop_item_delivery_method);
      layoutCodes.put("layout/shop_item_payment_method_0", R.layout.shop_item_payment_method);
      layoutCodes.put("layout/shop_item_product_card_0", R.layout.shop_item_product_card);
      layoutCodes.put("layout/shop_item_product_in_cart_0", R.layout.shop_item_product_in_cart);
      layoutCodes.put("layout/shop_item_product_in_profile_0", R.layout.shop_item_product_in_profile);
      layoutCodes.put("layout/shop_item_product_in_wardrobe_0", R.layout.shop_item_product_in_wardrobe);
      layoutCodes.put("layout/shop_item_total_0", R.layout.shop_item_total);
      layoutCodes.put("layout/shop_jersey_customization_0", R.layout.shop_jersey_customization);
      layoutCodes.put("layout/shop_jersey_customization_approved_card_0", R.layout.shop_jersey_customization_approved_card);
      layoutCodes.put("layout/shop_layout_top_sheet_gender_filter_0", R.layout.shop_layout_top_sheet_gender_filter);
      layoutCodes.put("layout/shop_login_message_0", R.layout.shop_login_message);
      layoutCodes.put("layout/shop_premium_only_banner_0", R.layout.shop_premium_only_banner);
      layoutCodes.put("layout/shop_premium_only_placeholder_0", R.layout.shop_premium_only_placeholder);
      layoutCodes.put("layout/shop_succeed_purchase_fragment_0", R.layout.shop_succeed_purchase_fragment);
      layoutCodes.put("layout/tab_item_with_badge_0", R.layout.tab_item_with_badge);
      layoutCodes.put("layout/view_added_product_layout_0", R.layout.view_added_product_layout);
      layoutCodes.put("layout/view_article_text_0", R.layout.view_article_text);
      layoutCodes.put("layout/view_cart_floating_layout_0", R.layout.view_cart_floating_layout);
      layoutCodes.put("layout/view_club_message_0", R.layout.view_club_message);
      layoutCodes.put("layout/view_commentator_image_0", R.layout.view_commentator_image);
      layoutCodes.put("layout/view_commentator_message_0", R.layout.view_commentator_message);
      layoutCodes.put("layout/view_commentator_message_special_0", R.layout.view_commentator_message_special);
      layoutCodes.put("layout/view_dialog_help_0", R.layout.view_dialog_help);
      layoutCodes.put("layout/view_dialog_list_0", R.layout.view_dialog_list);
      layoutCodes.put("layout/view_dialog_more_0", R.layout.view_dialog_more);
      layoutCodes.put("layout/view_dialog_shop_coupon_0", R.layout.view_dialog_shop_coupon);
      layoutCodes.put("layout/view_emoji_0", R.layout.view_emoji);
      layoutCodes.put("layout/view_feed_filter_0", R.layout.view_feed_filter);
      layoutCodes.put("layout/view_intro_overlay_0", R.layout.view_intro_overlay);
      layoutCodes.put("layout/view_item_city_0", R.layout.view_item_city);
      layoutCodes.put("layout/view_item_country_0", R.layout.view_item_country);
      layoutCodes.put("layout/view_item_country_header_0", R.layout.view_item_country_header);
      layoutCodes.put("layout/view_item_district_0", R.layout.view_item_district);
      layoutCodes.put("layout/view_item_shop_picker_header_0", R.layout.view_item_shop_picker_header);
      layoutCodes.put("layout/view_match_status_0", R.layout.view_match_status);
      layoutCodes.put("layout/view_premium_overlay_0", R.layout.view_premium_overlay);
      layoutCodes.put("layout/view_shop_item_country_0", R.layout.view_shop_item_country);
      layoutCodes.put("layout/view_state_0", R.layout.view_state);
      // This is the last put. With the five extra qualifier tags, this block holds 287 entries,
      // matching the capacity given to the map.
      layoutCodes.put("layout/view_table_selector_0", R.layout.view_table_selector);
    }
  }
}
