/*
 * Keeps the phone-verification screen's state: the chosen country, validation text, the last
 * failed number, loading, error, button and resend flags, and one-shot submit and validation
 * events. Selecting a country first reports its code to the onboarding marker, then posts it. The
 * resend timer turns resend off, then turns it back on once after two minutes, with the
 * subscription stored under a key in the base model.
 */
package app.onboarding3

import analytics.AnalyticsContextHolder
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.state.ChatMessageState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import markers.MarkerRegistry
import se.velrivik.pitch.model.entities.Country
import se.velrivik.pitch.utils.AppComponentViewModel

class PhoneVerificationViewModel(app: Application) : AppComponentViewModel(app) {
    // Country selection
    val selectedCountry = MutableLiveData<Country?>(null)

    // Phone number handling
    val validationMessage = MutableLiveData<String?>()
    /**
     * Holds the number that most recently failed verification, or null if none has.
     */
    val lastFailedNumber = MutableLiveData<String?>()

    // Loading states
    val loading = MutableLiveData(false)

    // Error handling
    val error = MutableLiveData<Throwable?>()

    // Button state
    val verifyEnabled = MutableLiveData(false)

    /**
     * One-shot event that tells the screen to submit.
     */
    val submitEvent = ChatMessageState<Unit>()

    val resendAvailable = MutableLiveData(false) // Indicates if resend is available

    private val retryEvent = ChatMessageState<Unit>()

    /**
     * Each call posts false straight away; the true value only comes when this call's timer fires.
     */
    fun startResendTimer() {
        // Disable resend button
        resendAvailable.postValue(false)
    
        // Start 2-minute timer
        val timerDisposable = Observable.timer(120, TimeUnit.SECONDS, Schedulers.computation())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    resendAvailable.postValue(true) // Enable button after 2 minutes
                }
            )
    
        // Stores the subscription under the key "resendTimer" in the base model, which ties it to
        // the model's subscription handling.
        setDisposable("resendTimer", timerDisposable)
    }

    // Phone validation
    val phoneValidation = ChatMessageState<PhoneValidationResult>()

    // Data class for phone validation result
    data class PhoneValidationResult(
        val success: Boolean,
        val country: Country?,
        val phone: String?,
        val fullPhone: String
    )

    // Country selection handler
    fun selectCountry(country: Country) {
        // The analytics marker receives the code before the LiveData update, so it is recorded
        // even if nothing observes selectedCountry.
        MarkerRegistry.onboarding.setCountryCode(
            country.code,
            AnalyticsContextHolder.context
        )
        // postValue is asynchronous, so selectedCountry.value may still hold the old country right
        // after this call.
        selectedCountry.postValue(country)
    }
}
