/*
 * Maps the four position strings in JSON to constants that each hold a string resource id;
 * getLabel resolves that id through the given Context, so showing a label needs a Context.
 */
package se.velrivik.pitch.model.entities.response

import android.content.Context
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.kbfc.R

enum class PlayerPosition(@StringRes private val label: Int) {
    @SerializedName("midfielder")
    MIDFIELDER(R.string.midfielder),
    @SerializedName("defender")
    DEFENDER(R.string.defender),
    @SerializedName("forward")
    FORWARD(R.string.forward),
    @SerializedName("goalkeeper")
    GOALKEEPER(R.string.goalkeeper);

    fun getLabel(context: Context): CharSequence = context.getString(label)
}
