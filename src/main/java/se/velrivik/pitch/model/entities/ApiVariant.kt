/*
 * Two API variants with a label resource each; DEFAULT carries the men label.
 */
package se.velrivik.pitch.model.entities

import androidx.annotation.StringRes
import se.velrivik.pitch.kbfc.R

enum class ApiVariant(@StringRes val stringRes: Int) {
    DEFAULT(R.string.men),
    WOMEN(R.string.women)
}
