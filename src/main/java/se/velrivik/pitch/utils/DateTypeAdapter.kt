/*
 * Gson adapter for java.util.Date. formatDate writes a JSON string with a fixed offset pattern in
 * GMT, and parseDate reads strings with Joda's ISO parser in UTC. All calls on one adapter share
 * the same SimpleDateFormat instance, which is why formatDate takes a lock on it.
 */
package se.velrivik.pitch.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.DateTimeZone
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

/**
 * Writes dates in GMT and parses ISO date-time strings, retrying with a space
 * between date and time replaced by 'T'.
 */
class DateTypeAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {

    companion object {
        val gmtZone: TimeZone = TimeZone.getTimeZone("GMT")
        val formatInitializer = DateFormatConfigurer
    }

    /**
     * With the GMT zone set by DateFormatConfigurer, the Z pattern prints +0000, for example
     * 2021-03-04T05:06:07+0000.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ROOT)
            .apply(formatInitializer)

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): Date? {
        return parseDate(json)
    }

    override fun serialize(src: Date?, type: Type?, context: JsonSerializationContext?): JsonElement? {
        return formatDate(src)
    }

    fun parseDate(json: JsonElement?): Date? {
        val dateStr = json?.asString ?: return null
        // A blank string gives null rather than a parse error.
        return if (dateStr.isBlank()) {
            null
        } else runCatching {
            org.joda.time.format.ISODateTimeFormat.dateTimeParser().withZone(DateTimeZone.UTC).parseDateTime(dateStr).toDate()
        }.onFailure {
            // The first failure is logged even when the retry below succeeds.
            Loggers.navLogger.error("Parse error: $it", it)
        }.recoverCatching {
            // The last whitespace before a run ending in Z becomes T, so "2021-03-04 05:06:07Z"
            // turns into "2021-03-04T05:06:07Z". If both parses fail, the result is null.
            val s = Pattern.compile("(.*)\\s(.*Z)").matcher(dateStr).replaceAll("$1T$2")
            org.joda.time.format.ISODateTimeFormat.dateTimeParser().withZone(DateTimeZone.UTC).parseDateTime(s).toDate()
        }.getOrNull()
    }

    fun formatDate(date: Date?): JsonElement {
        return if (date == null) JsonNull.INSTANCE else synchronized(dateFormat) { JsonPrimitive(dateFormat.format(date)) }
    }

}
