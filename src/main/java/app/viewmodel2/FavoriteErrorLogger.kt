/*
 * Error callback that logs a fixed warning through the view model's logger and leaves out the
 * throwable.
 */
package app.viewmodel2

import se.velrivik.pitch.utils.logger

class FavoriteErrorLogger(private val viewModel: FavoritePlayerViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable): Unit = viewModel.logger().warning.log("Save Player as Favorite Error")
}
