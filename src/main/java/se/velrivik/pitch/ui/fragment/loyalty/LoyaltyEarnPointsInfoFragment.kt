package se.velrivik.pitch.ui.fragment.loyalty

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import app.databinding.ContentLayoutBinding
import loyaltyinfo.LoyaltyInfoViewModel
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BaseFullscreenFragment

/**
 * No code-side binding setup. All content comes from the fragment_info_earn_points_loyalty layout.
 */
class LoyaltyEarnPointsInfoFragment :
    BaseFullscreenFragment<ContentLayoutBinding>(R.layout.fragment_info_earn_points_loyalty) {

    @JvmField val viewModel = activityViewModels<LoyaltyInfoViewModel>()

    /** The action view's top padding: the status bar inset that BindingFragment2 keeps. */
    @JvmField val badgeCount: LiveData<Int> = pendingCount
}
