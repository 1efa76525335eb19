/*
 * Lets the user set or change the PIN through the fragment-scoped PinViewModel. A typed PIN from
 * the PIN view goes to CreatePinSubmit and refused keys go to CreatePinErrorHaptic. The view
 * model's state, error, reset and created events each reach a handler, but only while the view
 * exists.
 */
package se.velrivik.pitch.ui.fragment.auth.pin

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.auth.PinViewModel
import app.databinding.PinFragmentBinding
import auth.pin.actions.CreatePinCompletedHandler
import auth.pin.actions.CreatePinErrorHaptic
import auth.pin.actions.CreatePinFieldRefresh
import auth.pin.actions.CreatePinNavigateUp
import auth.pin.actions.CreatePinRejectFeedback
import auth.pin.actions.CreatePinSubmit
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.showKeyboardOnFocus
import se.velrivik.pitch.utils.hideKeyboard
import se.velrivik.pitch.utils.observeInFragmentView

/**
 * Creates or changes the user's PIN (graph destination pinCode).
 */
class CreatePinFragment : BindingFragment2<PinFragmentBinding>(R.layout.fragment_create_pin) {

    val viewModel: PinViewModel by viewModels()

    override fun onBindingCreated(binding: PinFragmentBinding, savedInstanceState: Bundle?) {
        binding.pinCodeView.onPinEntered = CreatePinSubmit(this)
        binding.pinCodeView.onInputError = CreatePinErrorHaptic(binding)
        viewModel.state.observeInFragmentView(this, CreatePinFieldRefresh(binding))
        viewModel.errorEvent.observeInFragmentView(this, CreatePinRejectFeedback(this, binding))
        // errorEvent and resetErrorEvent share the same rejection feedback, each through its own
        // handler instance.
        viewModel.resetErrorEvent.observeInFragmentView(this, CreatePinRejectFeedback(this, binding))
        viewModel.createdEvent.observeInFragmentView(this, CreatePinCompletedHandler(this))
        // Opens the keyboard as soon as the PIN field gains focus.
        binding.pinCodeView.editText.showKeyboardOnFocus()
    }

    fun onBackClicked() = CreatePinNavigateUp(this).invoke()

    /**
     * Hides the keyboard before navigateUp, as the PIN field may still have focus. With no
     * activity, only navigateUp runs.
     */
    fun close() {
        activity?.hideKeyboard()
        findNavController().navigateUp()
    }
}
