package loyaltyinfo

import app.gwen.GwenViewModel

/**
 * The activity-scoped view model of the earn-points information screen: the gamification view
 * model, whose points (progression) the screen's binding shows.
 */
typealias LoyaltyInfoViewModel = GwenViewModel
