package app.onboarding3

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

/**
 * Posts the full text of every Places autocomplete prediction to [liveData]. [kind] names the
 * search it serves (the profile form's city and address searches, 2 for the checkout address);
 * each posts the same list.
 */
class PredictionsSuccessListener(
    private val liveData: MutableLiveData<List<String>>,
    val kind: Int
) : OnSuccessListener<FindAutocompletePredictionsResponse> {
    override fun onSuccess(response: FindAutocompletePredictionsResponse) {
        liveData.postValue(response.autocompletePredictions.map { it.getFullText(null).toString() })
    }
}
