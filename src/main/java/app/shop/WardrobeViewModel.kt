/*
 * Loads the user's wardrobe items through getOrderItems once at construction and again on each
 * loadWardrobeItems call. Each success replaces wardrobeItems, which wardrobeItemsLive mirrors. A
 * success posts reloadEvents only after a previous success, and posts emptyListEvents for an empty
 * result. isLoading is true while a request runs. Unauthorized and token errors call
 * handleUnauthorized, and other errors show a toast.
 */
package app.shop

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.state.ChatMessageState
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.ObservableArrayList
import se.velrivik.pitch.utils.asLiveData
import se.velrivik.pitch.utils.errorMessage
import se.velrivik.pitch.utils.handleUnauthorized
import se.velrivik.pitch.utils.showToast
import se.velrivik.pitch.utils.signal
import se.velrivik.pitch.utils.toLiveData

class WardrobeViewModel(app: Application) : AppComponentViewModel(app) {
    val wardrobeItems = ObservableArrayList<WardrobeItem>()
    val wardrobeItemsLive: LiveData<ObservableArrayList<WardrobeItem>> = wardrobeItems.asLiveData()
    /**
     * Created with no default, so selectedItemLive has no value until an item is pushed to the
     * subject.
     */
    val selectedItem = BehaviorSubject.create<WardrobeItem>()
    val selectedItemLive: LiveData<WardrobeItem> = selectedItem.toLiveData()

    val isLoading = MutableLiveData(false)
    val reloadEvents = ChatMessageState<Boolean>()
    val emptyListEvents = ChatMessageState<Boolean>()

    /**
     * Becomes false only on a successful load. After a failed first load it stays true, so the
     * next success still posts no reload event.
     */
    private var initialLoadPending = true

    init {
        // This runs after the initialLoadPending initializer above, so the first load posts no
        // reload event.
        loadWardrobeItems()
    }

    fun loadWardrobeItems() {
        isLoading.postValue(true)
        // Results are observed on the main thread, so setAll and the event posts run there.
        val wardrobeOperation: Single<List<WardrobeItem>> = this.shopRepository.api.getOrderItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // doFinally resets isLoading after success, after an error, and on disposal.
        setDisposable(
            "wardrobe_items",
            wardrobeOperation.doFinally { isLoading.postValue(false) }.subscribeBy(
                { exception ->
                    when ((exception as? ForzaException ?: exception.cause as? ForzaException)?.type) {
                        "gss_unauthorized", "gss_token_error" -> handleUnauthorized()
                        else -> appContext.showToast(exception.errorMessage(appContext))
                    }
                }
            ) {
                wardrobeItems.setAll(it)
                // For example, the first success finds initialLoadPending true and posts nothing.
                // Each later success posts true to reloadEvents.
                if (!initialLoadPending) {
                    reloadEvents.postValue(true)
                }
                initialLoadPending = false
                // The list is still replaced first, so an empty result clears the old items before
                // emptyListEvents fires.
                if (it.isEmpty()) {
                    emptyListEvents.postValue(true)
                }
            }
        )
    }
}
