package app.inscription

import androidx.databinding.h_2
import se.velrivik.pitch.model.entities.shop.InscriptionOption
import se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionView

/**
 * Calls a on every option change. The option itself is ignored, so switching to either option
 * triggers it.
 */
class InscriptionOptionChangeListener(private val invalidationTrigger: h_2) : JerseyEditInscriptionView.InscriptionOptionListener {
    override fun onOptionChanged(option: InscriptionOption) {
        invalidationTrigger.a()
    }
}
