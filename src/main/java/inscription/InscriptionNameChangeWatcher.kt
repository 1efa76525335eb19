package inscription

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.InverseBindingListener

/**
 * Tells two-way data binding that the inscription name changed, once the edit is done, so the
 * bound attribute reads the new text.
 */
class InscriptionNameChangeWatcher(private val attrChange: InverseBindingListener) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        attrChange.onChange()
    }
}
