package se.velrivik.pitch.utils

import androidx.lifecycle.MutableLiveData
import io.reactivex.subjects.Subject

/**
 * A search query the view writes; every value set or posted is also pushed into [subject], so the
 * stream that filters on it sees each new query.
 */
class QueryLiveData(private val subject: Subject<String>) : MutableLiveData<String>() {
    override fun setValue(value: String?) {
        super.setValue(value)
        subject.onNext(value ?: "")
    }

    override fun postValue(value: String?) {
        super.postValue(value)
    }
}
