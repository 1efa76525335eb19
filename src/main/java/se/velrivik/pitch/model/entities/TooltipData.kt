/*
 * Tooltip text with an observable show flag, false by default, and optional display callback.
 */
package se.velrivik.pitch.model.entities

import androidx.lifecycle.MutableLiveData

class TooltipData(
        val text: String,
        val shouldShow: MutableLiveData<Boolean> = MutableLiveData(false),
        val onDisplay: (() -> Unit)? = null
)
