package loyaltyinfo

import androidx.lifecycle.ViewModel

/**
 * The activity-scoped view model of the earn-points information screen, whose content is all in
 * its layout; the screen reads nothing from it.
 */
class LoyaltyInfoViewModel : ViewModel()
