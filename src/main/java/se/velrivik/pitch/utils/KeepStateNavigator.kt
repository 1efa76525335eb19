/*
 * A fragment navigator that keeps fragments alive between destinations. navigate hides every
 * fragment that has a view and shows the fragment tagged with the destination id, creating and
 * adding it on the first visit. It then pushes a StackEntry holding the tag and its animations.
 * popBackStack reverses this with the top entry's pop animations, and removes the fragment only
 * when its tag no longer appears lower in the stack. The StackEntry stack is the navigator's only
 * state, and it is saved to and restored from a Bundle under "state".
 */
package se.velrivik.pitch.utils

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import config.ConfigKey
import kotlinx.parcelize.Parcelize
import java.util.Stack

@Navigator.Name("fragment")
class KeepStateNavigator(
    private val classLoader: ClassLoader,
    private val fragmentManager: FragmentManager,
    private val containerId: Int
) : Navigator<FragmentNavigator.Destination>() {

    /**
     * A bottom-to-top record of navigations, in which the same tag can appear more than once.
     */
    private val backStack = Stack<StackEntry>()

    override fun createDestination(): FragmentNavigator.Destination = FragmentNavigator.Destination(this)

    override fun navigate(
        destination: FragmentNavigator.Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        val tag = destination.id.toString()
        var fragment = fragmentManager.findFragmentByTag(tag)

        val ft = fragmentManager.beginTransaction()
        ft.setReorderingAllowed(true)
        // NavOptions uses -1 for no animation, so each -1 becomes 0 for the transaction.
        ft.setCustomAnimations(
            navOptions?.enterAnim?.takeIf { it != -1 } ?: 0,
            navOptions?.exitAnim?.takeIf { it != -1 } ?: 0,
            navOptions?.popEnterAnim?.takeIf { it != -1 } ?: 0,
            navOptions?.popExitAnim?.takeIf { it != -1 } ?: 0
        )
        // Fragments are only hidden, never replaced, so each destination keeps its view and state
        // for a later visit.
        for (f in fragmentManager.fragments) if (f.view != null) ft.hide(f)
        if (fragment == null) {
            fragment = fragmentManager.fragmentFactory.instantiate(classLoader, destination.className)
                .apply { arguments = args }
            ft.add(containerId, fragment, tag)
        } else {
            ft.show(fragment)
        }
        ft.setPrimaryNavigationFragment(fragment)

        if (navigatorExtras is FragmentNavigator.Extras) {
            navigatorExtras.sharedElements.forEach { (k, v) -> ft.addSharedElement(k, v) }
        }

        // The commit method is chosen by configuration; anything unknown falls back to a plain commit
        when (AppConfig.get(ConfigKey.NAVIGATOR_COMMIT_TYPE) as String) {
            "commitAllowingStateLoss" -> ft.commitAllowingStateLoss()
            "commitNowAllowingStateLoss" -> ft.commitNowAllowingStateLoss()
            "commitNow" -> ft.commitNow()
            else -> ft.commit()
        }

        // An entry is pushed on every navigate, even for a tag already in the stack; for example,
        // visiting A, B, then A leaves three entries.
        backStack.push(
            StackEntry(
                tag,
                navOptions?.enterAnim?.takeIf { it != -1 } ?: 0,
                navOptions?.exitAnim?.takeIf { it != -1 } ?: 0,
                navOptions?.popEnterAnim?.takeIf { it != -1 } ?: 0,
                navOptions?.popExitAnim?.takeIf { it != -1 } ?: 0
            )
        )
        return destination
    }

    override fun onRestoreState(savedState: Bundle) {
        backStack.clear()
        // Stack.toTypedArray lists entries from bottom to top, so pushing them in array order
        // rebuilds the same stack.
        savedState.getParcelableArray("state")?.forEach { entry ->
            backStack.push(entry as StackEntry)
        }
    }

    override fun onSaveState(): Bundle? = bundleOf(
        "state" to backStack.toTypedArray()
    )

    override fun popBackStack(): Boolean {
        if (backStack.isEmpty()) return false
        // The top entry stays when its fragment is not found.
        val (tag, enterAnim, exitAnim, popEnterAnim, popExitAnim) = backStack.peek()
        val fragment = fragmentManager.findFragmentByTag(tag) ?: return false
        backStack.pop()
        val next = if (backStack.isEmpty()) null else {
            val (nextTag) = backStack.peek()
            fragmentManager.findFragmentByTag(nextTag)
        }
        // Popping the last entry drops it and returns false, because there is nothing below it to
        // show: the splash leaves the stack when the feed replaces it, so the first tab is the
        // bottom entry and its fragment is never removed by a later pop down to it.
        if (next == null) return false

        val ft = fragmentManager.beginTransaction()
        ft.setReorderingAllowed(true)
        // Only the top entry's pop animations are used, as the enter and exit animations of this
        // transaction.
        ft.setCustomAnimations(popEnterAnim, popExitAnim)
        // For example, with the stack A, B, A, popping the top A only hides it because A is still
        // below, while popping B from A, B removes B.
        if (backStack.any { it.tag == tag }) ft.hide(fragment) else ft.remove(fragment)
        ft.show(next)
        ft.commit()

        return true
    }

    @Parcelize
    data class StackEntry(
        val tag: String,
        val enterAnim: Int,
        val exitAnim: Int,
        val popEnterAnim: Int,
        val popExitAnim: Int
    ) : Parcelable
}
