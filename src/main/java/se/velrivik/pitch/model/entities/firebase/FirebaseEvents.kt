/*
 * Holds fixed string keys for events, parameter values and user properties, grouped as plain
 * constants in the companion object, a UserProps object and the SharedEventNames enum. Nothing
 * here holds state or logic; callers read the strings directly, and because each is a const val,
 * every use is inlined at compile time, so a changed value only reaches code recompiled against
 * it.
 */
package se.velrivik.pitch.model.entities.firebase

class FirebaseEvents {
    /**
     * Membership lengths, content kinds, time windows, share events and tap events all sit in one
     * flat namespace here; the *_SHARED constants repeat the SharedEventNames strings, with
     * STORY_SHARED and REFERRAL_LINK_SHARED pairing with STORIES_SHARED and INVITE_SHARED, so edit
     * both places together to keep them equal.
     */
    companion object {
        const val ONE_YEAR = "12 month"
        const val SIX_MONTHS = "6 month"
        const val ONE_MONTH = "1 month"
        const val PREMIUM = "Premium"
        const val FROM = "From"
        const val HOME_TEAM = "HomeTeam"
        const val AWAY_TEAM = "AwayTeam"
        const val MEMBERSHIP_TYPE = "Membership type"
        const val MATCH = "Match"
        const val TOPIC = "Topic"
        const val STORY = "Story"
        const val QUIZ = "Quiz"
        const val POLL = "Poll"
        const val VIDEO = "Video"
        const val ARTICLE = "Article"
        const val LIVE = "Live"
        const val ALL = "All"
        const val HOUR_8 = "8h"
        const val HOUR_4 = "4h"
        const val HOUR_2 = "2h"
        const val HOUR_1 = "1h"
        const val MIN_15 = "15min"
        const val DAY_1 = "24h"
        const val ARTICLE_SHARED = "ArticleShared"
        const val STORY_SHARED = "StoriesShared"
        const val LIVESTREAM_SHARED = "LivestreamShared"
        const val VIDEO_SHARED = "VideoShared"
        const val QUIZ_SHARED = "QuizShared"
        const val POLL_SHARED = "PollShared"
        const val TOPIC_SHARED = "TopicShared"
        const val REFERRAL_LINK_SHARED = "RefferalLink"
        const val NO = "No"
        const val ONBOARDING = "Onboarding"
        const val GSS_USER = "gs_store_user"
        const val GUEST_USER_CREATED = "GuestUserCreated"
        const val GUEST_USER_REGISTER_FAILED = "GuestRegisterFailed"
        const val REGULAR_USER = "regular"
        const val USER_LOGGED_OUT = "UserLoggedOut"
        const val LIVESTREAM_COMMENT_ADDED = "LiveCommentAdded"
        const val STORY_COMMENT_ADDED = "StoryCommentAdded"
        const val TEAM_TAB_HEADER_TAPPED = "team_tab_header_tapped"
        const val FIVE_RESULTS_TAPPED = "five_results_tapped"
        const val FORUM_HEADER_TAP = "forum_header"
        const val UPCOMING_MATCH_TT_TAPPED = "upcoming_match_tt_tapped"
        const val LIVE_MATCH_TT_TAPPED = "live_match_tt_tapped"
        const val PREVIOUS_MATCH_TT_TAPPED = "previous_match_tt_tapped"
        const val LATEST_MATCH_TT_TAPPED = "latest_match_tt_tapped"
        const val FIXTURE_MATCH_TT_TAPPED = "fixture_match_tt_tapped"
    }

    /**
     * Keys for user properties, kept apart from the event constants so they are reached as
     * UserProps.age and so on.
     */
    object UserProps {
        const val age = "ffc_age"
        const val gender = "ffc_gender"
        const val skipOnboardingAllowed = "SkipOnboardingAllowed"
        const val subscriptionPlanAB = "SubscriptionPlanAB"
    }

    /**
     * Gives each shared content kind its event string through eventName as a typed alternative to
     * the companion constants; the enum name differs from the string for STORIES_SHARED and
     * INVITE_SHARED.
     */
    enum class SharedEventNames(val eventName: String) {
        ARTICLE_SHARED("ArticleShared"),
        STORIES_SHARED("StoriesShared"),
        LIVESTREAM_SHARED("LivestreamShared"),
        VIDEO_SHARED("VideoShared"),
        QUIZ_SHARED("QuizShared"),
        POLL_SHARED("PollShared"),
        INVITE_SHARED("RefferalLink"),
        TOPIC_SHARED("TopicShared")
    }
}
