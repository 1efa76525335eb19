/*
 * Text watcher that, on each text change, calls setBoldText on the inscription view's emailField.
 * It passes true while the text is non-blank, and false when it is null, empty or only whitespace.
 */
package app.inscription

import android.text.Editable
import android.text.TextWatcher
import se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionView
import se.velrivik.pitch.utils.setBoldText

class InscriptionNameTextWatcher(private val inscriptionName: JerseyEditInscriptionView) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, after: Int) {
        inscriptionName.binding.emailField.setBoldText(!s.isNullOrBlank())
    }
}
