package app.viewmodel2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.events.HiddenState
import app.events.ViewState
import mapping.ViewStateMapper
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.liveData

class CommentsViewModel2(app: Application) : AppComponentViewModel(app) {

    /**
     * Starts hidden, so canSend and uiState have a value before any load.
     */
    val stateSubject = BehaviorSubject.createDefault<ViewState>(HiddenState)
    val feedSubject = PublishSubject.create<Feed>()
    val titleText = MutableLiveData<String>()
    val subtitleText = MutableLiveData<String>()
    val comments = MutableLiveData<List<String>>(listOf())
    val commentsFlow = dataComponent().stringListStream
    val canSend: Observable<Boolean> = stateSubject.map(ViewStateMapper.CAN_SEND).distinctUntilChanged()
    val uiState = stateSubject.l().liveData()

    companion object {
        // Appends to a copy, so the posted list is a new instance. A null current value starts
        // from an empty list.
        fun addComment(viewModel: CommentsViewModel2, s: String) {
            val tmp = viewModel.comments.value?.toMutableList()
            val comments = tmp ?: ArrayList<String>()
            comments.add(s)
            viewModel.comments.postValue(comments)
        }
    }
}
