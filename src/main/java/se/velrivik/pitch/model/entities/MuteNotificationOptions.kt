/*
 * Mute durations in minutes, each with a title resource and a short firebasePropText label. H24 is
 * 24 × 60 = 1440 minutes, and the labels must stay in step with the minute values.
 */
package se.velrivik.pitch.model.entities

import androidx.annotation.StringRes
import se.velrivik.pitch.kbfc.R

enum class MuteNotificationOptions(val minutes: Int, @StringRes val titleResId: Int, val firebasePropText: String) {
    M15(15, R.string.mute_option_15mins, "15min"),
    H1(60, R.string.mute_option_1hour, "1h"),
    H2(120, R.string.mute_option_2hours, "2h"),
    H4(240, R.string.mute_option_4hours, "4h"),
    H8(480, R.string.mute_option_8hours, "8h"),
    H24(1440, R.string.mute_option_24hours, "24h")
}
