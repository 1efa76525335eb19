/*
 * Base for binding fragments that share one activity-scoped LoyaltyCreateViewModel, so every
 * fragment in the same activity gets the same instance. Once a subclass's binding exists, its two
 * abstract answers are posted into that shared model.
 */
package app.loyalty

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.createViewModelLazy
import app.loyalty2.LoyaltyCreateViewModel
import se.velrivik.pitch.utils.BindingFragment2

abstract class BaseViewModelFragment<B : ViewDataBinding>(
    layout: Int
) : BindingFragment2<B>(layout) {

    val viewModel by createViewModelLazy(
        LoyaltyCreateViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory }
    )

    abstract fun getToolbarTitle(): String?

    abstract fun isToolbarVisible(): Boolean

    override fun onBindingCreated(binding: B, savedInstanceState: Bundle?) {
        // postValue hands the value to the main thread later, so observers see these values only
        // after this method returns.
        viewModel.isLoading.postValue(isToolbarVisible())
        viewModel.cardNumber.postValue(getToolbarTitle())
    }
}
