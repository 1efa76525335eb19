/*
 * Backs the received-gift screen. loadGiftInfo stores the gift id and fetches its status, and
 * GiftDetailsHandler then posts the recipient name and gift type. description and buttonText are
 * mediators that are recomputed whenever the current user or the gift type changes. activateGift
 * needs that stored id; it activates the gift, refreshes the current user and fires activated,
 * with isLoading true during each request.
 */
package app.gift

import android.app.Application
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.state.ChatMessageState as MutableSingleLiveEvent
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.request.giftsubscription.GiftActivateRequest
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.response.UserStatus
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.errorMessage
import se.velrivik.pitch.utils.showToast

class GiftActivationViewModel(app: Application) : AppComponentViewModel(app) {

    /**
     * Set by loadGiftInfo; while it is null, activateGift returns without doing anything.
     */
    internal var giftId: String? = null
    val isLoading = MutableSingleLiveEvent<Boolean>()
    /**
     * Fires with a null payload once activation and the user refresh both succeed.
     */
    val activated = MutableSingleLiveEvent<Void?>()
    val giftType = MutableLiveData<GiftType>()
    val recipientName = MutableLiveData<String>()
    val description = MediatorLiveData<String>()
    val buttonText = MediatorLiveData<Int>()

    init {
        // Each source reads the other's current value, which may still be null; a null user counts
        // as not confirmed, and a null type gives the regular text.
        description.addSource(CurrentUser.userLiveData) { description.postValue(getDescription(it, giftType.value)) }
        description.addSource(giftType) { description.postValue(getDescription(CurrentUser.userLiveData.value, it)) }
        buttonText.addSource(CurrentUser.userLiveData) { buttonText.postValue(getButtonText(it, giftType.value)) }
        buttonText.addSource(giftType) { buttonText.postValue(getButtonText(CurrentUser.userLiveData.value, it)) }
    }

    fun activateGift() {
        val safeGiftId = giftId ?: return
        isLoading.postValue(true)
        // andThen starts the user refresh only after activation completes, so activated is posted
        // only when both succeed; a failure in either goes to the error callback.
        setDisposable("activate_gift", pitchApi.activateGift(GiftActivateRequest(safeGiftId))
                .andThen(CurrentUser.updateUserInfo())
                .subscribeOn(Schedulers.io()).subscribeBy(
                {
                    isLoading.postValue(false)
                    appContext.showToast(it.errorMessage(appContext))
                },
                {
                    activated.postValue(null)
                    isLoading.postValue(false)
                }
        ))
    }

    /**
     * Loads the received gift: who sent it and which kind it is (GiftDetailsHandler).
     */
    fun loadGiftInfo(giftId: String) {
        // Stored before the request, so activateGift can use it even if the status fetch fails.
        this.giftId = giftId
        isLoading.postValue(true)
        setDisposable("gift_info", pitchApi.getGiftStatus(giftId)
                .subscribeOn(Schedulers.io()).subscribeBy(
                {
                    isLoading.postValue(false)
                    appContext.showToast(it.errorMessage(appContext))
                },
                GiftDetailsHandler(this)
        ))
    }

    private fun getDescription(user: User?, type: GiftType?): String {
        // Example: an unconfirmed or null user gets the not-registered text for any gift type; a
        // confirmed user with no type yet gets the regular text; otherwise the type's own text is
        // used, such as the used text for UsedGift.
        val id = when {
            user?.status != UserStatus.CONFIRMED -> R.string.subscription_gift_received_description_not_registered
            type == null -> R.string.subscription_gift_received_description_regular
            else -> type.descriptionRes
        }
        var text = appContext.getString(id)
        val club = appContext.getString(R.string.article_author)
        // Fill in "[KEY]" placeholders
        for ((key, value) in mapOf("CLUB" to club)) {
            text = text.replace("[$key]", value)
        }
        return text
    }

    private fun getButtonText(user: User?, type: GiftType?): Int {
        // Same precedence as getDescription, but the result is a string resource id, not resolved
        // text.
        return when {
            user?.status != UserStatus.CONFIRMED -> R.string.ok
            type == null -> R.string.subscription_gift_activate_button
            else -> type.buttonRes
        }
    }

    companion object {
        /** Posts to [description] the description for [user] and [type] (the gift-type observer). */
        @JvmStatic
        fun updateDescription(description: MediatorLiveData<String>, viewModel: GiftActivationViewModel, user: User?, type: GiftType?) {
            // Calls the private getDescription through the given instance, so the text is resolved
            // with that view model's context.
            description.postValue(viewModel.getDescription(user, type))
        }

        /**
         * Posts to [buttonText] the button's text for [user] and [type], by the same rules as
         * getButtonText (a gift-type change seen by the mediator's Java observer).
         */
        @JvmStatic
        fun computeButtonText(buttonText: MediatorLiveData<Int>, user: User?, type: GiftType?) {
            // Repeats getButtonText's rules inline, so a change to one must be made to the other
            // as well.
            buttonText.postValue(
                when {
                    user?.status != UserStatus.CONFIRMED -> R.string.ok
                    type == null -> R.string.subscription_gift_activate_button
                    else -> type.buttonRes
                }
            )
        }
    }

    sealed class GiftType(@DrawableRes val iconRes: Int, @JvmField @StringRes val titleRes: Int, @StringRes val descriptionRes: Int, @StringRes val buttonRes: Int) {
        /** The gift's picture, as the received-gift screen binds it. */
        @JvmField @DrawableRes val imageRes: Int = iconRes
        /**
         * The one- and twelve-month gifts share the regular description and the activate button;
         * only their icon and title differ.
         */
        object OneMonthGift : GiftType(2131231462, R.string.subscription_gift_received_title_1_month, R.string.subscription_gift_received_description_regular, R.string.subscription_gift_activate_button)
        object TwelveMonthGift : GiftType(2131231463, R.string.subscription_gift_received_title_12_month, R.string.subscription_gift_received_description_regular, R.string.subscription_gift_activate_button)
        /**
         * A used gift shows the used description and an OK button instead of the activate button.
         */
        object UsedGift : GiftType(2131231464, R.string.subscription_gift_received_title_used, R.string.subscription_gift_received_description_used, R.string.ok)
    }
}
