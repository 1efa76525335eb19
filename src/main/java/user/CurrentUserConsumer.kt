package user

import app.shop.ShopSettingsViewModel
import io.reactivex.functions.Consumer
import se.velrivik.pitch.model.entities.response.User

/**
 * Feeds the shop login dialog with each change of the current user (on the main thread): the user
 * is shown and the loading state ends.
 */
class CurrentUserConsumer(private val viewModel: ShopSettingsViewModel) : Consumer<User> {
    override fun accept(user: User) {
        viewModel.user.value = user
        viewModel.loading.value = false
    }
}
