/*
 * Keeps the list of tables from preferences and one selected table, with a view state for loading,
 * hidden or error. invalidate sets loading, subscribes on the main thread, stores each emitted
 * list and reselects a table. init runs invalidate before preferences.refresh. An error sets an
 * ErrorState whose retry runs invalidate again.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.events.ErrorState
import app.events.HiddenState
import app.events.LoadingState
import app.events.ViewState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.model.entities.team.Table
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.NullableValue
import se.velrivik.pitch.utils.map
import se.velrivik.pitch.utils.toLiveData

class FixturesViewModel3(app: Application) : AppComponentViewModel(app) {

    val preferences = dataRepository.updatedCommentSource

    val selectedTable = BehaviorSubject.create<Table>()
    /**
     * distinctUntilChanged stops a reselection of an equal table from re-emitting to observers.
     */
    val selectedTableData: LiveData<Table> = selectedTable.distinctUntilChanged().map { table -> table }.toLiveData()
    var tables: List<Table> = emptyList()
    val uiState = BehaviorSubject.createDefault<ViewState>(LoadingState())
    val uiStateData: LiveData<ViewState> = uiState.toLiveData()

    val loading = MutableLiveData(true)

    init {
        // The mapped result is not kept
        uiState.map { NullableValue<ViewState>(it as? ErrorState) }.toLiveData().map(ResultMapper)

        invalidate()
        preferences.refresh()
    }

    fun invalidate() {
        uiState.onNext(LoadingState())
        // Reselection example: if the old selection's tournamentName is X and the new list has a
        // table named X, that table is chosen, else the first one is. An empty list keeps the old
        // selection, and the state is hidden either way.
        addDisposable("data", preferences.observeVariantItems().observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onNext = { fixtures ->
                tables = fixtures
                (selectedTable.value?.let { lastSelectedTable ->
                    fixtures.find { it.tournamentName == lastSelectedTable.tournamentName }
                } ?: fixtures.firstOrNull())?.let { table ->
                    selectedTable.onNext(table)
                }
                uiState.onNext(HiddenState)
            },
            onError = { throwable ->
                uiState.onNext(ErrorState(throwable, true, InvalidateFixturesRef(this)))
                logger.error("Error getting fixtures: $throwable", throwable)
            }))
    }

    /**
     * Fed by the mapping in init, whose value is an ErrorState or null, so the cast holds there.
     */
    object ResultMapper : (NullableValue<ViewState>) -> ErrorState? {
        override fun invoke(t: NullableValue<ViewState>): ErrorState? {
            return t.value as ErrorState?
        }
    }
}
