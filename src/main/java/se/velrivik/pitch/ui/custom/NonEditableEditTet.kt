/*
 * Material text field reporting false from onCheckIsTextEditor, so input methods do not treat it
 * as editable.
 */
package se.velrivik.pitch.ui.custom

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

internal class NonEditableEditTet(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {

    override fun onCheckIsTextEditor() = false
}
