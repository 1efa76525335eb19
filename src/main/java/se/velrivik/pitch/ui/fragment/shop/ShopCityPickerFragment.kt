/*
 * Shows a bottom-sheet dialog, opened fully expanded, in which the user picks one city of a given
 * country. newInstance puts the country in the arguments and the listener in onCityPicked. Once
 * the binding exists, the country is copied into the view model's selectedCountry. The adapter
 * binds Address.City rows and String header rows, and tapping a city passes it to onCityPicked and
 * closes the dialog.
 */
package se.velrivik.pitch.ui.fragment.shop

import actions.ObjectCallback
import app.adapter.ItemBinding
import app.adapter.ItemBindingSet
import app.adapter.ItemBindingSetBuilder
import actions.ObjectLambdaAdapter
import android.app.Dialog
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.BaseBindingBottomSheetFragment
import app.shop.CountryViewModel

class ShopCityPickerFragment : BaseBindingBottomSheetFragment<ViewDataBinding>(R.layout.fragment_shop_city_picker) {

    val cityViewModel: CountryViewModel by viewModels()

    /**
     * Defaults to a no-op, so a fragment created without newInstance drops the pick silently.
     */
    var onCityPicked: (Address.City) -> Unit = { }

    // 21 and 99 are the data binding ids of the item and its click callback
    private val cityItems = ItemBinding.create<Address.City>(R.layout.view_item_city)
        .setItemVariableId(21)
        .putExtra(99, ObjectLambdaAdapter<Address.City> {
            // The pick is reported first, and then the sheet closes.
            onCityPicked(it)
            dismiss()
        })
        .build()

    private val headerItems = ItemBinding.create<String>(R.layout.view_item_shop_picker_header)
        .setItemVariableId(66)
        .build()

    val adapter = ItemBindingSetBuilder().apply {
        add(cityItems)
        add(headerItems)
        setLifecycleOwner(this@ShopCityPickerFragment)
    }.build()

    // data binding id under which this fragment is bound to its layout
    override val instanceVariableId: Int = 51

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_BottomSheet_Dialog)
        // Keeps this instance across configuration changes, so onCityPicked, which is not saved in
        // the arguments, is not lost.
        retainInstance = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Without a "country" argument, selectedCountry keeps whatever value it had.
        arguments?.getParcelable<Address.Country>("country")?.let {
            cityViewModel.selectedCountry = it
        }
    }

    companion object {
        /** The city picker for the cities of this country; the pick goes to the listener. */
        fun newInstance(country: Address.Country, listener: (Address.City) -> Unit) =
            ShopCityPickerFragment().apply {
                // The key must match the one read in onBindingCreated.
                arguments = Bundle().apply { putParcelable("country", country) }
                onCityPicked = listener
            }
    }
}
