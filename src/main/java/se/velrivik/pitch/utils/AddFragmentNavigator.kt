/*
 * Navigation-component navigator that creates each destination's fragment from its class name and
 * adds it to the container in a back-stack transaction, so earlier fragments stay in place.
 * Popping goes straight to the fragment manager, and createDestination supplies the destinations
 * it accepts.
 */
package se.velrivik.pitch.utils

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * Custom navigator that supports adding multiple fragments on top of each other, rather than
 * replacing.
 */
@Navigator.Name("add-fragment")
class AddFragmentNavigator(
    private val classLoader: ClassLoader,
    private val fragmentManager: FragmentManager,
    @IdRes private val containerId: Int
) : Navigator<FragmentNavigator.Destination>() {
    /**
     * Only the four animation ids and shared elements are read from the options and extras, and
     * the destination is always returned as the one navigated to.
     */
    override fun navigate(
        destination: FragmentNavigator.Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        val className = destination.className
        val frag = fragmentManager.fragmentFactory.instantiate(classLoader, className)
        frag.arguments = args
        val ft = fragmentManager.beginTransaction()
        // Without NavOptions, or where an action sets none (-1), the animation is 0, which
        // FragmentTransaction treats as no animation.
        ft.setCustomAnimations(
            navOptions?.enterAnim?.takeIf { it != -1 } ?: 0,
            navOptions?.exitAnim?.takeIf { it != -1 } ?: 0,
            navOptions?.popEnterAnim?.takeIf { it != -1 } ?: 0,
            navOptions?.popExitAnim?.takeIf { it != -1 } ?: 0
        )
        ft.add(containerId, frag)
        // Each add gets its own unnamed back-stack entry, so one popBackStack undoes exactly the
        // latest add.
        ft.addToBackStack(null)
        ft.setPrimaryNavigationFragment(frag)
        if (navigatorExtras is FragmentNavigator.Extras) {
            for ((key, value) in navigatorExtras.sharedElements) {
                ft.addSharedElement(key, value)
            }
        }
        // commit() is asynchronous, so the fragment attaches on a later main-thread pass, while
        // popping runs immediately.
        ft.commit()
        return destination
    }

    /**
     * Returns false when the back stack is empty and nothing was popped.
     */
    override fun popBackStack(): Boolean = fragmentManager.popBackStackImmediate()

    override fun createDestination() = FragmentNavigator.Destination(this)
}
