package app.shop

import android.app.Application
import ag.n_2
import app.quiz2.LoginMapper
import java.util.concurrent.TimeUnit
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.toLiveData

/**
 * Set selectedCountry before first reading countries.value; the lazy block needs it.
 */
class CountryViewModel(app: Application) : AppComponentViewModel(app) {

    var selectedCountry: Address.Country? = null
    val searchQuery = yg.a_2.P("")
    /**
     * lazy caches the result, so changing selectedCountry later does not reload cities.
     */
    val countries = lazy {
        val queryOperationIn: n_2<List<Address.City>> = this@CountryViewModel.selectedCountry
                ?.let { this.shopRepository.api.getCities(it.id).v() }
                ?: throw IllegalStateException("Please select the country")

        this.searchQuery
                .l()
                .k(500, TimeUnit.MILLISECONDS)
                .let {
                    n_2.i(it, queryOperationIn, CityQueryFilter())
                }
                .G(xg.a_2.b)
                .B(LoginMapper.citiesByInitial)
                .toLiveData()
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing this does not reset an already initialized countries.
        selectedCountry = null
    }
}
