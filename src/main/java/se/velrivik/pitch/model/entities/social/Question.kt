/*
 * Defines the abstract JSON-bound base that concrete question subclasses extend. The fields type
 * and answered are mutable, while shared is @Transient, so Gson skips it and it lives only in
 * memory.
 */
package se.velrivik.pitch.model.entities.social

import com.google.gson.annotations.SerializedName

abstract class Question(
    @SerializedName("type") var type: QuestionType,
    @SerializedName("title") val title: String,
    @SerializedName("id") val id: Long,
    @SerializedName("answered") var answered: Boolean,
    @SerializedName("authorId") val authorId: String?,
    @SerializedName("background_image") val backgroundImage: String?,
    @SerializedName("premium") val premium: Boolean,
    @SerializedName("team_id") val teamId: Long,
    @SerializedName("match_id") val matchId: Long?,
    @Transient var shared: Boolean = false
) {
    open fun isAnswered() = answered

    /**
     * Joins the enum name and id, so POLL with id 7 gives "POLL 7"; a poll and a quiz sharing an
     * id still get distinct keys.
     */
    val complexKey: String
        get() = "${type.name} $id"

    /**
     * Leaves out matchId and shared.
     */
    override fun toString(): String {
        return "type=" + type +
                "title=" + title +
                "id=" + id +
                "answered=" + answered +
                "authorId=" + authorId +
                "backgroundImage=" + backgroundImage +
                "premium=" + premium +
                "teamId=" + teamId
    }
}
