/*
 * Runs the app's start-up screen. On creation it starts loading the AbConfig from
 * AbConfig.DEFAULT, and the view model holds the subscription. Once the view exists, four
 * view-model streams decide what happens next. Sign-in required and unauthorized each open
 * onboarding, a confirmed user moves on to the feed, and an error replaces any open dialog with a
 * new one offering close, retry and cancel. Each outcome first dismisses the dialog held in
 * loadingDialog, and destroying the view dismisses it too.
 */
package se.velrivik.pitch.ui.fragment

import io.reactivex.Observable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import config.AbConfig
import app.ui.handlers.DialogCloseClickListener
import loaders.AbConfigLoader
import app.binding2.DialogClickListener
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.errorMessage
import se.velrivik.pitch.utils.shortErrorMessage
import se.velrivik.pitch.utils.navigateSafe
import se.velrivik.pitch.utils.observeInFragmentView
import viewmodels.AbConfigErrorHandler
import viewmodels.AbConfigLoadedHandler
import app.viewmodel2.AppInitViewModel
import io.reactivex.rxkotlin.subscribeBy

class SplashFragment: Fragment() {

    val viewModel: AppInitViewModel by viewModels()

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    private var loadingDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appInitViewModel = viewModel
        val abRepository = appInitViewModel.abRepository
        // The disposable is stored in the view model under a fixed key. The load starts here,
        // before any view exists.
        appInitViewModel.addDisposable(
            "AB_config_init",
            Observable.just(AbConfig.DEFAULT).flatMap(AbConfigLoader(abRepository)).subscribeBy(
                onError = AbConfigErrorHandler(appInitViewModel),
                onNext = AbConfigLoadedHandler(appInitViewModel)
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_splash, container, false).apply {
        // Inside apply, this is the inflated view, so the fragment is named explicitly as the
        // owner of each observer.
        viewModel.signInRequired.observeInFragmentView(this@SplashFragment) {
            dismissLoadingDialog()
            (activity as MainActivity).openOnboarding(showLogin = true)
        }

        viewModel.unauthorized.observeInFragmentView(this@SplashFragment) {
            dismissLoadingDialog()
            (activity as MainActivity).openOnboarding()
        }

        viewModel.confirmedUser.observeInFragmentView(this@SplashFragment) {
            dismissLoadingDialog()
            val navController = findNavController()
            // Only while the splash is shown: after a sign-in it starts again behind the feed (KeepStateNavigator
            // keeps it), and a screen offered meanwhile, such as the PIN, stays.
            if (navController.currentDestination?.id == R.id.splash_fragment) {
                // Making the feed the graph's start destination means the feed, not the splash, is
                // the root from then on.
                navController.graph.startDestination = R.id.feed
                navController.navigateSafe(ActionOnlyNavDirections(R.id.action_global_to_feed))
            }
        }

        viewModel.errors.observeInFragmentView(this@SplashFragment) { error ->
            loadingDialog?.dismiss()
            // If the fragment has no context, let is skipped and loadingDialog becomes null, so no
            // dialog is shown.
            loadingDialog = this@SplashFragment.context?.let { context ->
                val title = error.shortErrorMessage(requireContext())
                val message = error.errorMessage(requireContext())

                MaterialAlertDialogBuilder(context).apply {
                    setTitle(title)
                    setMessage(message)
                    // Close only dismisses the dialog; retry and cancel are handed to listeners
                    // built on this fragment.
                    setPositiveButton(context.getString(R.string.close)) { dialog, _ -> dialog.dismiss() }
                    setNeutralButton(R.string.retry, DialogCloseClickListener(this@SplashFragment))
                    setNegativeButton(R.string.cancel, DialogClickListener(this@SplashFragment))
                }.show()
            }
        }
    }

    override fun onDestroyView() {
        // Dismissed before the view goes, so the dialog does not outlive it.
        loadingDialog?.dismiss()
        super.onDestroyView()
    }
}
