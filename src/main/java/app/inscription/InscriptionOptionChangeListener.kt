/*
 * Turns each inscription option change into an onChange call on the inverse-binding listener, so
 * two-way data binding reads the value again. The option argument itself is not used.
 */
package app.inscription

import androidx.databinding.InverseBindingListener
import se.velrivik.pitch.model.entities.shop.InscriptionOption
import se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionView

class InscriptionOptionChangeListener(private val invalidationTrigger: InverseBindingListener) : JerseyEditInscriptionView.InscriptionOptionListener {
    override fun onOptionChanged(option: InscriptionOption) {
        invalidationTrigger.onChange()
    }
}
