/*
 * Forwards a chosen jersey player into the shop view model's inscription source using postValue,
 * which delivers it asynchronously on the main thread.
 */
package se.velrivik.pitch.ui.fragment.shop

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.JerseyPlayer

class JerseyPlayerSelectionHandler(val fragment: ShopFragment) : Lambda<Unit>(1), Function1<JerseyPlayer, Unit> {
    override fun invoke(player: JerseyPlayer) {
        fragment.shopViewModel.inscriptionSource.playerSelection.postValue(player)
    }
}
