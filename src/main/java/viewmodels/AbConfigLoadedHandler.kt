package viewmodels

import app.viewmodel2.AppInitViewModel
import config.AbConfig

/** The A/B configuration is in place: the start asks the backend for the user. */
class AbConfigLoadedHandler(private val viewModel: AppInitViewModel) : (AbConfig) -> Unit {
    override fun invoke(config: AbConfig) {
        viewModel.initialize()
    }
}
