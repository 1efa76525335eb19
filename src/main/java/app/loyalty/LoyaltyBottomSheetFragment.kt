/*
 * Full-screen bottom sheet that hosts the loyalty flow's inner screens and shares the
 * activity-scoped LoyaltyCreateViewModel with them. A show listener sizes the sheet. Once the view
 * exists, it observes the model's navigation, forward, back and error events and turns them into
 * nav controller calls, a dismiss of the whole sheet, or a toast.
 */
package app.loyalty

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.databinding.BaseImagesBinding
import se.velrivik.pitch.utils.BottomSheetBindingDialogFragment
import app.loyalty2.LoyaltyCreateViewModel
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.navigateTo
import se.velrivik.pitch.utils.observeInFragmentView

class LoyaltyBottomSheetFragment : BottomSheetBindingDialogFragment<BaseImagesBinding>(R.layout.bottom_sheet_loyalty) {

    val viewModel by createViewModelLazy(
        LoyaltyCreateViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * The listener is set here, before the dialog is shown, because it only fires on show.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(this))
        return dialog
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        viewModel.navigationCommand.observeInFragmentView(this) { navDirection ->
            navController?.also { it.navigateTo(navDirection) }
        }
        viewModel.navigateForward.observeInFragmentView(this) {
            dismiss()
        }
        viewModel.navigateBack.observeInFragmentView(this) {
            navController?.popBackStack()
        }
        // A null or blank message falls back to the generic loyalty error string.
        viewModel.errorMessage.observeInFragmentView(this) {
            Toast.makeText(requireContext(), if (it.isNullOrBlank()) getString(R.string.loyalty_something_went_wrong) else it, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Null while there is no binding, so the navigation observers above skip their calls instead
     * of looking up the inner container.
     */
    val navController: NavController?
        get() = if (hasBinding) Navigation.findNavController(getBinding().fragmentContainer) else null
}
