/*
 * Shows a bottom sheet that lists countries and header rows, and hands the tapped country to a
 * caller-supplied callback before closing. The adapter joins the country and header item bindings
 * into one set and ties it to this fragment's lifecycle. Each country row gets the tap handler
 * plus the shared contentVisible and progressVisible LiveData. showPicker sets onCountrySelected
 * before the picker is shown or added, so the callback is in place when rows are tapped.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.adapter.ItemBinding
import app.adapter.ItemBindingSet
import app.adapter.ItemBindingSetBuilder
import app.databinding.ToolbarBindingBase
import app.shop.CountryListViewModel
import actions.ObjectLambdaAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.BaseBindingBottomSheetFragment

class CountryPickerFragment :
    BaseBindingBottomSheetFragment<ToolbarBindingBase>(R.layout.fragment_shop_country_picker) {
    /**
     * Scoped to this fragment by viewModels(), so it is created on first access and lives as long
     * as the fragment.
     */
    private val viewModel: CountryListViewModel by viewModels()

    /** The view model's lazy, under the name the generated binding reads. */
    @JvmField val viewModelDelegate: Lazy<CountryListViewModel> = lazy { viewModel }

    override val instanceVariableId: Int = 51

    /**
     * Defaults to a no-op, so a picker built without showPicker still closes on tap but reports
     * nothing.
     */
    var onCountrySelected: (Address.Country) -> Unit = {}

    /**
     * Every country row receives these same two LiveData objects; they start with content shown
     * and progress hidden.
     */
    var contentVisible = MutableLiveData(true)
    var progressVisible = MutableLiveData(false)

    // Picking a country reports it and closes the sheet
    val countryItem: ItemBinding<Address.Country> =
        ItemBinding.create<Address.Country>(R.layout.view_shop_item_country)
            .setItemVariableId(29)
            .putExtra(99, ObjectLambdaAdapter { item: Address.Country ->
                onCountrySelected(item)
                // Runs after the callback, so the pick is reported before the sheet closes.
                dismiss()
            })
            .putExtra(180, contentVisible)
            .putExtra(179, progressVisible)
            .build()

    val headerItem: ItemBinding<String> =
        ItemBinding.create<String>(R.layout.view_item_shop_picker_header)
            .setItemVariableId(66)
            .build()

    /**
     * Country rows and header rows share one adapter.
     */
    val adapter: ItemBindingSet = ItemBindingSetBuilder().apply {
        add(countryItem)
        add(headerItem)
        setLifecycleOwner(this@CountryPickerFragment)
    }.build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before onCreateDialog runs, so the bottom-sheet theme applies to the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheet_Dialog)
        // Keeps this instance, including the onCountrySelected lambda, across configuration
        // changes; the lambda is not saved in the Bundle.
        retainInstance = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the base class to return a BottomSheetDialog; any other dialog type
        // throws ClassCastException here.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens fully expanded rather than at the peek height.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return bottomSheetDialog
    }

    companion object {
        /** Shows the country picker, as a dialog or as a plain fragment; the pick goes to onCountrySelected. */
        fun showPicker(withDialog: Boolean, fm: androidx.fragment.app.FragmentManager, onCountrySelected: (Address.Country) -> Unit) {
            val picker = CountryPickerFragment().apply { this.onCountrySelected = onCountrySelected }
            // Both paths use the same tag; the non-dialog path adds the fragment with no container
            // and shows no dialog.
            if (withDialog) picker.show(fm, "CountryPickerFragment")
            else fm.beginTransaction().add(picker, "CountryPickerFragment").commit()
        }
    }
}
