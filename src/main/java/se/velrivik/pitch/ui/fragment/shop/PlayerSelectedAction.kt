/*
 * Takes a chosen jersey player and posts it to the inscription view model's player selection.
 */
package se.velrivik.pitch.ui.fragment.shop

import se.velrivik.pitch.model.entities.response.JerseyPlayer

class PlayerSelectedAction(private val fragment: ShopItemDetailsFragment)
    : Function1<JerseyPlayer, Unit> by {
    fragment.viewModel
        .inscriptionViewModel
        .playerSelection.postValue(it)
}
