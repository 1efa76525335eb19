/*
 * Loads the cities of the selected country and publishes them as LiveData. They are filtered by
 * the debounced search query through CityQueryFilter and grouped by LoginMapper.citiesByInitial.
 * selectedCountry must be set before countries is first read.
 */
package app.shop

import android.app.Application
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.quiz2.LoginMapper
import java.util.concurrent.TimeUnit
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.toLiveData

class CountryViewModel(app: Application) : AppComponentViewModel(app) {

    var selectedCountry: Address.Country? = null
    val searchQuery = BehaviorSubject.createDefault("")
    /**
     * selectedCountry is read once, when the lazy is first evaluated. If it is null,
     * IllegalStateException is thrown. Choosing another country afterwards leaves the city list
     * unchanged.
     */
    val countries = lazy {
        val queryOperationIn: Observable<List<Address.City>> = this@CountryViewModel.selectedCountry
                ?.let { this.shopRepository.api.getCities(it.id).toObservable() }
                ?: throw IllegalStateException("Please select the country")

        // The query must be distinct and wait out a 500 ms debounce. combineLatest then pairs the
        // latest query with the fetched cities, so each query refilters the list without another
        // getCities call.
        this.searchQuery
                .distinctUntilChanged()
                .debounce(500, TimeUnit.MILLISECONDS)
                .let {
                    Observable.combineLatest(it, queryOperationIn, CityQueryFilter())
                }
                .subscribeOn(Schedulers.computation())
                .map { cities -> LoginMapper.citiesByInitial.apply(cities) as List<*> }
                .toLiveData()
    }

    override fun onCleared() {
        super.onCleared()
        selectedCountry = null
    }
}
