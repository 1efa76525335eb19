package app.onboarding

import android.os.Bundle
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.ArgsNavHostFragment

/**
 * The host of the main graph (splash, then the bottom-navigation sections) that MainActivity puts
 * into its container; OnboardingFragment takes its place while onboarding runs.
 */
class MainNavHostFragment : ArgsNavHostFragment() {
    companion object {
        fun newInstance(containerId: Int): MainNavHostFragment {
            val fragment = MainNavHostFragment()
            val arguments = Bundle()
            arguments.putParcelable("args", Args(R.navigation.main_graph, containerId))
            fragment.arguments = arguments
            return fragment
        }
    }
}
