package billing

import app.viewmodel2.SubscriptionViewModel
import io.reactivex.functions.Consumer
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.utils.logging

/**
 * Runs on the user that is fetched again after a purchase (fragment_go_premium's purchase chain):
 * writes the membership the server now reports for that user to the view model's log.
 */
class UserSubscriptionMapper(private val viewModel: SubscriptionViewModel) : Consumer<User> {
    override fun accept(user: User) {
        viewModel.logging().logger.log(
            "User after purchase: active subscription ${user.activeSubscriptionFirebaseId ?: "none"}, gold member ${user.isGoldMember}"
        )
    }
}
