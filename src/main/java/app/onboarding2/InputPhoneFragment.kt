/*
 * Drives both the phone-number step and the one-time-code step from one screen. The phone view
 * model holds the typed number (in validationMessage), the selected country and the verify flag.
 * canContinue folds these into the continue button state. submit either validates the number with
 * libphonenumber or checks the code's length. Results and errors come back through phone view
 * model LiveData observed in onBindingCreated, which submits answers to the shared chat view model
 * or routes errors to showError.
 */
package app.onboarding2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MediatorLiveData
import analytics.AnalyticsContextHolder
import app.onboarding3.OnboardingViewModel2
import app.onboarding3.PhoneVerificationViewModel
import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.json.JSONObject
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.response.onboarding.Step
import se.velrivik.pitch.utils.errorMessage
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.observeInFragment
import se.velrivik.pitch.utils.observeInOwner
import se.velrivik.pitch.utils.showKeyboardOnFocus
import app.databinding.JerseyEditBinding
import matchview.MatchViewType
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class InputPhoneFragment : BaseOnboardingFragment<JerseyEditBinding>(R.layout.onboarding_v2_answers_input_phone) {

    /**
     * Scoped to the activity, so this fragment shares its onboarding form with other fragments of
     * that activity.
     */
    val chatViewModel: OnboardingViewModel2 by activityViewModels()
    /**
     * Owned by this fragment alone, not shared with the activity.
     */
    val phoneViewModel by viewModels<PhoneVerificationViewModel>(ownerProducer = { this })

    /**
     * Built on first access, and every source change reposts the same rule. Example: while
     * verifying, a lastFailedNumber of "  " trims to blank and gives false. When not verifying
     * (false or null), a number with no country also gives false. postValue delivers on the main
     * thread, so a quick burst of changes may collapse into the last value.
     */
    @JvmField val canContinue = lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(phoneViewModel.verifyEnabled) {
                phoneViewModel.verifyEnabled.value.let { value ->
                    postValue(if (value == true) lastFailedNumberCorrect else phoneNumberCorrect && countrySelected)
                }
            }
            addSource(phoneViewModel.lastFailedNumber) {
                phoneViewModel.verifyEnabled.value.let { value ->
                    postValue(if (value == true) lastFailedNumberCorrect else phoneNumberCorrect && countrySelected)
                }
            }
            addSource(phoneViewModel.validationMessage) {
                phoneViewModel.verifyEnabled.value.let { value ->
                    postValue(if (value == true) lastFailedNumberCorrect else phoneNumberCorrect && countrySelected)
                }
            }

            addSource(phoneViewModel.selectedCountry) {
                phoneViewModel.verifyEnabled.value.let { value ->
                    postValue(if (value == true) lastFailedNumberCorrect else phoneNumberCorrect && countrySelected)
                }
            }
        }
    }

    /**
     * Treats validationMessage as the typed national number; any non-whitespace text counts, with
     * no format check here.
     */
    private val phoneNumberCorrect: Boolean
        inline get() = !phoneViewModel.validationMessage.value.orEmpty().trim().isBlank()
    private val lastFailedNumberCorrect: Boolean
        inline get() = !phoneViewModel.lastFailedNumber.value.orEmpty().trim().isBlank()
    private val countrySelected: Boolean
        inline get() = phoneViewModel.selectedCountry.value != null

    /**
     * The continue button's state from its four inputs: with OTP verification on, only a re-entered
     * failed number counts; otherwise a number and a country are both needed. Java readers
     * (StateObserver, ToggleObserver) pass one changed input and take the others' current values.
     */
    object ContinueEnabledSource {
        fun combine(
            liveData: MediatorLiveData<Boolean>,
            verifyEnabled: Boolean,
            numberEntered: Boolean,
            failedNumberEntered: Boolean,
            countrySelected: Boolean
        ) {
            // Example: verifyEnabled false, numberEntered true and countrySelected false post
            // false; failedNumberEntered is ignored in that case.
            liveData.postValue(if (verifyEnabled) failedNumberEntered else numberEntered && countrySelected)
        }

        /**
         * The default-argument form: bit 2, 3, 4 or 5 of [mask] set means "use the current value"
         * for verifyEnabled, numberEntered, failedNumberEntered or countrySelected.
         */
        @JvmStatic
        fun `combine$default`(
            fragment: InputPhoneFragment,
            liveData: MediatorLiveData<Boolean>,
            verifyEnabled: Boolean,
            numberEntered: Boolean,
            failedNumberEntered: Boolean,
            countrySelected: Boolean,
            mask: Int
        ) = combine(
            liveData,
            if (mask and 4 != 0) fragment.phoneViewModel.verifyEnabled.value == true else verifyEnabled,
            if (mask and 8 != 0) fragment.phoneNumberCorrect else numberEntered,
            if (mask and 16 != 0) fragment.lastFailedNumberCorrect else failedNumberEntered,
            if (mask and 32 != 0) fragment.countrySelected else countrySelected
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment hides first. Only if both a dial code and a number exist are they joined
        // and stored, e.g. "+46" and "701234567" give "+46701234567", and then submitted with no
        // answer.
        observeInFragment(phoneViewModel.submitEvent, this) {
            hide()
            phoneViewModel.selectedCountry.value?.dialCode?.also { code ->
                phoneViewModel.validationMessage.value?.also { number ->
                    chatViewModel.onboardingForm.phone.let { ormLiveData ->
                        ormLiveData.value = "$code$number"
                        chatViewModel.submitAnswer(null, currentStep)
                    }
                }
            }
        }
    }

    override fun onBindingCreated(binding: JerseyEditBinding, savedInstanceState: Bundle?) {
        observeInFragment(phoneViewModel.error, this, ::showError)
        // Layout changes inside the input container animate over 250 ms.
        binding.inputContainer.layoutTransition.apply {
            setDuration(250)
        }
        // Focuses the code field while verifying and the number field otherwise; entering
        // verification also records the OTP screen for analytics.
        phoneViewModel.verifyEnabled.observeInOwner(viewLifecycleOwner) { verifying ->
            if (verifying) {
                binding.nameInput.showKeyboardOnFocus()
                // track screen otp view
                MatchViewType.OTPView.run {
                    AnalyticsContextHolder.context.setCurrentScreen(name, "InputPhoneFragment")
                    track(AnalyticsContextHolder.context)
                }
            } else {
                binding.numberInput.showKeyboardOnFocus()
            }
        }
        observeInFragment(chatViewModel.errorEvent, this, ::showError)


        // Receives results posted by submit: a valid number is stored and the step's first answer
        // submitted, while an invalid one is only tracked as a failed answer.
        observeInFragment(phoneViewModel.phoneValidation, this) { result ->
            if (result.success) {
                chatViewModel.onboardingForm.phone.value = result.fullPhone
                chatViewModel.submitAnswer(answers?.get(0), currentStep)
            } else {
                chatViewModel.trackAnswer(false, answers?.get(0), currentStep, null)
            }
        }
        observeInFragment(chatViewModel.onboardingForm.phone, this) {
        }
        // The resend timer starts only when the screen opens on the code step.
        if (currentStep == Step.INPUT_OTP_NUMBER) {
            phoneViewModel.startResendTimer()
        }
    }

    fun submit() {
        // Phone step: nothing happens unless both a country and a number are present.
        if (currentStep == Step.INPUT_PHONE_NUMBER) {
            // phone
            phoneViewModel.run {
                selectedCountry.value?.let { country ->
                    validationMessage.value?.let { number ->
                        val fullNumber = "${country.dialCode}$number"
                        runCatching {
                            PhoneNumberUtil.getInstance().let {
                                // parse uses the country code as region and throws on unparseable
                                // input, so both invalid and unparseable numbers end in onFailure.
                                if (!it.isValidNumber(it.parse(fullNumber, country.code))) {
                                    throw IllegalArgumentException()
                                }
                            }
                        }.onSuccess {
                            // Carries the country, the national number and the joined full number
                            // for the phoneValidation observer.
                            phoneValidation.postValue(PhoneVerificationViewModel.PhoneValidationResult(true, country, number, fullNumber))
                        }.onFailure {
                            phoneValidation.postValue(PhoneVerificationViewModel.PhoneValidationResult(false, country, number, fullNumber))
                            // Status 0 with type invalid_phone_number sends this through
                            // showError's phone-format branch.
                            error.postValue(ForzaException("{\"errors\":{\"type\":\"invalid_phone_number\"}}", 0))
                        }
                    }
                }
            }
        } else {
            // otp
            if (binding.nameInput.text?.toString()?.length == 4) {
                // The typed code replaces the text and the value (the payload reads the value) of the first answer.
                chatViewModel.submitAnswer(answers?.get(0)?.copy(text = binding.nameInput.text.toString(), value = binding.nameInput.text.toString()), currentStep)

            } else {
                // Any code whose length is not exactly 4, including an empty field, shows the
                // wrong-code message instead of submitting.
                phoneViewModel.error.postValue(Throwable(phoneViewModel.appContext.getString(R.string.wrong_otp_error)))
            }
        }
    }


    /**
     * Maps an error to text and shows or hides the error row; a null error hides it. If the
     * fragment has no context where a ForzaException message needs one, the method returns early
     * and leaves the views unchanged.
     */
    private fun showError(it: Throwable?) {
        val errorMessage: CharSequence? = when (it) {
            null -> null
            is ForzaException -> when {
                it.getType() == "invalid_code" -> it.errorMessage(this.context ?: return)
                // && binds tighter than ||, so this branch takes invalid_phone_number with status
                // 0, or any error with status 422. The message is parsed as JSON and
                // errors.phone_number[0] is shown. Text without that array is logged and falls
                // back to wrong_phone_format, and so does a null message.
                it.getType() == "invalid_phone_number" && it.statusCode == 0 || it.statusCode == 422 -> it.localizedMessage?.let { errorMessage ->
                    runCatching {
                        JSONObject(errorMessage).getJSONObject("errors").getJSONArray("phone_number")[0].toString()
                    }.onFailure { exception ->
                        logger(this).logcatSink.log("Caught exception while parsing error. Error: $errorMessage, exception: ${exception::class.java.simpleName}: ${exception.localizedMessage}")
                    }.getOrNull()
                } ?: getString(R.string.wrong_phone_format)
                else -> it.errorMessage(this.context ?: return)
            }
            is SocketTimeoutException, is UnknownHostException -> context?.getString(R.string.no_connection)
            else -> it.localizedMessage ?: getString(R.string.api_error_title)
        }

        binding.errorContainer.visibility = errorMessage?.let { View.VISIBLE } ?: View.GONE
        binding.errorText.text = errorMessage
    }
}
