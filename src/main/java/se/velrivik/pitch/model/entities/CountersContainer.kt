/*
 * Holds like, comment and view counts as LiveData that holders can both observe and set.
 */
package se.velrivik.pitch.model.entities

import androidx.lifecycle.MutableLiveData

interface CountersContainer {
    val likes: MutableLiveData<Long>
    val commentsCount: MutableLiveData<Long>
    val views: MutableLiveData<Long>
}
