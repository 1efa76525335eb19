/*
 * Hosts the login sheet: it wires view model events to observer classes, sets up the sheet
 * behaviour and decides whether to go straight to PIN entry. A fragment-scoped view model drives
 * the OTP flow and timer, while an activity-scoped one is shared with other onboarding screens and
 * handed out through the companion accessor. Once the binding exists, observers are registered
 * first, then the sheet is configured (unless embedded), then OTP input is hooked up, and the
 * keyboard or the PIN screen is chosen last. The cached hint text and the edit span both hold this
 * fragment, so they need it attached when drawn.
 */
package se.velrivik.pitch.ui.fragment.auth.v2

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ap.BottomSheetRunnable
import ap.ErrorsObserver
import ap.FinishObserver
import ap.LoginArgs
import ap.OtpScreenObserver
import ap.ResetObserver
import ap.SlideObserver
import ap.TimerRunningObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import analytics.AnalyticsContextHolder
import app.onboarding3.LoginViewModel
import app.onboarding3.OnboardingViewModel
import app.navigation.login.DontHaveAccountAction
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.BottomSheetStateObserver
import se.velrivik.pitch.utils.hideKeyboard
import se.velrivik.pitch.utils.popToOrNavigate
import se.velrivik.pitch.utils.observeInFragment
import se.velrivik.pitch.utils.navigateSafe
import se.velrivik.pitch.utils.showKeyboardOnFocus
import matchview.MatchViewType
import app.inscription.DialogObserver
import app.databinding.LoginBinding

class LoginBottomSheetFragment : BindingFragment2<LoginBinding>(R.layout.onboarding_v2_login) {
    /**
     * Scoped to the activity, so it outlives this fragment and is shared with other screens; it is
     * private, and outside code reaches it through loginViewModelOf.
     */
    private val loginViewModel by activityViewModels<OnboardingViewModel>()
    /**
     * Fragment-scoped and public because observer classes and EditPhoneNumberSpan read it through
     * the fragment.
     */
    val viewModel by viewModels<LoginViewModel>()
    val navArgs by navArgs<LoginArgs>()

    override val viewEvent: MatchViewType
        get() = MatchViewType.LoginView

    override val navigationBarColor: Int? = R.color.navigationBarColor

    /**
     * Built once on first use, so requireContext must succeed then. The text is "start end": the
     * hint colour covers index 0 up to the first occurrence of end, and the clickable span covers
     * from there to the end. For example, a 12-character start puts end at index 13, so the grey
     * span covers 0–13 (including the space) and the clickable span runs from 13 to the length.
     * indexOf finds the first match, so if start already contains the end words, both spans shift
     * left to that match.
     */
    private val notReceivedCodeText: Spannable by lazy {
        val start = getString(R.string.if_you_have_not_received_a_code_description)
        val end = getString(R.string.edit_phone_number)
        val text = SpannableString("$start $end")
        with(text) {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorHint)), 0, indexOf(end), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(EditPhoneNumberSpan(this@LoginBottomSheetFragment), indexOf(end), length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            text
        }
    }



    /** The hint shown once the resend countdown ends, with its clickable "edit phone number". */
    fun notReceivedCodeHint(): Spannable = notReceivedCodeText

    /** The sheet's close button: the keyboard goes and the login screen is left. */
    fun onCloseClicked() {
        activity?.hideKeyboard()
        // Leaving via navigateUp returns to whatever screen opened the login, rather than to a
        // fixed destination.
        findNavController().navigateUp()
    }

    fun navigateToRegister() {
        DontHaveAccountAction.track(AnalyticsContextHolder.context)
        // Hands both the register destination id and the global register action to popToOrNavigate
        // after logging the analytics event.
        findNavController().popToOrNavigate(R.id.register, ActionOnlyNavDirections(R.id.action_global_register))
    }

    override fun onBindingCreated(binding: LoginBinding, savedInstanceState: Bundle?) {
        // With its behaviour removed, the root no longer acts as a bottom sheet inside the
        // CoordinatorLayout and lays out as a plain view.
        if (navArgs.isEmbedded) {
            (binding.mRoot.layoutParams as CoordinatorLayout.LayoutParams).behavior = null
        }


        with(viewModel) {
            // Each observer gets this fragment so it can reach the view model, bindings and
            // navigation when an event arrives.
            timerRunning.observeInFragment(this@LoginBottomSheetFragment, TimerRunningObserver(this@LoginBottomSheetFragment))
            otpScreenEvent.observeInFragment(this@LoginBottomSheetFragment, OtpScreenObserver(this@LoginBottomSheetFragment))
            finishEvent.observeInFragment(this@LoginBottomSheetFragment, FinishObserver(this@LoginBottomSheetFragment))
            resetEvent.observeInFragment(this@LoginBottomSheetFragment, ResetObserver(this@LoginBottomSheetFragment))
            errors.observeInFragment(this@LoginBottomSheetFragment, ErrorsObserver(this@LoginBottomSheetFragment))
        }

        if (navArgs.isEmbedded) {
            (binding.mRoot.layoutParams as CoordinatorLayout.LayoutParams).behavior = null
        } else {
            // BottomSheetBehavior.from throws if the root has no bottom sheet behaviour, which is
            // why this runs only in the non-embedded branch.
            BottomSheetBehavior.from(binding.mRoot).apply {
                // With peek height 0, a collapsed state and a tiny half-expanded ratio, the sheet
                // starts out of sight until the runnable posted 100 ms later acts on the
                // behaviour.
                halfExpandedRatio = 0.01f
                state = BottomSheetBehavior.STATE_COLLAPSED
                peekHeight = 0
                binding.mRoot.postDelayed(BottomSheetRunnable(this), 100)
                BottomSheetStateObserver(this).stateLiveData
                    .observeInFragment(this@LoginBottomSheetFragment, SlideObserver(this@LoginBottomSheetFragment))
            }
        }

        viewModel.dismissEvent.observe(viewLifecycleOwner, DialogObserver(this))
        // The code is confirmed as soon as all its digits are typed.
        binding.mOtpView.doAfterTextChanged { if (binding.mOtpView.isComplete()) viewModel.confirmOtp(binding.mOtpView.otp) }

        requireActivity().hideKeyboard()
        // A stored PIN takes the user straight to PIN entry; otherwise the email field gets focus
        // with the keyboard shown.
        if (viewModel.pinCodeRepository.hasPinCode) {
            findNavController().navigateSafe(R.id.action_login_to_enterPinCode)
        } else {
            binding.mEmailInput.showKeyboardOnFocus()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The safe call skips hiding when the fragment is no longer attached to an activity.
        activity?.hideKeyboard()
    }

    companion object {
        @JvmStatic
        fun loginViewModelOf(fragment: LoginBottomSheetFragment): OnboardingViewModel {
            return fragment.loginViewModel
        }
    }
}
