package se.velrivik.pitch.ui.fragment.shop

import android.app.Application
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import app.databinding.ShopLoginDialogBinding
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.utils.BottomSheetBindingDialogFragment
import se.velrivik.pitch.utils.observeInFragmentView
import user.CurrentUserConsumer
import app.shop.ShopSettingsViewModel

class ShopLoginDialogFragment : BottomSheetBindingDialogFragment<ShopLoginDialogBinding>(R.layout.fragment_shop_login) {
    val viewModel by viewModels<ShopSettingsViewModel>()
    private val activityViewModel by activityViewModels<LoginResultViewModel>()
    var loginSucceeded = false

    override fun onBindingCreated(binding: ShopLoginDialogBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        val viewModel = viewModel
        viewModel.isLoading.value = true
        viewModel.addDisposable(
            "user",
            CurrentUser.changes.G(xg.a_2.c).C(cg.a_2.a())
                .E(CurrentUserConsumer(viewModel), gg.a_2.e, gg.a_2.c, gg.a_2.d)
        )
        this.viewModel.pendingEvent.observeInFragmentView(this, LoginEventObserver(this))
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!loginSucceeded) {
            activityViewModel.result.d(false)
        }
        super.onDismiss(dialog)
    }

    class LoginResultViewModel(app: Application) : AndroidViewModel(app) {
        val result = io.reactivex.subjects.PublishSubject.create<Boolean>()
    }
}
