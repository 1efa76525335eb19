package app.loyalty2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import app.state.ChatMessageState as ActionState
import se.velrivik.pitch.model.entities.loyalty.LoyaltyCard
import se.velrivik.pitch.model.entities.loyalty.LoyaltyCreateUserInfo
import se.velrivik.pitch.utils.AppComponentViewModel

class LoyaltyCreateViewModel(app: Application) : AppComponentViewModel(app) {
    val navigationCommand = MutableLiveData<NavDirections>()
    val navigateForward = ActionState<Unit>()
    val navigateBack = ActionState<Unit>()
    val isLoading = MutableLiveData<Boolean>()
    val cardNumber = MutableLiveData<String?>()
    val userInfo = LoyaltyCreateUserInfo()
    /** The entered user details (userInfo), under the names the Java observers read. */
    @JvmField
    val form: LoyaltyCreateUserInfo = userInfo
    @JvmField
    val userDetails: LoyaltyCreateUserInfo = userInfo
    val isSubmitting = MutableLiveData(false)
    val loyaltyCard = MutableLiveData<LoyaltyCard>()
    val errorMessage = MutableLiveData<String>()

    /** The card the creation flow produced (set when the new card is presented); screens showing the user's cards follow it. */
    val createState: androidx.lifecycle.LiveData<LoyaltyCard>
        get() = loyaltyCard

    /**
     * postValue lets this be called off the main thread. Observers receive the direction on the
     * main thread, and of several quick posts only the latest is delivered.
     */
    fun navigate(direction: NavDirections) {
        navigationCommand.postValue(direction)
    }
}
