package app.inscription

import android.view.View
import com.google.android.material.tabs.TabLayout
import se.velrivik.pitch.model.entities.shop.InscriptionOption
import se.velrivik.pitch.model.entities.shop.InscriptionOption.PLAYER_SELECTION
import se.velrivik.pitch.model.entities.shop.InscriptionOption.SELF_INPUT
import se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionView

/**
 * Shows the container for the tab's inscription option, hides the other one, then notifies the
 * view's option listeners.
 */
class InscriptionTabSelectedListener(
    private val inscriptionView: JerseyEditInscriptionView
) : TabLayout.d_2 {

    /**
     * q and b do nothing; only h acts on a tab.
     */
    override fun q(tab: TabLayout.g_2?) {
    }

    override fun b(tab: TabLayout.g_2?) {
    }

    override fun h(tab: TabLayout.g_2?) {
        if (tab == null) {
            return
        }
        // The tab's a must hold an InscriptionOption, or this cast throws ClassCastException.
        val inscriptionOption = tab.a as InscriptionOption
        when (inscriptionOption) {
            SELF_INPUT -> {
                inscriptionView.binding.selfInputContainer.visibility = View.VISIBLE
                inscriptionView.binding.playerSelectionContainer.visibility = View.GONE
            }
            PLAYER_SELECTION -> {
                inscriptionView.binding.selfInputContainer.visibility = View.GONE
                inscriptionView.binding.playerSelectionContainer.visibility = View.VISIBLE
            }
        }
        // Listeners are called after the visibility change, so it has already been applied when
        // they run.
        inscriptionView.optionChangeListeners.forEach { it.onOptionChanged(inscriptionOption) }
    }
}
