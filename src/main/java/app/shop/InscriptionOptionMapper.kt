package app.shop

import androidx.lifecycle.LiveData
import se.velrivik.pitch.model.entities.shop.InscriptionOption
import se.velrivik.pitch.utils.NavigationUtils

/**
 * Maps the chosen [InscriptionOption] to the live data of the player selection or of the free text input.
 */
internal class InscriptionOptionMapper(
    private val owner: ProductViewModel2
) : Function1<InscriptionOption?, LiveData<*>> {

    /**
     * A null option falls back to the free text input, the same as SELF_INPUT. A player selection
     * is passed through InscriptionPriceMapper.
     */
    override fun invoke(option: InscriptionOption?): LiveData<*> {
        return when (option) {
            InscriptionOption.SELF_INPUT, null -> owner.inscriptionViewModel.playerName
            InscriptionOption.PLAYER_SELECTION -> NavigationUtils.map(owner.inscriptionViewModel.playerSelection, InscriptionPriceMapper)
        }
    }
}
