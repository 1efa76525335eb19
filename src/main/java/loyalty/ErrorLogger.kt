package loyalty

import se.velrivik.pitch.utils.loggers

/**
 * Logs the error to both the local and the remote logger.
 */
class ErrorLogger(private val viewModel: LoyaltyViewModel) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    // The same message and throwable go to both loggers, local first.
    viewModel.loggers.local.error(it.toString(), it)
    viewModel.loggers.remote.error(it.toString(), it)
  }
}
