package se.velrivik.pitch.ui.fragment.loyalty

import androidx.fragment.app.activityViewModels
import app.databinding.ContentLayoutBinding
import loyaltyinfo.LoyaltyInfoViewModel
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BaseFullscreenFragment

/**
 * No code-side binding setup. All content comes from the fragment_info_earn_points_loyalty layout.
 */
class LoyaltyEarnPointsInfoFragment :
    BaseFullscreenFragment<ContentLayoutBinding>(R.layout.fragment_info_earn_points_loyalty) {

    private val viewModel by activityViewModels<LoyaltyInfoViewModel>()
}
