/*
 * Despite its names, this view model loads the districts of the selected city and publishes them
 * as LiveData. They are filtered by the debounced search query through DistrictQueryFilter and
 * grouped by ListMapper.GROUP_BY_DISTRICT. selectedCity must be set before cities is first read.
 */
package app.shop

import android.app.Application
import app.data.ListMapper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.toLiveData

class CityViewModel(app: Application) : AppComponentViewModel(app) {

    var selectedCity: Address.City? = null
    val searchQuery = BehaviorSubject.createDefault("")
    /**
     * The lazy runs once and reads selectedCity at that moment. If selectedCity is null, reading
     * cities throws IllegalStateException. Later changes to selectedCity do not reload the
     * districts.
     */
    val cities = lazy {
        val queryOperationIn: Observable<List<Address.District>> = this@CityViewModel.selectedCity
                ?.let { shopRepository.api.getDistricts(it.countryId, it.id).toObservable() }
                ?: throw IllegalStateException("Please select the city")

        // Repeated identical queries are dropped, and a query waits 500 ms without a newer one.
        // Typing "a" and then "ab" within 500 ms emits only "ab". The default "" also passes after
        // 500 ms, so the first result is the full list.
        this.searchQuery
                .distinctUntilChanged()
                .debounce(500, TimeUnit.MILLISECONDS)
                .let {
                    // combineLatest emits only after both the query and the district list have
                    // emitted. After that, each new query filters the already fetched list again
                    // without a new request.
                    Observable.combineLatest(it, queryOperationIn, DistrictQueryFilter())
                }
                .subscribeOn(Schedulers.computation())
                .map(ListMapper.GROUP_BY_DISTRICT)
                .toLiveData()
    }

    /**
     * Clearing selectedCity does not affect a pipeline that is already built.
     */
    override fun onCleared() {
        super.onCleared()
        selectedCity = null
    }
}
