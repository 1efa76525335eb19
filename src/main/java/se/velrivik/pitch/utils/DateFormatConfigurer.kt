package se.velrivik.pitch.utils

import java.text.SimpleDateFormat

object DateFormatConfigurer : (SimpleDateFormat) -> Unit {


    /**
     * Gives GMT output and strict parsing, so out-of-range fields fail instead of rolling over.
     */
    override fun invoke(s: SimpleDateFormat) {
        s.timeZone = DateTypeAdapter.gmtZone
        s.isLenient = false
    }
}
