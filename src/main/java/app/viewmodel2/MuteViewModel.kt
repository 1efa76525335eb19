package app.viewmodel2

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import se.velrivik.pitch.model.entities.story.StoryItem
import io.reactivex.rxkotlin.subscribeBy
import app.pipeline.ActionConsumer
import app.prefs.AppPreferences
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.showToast

class MuteViewModel(app: Application) : AppComponentViewModel(app) {

    /**
     * Holds no value until a request finishes, so observers hear only results.
     */
    val muted = MutableLiveData<Boolean>()

    private val application = app

    fun mute() {
        val appPreferences = AppPreferences.getInstance(application)

        val single = cartRepository.updateNotificationSettings(false, null, false)
            .doOnSuccess(ActionConsumer(appPreferences))

        // The failure branch shows a toast and stores false; the success branch stores true. Both
        // post the result.
        setDisposable("mute", single.ignoreElement().subscribeBy(onError = {
            appContext.showToast(R.string.api_error_title, 0)
            appPreferences.setAreUserNotificationsEnabled(false)
            muted.postValue(false)
        }, onComplete = {
            appPreferences.setAreUserNotificationsEnabled(true)
            muted.postValue(true)
        }))
    }


    /**
     * Back from the system settings with notifications still off: the backend is told so too, as
     * mute() does.
     */
    fun onNotificationsDisabled() = mute()

    /**
     * The notifications are on in the system settings (the live-stream end screen's button): the
     * backend's setting is sent as mute() sends it.
     */
    fun dispatch() = mute()

    /**
     * The item with itemId in the collection (its first item when the id is not there) reaches
     * onLoaded on the main thread; a failed load is only logged.
     */
    fun loadStoryItem(collectionId: Long, itemId: Long, onLoaded: (StoryItem) -> Unit) {
        setDisposable("story_item", storyRepository.loadStoryCollection(collectionId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { Log.w("MuteViewModel", "Could not load the story item to share", it) }, onSuccess = { collection ->
                (collection.items.firstOrNull { it.id == itemId } ?: collection.items.firstOrNull())?.let(onLoaded)
            }))
    }
}
