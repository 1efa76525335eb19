/*
 * An onboarding reply that Gson maps from JSON, which also implements Reaction and can be passed
 * between Android components as a Parcelable. The companion object builds answers created in the
 * app and placeholder lists. getOwnMessageText picks the text to show: a gender name becomes its
 * string resource, a birthday-step date is reformatted for the user's locale, and any other answer
 * falls back through text, title and value. toStepAnswer reduces an answer to its id and value.
 */
package se.velrivik.pitch.model.entities.response.onboarding

import android.content.Context
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonKey
import se.velrivik.pitch.model.entities.Gender
import se.velrivik.pitch.model.entities.chat.OnboardingPlayer
import se.velrivik.pitch.model.entities.chat.StepAnswer
import se.velrivik.pitch.utils.currentLocale

@Parcelize
data class Answer(
    @field:JsonKey("id")
    override val id: String,
    @field:JsonKey("free_text", alternate = ["text"])
    override val text: String?,
    @field:JsonKey("type")
    val type: Type?,
    @field:JsonKey("image_url")
    val imageUrl: String?,
    @field:JsonKey("created_at")
    var createdAt: Date?,
    @field:JsonKey("step")
    val step: Step? = null,
    override val premium: Boolean = false,
    val stepId: String = "",
    val choices: List<OnboardingPlayer>? = null,
    @field:JsonKey("value")
    val value: String? = null,
    @field:JsonKey("title")
    val title: String? = null
) : Reaction, Parcelable {

    /**
     * Read from value rather than text, and null whenever value is null.
     */
    val gender: Gender? get() = value?.let { Gender.fromString(it) }

    companion object {

        /**
         * The type is always POSITIVE and createdAt is the moment of the call, and the id defaults
         * to "-1".
         */
        fun makeLocal(text: String?, step: Step?, id: String = "-1", value: String? = null) =
            Answer(
                id = id,
                text = text,
                type = Type.POSITIVE,
                imageUrl = null,
                createdAt = Date(),
                step = step,
                value = value
            )

        fun createDummyAnswerOptions() =
            listOf(
                createDummyTypedObject(Type.IMAGE),
                createDummyTypedObject(Type.TEXT),
                createDummyTypedObject(Type.VIDEO),
                createDummyTypedObject(Type.AUDIO)
            )

        fun createDummyConfirmOptions() =
            listOf(createDummyTypedObject(Type.YES), createDummyTypedObject(Type.NO), createDummyTypedObject(Type.EDIT))

        /**
         * For example, createDummyList(3) yields ids "0", "1" and "2" with texts "Answer 0" to
         * "Answer 2", and 0 yields an empty list. A negative count makes the ArrayList constructor
         * throw.
         */
        fun createDummyList(numItems: Int): List<Answer> {
            val dummyItems = ArrayList<Answer>(numItems)
            for (i in 0 until numItems) {
                dummyItems += createDummyObject(i)
            }
            return dummyItems
        }

        fun createDummyObject(id: Int): Answer {
            return Answer(
                id.toString(),
                "Answer $id",
                null,
                null,
                Date(System.currentTimeMillis())
            )
        }

        /**
         * The text is the enum name, so Type.YES gives "YES". Every result shares id "0".
         */
        fun createDummyTypedObject(type: Type): Answer {
            return Answer(
                "0",
                type.name,
                type,
                null,
                Date(System.currentTimeMillis())
            )
        }
        /**
         * Tagged with Step.SELECT_TYPE and id "0".
         */
        fun createTextAnswer(text :String): Answer {
            return Answer(
                "0",
                text,
                Type.TEXT,
                null,
                Date(System.currentTimeMillis()),
                Step.SELECT_TYPE
            )
        }

    }

    /**
     * The branches are checked in order, so a text equal to a Gender name is localized even on the
     * birthday step. If the gender or its resource id can't be resolved, the raw text is shown.
     */
    fun getOwnMessageText(context: Context): String? = when {
        Gender.values().map { it.toString() }.contains(text) ->
            text
                ?.let { gender -> Gender.fromString(gender)?.textResId?.let { context.getString(it) } }
                ?: text

        // For example, "1990-05-03" becomes "03 May 1990" with the month name in the current
        // locale. Text that fails to parse is kept unchanged.
        step == Step.SELECT_BIRTHDAY -> text?.tryTransformDate(context) ?: text

        else -> text ?: title ?: value

    }


    /**
     * Parsing with Locale.ROOT reads the stored date the same way on any device. The runCatching
     * wrapper turns a ParseException into null.
     */
    private fun String.tryTransformDate(context: Context): String? = kotlin.runCatching {
        SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(this)?.let {
            SimpleDateFormat("dd MMMM yyyy", context.currentLocale()).format(it)
        }
    }.getOrNull()


    /**
     * These are the wire names. TEXT accepts either "free_text" or "text", while VIDEO and AUDIO
     * arrive in uppercase.
     */
    enum class Type {
        @JsonKey("positive")
        POSITIVE,
        @JsonKey("negative")
        NEGATIVE,
        @JsonKey("log_in")
        LOG_IN,
        @JsonKey("image")
        IMAGE,
        @JsonKey("free_text", alternate = ["text"])
        TEXT,
        @JsonKey("VIDEO")
        VIDEO,
        @JsonKey("AUDIO")
        AUDIO,
        @JsonKey("yes")
        YES,
        @JsonKey("no")
        NO,
        @JsonKey("edit")
        EDIT,
        @JsonKey("void")
        VOID
    }

    /**
     * Only id and value are kept, and text, type and step are dropped.
     */
    fun toStepAnswer() = StepAnswer(id, value)
}
