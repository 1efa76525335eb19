/*
 * Top-up success callback; postValue lets it publish the URL from the io scheduler thread.
 */
package loyalty

import se.velrivik.pitch.model.entities.loyalty.TopUpResponse

/**
 * Posts the top-up URL.
 */
class TopUpUrlHandler(private val viewModel: LoyaltyViewModel) : (TopUpResponse) -> Unit {
  override fun invoke(it: TopUpResponse) {
    viewModel.topUpUrl.postValue(it.url)
  }
}
