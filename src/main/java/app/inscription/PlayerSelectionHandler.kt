/*
 * Change callback for playerSelection. A newly picked player's name and number are posted to the
 * text fields, and canSubmit is recomputed. A null player leaves the fields unchanged but still
 * recomputes canSubmit.
 */
package app.inscription

import se.velrivik.pitch.model.entities.response.JerseyPlayer

class PlayerSelectionHandler(private val viewModel: InscriptionViewModel) : (JerseyPlayer?, JerseyPlayer?) -> Unit {
    override fun invoke(oldSelectedPlayer: JerseyPlayer?, newSelectedPlayer: JerseyPlayer?) {
        if(newSelectedPlayer != null) {
            viewModel.playerName.postValue(newSelectedPlayer.name)
            viewModel.playerNumber.postValue(newSelectedPlayer.number)
        }
        viewModel.canSubmit.postValue(InscriptionViewModel.isInscriptionValid(viewModel))
    }
}
