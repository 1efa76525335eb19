package app.viewmodel2

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import app.events.ErrorState
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.events.HiddenState
import app.events.ViewState
import mapping.ViewStateMapper
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.toLiveData

class CommentsViewModel2(app: Application) : AppComponentViewModel(app) {

    /**
     * Starts hidden, so canSend and uiState have a value before any load.
     */
    @JvmField
    val stateSubject = BehaviorSubject.createDefault<ViewState>(HiddenState)
    val feedSubject = PublishSubject.create<Feed>()
    @JvmField
    val titleText = MutableLiveData<String>()
    @JvmField
    val subtitleText = MutableLiveData<String>()
    @JvmField
    val comments = MutableLiveData<List<String>>(listOf())
    val commentsFlow = dataComponent().stringListStream

    /** Getters for the Java bindings (the @JvmField fields above have none). */
    fun getTitleText(): MutableLiveData<String> = titleText
    fun getSubtitleText(): MutableLiveData<String> = subtitleText
    fun getComments(): MutableLiveData<List<String>> = comments
    val canSend: Observable<Boolean> = stateSubject.map(ViewStateMapper.CAN_SEND).distinctUntilChanged()
    val uiState = stateSubject.distinctUntilChanged().toLiveData()

    /** The saved article reaches onSuccess on the main thread (FeedLoadHandler puts it on feedSubject). */
    fun subscribeSuccess(onSuccess: (Feed) -> Unit) {
        addDisposable(feedSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess))
    }

    /**
     * A picked image (a content uri, or the camera's thumbnail bitmap) is read and Base64-encoded
     * off the main thread, then added to the article's images; a failure shows as the error state.
     */
    fun onImagePicked(intent: Intent) {
        val uri = intent.data
        val bitmap = intent.extras?.get("data") as? Bitmap
        val encoder: Callable<*> = when {
            uri != null -> UriEncoder(this, uri)
            bitmap != null -> BitmapEncoder(bitmap)
            else -> return
        }
        addDisposable(Single.fromCallable(encoder)
            .subscribeOn(Schedulers.io())
            .subscribe({ addComment(this, it as String) }, { stateSubject.onNext(ErrorState(it, true, null)) }))
    }

    companion object {
        // Appends to a copy, so the posted list is a new instance. A null current value starts
        // from an empty list.
        fun addComment(viewModel: CommentsViewModel2, comment: String) {
            val tmp = viewModel.comments.value?.toMutableList()
            val comments = tmp ?: ArrayList<String>()
            comments.add(comment)
            viewModel.comments.postValue(comments)
        }
    }
}
