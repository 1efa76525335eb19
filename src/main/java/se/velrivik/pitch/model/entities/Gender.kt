/*
 * Enumerates genders with a label and icon, the JSON names Gson uses, and conversions to
 * analytics, single-letter and string forms. toString and fromString round-trip the same lowercase
 * names as the SerializedName values. values(context) orders and filters the constants by the
 * genders string array, so that resource, not declaration order, decides which genders are listed
 * and in what order.
 */
package se.velrivik.pitch.model.entities

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseArray
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.kbfc.R
import app.analytics.properties.UserGender

@Keep
enum class Gender(@StringRes val textResId: Int, @DrawableRes private val imageResId: Int) {
    @SerializedName("male") MALE(R.string.male, R.drawable.ic_male),
    @SerializedName("female") FEMALE(R.string.female, R.drawable.ic_female),
    @SerializedName("non_binary") NON_BINARY(R.string.non_binary, R.drawable.ic_non_binary),
    @SerializedName("hidden") HIDDEN(R.string.prefer_not_to_disclose, R.drawable.ic_male_black);

    fun getImage(context: Context): Drawable? {
        return AppCompatResources.getDrawable(context, imageResId)
    }

    /**
     * NON_BINARY and HIDDEN both collapse to UserGender.OTHER.
     */
    fun toAnalyticsGender(): UserGender = when (this) {
        MALE -> UserGender.MALE
        FEMALE -> UserGender.FEMALE
        else -> UserGender.OTHER
    }

    /**
     * Only MALE and FEMALE have a letter; the other two give null.
     */
    fun toSingleLetterFormat(): String? = when (this) {
        MALE -> "m"
        FEMALE -> "f"
        else -> null
    }

    /**
     * These names match the SerializedName values and the strings fromString accepts; keep all three in sync.
     */
    override fun toString(): String = when (this) {
        MALE -> "male"
        FEMALE -> "female"
        NON_BINARY -> "non_binary"
        HIDDEN -> "hidden"
    }

    companion object {
        /**
         * Pairs each constant with its localized text, then maps each index of R.array.genders to
         * the constant whose text equals that label. The labels must match the textResId strings
         * exactly in every locale. SparseArray iterates keys ascending, so array order is kept,
         * and labels matching no constant become null and are dropped; labels [female text, male
         * text] return [FEMALE, MALE].
         */
        fun values(context: Context): List<Gender> {
            // matches each label of R.array.genders to the gender with that text, in array order
            val deletionReasonIds = context.resources
                ?.getTextArray(R.array.genders)
                ?.asIterable()
                ?.map { it.toString() }
                ?: emptyList()
            val genderLabels = Gender.values().map { gender ->
                val label = context.getString(gender.textResId)
                gender to label
            }
            val map = SparseArray<Gender?>()
            // The first array label overwrites this key-0 placeholder; with an empty or missing
            // array it stays null and the result is empty.
            map.put(0, null)
            deletionReasonIds.forEachIndexed { idx, label ->
                map.put(idx, genderLabels.firstOrNull { it.second == label }?.first)
            }

            val items = mutableListOf<Gender>()
            for (i in 0 until map.size()) {
                val key = map.keyAt(i)
                val reason = map.valueAt(i)
                if (reason != null) {
                    items.add(reason)
                }
            }
            return items
        }

        /**
         * This is an exact, case-sensitive match, so "Male" or any other string gives null.
         */
        fun fromString(s: String): Gender? = when(s) {
            "male" -> MALE
            "female" -> FEMALE
            "non_binary" -> NON_BINARY
            "hidden" -> HIDDEN
            else -> null
        }
    }
}
