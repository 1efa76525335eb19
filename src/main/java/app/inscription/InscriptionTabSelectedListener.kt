/*
 * When a tab is selected, switches the inscription view between its form and its fragment
 * container, using the InscriptionOption stored in the tab's tag. It then tells every registered
 * option listener about the new option. Reselecting or unselecting a tab does nothing, and a null
 * tab is ignored.
 */
package app.inscription

import android.view.View
import com.google.android.material.tabs.TabLayout
import se.velrivik.pitch.model.entities.shop.InscriptionOption
import se.velrivik.pitch.model.entities.shop.InscriptionOption.PLAYER_SELECTION
import se.velrivik.pitch.model.entities.shop.InscriptionOption.SELF_INPUT
import se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionView

class InscriptionTabSelectedListener(
    private val inscriptionView: JerseyEditInscriptionView
) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null) {
            return
        }
        // Every tab must carry an InscriptionOption tag; a tab with no tag, or a tag of another
        // type, makes this cast throw.
        val inscriptionOption = tab.tag as InscriptionOption
        when (inscriptionOption) {
            SELF_INPUT -> {
                inscriptionView.binding.formLayout.visibility = View.VISIBLE
                inscriptionView.binding.fragmentContainer.visibility = View.GONE
            }
            PLAYER_SELECTION -> {
                inscriptionView.binding.formLayout.visibility = View.GONE
                inscriptionView.binding.fragmentContainer.visibility = View.VISIBLE
            }
        }
        inscriptionView.optionChangeListeners.forEach { it.onOptionChanged(inscriptionOption) }
    }
}
