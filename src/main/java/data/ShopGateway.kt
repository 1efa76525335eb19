package data

import android.app.Application
import app.data.ShopRepository
import se.velrivik.pitch.ui.ForzaApplication

/**
 * The shop's way into the backend for a screen's view model: the shop repository of the app's
 * component (the application must be ForzaApplication).
 */
class ShopGateway private constructor(val repository: ShopRepository) {

    val api get() = repository.api

    companion object {
        @Volatile
        private var instance: ShopGateway? = null

        @JvmStatic
        fun getInstance(app: Application): ShopGateway =
            instance ?: synchronized(this) {
                instance ?: ShopGateway((app as ForzaApplication).appComponent_.shopRepository).also { instance = it }
            }
    }
}
