package app.shop

import android.app.Application
import app.data.ListMapper
import ag.n_2
import java.util.concurrent.TimeUnit
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.toLiveData

/**
 * Set selectedCity before first reading cities.value. Its countryId and id select the districts.
 */
class CityViewModel(app: Application) : AppComponentViewModel(app) {

    var selectedCity: Address.City? = null
    val searchQuery = yg.a_2.P("")
    /**
     * lazy caches the result, so changing selectedCity later does not reload districts.
     */
    val cities = lazy {
        val queryOperationIn: n_2<List<Address.District>> = this@CityViewModel.selectedCity
                ?.let { shopRepository.api.getDistricts(it.countryId, it.id).v() }
                ?: throw IllegalStateException("Please select the city")

        this.searchQuery
                .l()
                .k(500, TimeUnit.MILLISECONDS)
                .let {
                    n_2.i(it, queryOperationIn, DistrictQueryFilter())
                }
                .G(xg.a_2.b)
                .B(ListMapper.GROUP_BY_DISTRICT)
                .toLiveData()
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing this does not reset an already initialized cities.
        selectedCity = null
    }
}
