/*
 * Defines the notification channels as enum constants, each pairing a serialized type name with a
 * channel id, name and description string resources, and an Android importance level. Gson picks a
 * constant from a payload's type string through the SerializedName annotations, and the constant's
 * fields then describe the system channel. Some constants are aliases: they deserialize from
 * different names but share one channelId and identical settings, so they land in the same
 * channel. A string matching no constant makes Gson yield null, and NEW_LIVESTREAM_LANDSCAPE,
 * having no annotation, matches only its constant name.
 */
package se.velrivik.pitch.model

import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.kbfc.R

/**
 * channelId is the system channel key and need not be unique across constants. channelName and
 * channelDescription are resource ids, not text, so they must be resolved through a Context.
 * Android keeps a channel's importance once the channel exists on a device, so editing
 * channelImportance only affects devices that create that channel fresh.
 */
enum class NotificationChannel2(
    val channelId: String,
    @StringRes val channelName: Int,
    @StringRes val channelDescription: Int,
    val channelImportance: Int
) {
    /**
     * For most constants the serialized name and channelId are the same string; the exceptions are
     * NEW_LIKES, NEW_COMMENTS, MATCH and NEW_LIVESTREAM_LANDSCAPE.
     */
    @SerializedName("default")
    DEFAULT(
        channelId = "default",
        channelName = R.string.channel_name,
        channelDescription = R.string.channel_description,
        channelImportance = NotificationManagerCompat.IMPORTANCE_DEFAULT
    ),
    @SerializedName("new_like")
    NEW_LIKE(
        channelId = "new_like",
        channelName = R.string.channel_new_like_name,
        channelDescription = R.string.channel_new_like_desc,
        channelImportance = NotificationManagerCompat.IMPORTANCE_DEFAULT
    ),
    /**
     * Plural alias of NEW_LIKE: payload type "new_likes" maps here but posts to channel
     * "new_like", so keep its name, description and importance identical to NEW_LIKE.
     */
    @SerializedName("new_likes")
    NEW_LIKES(
        channelId = "new_like",
        channelName = R.string.channel_new_like_name,
        channelDescription = R.string.channel_new_like_desc,
        channelImportance = NotificationManagerCompat.IMPORTANCE_DEFAULT
    ),
    @SerializedName("new_comment")
    NEW_COMMENT(
        channelId = "new_comment",
        channelName = R.string.channel_new_comment_name,
        channelDescription = R.string.channel_new_comment_desc,
        channelImportance = NotificationManagerCompat.IMPORTANCE_DEFAULT
    ),
    /**
     * Plural alias of NEW_COMMENT sharing channel "new_comment"; as with the likes pair, change
     * both constants together.
     */
    @SerializedName("new_comments")
    NEW_COMMENTS(
        channelId = "new_comment",
        channelName = R.string.channel_new_comment_name,
        channelDescription = R.string.channel_new_comment_desc,
        channelImportance = NotificationManagerCompat.IMPORTANCE_DEFAULT
    ),
    /**
     * The feed_ prefix is part of both the serialized name and the channelId here and for the next
     * three constants.
     */
    @SerializedName("feed_new_topic")
    NEW_TOPIC(
        channelId = "feed_new_topic",
        channelName = R.string.channel_new_topic_name,
        channelDescription = R.string.channel_new_topic_desc,
        channelImportance = NotificationManagerCompat.IMPORTANCE_DEFAULT
    ),
    /**
     * IMPORTANCE_HIGH, used from here through MATCH, lets the system show heads-up alerts, while
     * IMPORTANCE_DEFAULT only makes a sound.
     */
    @SerializedName("feed_new_match")
    NEW_MATCH(
        channelId = "feed_new_match",
        channelName = R.string.channel_new_match_name,
        channelDescription = R.string.channel_new_match_desc,
        channelImportance = NotificationManagerCompat.IMPORTANCE_HIGH
    ),
    @SerializedName("feed_new_video")
    NEW_VIDEO(
        channelId = "feed_new_video",
        channelName = R.string.channel_new_video_name,
        channelDescription = R.string.channel_new_video_desc,
        channelImportance = NotificationManagerCompat.IMPORTANCE_HIGH
    ),
    @SerializedName("feed_new_article")
    NEW_ARTICLE(
        channelId = "feed_new_article",
        channelName = R.string.channel_new_article_name,
        channelDescription = R.string.channel_new_article_desc,
        channelImportance = NotificationManagerCompat.IMPORTANCE_HIGH
    ),
    @SerializedName("new_livestream")
    NEW_LIVESTREAM(
        channelId = "new_livestream",
        channelName = R.string.channel_live_broadcast_name,
        channelDescription = R.string.channel_live_broadcast_desc,
        channelImportance = NotificationManagerCompat.IMPORTANCE_HIGH
    ),
    @SerializedName("new_story")
    NEW_STORY(
        channelId = "new_story",
        channelName = R.string.channel_new_story_name,
        channelDescription = R.string.channel_new_story_desc,
        channelImportance = NotificationManagerCompat.IMPORTANCE_HIGH
    ),
    /**
     * Serialized as the singular "match_update" although the constant name is plural; MATCH below
     * reuses this channel.
     */
    @SerializedName("match_update")
    MATCH_UPDATES(
        channelId = "match_update",
        channelName = R.string.channel_match_updates_name,
        channelDescription = R.string.channel_match_updates_desc,
        channelImportance = NotificationManagerCompat.IMPORTANCE_HIGH
    ),
    /**
     * Its SerializedName name "match" differs from its channelId, which it shares with MATCH_UPDATES. Both
     * post to the same channel.
     */
    @SerializedName("match")
    MATCH(
        channelId = "match_update",
        channelName = R.string.channel_match_updates_name,
        channelDescription = R.string.channel_match_updates_desc,
        channelImportance = NotificationManagerCompat.IMPORTANCE_HIGH
    ),
    /**
     * FEED and STORIES take their names from the plain R.string.feed and R.string.stories labels
     * rather than channel_-prefixed resources.
     */
    @SerializedName("feed")
    FEED(
        channelId = "feed",
        channelName = R.string.feed,
        channelDescription = R.string.channel_feed_desc,
        channelImportance = NotificationManagerCompat.IMPORTANCE_DEFAULT
    ),
    @SerializedName("stories")
    STORIES(
        channelId = "stories",
        channelName = R.string.stories,
        channelDescription = R.string.channel_stories_desc,
        channelImportance = NotificationManagerCompat.IMPORTANCE_DEFAULT
    ),
    /**
     * The serialized names ending in _published name the event and channelId repeats them, while
     * the constants are named for the content type.
     */
    @SerializedName("poll_published")
    POLLS(
        channelId = "poll_published",
        channelName = R.string.polls,
        channelDescription = R.string.channel_polls_desc,
        channelImportance = NotificationManagerCompat.IMPORTANCE_DEFAULT
    ),
    @SerializedName("quiz_published")
    QUIZZES(
        channelId = "quiz_published",
        channelName = R.string.quizzes,
        channelDescription = R.string.channel_quizzes_desc,
        channelImportance = NotificationManagerCompat.IMPORTANCE_DEFAULT
    ),
    /**
     * This is the only constant with no SerializedName annotation; its channel is still defined by channelId
     * like the others.
     */
    NEW_LIVESTREAM_LANDSCAPE(
        channelId = "new_livestream_landscape",
        channelName = R.string.new_livestream_landscape_title,
        channelDescription = R.string.new_livestream_landscape_description,
        channelImportance = NotificationManagerCompat.IMPORTANCE_HIGH
    ),
    @SerializedName("send_me_anything")
    SEND_ME_ANYTHING(
        channelId = "send_me_anything",
        channelName = R.string.send_me_anything_channel_name,
        channelDescription = R.string.send_me_anything_channel_description,
        channelImportance = NotificationManagerCompat.IMPORTANCE_HIGH
    ),
    @SerializedName("live_quiz")
    LIVE_QUIZ(
        channelId = "live_quiz",
        channelName = R.string.live_quiz_channel_name,
        channelDescription = R.string.live_quiz_channel_description,
        channelImportance = NotificationManagerCompat.IMPORTANCE_HIGH
    )
    /**
     * This semicolon ends the constant list and is required because the companion object follows.
     */
    ;

    companion object
}
