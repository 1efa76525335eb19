package se.velrivik.pitch.model.entities

import ag.t_2
import android.content.Context
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson
import app.config.CountrySettings
import java.nio.charset.Charset
import kotlinx.parcelize.Parcelize
import og.l_2
import org.apache.commons.io.IOUtils
import qc.b_2
import se.velrivik.pitch.kbfc.R

@Keep
@Parcelize
data class Country(
    @b_2("name") val name: String = "United States",
    @b_2("dial_code") val dialCode: String = "+1",
    @b_2("code") val code: String = "US",
    @b_2("latitude") val lat: Double? = null,
    @b_2("longitude") val lon: Double? = null
) : Parcelable {

    /**
     * Turns each ASCII capital into its regional indicator symbol; the pair renders as a flag.
     * Example: "US" gives 'U' 0x55 - 0x41 = 20, and 20 + 0x1F1E6 = 0x1F1FA. The code needs at
     * least two characters; a shorter code throws. Lowercase letters give other symbols.
     */
    val emojiFlag: String
        get() {
            val firstLetter = Character.codePointAt(code, 0) - 0x41 + 0x1F1E6
            val secondLetter = Character.codePointAt(code, 1) - 0x41 + 0x1F1E6
            return String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
        }

    companion object {
        fun fromCountrySettings(settings: CountrySettings): Country {
            // Only the five fields are copied, in constructor order: name, dial code, code,
            // latitude, longitude.
            return Country(settings.name, settings.dialCode, settings.code, settings.lat, settings.lon)
        }

        fun getAll(context: Context): t_2<List<Country>> {
            // reads the bundled country list from raw resources on a background scheduler
            return l_2 {
                context.resources.openRawResource(R.raw.countries).use { `is` ->
                    val builder = Gson()
                    // The bundled JSON is decoded with the device's default charset, so the file
                    // must read correctly under it.
                    val json = IOUtils.toString(`is`, Charset.defaultCharset())
                    val type = object : tc.a_2<List<Country>>() {

                    }.type
                    builder.fromJson<List<Country>>(json, type)
                }
            }
                .t(xg.a_2.c)
        }
    }
}
