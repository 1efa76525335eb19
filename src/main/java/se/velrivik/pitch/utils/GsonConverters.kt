/*
 * Room type converters that turn dates, enums and nested objects into single text columns and
 * back. Dates go through one shared date adapter, enums through their string form and valueOf, and
 * structured values through one Gson instance built per converter object, with null fields written
 * out and custom adapters for dates and questions. Each converter passes null straight through as
 * null, so an empty column never holds JSON null. Reading text the matching writer did not produce
 * throws, since valueOf and Gson parsing both reject unknown input.
 */
package se.velrivik.pitch.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import java.util.Date
import se.velrivik.pitch.model.entities.Gender
import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.response.AttachedLivestream
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.Foot
import se.velrivik.pitch.model.entities.response.ImageDescription
import se.velrivik.pitch.model.entities.response.Lineup
import se.velrivik.pitch.model.entities.response.PlayerPosition
import se.velrivik.pitch.model.entities.response.TeamType
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.social.Question
import se.velrivik.pitch.model.entities.team.Score
import se.velrivik.pitch.model.entities.team.TableEntry
import se.velrivik.pitch.model.entities.team.Team

class GsonConverters {

    private companion object {
        /**
         * One adapter shared by all converter instances for the plain date columns; the Gson
         * instance registers its own separate adapter for dates nested inside objects.
         */
        private val dateAdapter = DateTypeAdapter()
    }

    private val gson: Gson

    init {
        val builder = GsonBuilder()
        // Null fields are written as explicit JSON nulls rather than dropped, so a stored object
        // keeps every key.
        builder.serializeNulls()
        builder.registerTypeAdapter(Date::class.java, DateTypeAdapter())
        // Any Question reached while writing or parsing a nested object goes through
        // QuestionTypeAdapter instead of reflection.
        builder.registerTypeAdapter(Question::class.java, QuestionTypeAdapter())
        gson = builder.create()
    }

    /**
     * The stored text is wrapped in a JsonPrimitive for parsing, so it must be in the form
     * formatDate produced when the row was written.
     */
    @TypeConverter
    fun stringToDate(value: String?): Date? = value?.let { dateAdapter.parseDate(JsonPrimitive(it)) }

    @TypeConverter
    fun dateToString(date: Date?): String? = date?.let { dateAdapter.formatDate(it).asString }

    /**
     * valueOf throws IllegalArgumentException for any text that is not a constant name, so a
     * renamed constant makes older rows unreadable.
     */
    @TypeConverter
    fun stringToMatchStatus(value: String?): MatchStatus? = value?.let { MatchStatus.valueOf(it) }

    @TypeConverter
    fun matchStatusToString(matchStatus: MatchStatus?): String? = matchStatus?.toString()

    @TypeConverter
    fun matchDetailToString(detail: MatchStatus.Detail?): String? = detail?.toString()

    @TypeConverter
    fun stringToMatchDetail(value: String?): MatchStatus.Detail? = value?.let { MatchStatus.Detail.valueOf(it) }

    @TypeConverter
    fun scoreToJson(score: Score?): String? = score?.let { gson.toJson(it, ScoreWriteType().type) }

    @TypeConverter
    fun jsonToScore(value: String?): Score? = value?.let { gson.fromJson(it, ScoreReadType().type) }

    @TypeConverter
    fun userToJson(user: User?): String? = user?.let { gson.toJson(it, UserWriteType().type) }

    @TypeConverter
    fun jsonToUser(value: String?): User? = value?.let { gson.fromJson(it, UserReadType().type) }

    /**
     * name is exactly what valueOf matches, so every Type constant reads back as itself.
     */
    @TypeConverter
    fun typeToString(type: Type?): String? = type?.name

    @TypeConverter
    fun stringToType(value: String?): Type? = value?.let { Type.valueOf(it) }

    @TypeConverter
    fun genderToString(gender: Gender?): String? = gender?.toString()

    @TypeConverter
    fun footToString(foot: Foot?): String? = foot?.toString()

    @TypeConverter
    fun livestreamToJson(livestream: AttachedLivestream?): String? = livestream?.let { gson.toJson(it, AttachedLivestream::class.java) }

    @TypeConverter
    fun stringToLivestream(value: String?): AttachedLivestream? = value?.let { gson.fromJson(it, AttachedLivestream::class.java) }

    /**
     * The token keeps the element type List<Comment> at runtime; with a raw List class Gson would
     * build maps instead of Comment objects.
     */
    @TypeConverter
    fun commentsToJson(comments: List<Comment>?): String? = comments?.let { gson.toJson(it, CommentListWriteType().type) }

    @TypeConverter
    fun jsonToComments(value: String?): List<Comment>? = value?.let { gson.fromJson(it, CommentListReadType().type) }

    @TypeConverter
    fun imageDescriptionsToJson(descriptions: List<ImageDescription>?): String? = descriptions?.let { gson.toJson(it, ImageDescriptionListWriteType().type) }

    @TypeConverter
    fun jsonToImageDescriptions(value: String?): List<ImageDescription>? = value?.let { gson.fromJson(it, ImageDescriptionListReadType().type) }

    @TypeConverter
    fun tableEntriesToJson(entries: List<TableEntry>?): String? = entries?.let { gson.toJson(it, TableEntryListWriteType().type) }

    @TypeConverter
    fun playerPositionToString(playerPosition: PlayerPosition?): String? = playerPosition?.toString()

    @TypeConverter
    fun lineupToString(lineup: Lineup?): String? = lineup?.toString()

    @TypeConverter
    fun teamTypeToString(teamType: TeamType?): String? = teamType?.toString()

    @TypeConverter
    fun jsonToTableEntries(value: String?): List<TableEntry>? = value?.let { gson.fromJson(it, TableEntryListReadType().type) }

    @TypeConverter
    fun teamToJson(team: Team?): String? = team?.let { gson.toJson(it, TeamWriteType()
        .type) }

    @TypeConverter
    fun jsonToTeam(value: String?): Team? = value?.let { gson.fromJson(it, TeamReadType().type) }

    /**
     * Each token subclass captures its generic argument, which erasure would otherwise drop; the
     * write and read tokens for one type describe the same type.
     */
    class ScoreWriteType : TypeToken<Score>()

    class ScoreReadType : TypeToken<Score>()

    class UserWriteType : TypeToken<User>()

    class UserReadType : TypeToken<User>()

    class CommentListWriteType : TypeToken<List<Comment>>()

    class CommentListReadType : TypeToken<List<Comment>>()

    class ImageDescriptionListWriteType : TypeToken<List<ImageDescription>>()

    class ImageDescriptionListReadType : TypeToken<List<ImageDescription>>()

    class TableEntryListWriteType : TypeToken<List<TableEntry>>()

    class TableEntryListReadType : TypeToken<List<TableEntry>>()

    class TeamWriteType : TypeToken<Team>()

    class TeamReadType : TypeToken<Team>()

}
