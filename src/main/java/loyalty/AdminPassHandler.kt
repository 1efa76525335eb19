/*
 * Feeds each admin pass response into the view model's behavior subject, which replays the latest
 * to new subscribers.
 */
package loyalty

import se.velrivik.pitch.model.entities.response.AdminPassResponse

/**
 * Publishes the admin pass response.
 */
class AdminPassHandler(private val viewModel: LoyaltyViewModel) : (AdminPassResponse) -> Unit {
  override fun invoke(it: AdminPassResponse) {
    viewModel.adminPassSubject.onNext(it)
  }
}
