/*
 * Shows an address form for a gold member in a bottom sheet, backed by a ProfileFormViewModel.
 * Once the view exists, it marks the view model as loading, fetches the current user once on the
 * io scheduler and passes the result to a DispatchingConsumer for the view model. It navigates up
 * whenever the view model's saveResult emits. The sheet is made non-cancelable and, after its
 * first layout, neither collapsible nor hideable, so back press, outside touches and dragging down
 * do not close it. handleClose either reports success to a result receiver or asks before
 * discarding.
 */
package app.onboarding2

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding2.CountryPickerFragment
import app.databinding.IdentificationBindingBase
import app.onboarding3.ProfileFormViewModel
import app.pipeline.DispatchingConsumer
import app.ui.handlers.RetryDeleteClickListener
import actions.ResultCallbackReceiver
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.schedulers.Schedulers
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.utils.BottomSheetBindingDialogFragment
import se.velrivik.pitch.utils.DialogDismissClickListener
import se.velrivik.pitch.utils.observeInFragmentView

class GoldMemberAddressFragment : BottomSheetBindingDialogFragment<ViewDataBinding>(R.layout.fragment_gold_member_address) {
    /**
     * When true, handleClose sends true to the argument's result receiver and dismisses without
     * asking. Otherwise it shows the discard dialog.
     */
    var returnResult = false
    val focusChangeListener = onAutoCompleteInputFocusChange { showCountryPicker() }

    val viewModel by viewModels<ProfileFormViewModel>()

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // Throws ClassCastException if the inflated layout's binding is not an
        // IdentificationBindingBase.
        binding as IdentificationBindingBase

        super.onBindingCreated(binding, savedInstanceState)

        // Observed within the fragment's view lifecycle. Each emission pops this destination off
        // the nav stack.
        viewModel.saveResult.observeInFragmentView(this, onNext = {
            findNavController().navigateUp()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            // Posted before the fetch starts, so the loading state is set before any result is
            // dispatched.
            loadingState.postValue(true)
            // The subscription is handed to the view model under the key "get_user".
            setDisposable("get_user", CurrentUser.getUserOnce()
                    .subscribeOn(Schedulers.io())
                    .subscribe(DispatchingConsumer(viewModel)))
        }

        isCancelable = false

        // Waits for the first layout because the bottom-sheet behavior is only configured once the
        // dialog's view is laid out. The listener removes itself so this runs once.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // If the dialog is not a BottomSheetDialog, the behavior is left untouched.
                val dialog = dialog as? BottomSheetDialog ?: return
                dialog.behavior.apply {
                    skipCollapsed = true
                    isHideable = false
                }
            }
        })
    }

    fun handleClose() {
        if (returnResult) {
            // If the argument is absent, nothing is sent, but the sheet is still dismissed.
            val resultReceiver = arguments?.getParcelable<ResultCallbackReceiver<Boolean>>("arg_result_receiver")
            resultReceiver?.send(true)
            dismiss()
        } else {
            // Returns without showing anything if the fragment is not attached.
            val context = context ?: return
            context.run {
                MaterialAlertDialogBuilder(this).apply {
                    setTitle(getString(R.string.premium_address_discard_title))
                    setMessage(getString(R.string.premium_address_discard_message))
                    setPositiveButton(getString(R.string.close), DialogDismissClickListener)
                    // The discard button gets this fragment, so its listener can act on the sheet
                    // itself.
                    setNegativeButton(R.string.discard, RetryDeleteClickListener(this@GoldMemberAddressFragment))
                    setNeutralButton(R.string.cancel, EmptyClickListener.INSTANCE)
                    show()
                }
            }
        }
    }

    fun showCountryPicker() {
        // On selection, the country name is posted into addressInput. Focus then moves to the
        // second input only while a binding still exists, because the view may be gone by the time
        // the picker returns.
        CountryPickerFragment().also { picker -> picker.onCountrySelected = { country ->
            viewModel.addressInput.postValue(country.name)
            if (hasBinding) {
                (getBinding() as IdentificationBindingBase).secondAutoCompleteInput.requestFocus()
            }
        } }.show(childFragmentManager, "CountryPickerDialogFragment")
    }

    companion object {
        /** The flags value of the fragment's click handlers. */
        const val DEFAULT_VALUE = 0
    }
}
