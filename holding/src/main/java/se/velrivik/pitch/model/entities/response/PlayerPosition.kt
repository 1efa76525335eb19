package se.velrivik.pitch.model.entities.response

import android.content.Context
import androidx.annotation.StringRes
import qc.b_2
import se.velrivik.pitch.kbfc.R

/**
 * label is a string resource id, not text.
 */
enum class PlayerPosition(@StringRes private val label: Int) {
    @b_2("midfielder")
    MIDFIELDER(R.string.midfielder),
    @b_2("defender")
    DEFENDER(R.string.defender),
    @b_2("forward")
    FORWARD(R.string.forward),
    @b_2("goalkeeper")
    GOALKEEPER(R.string.goalkeeper);

    /**
     * The label is resolved through the given Context, so the text follows that context's
     * resources.
     */
    fun getLabel(context: Context): CharSequence = context.getString(label)
}
