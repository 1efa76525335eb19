package viewmodels

import app.viewmodel2.AppInitViewModel
import se.velrivik.pitch.utils.logger

/** The remote config could not be activated: the start goes on with the defaults. */
class AbConfigErrorHandler(private val viewModel: AppInitViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.logger.warning.log("AB config not activated: ${error.message}")
        viewModel.initialize()
    }
}
