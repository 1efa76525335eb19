/*
 * Fetches the shop's addresses and keeps a selected address in step with them. loadAddresses sets
 * loading, runs the request on an IO thread and handles the result on the main thread. On success
 * it fills addressList and picks a selection; on error it logs and shows a toast.
 */
package checkout

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.ErrorUtil
import se.velrivik.pitch.utils.ObservableArrayList

class AddressListViewModel(app: Application) : AppComponentViewModel(app) {
    val loading = MutableLiveData<Boolean>(false)
    val selectedAddress = MutableLiveData<Address?>()

    val addressList = ObservableArrayList<Address>()

    var isPending = false

    fun loadAddresses() {
        loading.postValue(true)

        // The subscription is registered under the key "addresses". loading goes back to false on
        // both the success and the error path.
        setDisposable("addresses", shopRepository.api.getShopAddresses()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                loading.postValue(false)

                ErrorUtil.getLogger(this).log.error("Addresses cannot be received.", it)

                ErrorUtil.showErrorToast(appContext, ErrorUtil.getErrorMessage(it, appContext))
            }, onSuccess = { addresses ->
                loading.postValue(false)
                addressList.setAll(addresses)

                // Keep the current selection if it is still in the list, otherwise select the first address
                selectedAddress.value?.also {
                    // Example: with a selection of id 7 and list ids [3, 7], the list's own id-7
                    // object is kept. A list [3] falls back to id 3, and an empty list posts null.
                    if (addresses.any { address -> address.id == it.id }) {
                        selectedAddress.postValue(addresses.first { address -> address.id == it.id })
                    } else {
                        selectedAddress.postValue(addresses.firstOrNull())
                    }
                } ?: selectedAddress.postValue(addresses.firstOrNull())
            }))

    }

}
