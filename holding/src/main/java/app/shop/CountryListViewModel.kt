package app.shop

import android.app.Application
import app.data.ResultMapper
import ag.n_2
import java.util.concurrent.TimeUnit
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.toLiveData

/**
 * Countries are fetched once and combined with the search query through CountryQueryFilter.
 */
class CountryListViewModel(app: Application) : AppComponentViewModel(app) {
    val searchQuery = yg.a_2.P("")
    /**
     * Nothing is requested until countries.value is first read.
     */
    val countries = lazy {
        val queryOperationIn: n_2<List<Address.Country>> = this@CountryListViewModel
                .shopRepository.api.getCountries().v()
        this.searchQuery
                .l()
                .k(500, TimeUnit.MILLISECONDS)
                .let {
                    // The filter gets the latest query text and the fetched country list.
                    n_2.i(it, queryOperationIn, CountryQueryFilter())
                }
                .G(xg.a_2.b)
                .B(ResultMapper.GROUP_BY_COUNTRY)
                .toLiveData()
    }
}
