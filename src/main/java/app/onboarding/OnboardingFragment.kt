/*
 * Hosts the onboarding navigation graph, opens it with a circular reveal, and decides what the
 * back button does on each onboarding screen. Back presses either pop the stack, do nothing,
 * restart onboarding by setting a LoginStep on OnboardingViewModel, or jump to the post-premium
 * screen when the view model reports messages. showLogin reaches the register screen before
 * opening the login sheet. It keeps its required flag in animating, which stops back from closing
 * that sheet.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.ActionOnlyNavDirections
import app.binding2.BackPressListener
import app.onboarding2.ActionRegisterToLogin
import app.onboarding3.OnboardingViewModel
import app.prefs.AppPreferences
import kotlin.math.hypot
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.LoginStep
import se.velrivik.pitch.utils.ArgsNavHostFragment
import se.velrivik.pitch.utils.isDebugOverrideEnabled
import se.velrivik.pitch.utils.popToOrNavigate
import se.velrivik.pitch.utils.navigateTo

class OnboardingFragment : ArgsNavHostFragment() {
    companion object {
        private const val ANIMATION_DURATION: Long = 350
    }

    /**
     * Set by showLogin to whether login is required and cleared when the reveal ends. While it is
     * true, back presses on the login sheet are ignored.
     */
    var animating = false

    /**
     * Scoped to the host activity's store and factory, so the view model lives as long as the
     * activity rather than this fragment.
     */
    private val viewModel: OnboardingViewModel by createViewModelLazy(
        OnboardingViewModel::class,
        storeProducer = ViewModelStoreProvider(this),
        factoryProducer = ViewModelFactoryProvider(this)
    )

    private val handler by lazy(HandlerProvider)

    /**
     * AppPreferences needs a context, so it is resolved lazily once the fragment is attached.
     */
    private val appSession by lazy { AppPreferences.getInstance(requireContext()) }

    /**
     * Normal back handling: the top child's BackPressListener hook runs first, then the current
     * destination decides the outcome.
     */
    private val backCallback = object :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            (childFragmentManager.fragments.lastOrNull() as? BackPressListener)?.doBeforeBackPressProcessing()
            val destinationId = navController.currentDestination?.id
            when {

                // back press does nothing on the register screen
                destinationId == R.id.register -> Unit
                // Leaving the post-premium screen restarts onboarding through the view model
                // instead of navigating.
                destinationId == R.id.postPremiumFragment -> startOnboarding(this@OnboardingFragment)
                // With pending messages, back goes to post-premium instead of restarting
                // onboarding. A null value counts as no messages.
                destinationId == R.id.premium -> if (viewModel.hasMessages.value != true) {
                    startOnboarding(this@OnboardingFragment)
                } else {
                    navController.navigate(R.id.action_premium_to_postPremiumFragment, Bundle(), null, null)
                }
                // back press does nothing on the premium check screen
                destinationId == R.id.checkPremium -> Unit
                // For users who are not gold members, back on the video screen does nothing.
                destinationId == R.id.cardVideoRendering -> if (CurrentUser.user?.isGoldMember == true) {
                    if (viewModel.hasMessages.value != true) {
                        startOnboarding(this@OnboardingFragment)
                    } else {
                        navController.navigate(R.id.action_cardVideoRendering_to_postPremiumFragment, Bundle(), null, null)
                    }
                }
                // While a required login is shown, back cannot dismiss the sheet.
                destinationId == R.id.loginBottomSheetFragment -> if (!animating) {
                    navController.popBackStack()
                }

                else -> navController.popBackStack()
            }

        }
    }

    /**
     * Used in place of backCallback when the debug override is on. Back on register then skips
     * onboarding, and checkPremium is treated like postPremiumFragment.
     */
    private val skipBackCallback = object :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            (childFragmentManager.fragments.lastOrNull() as? BackPressListener)?.doBeforeBackPressProcessing()
            val destinationId = navController.currentDestination?.id
            when {
                destinationId == R.id.register -> {
                    // Marks onboarding as skipped and switches the view model to the skipped
                    // variant. onStart resets this flag to false.
                    appSession.isOnboardingSkipped.value = true
                    viewModel.updateVariant(LoginStep.SKIPPED_ONBOARDING)
                }
                destinationId == R.id.postPremiumFragment || destinationId == R.id.checkPremium -> {
                    startOnboarding(this@OnboardingFragment)
                }
                destinationId == R.id.cardVideoRendering -> {
                    if (CurrentUser.user?.isGoldMember == true) {
                        if (viewModel.hasMessages.value != true) {
                            startOnboarding(this@OnboardingFragment)
                        } else {
                            navController.navigate(R.id.action_cardVideoRendering_to_postPremiumFragment, Bundle(), null, null)
                        }
                    }
                }
                destinationId == R.id.premium -> {
                    if (viewModel.hasMessages.value != true) {
                        startOnboarding(this@OnboardingFragment)
                    } else {
                        navController.navigate(R.id.action_premium_to_postPremiumFragment, Bundle(), null, null)
                    }
                }
                else -> navController.popBackStack()
            }
        }
    }

    /**
     * Onboarding restarts by changing the view model's LoginStep rather than by navigating here.
     */
    private fun startOnboarding(onboardingFragment: OnboardingFragment) {
        onboardingFragment.viewModel.updateVariant(LoginStep.ONBOARDING)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layout = super.onCreateView(inflater, container, savedInstanceState)
        layout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Runs once: the listener detaches on the first layout, so later layout passes
                // don't replay the reveal.
                v?.removeOnLayoutChangeListener(this)
                // Without a context no animation starts, so the end listener never fires and login
                // is not opened from the arguments.
                val displayMetrics = context?.resources?.displayMetrics ?: return
                val width = displayMetrics.widthPixels
                val height = displayMetrics.heightPixels

                // Half the screen diagonal reaches every corner from the centre. For example,
                // 1080×1920 gives a diagonal of about 2202.9 and a radius of about 1101.4.
                val maxRadius = hypot(width.toFloat(), height.toFloat()) / 2


                // The centre comes from the display size, not the view's own bounds.
                val anim = ViewAnimationUtils.createCircularReveal(
                    v,
                    width / 2,
                    height / 2,
                    0f,
                    maxRadius
                )
                anim.duration = ANIMATION_DURATION
                anim.start()
                // When the reveal ends, AnimationEndListener clears animating and opens login if
                // the arguments ask for it.
                anim.addListener(AnimationEndListener(this@OnboardingFragment))
            }
        })
        return layout
    }

    override fun onStart() {
        super.onStart()
        val callback = when {
            isDebugOverrideEnabled() -> skipBackCallback
            else -> backCallback
        }
        // Both callbacks are removed before one is added, so a repeated onStart or a changed debug
        // override never leaves two registered.
        backCallback.remove()
        skipBackCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

        // Each start clears any earlier skip.
        appSession.isOnboardingSkipped.value = false
    }

    fun showLogin(showLoginAsRequired: Boolean) {
        animating = showLoginAsRequired
        // check if already on login screen
        val destinationId = navController.currentDestination?.id
        // Already on the login sheet, so nothing is navigated.
        if (destinationId != R.id.register && destinationId == R.id.loginBottomSheetFragment) {
            return
        }

        // register is currently not displayed
        if (destinationId != R.id.register) {
            // Register is reached first through popToOrNavigate, and login then opens from it.
            navController
                .popToOrNavigate(
                    destinationId = R.id.register,
                    direction = ActionOnlyNavDirections(R.id.action_global_register)
                )

            // Login opens 200 ms later from register. The isAdded check skips the navigation if
            // the fragment was removed in the meantime.
            handler.postDelayed({
                if (!isAdded) return@postDelayed
                // and we schedule login screen to pop in
                navController
                    .navigateTo(
                        ActionRegisterToLogin(showLoginAsRequired)
                    )
            }, 200)
        } else {
            // Already on register, so the login action runs right away.
            navController.navigateTo(
                ActionRegisterToLogin(showLoginAsRequired)
            )
        }
    }

}
