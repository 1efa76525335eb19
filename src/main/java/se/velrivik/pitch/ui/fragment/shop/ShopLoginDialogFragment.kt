/*
 * Bottom sheet for shop login. When bound, it marks the settings view model as loading, feeds
 * current user changes into it and observes its pending event. When dismissed, it emits false on
 * the activity-scoped result subject unless loginSucceeded is true.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.app.Application
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import app.databinding.ShopLoginDialogBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.utils.BottomSheetBindingDialogFragment
import se.velrivik.pitch.utils.observeInFragmentView
import user.CurrentUserConsumer
import app.shop.ShopSettingsViewModel

class ShopLoginDialogFragment : BottomSheetBindingDialogFragment<ShopLoginDialogBinding>(R.layout.fragment_shop_login) {
    val viewModel by viewModels<ShopSettingsViewModel>()
    val activityViewModel by activityViewModels<LoginResultViewModel>()
    var loginSucceeded = false

    override fun onBindingCreated(binding: ShopLoginDialogBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        val viewModel = viewModel
        viewModel.loading.value = true
        // User changes are subscribed on the io scheduler and delivered on the main thread. The
        // subscription is stored in the view model under the key user.
        viewModel.addDisposable(
            "user",
            CurrentUser.changes.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(CurrentUserConsumer(viewModel))
        )
        this.viewModel.pendingEvent.observeInFragmentView(this, ShopLoginSuccessHandler(this))
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!loginSucceeded) {
            // A PublishSubject only reaches listeners already subscribed when it emits.
            activityViewModel.result.onNext(false)
        }
        super.onDismiss(dialog)
    }

    /**
     * Because it is scoped to the activity, other screens in the same activity can read the
     * result.
     */
    class LoginResultViewModel(app: Application) : AndroidViewModel(app) {
        val result = PublishSubject.create<Boolean>()
    }
}
