package app.shop

import androidx.lifecycle.LiveData
import se.velrivik.pitch.model.entities.shop.InscriptionOption
import se.velrivik.pitch.utils.mapLiveData

/**
 * The inscription number the product screen follows for the chosen option: the typed number (free
 * input, or no option yet) or the picked player's jersey number.
 */
internal class SizeQuantityFlowSelector(private val owner: ProductViewModel2) : (InscriptionOption?) -> LiveData<String?> {
    override fun invoke(option: InscriptionOption?): LiveData<String?> = when (option) {
        InscriptionOption.SELF_INPUT, null -> owner.inscriptionViewModel.playerNumber
        InscriptionOption.PLAYER_SELECTION -> owner.inscriptionViewModel.playerSelection.mapLiveData(JerseyNumberSelector)
    }
}
