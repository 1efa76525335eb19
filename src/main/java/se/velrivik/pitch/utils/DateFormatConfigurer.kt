/*
 * Sets a SimpleDateFormat to the GMT zone with strict, non-lenient parsing.
 */
package se.velrivik.pitch.utils

import java.text.SimpleDateFormat

object DateFormatConfigurer : (SimpleDateFormat) -> Unit {


    override fun invoke(format: SimpleDateFormat) {
        format.timeZone = DateTypeAdapter.gmtZone
        format.isLenient = false
    }
}
