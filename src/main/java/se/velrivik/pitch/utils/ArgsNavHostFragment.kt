/*
 * Navigation host that reads its setup from an Args parcelable stored under the "args" argument
 * key. On creation it registers the keep-state and add-fragment navigators for the given container
 * on the child fragment manager, then sets the graph, optionally overriding its start destination.
 * Without args it behaves as a plain NavHostFragment.
 */
package se.velrivik.pitch.utils

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.plusAssign
import kotlinx.parcelize.Parcelize
import java.io.Serializable

open class ArgsNavHostFragment : NavHostFragment() {
    @Parcelize
    data class Args(
        val graphId: Int,
        val containerId: Int,
        val startDestination: Int? = null,
        val startDestinationArguments: Bundle? = null
    ) : Parcelable, Serializable
    /**
     * Read once, on first access, so later changes to the arguments are not seen.
     */
    private val argsLazy = lazy { arguments?.getParcelable<Args>("args") }
    fun getArgs() = argsLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = getArgs() ?: return
        val (graphId, containerId, startDestination, startDestinationArguments) = args
        val navigatorProvider = navController.navigatorProvider
        // The navigators must be registered before setGraph, because the graph's destinations are
        // matched to navigators when the graph is set.
        navigatorProvider += KeepStateNavigator(requireContext().classLoader, childFragmentManager, containerId)
        navigatorProvider += AddFragmentNavigator(requireContext().classLoader, childFragmentManager, containerId)
        if (startDestination != null) {
            navController.navInflater
                .inflate(graphId)
                .apply { setStartDestination(startDestination) }
                .let { navController.setGraph(it, startDestinationArguments) }
        } else {
            navController.setGraph(graphId, startDestinationArguments)
        }
    }
}
