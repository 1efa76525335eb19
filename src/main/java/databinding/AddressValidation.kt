package databinding

import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * The address form's field check (ShopAddAddressBinding2): a failed check posts the field's error
 * message, read from the string resources, to that field's error LiveData.
 */
object AddressValidation {

    @JvmStatic
    fun postError(viewModel: AndroidViewModel, @StringRes messageRes: Int, error: MutableLiveData<String?>) {
        error.postValue(viewModel.getApplication<android.app.Application>().getString(messageRes))
    }
}
