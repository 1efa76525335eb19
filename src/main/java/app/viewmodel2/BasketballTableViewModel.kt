/*
 * Loads a basketball table for the selected gender and exposes it as LiveData, plus a ViewState
 * stream. loadTable pushes LoadingState, then fetches and maps the table. On success it posts the
 * table with HiddenState; on failure it posts null with an ErrorState whose retry reruns
 * loadTable. stateLiveData and errorLiveData are both derived from tableState.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.model.entities.team.PlayerGender
import se.velrivik.pitch.model.entities.team.basketball.BasketballTable
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.asLiveData
import se.velrivik.pitch.utils.mapValue
import app.events.ErrorState
import app.events.HiddenState
import app.events.LoadingState
import app.events.ViewState
import `do`.ErrorValueMapper
import app.playback.FilterPredicate
import app.paging.ValueMapper

class BasketballTableViewModel(app: Application) : AppComponentViewModel(app) {
    val tableLiveData = MutableLiveData<BasketballTable?>()

    /**
     * Read at each loadTable call, so a change shows nothing new until loadTable runs again.
     */
    var selectedGender = PlayerGender.MAN

    val tableState: BehaviorSubject<ViewState> = BehaviorSubject.createDefault(LoadingState())

    /**
     * Maps each state through ErrorValueMapper and unwraps the holder, so observers get an
     * ErrorState or null.
     */
    val errorLiveData: LiveData<ErrorState?> = tableState.map(ErrorValueMapper)
        .asLiveData()
        .mapValue(SuccessValueExtractor)

    val stateLiveData: LiveData<ViewState> = tableState.asLiveData()

    fun loadTable() {
        tableState.onNext(LoadingState())

        // filter turns the result into a Maybe: a table that TABLE_FILTER rejects completes empty,
        // neither callback runs, and tableState stays at LoadingState.
        setDisposable(
            "data",
            dataRepository.getBasketballTable(selectedGender).map { ValueMapper(this).apply(it) as BasketballTable }
                .filter(FilterPredicate.TABLE_FILTER::test)
                .subscribeBy(
                    onError = {
                        tableLiveData.postValue(null)
                        tableState.onNext(ErrorState(it, true) { loadTable() })
                        logger.error("Error getting Basketball Table: $it", it)
                    },
                    onSuccess = {
                        tableLiveData.postValue(it)
                        tableState.onNext(HiddenState)
                    }
                )
        )
    }
}
