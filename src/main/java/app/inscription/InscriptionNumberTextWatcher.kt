/*
 * Text watcher that, on each text change, calls setBoldText on the inscription view's
 * passwordField. It passes true for non-blank text and false for null or blank text; the other two
 * callbacks do nothing.
 */
package app.inscription

import android.text.Editable
import android.text.TextWatcher
import se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionView
import se.velrivik.pitch.utils.setBoldText

class InscriptionNumberTextWatcher(
    private val inscriptionNumber: JerseyEditInscriptionView
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, after: Int) {
        inscriptionNumber.binding.passwordField.setBoldText(!s.isNullOrBlank())
    }
}
