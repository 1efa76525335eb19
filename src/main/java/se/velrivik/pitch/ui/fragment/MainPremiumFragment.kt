/*
 * Shows the premium offer inside the main flow. It hands its navigation arguments to the
 * PremiumFragment base as the source state, sets the navigation bar color, and refreshes the
 * activity-wide feed once a subscription is presented.
 */
package se.velrivik.pitch.ui.fragment

import androidx.fragment.app.activityViewModels
import androidx.navigation.NavArgs
import androidx.navigation.fragment.navArgs
import app.binding2.MainPremiumFragmentArgs
import app.binding2.PremiumFragment
import se.velrivik.pitch.kbfc.R
import app.viewmodel2.FeedViewModel

class MainPremiumFragment : PremiumFragment<MainPremiumFragmentArgs>() {
    /**
     * JvmName renames the property getter so that it does not clash on the JVM with the overridden
     * getSourceState().
     */
    @get:JvmName("sourceStateArgs") private val sourceState by navArgs<MainPremiumFragmentArgs>()
    override fun getSourceState(): MainPremiumFragmentArgs = sourceState

    override val navigationBarColor: Int? = R.color.go_premium_nav_bar

    val showNavBar: Boolean = true
    private val viewModel: FeedViewModel by activityViewModels()

    override fun onSubscriptionPresented() {
        viewModel.refresh()
    }
}
