package se.velrivik.pitch.utils

import com.google.gson.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A date-time the backend sends with a UTC offset is the same instant as its UTC form.
 */
class DateTypeAdapterTest {
    @Test
    fun anOffsetDateTimeIsReadAsItsInstant() {
        val adapter = DateTypeAdapter()
        val utc = adapter.parseDate(JsonPrimitive("2020-01-02T08:00:00Z"))
        assertEquals(utc, adapter.parseDate(JsonPrimitive("2020-01-02T10:00:00+02:00")))
    }
}
