package app.jobs.premium

import app.start.AppStart
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

/** The premium jobs' own steps; starting, tabs, texts and views are commerce's (app.jobs.commerce.CommerceSteps). */
object PremiumSteps {

    /** The profile tab's screen. */
    fun profile(activity: MainActivity): ProfileFragment? =
        AppStart.mainFragment(activity)?.childFragmentManager?.fragments?.filterIsInstance<ProfileFragment>()?.lastOrNull()
}
