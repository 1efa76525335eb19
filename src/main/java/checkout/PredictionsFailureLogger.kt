package checkout

import com.google.android.gms.tasks.OnFailureListener
import se.velrivik.pitch.utils.logSinks

/**
 * A Places autocomplete query of the address form failed: nothing is posted (the field just shows
 * no suggestions) and the failure is logged.
 */
class PredictionsFailureLogger(private val viewModel: AddressViewModel) : OnFailureListener {
    override fun onFailure(error: Exception) {
        viewModel.logSinks().logcatSink.logError("Places autocomplete failed", error)
    }
}
