package se.velrivik.pitch.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

/**
 * The argument-first forms of LiveData.observeInFragment and LiveData.observeInFragmentView that
 * screens call as `observeInFragmentView(liveData, this, handler)`.
 */
fun <T> observeInFragment(liveData: LiveData<T>, owner: Fragment, onNext: (T) -> Unit) =
    liveData.observeInFragment(owner, onNext)

fun <T> observeInFragmentView(liveData: LiveData<T>, owner: Fragment, onNext: (T) -> Unit) =
    liveData.observeInFragmentView(owner, onNext)
