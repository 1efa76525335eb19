/*
 * Hosts the main navigation graph and sends the system back button to pop its back stack. The top
 * child fragment, when it is a BackPressListener, runs its pre-back work first.
 */
package app.onboarding

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.binding2.BackPressListener
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.ArgsNavHostFragment

class MainNavigationFragment : ArgsNavHostFragment() {

    companion object Factory {
        /**
         * forResultDestinationId becomes Args.containerId. It is stored under the "args" key
         * together with main_graph and the optional start destination and its arguments.
         */
        fun newInstance(
            forResultDestinationId: Int,
            defaultDestinationId: Int? = null,
            defaultArgs: Bundle? = null
        ): MainNavigationFragment =
            MainNavigationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "args",
                        ArgsNavHostFragment.Args(
                            graphId = R.navigation.main_graph,
                            containerId = forResultDestinationId, startDestination = defaultDestinationId, startDestinationArguments = defaultArgs
                        )
                    )
                }
            }
    }

    private val backCallback = object :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            (childFragmentManager.fragments.lastOrNull() as? BackPressListener)?.doBeforeBackPressProcessing()
            navController.popBackStack()
        }
    }

    override fun onStart() {
        super.onStart()
        // Removing first keeps a repeated onStart from registering the same callback twice. Adding
        // it with this as owner ties it to the fragment's lifecycle.
        backCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }
}
