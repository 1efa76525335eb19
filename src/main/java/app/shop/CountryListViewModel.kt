/*
 * Fetches all countries once and publishes them as LiveData. The list is filtered by the search
 * query through CountryQueryFilter and grouped by ResultMapper.GROUP_BY_COUNTRY. The pipeline is
 * built on the first read of countries, and countriesDelegate exposes the same lazy.
 */
package app.shop

import android.app.Application
import app.data.ResultMapper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.toLiveData

class CountryListViewModel(app: Application) : AppComponentViewModel(app) {
    val searchQuery = BehaviorSubject.createDefault("")
    val countries = lazy {
        val queryOperationIn: Observable<List<Address.Country>> = this@CountryListViewModel
                .shopRepository.api.getCountries().toObservable()
        // Each query must be distinct from the last and must stand for 500 ms. The initial "" lets
        // the full list through once the country request has emitted.
        this.searchQuery
                .distinctUntilChanged()
                .debounce(500, TimeUnit.MILLISECONDS)
                .let {
                    // Each later query filters the fetched country list again instead of calling
                    // getCountries a second time.
                    Observable.combineLatest(it, queryOperationIn, CountryQueryFilter())
                }
                .subscribeOn(Schedulers.computation())
                .map(ResultMapper.GROUP_BY_COUNTRY)
                .toLiveData()
    }

    /** The countries' lazy, under the name the generated binding reads. */
    @JvmField val countriesDelegate = countries
}
