/*
 * Models a country with a name, dial code, two-letter code and optional coordinates, and it is
 * parcelable for passing between Android components. Instances come from CountrySettings or from
 * the bundled countries JSON, which getAll parses with Gson on the io scheduler and loadAll waits
 * on.
 */
package se.velrivik.pitch.model.entities

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import android.content.Context
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson
import app.config.CountrySettings
import java.nio.charset.Charset
import kotlinx.parcelize.Parcelize
import org.apache.commons.io.IOUtils
import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.kbfc.R

@Keep
@Parcelize
data class Country(
    @SerializedName("name") val name: String = "United States",
    @SerializedName("dial_code") val dialCode: String = "+1",
    @SerializedName("code") val code: String = "US",
    @SerializedName("latitude") val lat: Double? = null,
    @SerializedName("longitude") val lon: Double? = null
) : Parcelable {

    /**
     * Shifts each letter from 'A' (0x41) onto the regional indicators starting at U+1F1E6. For
     * example, "SE" gives 0x53-0x41+0x1F1E6 = U+1F1F8 and U+1F1EA, which render as one flag. This
     * needs two uppercase letters, and a shorter code throws.
     */
    val emojiFlag: String
        get() {
            val firstLetter = Character.codePointAt(code, 0) - 0x41 + 0x1F1E6
            val secondLetter = Character.codePointAt(code, 1) - 0x41 + 0x1F1E6
            return String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
        }

    companion object {
        fun fromCountrySettings(settings: CountrySettings): Country {
            return Country(settings.name, settings.dialCode, settings.code, settings.lat, settings.lon)
        }

        /** The bundled country list, read on the calling thread. */
        fun loadAll(context: Context): List<Country> = getAll(context).blockingGet()

        /**
         * Open or parse failures become the Single's error, and loadAll's blockingGet rethrows
         * them on the waiting thread.
         */
        fun getAll(context: Context): Single<List<Country>> {
            // reads the bundled country list from raw resources on a background scheduler
            return Single.fromCallable {
                context.resources.openRawResource(R.raw.countries).use { `is` ->
                    val builder = Gson()
                    val json = IOUtils.toString(`is`, Charset.defaultCharset())
                    // The anonymous TypeToken subclass keeps the List<Country> element type that
                    // erasure would drop, so Gson builds Country objects.
                    val type = object : com.google.gson.reflect.TypeToken<List<Country>>() {

                    }.type
                    builder.fromJson<List<Country>>(json, type)
                }
            }
                .subscribeOn(Schedulers.io())
        }
    }
}
