/*
 * Picks which LiveData supplies the inscription for an option. No option or SELF_INPUT gives the
 * player name source. PLAYER_SELECTION gives the player selection mapped through
 * JerseyNumberSelector.
 */
package app.shop

import androidx.lifecycle.LiveData
import se.velrivik.pitch.model.entities.shop.InscriptionOption
import se.velrivik.pitch.utils.mapLiveData

internal class InscriptionLiveDataSelector(private val viewModel: ShopViewModel) : (InscriptionOption?) -> LiveData<*> {
    override fun invoke(option: InscriptionOption?): LiveData<*> {
        return when (option) {
            null, InscriptionOption.SELF_INPUT -> viewModel.inscriptionSource.playerName
            InscriptionOption.PLAYER_SELECTION ->
                viewModel.inscriptionSource.playerSelection.mapLiveData(JerseyNumberSelector)
        }
    }
}
