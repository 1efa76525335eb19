/*
 * Builds the profile-editing screen: it ties the view model's dirty flag and debounced state to
 * the toolbar's save item and routes save clicks back to this fragment. It also offers a generic
 * bottom-sheet picker that writes the chosen item into a given LiveData.
 */
package se.velrivik.pitch.ui.fragment

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.databinding.EditProfileBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding2.SaveMenuItemEnabler
import app.binding2.SaveMenuVisibilityHandler
import app.binding2.SaveProfileMenuListener
import loyalty.EditProfileViewModel
import matchview.MatchViewType
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.NavigationUtils
import se.velrivik.pitch.utils.observeInFragmentView
import app.wheel.QuantityPicker

class EditProfileFragment : BindingFragment2<ViewDataBinding>(R.layout.fragment_edit_profile) {

    companion object {
        const val NONE = 0
    }

    val viewModel: EditProfileViewModel by lazy {
        ViewModelProvider(this).get(EditProfileViewModel::class.java)
    }
    override val instanceVariableId = 51

    override val viewEvent: MatchViewType
        get() = MatchViewType.EditProfileView

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The cast exposes the toolbar and scroll view and throws if the layout's binding is of
        // another type.
        binding as EditProfileBinding

        viewModel.isDirty.observeInFragmentView(this, SaveMenuVisibilityHandler(binding))
        viewModel.debouncedState.observeInFragmentView(this, SaveMenuItemEnabler(binding))
        binding.toolbar.menu.findItem(R.id.save).setOnMenuItemClickListener(SaveProfileMenuListener(this))

        // Runs on each view creation, so a rebuilt view starts at the top.
        binding.scrollView.smoothScrollTo(0, 0)
    }

    // Shows a bottom sheet picker; the chosen item is posted to liveData and the sheet closes.
    fun <T> showSelectionSheet(
        items: List<T>,
        labels: List<String>,
        liveData: MutableLiveData<T>
    ) {
        // The sheet is created first so the selection listener can close it.
        val sheet = BottomSheetDialog(requireContext(), R.style.AppTheme_BottomSheet_Dialog)
        QuantityPicker(requireContext()).run {
            setData(labels)
            setItemSelectedListener {
                // The picker index is applied to items, so labels and items must line up one to
                // one.
                liveData.postValue(items[it])
                sheet.dismiss()
            }
            // indexOf yields -1 when the current value is not among items.
            liveData.value?.let { setSelectedItemPosition(items.indexOf(it)) }
            sheet.setContentView(this)
            sheet.show()
        }
    }

    override fun onDestroyView() {
        // The activity can be null, so the keyboard is hidden only when one is attached.
        activity?.let { NavigationUtils.hideKeyboard(it) }
        super.onDestroyView()
    }
}
