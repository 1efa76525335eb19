/*
 * Lists feed content kinds and feed filters. Each constant holds a string id, an optional
 * FilterTag for the gender filters, and a localized label looked up through a Context. Gson reads
 * the content kinds from JSON by their annotated names.
 */
package se.velrivik.pitch.model.entities.response

import android.content.Context
import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.FilterTag

/**
 * strId repeats the JSON name for the annotated constants. tag is null for every constant except
 * TAG_MAN and TAG_WOMAN.
 */
enum class Type(val strId: String, val tag: FilterTag? = null) {

    ALL("all"),
    PREMIUM("premium"),
    TAG_MAN("tag_man", tag = FilterTag.MAN),
    TAG_WOMAN("tag_woman", tag = FilterTag.WOMAN),

    @SerializedName("matches")
    MATCH("matches"),

    @SerializedName("topics")
    TOPIC("topics"),

    @SerializedName("articles")
    ARTICLE("articles"),

    @SerializedName("videos")
    VIDEO("videos"),

    @SerializedName("match_videos")
    MATCH_VIDEO("match_videos"),

    @SerializedName("livestreams")
    LIVESTREAM("livestreams"),

    @SerializedName("horizontal_live")
    HORIZONTAL_LIVE("horizontal_live"),

    @SerializedName("stories")
    STORY("stories"),

    @SerializedName("polls")
    POLL("polls"),

    @SerializedName("cards")
    CARDS("cards"),

    @SerializedName("quizzes")
    QUIZ("quizzes"),

    @SerializedName("live_quiz")
    LIVE_QUIZ("live_quiz");

    /**
     * The when has no else branch, so a new constant won't compile until it gets a string resource
     * here.
     */
    fun toString(context: Context): CharSequence {
        val resId = when(this) {
            ALL -> R.string.all
            PREMIUM -> R.string.feed_filter_premium
            TAG_MAN -> R.string.filter_man
            TAG_WOMAN -> R.string.filter_woman
            MATCH -> R.string.match
            TOPIC -> R.string.topics
            ARTICLE -> R.string.articles
            VIDEO -> R.string.videos
            MATCH_VIDEO -> R.string.match_videos
            LIVESTREAM -> R.string.livestreams
            HORIZONTAL_LIVE -> R.string.livestream
            STORY -> R.string.stories
            POLL -> R.string.poll
            QUIZ -> R.string.quiz
            LIVE_QUIZ -> R.string.live_quiz
            CARDS -> R.string.cards
        }

        return context.getText(resId)
    }

}
