package data

import checkout.AddressViewModel
import io.reactivex.functions.Consumer
import se.velrivik.pitch.utils.logSinks

/**
 * The default country could not be loaded: the form stays without a country (the user picks one in
 * the country picker) and the failure is logged.
 */
class DefaultCountryErrorHandler(private val viewModel: AddressViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.logSinks().logcatSink.logError("Cannot load the default country", error)
    }
}
