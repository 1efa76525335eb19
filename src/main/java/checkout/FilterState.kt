/*
 * Filter state as LiveData: an empty query, a false loading flag and five float values that all
 * start at 0.
 */
package checkout

import androidx.lifecycle.MutableLiveData

class FilterState : CartSection {
    val query = MutableLiveData("")
    val isLoading = MutableLiveData(false)
    val minValue = MutableLiveData(0f)
    val maxValue = MutableLiveData(0f)
    val startValue = MutableLiveData(0f)
    val endValue = MutableLiveData(0f)

    val currentValue = MutableLiveData(0f)
}
