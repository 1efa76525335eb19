/*
 * Hosts the app's single navigation container and switches it between the main navigation graph
 * and the onboarding flow, with stateLiveData (MAIN or ONBOARDING) recording which one is active.
 * That state drives two lifecycle owners, so observers bound to contentLifecycleOwner run only in
 * MAIN and those bound to onboardingLifecycleOwner only in ONBOARDING. Deep links come from Branch
 * callbacks and from "navigate" scheme intents and go to mainViewModel.openDeepLink. The activity
 * then observes contentDeepLink and systemDeepLink, navigates, and posts a follow-up runnable
 * after 200 ms. setupNavigation must run whenever a MainNavHostFragment takes the container, in
 * onPostCreate or after onboarding finishes. The activity also applies a stored language when the
 * flavor sets a locale, and it manages the bottom bar, a sliding chat bubble, immersive mode,
 * double-back exit and share results.
 */
package se.velrivik.pitch.ui.activity

import params.ParamType
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import pitch.repo.PushUserFilter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.GsonBuilder
import app.db.ChatBubbleMessageDismissAction
import app.db.ChatBubbleMessageHiddenAction
import app.navigation.directions.ActionGlobalToChatFragment
import app.navigation.directions.ActionGlobalToMailVerificationFragment
import app.navigation.directions.ActionGlobalToSocial
import app.navigation.directions.ActionGlobalToDiscussOnSocial
import app.viewmodel2.AppSessionViewModel
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import app.viewmodel2.PushSubscribeErrorHandler
import app.viewmodel2.PushTokenSubscribedHandler
import app.viewmodel2.ReferralCombiner
import app.viewmodel2.ReferralErrorConsumer
import app.viewmodel2.ReferralSentAction
import app.viewmodel2.SocketReconnectHandler
import app.viewmodel2.SocketStateCombiner
import app.playback.BranchInitListener
import app.playback.BranchReInitListener
import app.playback.PushUserMapper
import app.playback.ReferralIdMapper
import app.playback.ReferralUserMapper
import app.playback.SocketReconnectFilter
import app.onboarding.MainNavHostFragment
import app.onboarding.OnboardingFragment
import app.callbacks.ActionCallback
import app.callbacks.BottomNavigationItemSelectedListener
import analytics.AnalyticsContextHolder
import h5.ChatBubbleMessageShownAction
import app.gwen.GwenViewModel
import app.onboarding3.SessionViewModel
import app.onboarding3.OnboardingViewModel
import app.analytics.events.ContentEvent
import app.sharing.SharePendingEvent
import org.json.JSONObject
import app.ui.handlers.ChatBubbleClickAction
import app.ui.handlers.ChatBubbleClickListener
import app.ui.handlers.ChatBubbleMessageClickListener
import app.ui.handlers.ChatBubbleShownEndAction
import app.ui.handlers.ContentDeepLinkRunnable
import app.ui.handlers.HideChatBubbleMessageRunnable
import app.ui.handlers.OpenOnboardingRunnable
import app.ui.handlers.PostOnboardingRunnable
import app.ui.handlers.ShopLoginResultHandler
import app.ui.handlers.SystemDeepLinkRunnable
import app.ui.handlers.UpdateCancelClickListener
import app.ui.handlers.UpdateClickListener
import se.velrivik.pitch.gwen.events.GwenShareEvent
import se.velrivik.pitch.gwen.model.socket.AchievementUpdate
import se.velrivik.pitch.gwen.model.socket.LevelUpdate
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.OnboardingResult
import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.model.entities.response.UserStatus
import se.velrivik.pitch.service.GwenEventWorker
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.fragment.shop.ShopLoginDialogFragment
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.AppEvents
import se.velrivik.pitch.utils.ArgsNavHostFragment
import se.velrivik.pitch.utils.BaseBindingActivity
import se.velrivik.pitch.utils.DoubleBackPressChecker
import se.velrivik.pitch.utils.KbfcFlavorConfig
import se.velrivik.pitch.utils.LiveDataAwareLifecycleOwner
import se.velrivik.pitch.utils.Loggers
import se.velrivik.pitch.utils.OnOpenLoginParams
import se.velrivik.pitch.utils.OnboardingSettings
import se.velrivik.pitch.utils.ProdEnvironmentConfig
import se.velrivik.pitch.utils.WindowCallbackDelegate
import se.velrivik.pitch.utils.bounce
import se.velrivik.pitch.utils.branch.ContentDeepLinks
import se.velrivik.pitch.utils.branch.SystemDeepLinks
import se.velrivik.pitch.utils.dpToPx
import se.velrivik.pitch.utils.getUpdateMessage
import se.velrivik.pitch.utils.getUpdateTitle
import se.velrivik.pitch.utils.updateType
import se.velrivik.pitch.utils.hideKeyboard
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.navigateIfNeeded
import se.velrivik.pitch.utils.navigateSafe
import se.velrivik.pitch.utils.observeEvent
import se.velrivik.pitch.utils.observeOnce
import se.velrivik.pitch.utils.observeValue
import se.velrivik.pitch.utils.setMargins
import se.velrivik.pitch.utils.setupSystemBars
import se.velrivik.pitch.utils.showEnvironmentIndicator
import se.velrivik.pitch.utils.showToast
import se.velrivik.pitch.utils.slideIn
import se.velrivik.pitch.utils.slideOut
import se.velrivik.pitch.utils.toEventLiveData
import se.velrivik.pitch.utils.toLiveData
import se.velrivik.pitch.utils.transitionSetOf
import com.akexorcist.localizationactivity.core.LanguageSetting
import com.akexorcist.localizationactivity.core.LocalizationActivityDelegate
import com.akexorcist.localizationactivity.core.OnLocaleChangedListener
import app.pipeline.ReferralIdSender
import ui.click.AchievementBadgeDialog
import ui.click.LevelIncreaseDialog
import app.quiz2.PushRegistrationMapper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.databinding.ActivityMainBinding
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import java.util.Locale

/**
 * The base class inflates R.layout.activity_main into binding. setupNavigation registers this
 * class as a destination listener on the main controller. The locale listener is registered only
 * when KbfcFlavorConfig.locale is non-null.
 */
class MainActivity :
    BaseBindingActivity<ActivityMainBinding>(R.layout.activity_main),
    NavController.OnDestinationChangedListener,
	OnLocaleChangedListener {

	/**
	 * The force-update dialog that is showing now. A new forceUpdate event dismisses it before
	 * replacing it, and onDestroy dismisses it too.
	 */
	var dialogUpdate: AlertDialog? = null
	/**
	 * True when the current destination's id is in navigationIds. updateBottomNavigationVisibility
	 * shows the bar only while this is true, so a request to show the bar on any other screen
	 * still hides it.
	 */
	var isFeedDestination: Boolean = false
	/**
	 * Set before the shop login is opened. While it is true, further openShopLogin events are
	 * ignored.
	 */
	var shopLoginShown = false
	/**
	 * Caches the result of the first getDelegate call, so super.getDelegate is reached only once.
	 */
	var appCompatDelegate: AppCompatDelegate? = null
	/**
	 * Created in onCreate, so reading it earlier throws UninitializedPropertyAccessException. It
	 * is RESUMED in MAIN and CREATED in ONBOARDING, and LiveData delivers only to STARTED or
	 * RESUMED owners, so content events wait while onboarding is shown.
	 */
	lateinit var contentLifecycleOwner: LiveDataAwareLifecycleOwner<MainState>
	/**
	 * The mirror of contentLifecycleOwner: RESUMED in ONBOARDING and CREATED in MAIN, so
	 * onboarding events reach it only while onboarding is shown.
	 */
	lateinit var onboardingLifecycleOwner: LiveDataAwareLifecycleOwner<MainState>

	/**
	 * Each view model comes from the activity's ViewModelStore, so it survives configuration
	 * changes and is the same instance that activity-scoped fragments get. lazy delays creation
	 * until first use.
	 */
	val mainViewModel: AppSessionViewModel by lazy {
		ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(AppSessionViewModel::class.java)
	}
	val shopLoginViewModel: ShopLoginDialogFragment.LoginResultViewModel by lazy {
		ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
			.get(ShopLoginDialogFragment.LoginResultViewModel::class.java)
	}
	val homeViewModel: GwenViewModel by lazy {
		ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(GwenViewModel::class.java)
	}
	val sessionViewModel: SessionViewModel by lazy {
		ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(SessionViewModel::class.java)
	}
	/**
	 * The onboarding flow's view model in this activity's scope (the screens reach it through
	 * activityViewModels); the activity layout's binding shows its step progress and subtitle.
	 */
	val onboardingViewModel: OnboardingViewModel by lazy {
		ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(OnboardingViewModel::class.java)
	}
	/**
	 * Holds the pressedOnce flag, a handler, a reset runnable and a timeout, which onBackPressed
	 * uses to require two presses before leaving the feed.
	 */
	val backPressHandler = DoubleBackPressChecker()
	/**
	 * Handler() binds to the looper of the thread that first reads the property; here that is the
	 * UI thread. This handler carries the delayed deep link and onboarding runnables.
	 */
	val mainHandler by lazy { Handler() }
	/**
	 * Kept apart from mainHandler so that removeCallbacksAndMessages(null) cancels only the chat
	 * bubble timers and never a pending deep link runnable.
	 */
	val uiHandler by lazy { Handler() }
	/**
	 * Cleared while a content deep link is handled, which makes updateBottomNavigationVisibility
	 * change the bar without a transition. Of the deep link branches, only the referral branch
	 * sets it back here.
	 */
	var contentNavigationEnabled = true
	/**
	 * Used only when KbfcFlavorConfig.locale is non-null; every call site checks that first.
	 */
	val localeManager = LocalizationActivityDelegate(this)
	/**
	 * Starts as MAIN. onSaveInstanceState stores its name under "status", onCreate restores it,
	 * and every value is forwarded to defaultState.
	 */
	val stateLiveData: MutableLiveData<MainState> = MutableLiveData(MainState.MAIN)
	/**
	 * 120 - 10 - 20 = 90 dp, in pixels. This is the slide distance for the bubble and for
	 * dismissing its message.
	 */
	val bubbleSizePx by lazy { (120f - 10 - 20).dpToPx(resources) }
	/**
	 * The 32 dp slide distance used when the bubble message alone slides in or out.
	 */
	val bubbleMessageOffsetPx by lazy { 32f.dpToPx(resources) }

	/**
	 * The top-level destinations: only here can the bottom bar show, and arriving at one hides the
	 * keyboard.
	 */
	val navigationIds = intArrayOf(
		R.id.feed,
		R.id.team,
		R.id.discuss,
		R.id.paged_discuss,
		R.id.profile,
		R.id.social,
		R.id.webShop,
		R.id.shop,
		R.id.shopWebHolderFragment,
		)

	/**
	 * Runs when a Branch session starts or restarts. It reads the link path, builds an app-scheme
	 * Uri and opens it with the premium flag and API variant found in the link parameters. Errors
	 * are only logged.
	 */
	val branchInitCallback: (JSONObject?, BranchError?) -> Unit = { referringParams, error ->
		if (error == null) {
			FirebaseCrashlytics.getInstance().log("branchInit without errors")
			// org.json optString returns "" for a missing key, so isNullOrEmpty treats a missing
			// key and an empty path alike before falling back to the Android path key.
			var screenName = referringParams?.optString("\$deeplink_path")
			if (screenName.isNullOrEmpty()) {
				screenName = referringParams?.optString("\$android_deeplink_path")
			}
			var uri = runCatching { Uri.parse("forzafc://$screenName") }.getOrNull()
			if (uri != null && uri.authority == Type.HORIZONTAL_LIVE.name) {
				uri = uri.buildUpon().appendQueryParameter("isLive", "true").build()
			}
			// A missing key or null params both give false.
			val hasPremium = referringParams?.optBoolean(IS_PREMIUM_KEY, false) ?: false
			var apiVariant: ApiVariant? = null
			val variantName = referringParams?.optString(API_VARIANT_KEY)
			if (variantName != null && variantName.isNotEmpty()) {
				// An unknown variant name makes valueOf throw, which runCatching turns into null,
				// so the link opens without a variant.
				apiVariant = runCatching { ApiVariant.valueOf(variantName) }.getOrNull()
			}
			if (!screenName.isNullOrEmpty()) {
				if (uri != null) {
					mainViewModel.openDeepLink(uri, hasPremium, apiVariant)
				}
			}
		} else {
			FirebaseCrashlytics.getInstance().log("branchInit with error: ${error.message} code=${error.errorCode}")
			Loggers.navigation.e("BRANCH ERROR: ${error.message} code=${error.errorCode}")
		}
	}

	enum class MainState {
		MAIN,
		ONBOARDING
	}

	/**
	 * Runs before onCreate and only when the flavor sets a locale. If LanguageSetting holds a
	 * stored language, that language is used. Otherwise the device's first locale is used, made
	 * the JVM default and saved under "key_language" in "pref_language".
	 */
	override fun attachBaseContext(newBase: Context) {
		if (KbfcFlavorConfig.locale != null) {
			var locale = newBase.resources.configuration.locales.get(0)
			val preferredLocale = LanguageSetting.getLanguage(newBase)
			if (preferredLocale != null) {
				locale = preferredLocale
			} else {
				Locale.setDefault(locale)
				newBase.getSharedPreferences("pref_language", 0).edit()
					.putString("key_language", locale.toString()).apply()
			}
			// The locale is set on the configuration taken from newBase's resources before newBase
			// is handed to super. On API 26 and up, the default LocaleList and the configuration's
			// locale list are set as well.
			val configuration = newBase.resources.configuration
			if (Build.VERSION.SDK_INT >= 26) {
				configuration.setLocale(locale)
				val localeList = LocaleList(locale)
				LocaleList.setDefault(localeList)
				configuration.setLocales(localeList)
			} else {
				configuration.setLocale(locale)
			}
		}

		super.attachBaseContext(newBase)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// The theme and the locale delegate's onCreate must come before super.onCreate so that
		// they take effect before the base class builds views.
		setTheme(R.style.AppTheme)

		if (KbfcFlavorConfig.locale != null) {
			localeManager.addOnLocaleChangedListener(this)
			localeManager.onCreate()
		}
		super.onCreate(savedInstanceState)
		// Lets data binding expressions in the layout observe LiveData with this activity's
		// lifecycle.
		binding.lifecycleOwner = this
		(application as ForzaApplication).mainActivity = this

		// Maps each state to the lifecycle state this owner reports. See the property comments
		// above for the effect.
		contentLifecycleOwner = LiveDataAwareLifecycleOwner(this, stateLiveData) {
			when (it) {
				MainState.MAIN -> Lifecycle.State.RESUMED
				MainState.ONBOARDING -> Lifecycle.State.CREATED
			}
		}
		onboardingLifecycleOwner = LiveDataAwareLifecycleOwner(this, stateLiveData) {
			when (it) {
				MainState.MAIN -> Lifecycle.State.CREATED
				MainState.ONBOARDING -> Lifecycle.State.RESUMED
			}
		}
        if (savedInstanceState != null) {
            val statusString: String? = savedInstanceState.getString("status")
            // postValue delivers on a later pass of the main loop, so the restored state replaces
            // the initial MAIN slightly after this point. A null saved name leaves MAIN in place.
            statusString?.let { stateLiveData.postValue(MainState.valueOf(it)) }
        }
        // Mirrors each state into the static defaultState, so code without a reference to this
        // activity can read or subscribe to it.
        stateLiveData.observeValue(this) { state: MainState -> defaultState.onNext(state) }
		// On first creation only: puts a fresh MainNavHostFragment in the container, removes any
		// fragments already in the manager in the same transaction, and makes the host primary so
		// that it handles back navigation. After recreation, the manager restores its fragments
		// and onPostCreate wires them up.
		if (savedInstanceState == null) {
			val child = MainNavHostFragment.newInstance(R.id.nav_host_fragment)
			val transaction = supportFragmentManager.beginTransaction()
			transaction.add(R.id.nav_host_fragment, child)
			supportFragmentManager.fragments.forEach {
				transaction.remove(it)
			}
			transaction.setPrimaryNavigationFragment(child)
			transaction.commit()
		}

        setupSystemBars()
        // 0 means the launch intent names no bottom menu item to select.
        val destinationItemId = intent?.getIntExtra("se.velrivik.pitch.EXTRA_DESTINATION_MENU_ITEM_ID", 0) ?: 0

        if (destinationItemId != 0) {
            binding.bottomNavigation.selectedItemId = destinationItemId
        }
        // Each forceUpdate event dismisses any previous dialog and shows a new one, with title and
        // message taken from the event's update type. setCancelable(false) keeps back presses and
        // outside taps from closing it, so only its buttons do.
        AppEvents.forceUpdate.toEventLiveData().observeValue(this) {
            dialogUpdate?.dismiss()
            val title = it.updateType.getUpdateTitle(this)
            val message = it.updateType.getUpdateMessage(this)
            dialogUpdate = MaterialAlertDialogBuilder(this).apply {
                setTitle(title)
                setMessage(message)
                setPositiveButton(getString(R.string.close)) { d, _ -> d.dismiss() }
                setPositiveButton(R.string.update, UpdateClickListener(this@MainActivity))
                setNegativeButton(R.string.cancel, UpdateCancelClickListener(this@MainActivity))
                setCancelable(false)
            }.show()
        }

        // Bound to contentLifecycleOwner, so it is not shown during onboarding. Any dialog already
        // tagged BADGE_DIALOG is removed first, which leaves at most one badge dialog.
        homeViewModel.achievementCompleted.observeEvent(contentLifecycleOwner) { update: AchievementUpdate.TierCompletedUpdate ->
            with(supportFragmentManager) {
                findFragmentByTag("BADGE_DIALOG")?.let {
                    beginTransaction().remove(it).commit()
                }
                AchievementBadgeDialog().apply {
                    arguments = Bundle().apply {
                        putParcelable("key_achievement", update)
                    }
                }.show(this, "BADGE_DIALOG")
            }
        }
        // Registered only when the flavor does not hide levels. It replaces an earlier
        // LEVEL_DIALOG the same way the badge dialog does.
        if (!KbfcFlavorConfig.features.levelsHidden) homeViewModel.levelUp.observeEvent(contentLifecycleOwner) { update: LevelUpdate.LevelUpUpdate ->
            with(supportFragmentManager) {
                findFragmentByTag("LEVEL_DIALOG")?.let {
                    beginTransaction().remove(it).commit()
                }
                LevelIncreaseDialog().apply {
                    arguments = Bundle().apply {
                        putParcelable("key_level", update)
                    }
                }.show(this, "LEVEL_DIALOG")
            }

        }

        // An event with no request is ignored. The authority must be the exact name of a
        // ContentDeepLinks constant, because Enum.valueOf throws otherwise. queryParams only ever
        // holds apiVariant and goes to the delayed runnable.
        mainViewModel.contentDeepLink.observeEvent(contentLifecycleOwner) {
			val request = it.value ?: return@observeEvent
			val uri = request.uri
			val queryParams = LinkedHashMap<String, String>()
			request.apiVariant?.let { variant ->
				queryParams["apiVariant"] = variant.name
			}

			val currentDestination = findNavController().currentDestination
			Loggers.navigation.d("Current dest: label=${currentDestination?.label}")
			// Turned off before navigating, so bar changes caused by the navigation happen without
			// animation.
			contentNavigationEnabled = false
			val authority = uri.authority
			if (authority != null) {
				// branches are the positions of the ContentDeepLinks constants
				when (ContentDeepLinks.valueOf(authority).ordinal) {
					11, 0, 1, 2, 3, 4 -> findNavController().navigateIfNeeded(
						R.id.feed,
						ActionOnlyNavDirections(R.id.action_global_to_feed)
					)
					13 -> findNavController().navigateIfNeeded(
						R.id.feed,
						ActionOnlyNavDirections(R.id.action_global_to_feed)
					)
					5 -> if (KbfcFlavorConfig.features.socialDiscussEnabled) {
						findNavController().navigateIfNeeded(R.id.social, ActionGlobalToDiscussOnSocial(true, -1L, -1L))
					} else {
						findNavController().navigateIfNeeded(
							R.id.paged_discuss,
							ActionOnlyNavDirections(R.id.action_global_to_paged_discuss)
						)
					}
					6 -> findNavController().navigateIfNeeded(R.id.social, ActionGlobalToSocial(-1L, -1L, false))
					// Every "/" is stripped from the path before parsing. "/42" gives post 42,
					// "/4/2" also gives 42, and a non-numeric path keeps -1.
					7 -> {
						var postId = -1L
						val path = uri.path
						if (path != null) {
							val parsedId = path.replace("/", "").toLongOrNull()
							if (parsedId != null) {
								postId = parsedId
							}
						}
						findNavController().navigateIfNeeded(R.id.social, ActionGlobalToSocial(-1L, postId, false))
					}
					8 -> findNavController().navigateIfNeeded(
						R.id.shop,
						ActionOnlyNavDirections(R.id.action_global_to_shop)
					)
					// Stores the path (with slashes removed) as the referral id, or clears it when
					// there is no path; the referral subscription started in onResume picks the
					// change up. It returns early, so it marks the link handled and turns
					// navigation back on itself, and no delayed runnable is posted.
					9 -> {
						val referralId = uri.path?.replace("/", "")
						val preferences = mainViewModel.appPreferences
						if (referralId == null) {
							preferences.referralId.clear()
						} else {
							preferences.referralId.value = referralId
						}
						mainViewModel.onDeepLinkHandled(uri)
						contentNavigationEnabled = true
						return@observeEvent
					}
					10 -> {
						// Only the EMAIL_VERIFIED path acts. If a verification screen is on top,
						// it is popped; then the user is refreshed, and a refresh failure is only
						// logged.
						if (uri.path?.replace("/", "") == "EMAIL_VERIFIED") {
							val verificationDestinations: List<Int?> =
								listOf(R.id.mailVerificationFragment, R.id.mailConfirmedFragment)
							val destination = findNavController().currentDestination
							if (verificationDestinations.contains(destination?.id)) {
								findNavController().popBackStack()
							}
							CurrentUser.refresh().subscribe({}, { error -> logger.error.log("User refresh failed: ${error.message}", error) })
						}
					}
					// Parses the chat id the same way as the post id; a missing or non-numeric
					// path opens chat -1.
					12 -> {
						var chatId = -1L
						val path = uri.path
						if (path != null) {
							val parsedId = path.replace("/", "").toLongOrNull()
							if (parsedId != null) {
								chatId = parsedId
							}
						}
						findNavController().navigateIfNeeded(R.id.chatFragment, ActionGlobalToChatFragment(chatId))
					}
				}
			}

			// Reached by every branch except the referral one. The link is marked handled at once,
			// and the runnable runs after 200 ms, giving the navigation above time to take effect.
			mainViewModel.onDeepLinkHandled(uri)
			mainHandler.postDelayed(ContentDeepLinkRunnable(this, request, uri, queryParams), 200L)
		}

        // Observed with the activity itself, not contentLifecycleOwner, so system links also act
        // during onboarding. Example: path "/WEB" splits into ["", "WEB"], element 1 is "WEB", and
        // onboarding opens with login shown.
        mainViewModel.systemDeepLink.observeValue(this) {
			val request = it.value
			if (request != null) {
				val uri = request.uri
				val currentDestination = findNavController().currentDestination
				Loggers.navigation.d("Current dest: label=${currentDestination?.label}")
				val authority = uri.authority
				if (authority != null) {
					// branches are the positions of the SystemDeepLinks constants
					when (SystemDeepLinks.valueOf(authority).ordinal) {
						0 -> if (uri.path?.split("/")?.getOrNull(1) == "WEB") {
							openOnboarding(showLogin = true)
						}
					}
				}
				mainViewModel.onDeepLinkHandled(uri)
				mainHandler.postDelayed(SystemDeepLinkRunnable(this, request, uri), 200L)
			}
		}


		// Handles a "navigate" scheme launch intent the same way as onNewIntent does.
		handleNavigateIntent(intent)
		// When onboarding ends with an OnboardingFragment in the container, the fragment is
		// replaced by a new main host. commitNow runs the transaction at once, so the host is
		// attached before setupNavigation reads its controller. Then the state goes back to MAIN
		// and the bar colors are restored.
		sessionViewModel.onboardingFinished.observeEvent(onboardingLifecycleOwner) { variant: OnboardingResult ->
			hideKeyboard()
			val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
			if (fragment is OnboardingFragment) {
				val child = MainNavHostFragment.newInstance(R.id.nav_host_fragment)
				val transaction = supportFragmentManager.beginTransaction()
				transaction.replace(R.id.nav_host_fragment, child)
				transaction.setPrimaryNavigationFragment(child)
				transaction.commitNow()

				setupNavigation(child)
				stateLiveData.postValue(MainState.MAIN)
				window?.statusBarColor = ContextCompat.getColor(this, R.color.statusBarColor)
				window?.navigationBarColor = ContextCompat.getColor(this, R.color.navigationBarColor)
				// If the graph still starts at the splash screen, the start destination becomes
				// the feed and the app navigates there.
				if (findNavController().graph.startDestination == R.id.splash_fragment) {
					findNavController().graph.startDestination = R.id.feed
					findNavController().navigateSafe(R.id.action_global_to_feed)
				}
				// Only LOGIN and ONBOARDING results schedule the post-onboarding runnable. Every
				// result except SKIPPED_ONBOARDING completes onboardingCompletion.
				if (listOf(OnboardingResult.LOGIN, OnboardingResult.ONBOARDING).contains(variant)) {
					mainHandler.postDelayed(PostOnboardingRunnable(this), 200L)
				}

				if (variant != OnboardingResult.SKIPPED_ONBOARDING) {
					mainViewModel.onboardingCompletion.onComplete()
				}
			}
		}

		// Tracks an analytics event for a notification open: the content type comes from the
		// authority and the object id from the first path segment. With no path segment, nothing
		// is tracked.
		val data = intent.data
		if (data?.scheme == "navigate") {
			val notificationUri = intent.data
			if (notificationUri != null) {
				val authority = notificationUri.authority
				if (authority != null) {
					// Authorities that are not an exact Type name, and other types, return. That
					// skips nothing, since this is the last step of onCreate.
					val eventParam: ParamType = when (runCatching { Type.valueOf(authority) }.getOrNull()) {
						Type.LIVESTREAM, Type.HORIZONTAL_LIVE -> ParamType.LIVE_STREAM
						Type.STORY -> ParamType.STORY
						Type.ARTICLE -> ParamType.ARTICLE
						Type.VIDEO -> ParamType.VIDEO
						Type.QUIZ -> ParamType.QUIZ
						Type.POLL -> ParamType.POLL
						else -> return
					}
					val objectId = notificationUri.pathSegments.firstOrNull()
					if (objectId != null) {
						ContentEvent(eventParam, objectId, 1).track(AnalyticsContextHolder.context)
					}
				}
			}
		}
	}

    override fun onBeforeLocaleChanged() {
	}

	/**
	 * Clears the application's reference to this activity and dismisses the update dialog so that
	 * it does not outlive the window.
	 */
	override fun onDestroy() {
		super.onDestroy()
		(application as ForzaApplication).mainActivity = null
		dialogUpdate?.dismiss()
	}

    /**
     * When the flavor sets a locale, every call writes LanguageSetting's language into the
     * configuration of the returned resources. Below API 26, it also sets the layout direction and
     * pushes the change with updateConfiguration.
     */
    override fun getResources(): Resources {
		val res: Resources
		if (KbfcFlavorConfig.locale != null) {
			res = super.getResources()
			val locale = LanguageSetting.getLanguage(this)
			val config = res.configuration
			if (Build.VERSION.SDK_INT >= 26) {
				config.setLocale(locale)
				val localeList = LocaleList(locale)
				LocaleList.setDefault(localeList)
				config.setLocales(localeList)
			} else {
				config.locale = locale
				config.setLayoutDirection(locale)
				res.updateConfiguration(config, res.displayMetrics)
			}
		} else {
			res = super.getResources()
		}
		return res
	}

    /**
     * With a flavor locale, the application context is passed through the locale delegate so that
     * it resolves strings in the chosen language.
     */
    override fun getApplicationContext(): Context {
        return if (KbfcFlavorConfig.locale != null) {
            localeManager.getApplicationContext(super.getApplicationContext())
        } else {
            super.getApplicationContext()
        }
    }

    /**
     * Contexts made for other configurations are wrapped by the locale delegate too, but only when
     * the flavor sets a locale.
     */
    override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        var context = super.createConfigurationContext(overrideConfiguration)
        if (KbfcFlavorConfig.locale != null) {
            context = localeManager.attachBaseContext(context)
        }
        return context
    }

	override fun getDelegate(): AppCompatDelegate {
        // The first call stores the delegate and later calls return the cached one.
        var delegate = appCompatDelegate
        if (delegate == null) {
            val original = super.getDelegate()
            // The localised base context comes from attachBaseContext, so the library's delegate
            // is used as it is.
            delegate = original
            appCompatDelegate = delegate
        }
        return delegate
    }

	override fun onAfterLocaleChanged() {
		logger.debug.log("Locale changed")
	}

	/**
	 * Runs on every destination change of the main controller. It hides the keyboard on top-level
	 * screens, updates the bar, and shows the chat bubble without auto-hide on the profile screen
	 * while the user is still onboarding; on any other destination the bubble is hidden
	 * completely.
	 */
	override fun onDestinationChanged(
		controller: NavController,
		destination: NavDestination,
		arguments: Bundle?
	) {
		val isFeedDestination = navigationIds.contains(destination.id)
		if (isFeedDestination) {
			hideKeyboard()
		}

		this.isFeedDestination = isFeedDestination
		updateBottomNavigationVisibility(isFeedDestination)
		if (destination.id == R.id.profile && CurrentUser.getUser()?.status == UserStatus.ONBOARDING) {
			showChatBubble(null, false)
			return
		}
		hideChatBubble(false)
    }

    /**
     * Looks up the controller of the view in the nav_host_fragment container, so the result
     * depends on which host the container currently holds.
     */
    fun findNavController(): NavController = findNavController(R.id.nav_host_fragment)

    /**
     * Called by the fragments when the keyboard shows or hides: the bottom bar makes room for the
     * keyboard and comes back when it closes.
     */
    fun adjustContentOnKeyboardVisible(visible: Boolean, bottomInset: Int) {
        // The update re-requests insets, which come back here: only a change of the keyboard's state acts.
        if (keyboardShown == visible) return
        // The bar is shown when the keyboard hides and hidden when it shows, still subject to
        // isFeedDestination.
        keyboardShown = visible
        updateBottomNavigationVisibility(!visible)
    }

    /**
     * Starts as null, so the first keyboard report always acts, whichever state it reports.
     */
    private var keyboardShown: Boolean? = null

    fun getBubbleSize(): Float = bubbleSizePx

    /**
     * With messageOnly, only the message slides out, with an end action. Otherwise the bubble is
     * hidden at once, pending auto-hide timers on uiHandler are dropped, and running animations on
     * both views are cancelled.
     */
    fun hideChatBubble(messageOnly: Boolean) { if (messageOnly) {
		binding.chatBubbleMessage.slideOut(offset = bubbleMessageOffsetPx)
			.withEndAction(ChatBubbleMessageHiddenAction(this)).start()
	} else {
		binding.chatBubble.visibility = View.GONE
		uiHandler.removeCallbacksAndMessages(null)
		binding.chatBubble.clearAnimation()
		binding.chatBubbleMessage.clearAnimation()
	}
	}

	/**
	 * Does nothing but leave a crash-log note unless skipping onboarding is allowed. If the bubble
	 * is fully shown, a null message slides the message out, a message that is already fully
	 * visible bounces, and otherwise the message slides in. If the bubble is not fully shown, the
	 * message is hidden and the bubble slides in, passing the message along to the end action.
	 */
	fun showChatBubble(messageRes: Int?, autoHide: Boolean = true, bottomMargin: Int = 0) {
		if (!OnboardingSettings.isSkipOnboardingAllowed()) {
			FirebaseCrashlytics.getInstance().log("Tried to show chat bubble but skip onboarding not allowed")
		} else {
			val clickAction = ChatBubbleClickAction(this)
			if (messageRes != null) {
				binding.chatBubbleMessage.setText(messageRes)
			}
			binding.chatBubble.clearAnimation()
			binding.chatBubbleMessage.clearAnimation()
			binding.chatBubble.setOnClickListener(ChatBubbleClickListener(clickAction))
			binding.chatBubbleMessage.setOnClickListener(ChatBubbleMessageClickListener(clickAction))
			// Cancels any earlier auto-hide, so only the timer from the latest call can hide the
			// message.
			uiHandler.removeCallbacksAndMessages(null)
			binding.chatBubble.setMargins(bottomMargin)
			// Fully shown means VISIBLE with alpha exactly 1; a bubble that is still fading counts
			// as not shown and slides in again.
			if (binding.chatBubble.visibility == View.VISIBLE && binding.chatBubble.alpha == 1f) {
				if (messageRes == null) {
					binding.chatBubbleMessage.slideOut(offset = getBubbleSize())
						.withEndAction(ChatBubbleMessageDismissAction(this)).start()
				} else if (binding.chatBubbleMessage.visibility == View.VISIBLE && binding.chatBubbleMessage.alpha == 1f) {
					// The message is already on screen, so it bounces for 600 ms and gets a fresh
					// 4000 ms auto-hide.
					binding.chatBubbleMessage.bounce(600L).start()
					if (autoHide) {
						uiHandler.postDelayed(HideChatBubbleMessageRunnable(this), 4000L)
					}
				} else {
					showChatBubbleMessage(autoHide)
				}
			} else {
				binding.chatBubbleMessage.visibility = View.GONE
				// The bubble starts below its place by its size plus its bottom padding, so it
				// slides in from off its resting spot.
				binding.chatBubble.slideIn(offset = getBubbleSize() + binding.chatBubble.paddingBottom)
					.withEndAction(ChatBubbleShownEndAction(messageRes, this, autoHide)).start()
			}
		}
	}

	/**
	 * With navigateUpAtFirst, the app navigates up and then reopens onboarding after 200 ms
	 * through OpenOnboardingRunnable. Otherwise the state becomes ONBOARDING and the bubble is
	 * hidden. An OnboardingFragment that is already primary only shows login when asked; any other
	 * fragment is replaced by a new OnboardingFragment.
	 */
	fun openOnboarding(
		showLogin: Boolean = false,
		params: OnOpenLoginParams? = null,
		navigateUpAtFirst: Boolean = false,
		naviToShop: Boolean = false
	) {
		logger.debug.log("Open onboarding: showLogin=$showLogin, params=$params, navigateUpAtFirst=$navigateUpAtFirst")
		if (navigateUpAtFirst) {
			findNavController().navigateUp()
			mainHandler.postDelayed(OpenOnboardingRunnable(this, showLogin, params), 200L)
		} else {
			stateLiveData.postValue(MainState.ONBOARDING)
			hideChatBubble(false)
			val primaryFragment = supportFragmentManager.primaryNavigationFragment
			if (primaryFragment is OnboardingFragment) {
				if (showLogin) {
					primaryFragment.showLogin(params?.loginRequired ?: false)
				}
			} else {
				// A null params means login is not required.
				val isRequired = params?.loginRequired ?: false
				val fragment: Fragment = OnboardingFragment()
				val arguments = Bundle()
				arguments.putParcelable(
					"args",
					ArgsNavHostFragment.Args(R.navigation.onboarding_v2_graph, R.id.nav_host_fragment)
				)
				arguments.putBoolean("login", showLogin)
				arguments.putBoolean("is_required", isRequired)
				fragment.arguments = arguments
				// The bar shows while the onboarding fragment is started and hides when it stops,
				// still subject to isFeedDestination. onPostCreate attaches the same observer to a
				// restored onboarding fragment.
				fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
					override fun onStart(owner: LifecycleOwner) {
						updateBottomNavigationVisibility(true)
					}

					override fun onStop(owner: LifecycleOwner) {
						updateBottomNavigationVisibility(false)
					}
				})
				val transaction = supportFragmentManager.beginTransaction()
				transaction.replace(R.id.nav_host_fragment, fragment)
				transaction.setPrimaryNavigationFragment(fragment)
				transaction.commit()
			}
		}
	}

	fun enterImmersiveMode(keepNavigationBar: Boolean = false) {
		// keepNavigationBar picks the first of the two flag sets. The decor view is written only
		// when its flags differ.
		val flags = if (keepNavigationBar) 5892 else 5894
		if (window?.decorView?.systemUiVisibility != flags) {
			window?.decorView?.systemUiVisibility = flags
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
        // A null state saves null, which onCreate skips on restore.
        outState.putString("status", stateLiveData.value?.name)
    }

    /**
     * The target is VISIBLE only when visible is requested and the destination is top-level. The
     * last target is kept in the tag and compared before the view's actual visibility, so a
     * request repeated during a running transition does nothing. Example: on the feed with tag
     * null and the bar GONE, visible=true sets VISIBLE and animates.
     */
    fun updateBottomNavigationVisibility(visible: Boolean) {
        val visibility = if (visible && isFeedDestination) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if ((binding.bottomNavigation.getTag(R.id.tag_visibility) ?: binding.bottomNavigation.visibility) != visibility) {
            binding.bottomNavigation.setTag(R.id.tag_visibility, visibility)
            // The fade-and-slide transition runs only while content navigation is enabled; during
            // deep link handling the bar switches at once.
            if (contentNavigationEnabled) {
                val transition = transitionSetOf(androidx.transition.Fade(), androidx.transition.Slide(android.view.Gravity.BOTTOM))
                transition.addTarget(binding.bottomNavigation)
                androidx.transition.TransitionManager.beginDelayedTransition(binding.contentLayout, transition)
            }
            binding.bottomNavigation.visibility = visibility
        }
        // Insets are requested on every call, even when the bar did not change.
        ViewCompat.requestApplyInsets(binding.contentLayout)
    }

    /**
     * The cast throws ClassCastException for any other fragment type. The listeners handle item
     * selection and reselection, and the menu-sync listener holds the bar through a WeakReference
     * so the controller does not keep the view alive. This activity is registered last.
     */
    fun setupNavigation(navHostFragment: Fragment) {
        val fragment: NavHostFragment = navHostFragment as MainNavHostFragment
        val bottomNavigation = binding.bottomNavigation
        val navController = fragment.navController
        bottomNavigation.setOnNavigationItemSelectedListener(
            BottomNavigationItemSelectedListener(bottomNavigation, fragment, navController)
        )
        bottomNavigation.setOnNavigationItemReselectedListener(ActionCallback(bottomNavigation, fragment, navController))
        navController.addOnDestinationChangedListener(
            NavMenuSyncListener(WeakReference(bottomNavigation), navController)
        )
        findNavController().addOnDestinationChangedListener(this)
    }

    /**
     * A pending event is looked up by request code and removed, so each result is handled once. A
     * share counts as successful if the event says so or the result is RESULT_OK. Then it is
     * tracked, its listener is told, and a one-time GwenEventWorker carrying the event as JSON
     * under KEY_EVENT is queued to run once a network is connected.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val eventHandler = mainViewModel.pendingEventHandler
        val pendingEvent = eventHandler.pendingEvents[requestCode]
        if (pendingEvent != null) {
            eventHandler.pendingEvents.remove(requestCode)
            eventHandler.logger.debug.log("OnPendingEvent result: ${pendingEvent.javaClass.kotlin.simpleName} resultCode=$resultCode")
            if (pendingEvent is SharePendingEvent && (pendingEvent.success == true || resultCode == RESULT_OK)) {
                eventHandler.logger.debug.log("Share event was successful")
                val contentType = pendingEvent.paramType
                if (contentType != null) {
                    ContentEvent(contentType, pendingEvent.item.objectId, 2).track(AnalyticsContextHolder.context)
                }
                eventHandler.listener.onEventCompleted(pendingEvent)
                val context = eventHandler.context
                val event = GwenShareEvent(pendingEvent.paramType)
                val inputData = workDataOf("KEY_EVENT" to GsonBuilder().create().toJson(event))
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                val request = OneTimeWorkRequestBuilder<GwenEventWorker>()
                    .setConstraints(constraints)
                    .addTag("GwenEventWorker-OneShot")
                    .setInputData(inputData)
                    .build()
                WorkManager.getInstance(context).enqueue(request)
            } else {
                eventHandler.logger.warning.log("Event unknown or unsuccessful, skipping")
            }
        }
        // For request code 1 with a result other than RESULT_OK, only a crash-log note is written.
        if (requestCode == 1 && resultCode != RESULT_OK) {
            FirebaseCrashlytics.getInstance().log("Update flow failed! Result code: $resultCode. Requesting again")
        }
    }

    /**
     * Off the feed, back behaves normally. On the feed, the first press sets pressedOnce,
     * schedules the reset after timeoutMs and shows a toast; a second press before the reset runs
     * cancels it and finishes the activity.
     */
    override fun onBackPressed() {
        val destination = findNavController().currentDestination
        if (destination == null || destination.id != R.id.feed) {
            super.onBackPressed()
        } else {
            val exit: Boolean
            if (backPressHandler.pressedOnce) {
                backPressHandler.handler.removeCallbacks(backPressHandler.resetRunnable)
                exit = true
            } else {
                backPressHandler.pressedOnce = true
                backPressHandler.handler.removeCallbacks(backPressHandler.resetRunnable)
                backPressHandler.handler.postDelayed(backPressHandler.resetRunnable, backPressHandler.timeoutMs)
                exit = false
            }
            if (exit) {
                finish()
            } else {
                showToast(R.string.press_back_again_to_exit)
            }
        }
    }

    fun showChatBubbleMessage(autoHide: Boolean) {
        // Stops any bubble animation first so that it does not fight the message's slide-in.
        binding.chatBubble.clearAnimation()
        binding.chatBubbleMessage.slideIn(offset = bubbleMessageOffsetPx)
            .withEndAction(ChatBubbleMessageShownAction(this, autoHide)).start()
    }

	/**
	 * Each resume adds three keyed subscriptions to the view model. The first registers push for
	 * users who pass PushUserFilter. The second sends the referral id once both the user stream
	 * and the stored id have emitted, and again on each later change of either. The third
	 * reconnects the socket when the session and connection state pass SocketReconnectFilter.
	 */
	override fun onResume() {
		super.onResume()
		val viewModel = mainViewModel
		val userObservable = CurrentUser.userObservable
		viewModel.addDisposable(
			"push",
			userObservable.map(PushUserMapper).filter(PushUserFilter).flatMapCompletable(PushRegistrationMapper(viewModel))
				.subscribeBy(
					onComplete = PushTokenSubscribedHandler(viewModel),
					onError = PushSubscribeErrorHandler(viewModel)
				)
		)
		viewModel.refreshUserData()
		viewModel.addDisposable(
			"gwen_referral_id",
			Observable.combineLatest(
				userObservable.map(ReferralUserMapper),
				viewModel.appPreferences.referralId.observe().map(ReferralIdMapper),
				ReferralCombiner()
			).flatMapCompletable(ReferralIdSender(viewModel))
				.subscribeBy(
					onComplete = ReferralSentAction(viewModel),
					onError = ReferralErrorConsumer(viewModel)
				)
		)
		viewModel.addDisposable(
			"socket_reconnect",
			Observable.combineLatest(CurrentUser.sessionObservable, viewModel.socketRepository.connectedSubject, SocketStateCombiner())
				.filter(SocketReconnectFilter)
				.subscribeBy(onNext = SocketReconnectHandler(viewModel))
		)

		if (KbfcFlavorConfig.locale != null) {
			// Posted, so the locale delegate's resume check runs after the current resume work
			// finishes.
			Handler().post { localeManager.onResume(this) }
		}
		if (KbfcFlavorConfig.features.environmentIndicatorEnabled) {
			showEnvironmentIndicator(ProdEnvironmentConfig.instance.isProduction())
		}
	}

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
		// Forwards only the new orientation to the shared screen info.
		mainViewModel.screenInfo.orientation.update(newConfig.orientation)
    }

	fun handleNavigateIntent(intentNotification: Intent) {
		if (intentNotification.data?.scheme == "navigate") {
			val data = intentNotification.data
			if (data != null) {
				val hasPremium: Boolean = intentNotification.getBooleanExtra("premium", false)
				val isContent: Boolean = intentNotification.getBooleanExtra("content", false)
				Loggers.navigation.d("Handle notification: $data")
				val uri = data.buildUpon()?.scheme("forzafc")?.build()
				if (uri != null) {
					mainViewModel.openDeepLink(uri, hasPremium, null)
					Loggers.notification.d("content: $isContent")
				}
			}
		}
	}

	override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent, including Branch init in onStart, see the new
        // intent instead of the launch one.
        setIntent(intent)

        Loggers.navigation.d("onNewIntent: ${intent?.data}")
        Branch.sessionBuilder(this).withCallback(BranchReInitListener(branchInitCallback)).reInit()

        // Intents without data restart the Branch session but open nothing here.
        if (intent?.data == null) return
        Loggers.navigation.d("====== Intent data: ${intent.data}")
        handleNavigateIntent(intent)
	}

	/**
	 * Runs after onCreate on first creation and on recreation. A main host gets its navigation
	 * wired, and a restored onboarding fragment gets back the bar observer that openOnboarding
	 * attached to the earlier instance.
	 */
	override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        if (fragment is MainNavHostFragment) {
            setupNavigation(fragment)
        } else if (fragment is OnboardingFragment) {
            fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    updateBottomNavigationVisibility(true)
                }

                override fun onStop(owner: LifecycleOwner) {
                    updateBottomNavigationVisibility(false)
                }
            })
        }
        // Observed with the activity itself, so the request is acted on in either state;
        // onboarding always opens with login shown.
        AppEvents.openOnboarding.observeValue(this) { params: OnOpenLoginParams ->
            openOnboarding(true, params)
            sessionViewModel
        }
        // Only in MAIN. While shopLoginShown is set, repeated requests are ignored; the first
        // request listens once for the login result and then opens the shop login screen.
        AppEvents.openShopLogin.observeEvent(contentLifecycleOwner) { request ->
			val onLoggedIn = request.onLoggedIn
			if (!shopLoginShown) {
				shopLoginShown = true
				shopLoginViewModel.result.toLiveData()
					.observeOnce(this, ShopLoginResultHandler(onLoggedIn, this))
				findNavController().navigateSafe(R.id.action_global_to_shopLogin)
			}
        }
        AppEvents.openEmailVerification.observeEvent(contentLifecycleOwner) { params ->
            findNavController().navigateSafe(ActionGlobalToMailVerificationFragment(params.shopRequired, false))
        }
        CurrentUser.confirmed.observeValue(this) { confirmed: Boolean ->
            logger.debug.log("User confirmed: $confirmed")
        }

        // Both prompts are navigation events bound to contentLifecycleOwner, so they wait until
        // the main content is shown.
        mainViewModel.showCreatePinCode.observeEvent(contentLifecycleOwner) {
            findNavController().navigateSafe(R.id.action_global_to_createPinCode)
        }
        mainViewModel.showEnableBiometric.observeEvent(contentLifecycleOwner) {
            findNavController().navigateSafe(R.id.action_global_to_enableBiometric)
        }
    }

    override fun onStart() {
        super.onStart()
        // Starts the Branch session with the current intent's data; its callback feeds
        // branchInitCallback.
        Branch.sessionBuilder(this).withCallback(BranchInitListener(branchInitCallback)).withData(intent?.data).init()
        val window = window
        // Wraps the window callback only when it is not wrapped yet, so repeated starts do not
        // nest wrappers. onStop puts the original back.
        if (window != null && window.callback !is WindowCallbackDelegate) {
            window.callback = WindowCallbackDelegate(window.callback)
        }
    }

	override fun onStop() {
		super.onStop()
		window?.run {
			// Only a callback wrapped in onStart is unwrapped; any other callback stays.
			when (val delegate = callback) {
				is WindowCallbackDelegate -> {
					callback = delegate.original
				}
				else -> {}
			}
		}
	}

    fun exitImmersiveMode() {
        // Does nothing if the system UI flags are already cleared. Otherwise it clears them, drops
        // the bar's padding and asks for insets again.
        if (window?.decorView?.systemUiVisibility == 0) return
        window?.decorView?.systemUiVisibility = 0
        binding.bottomNavigation.setPadding(0, 0, 0, 0)
        ViewCompat.requestApplyInsets(binding.contentLayout)
    }

    /** Immersive: status and navigation bars hidden (a story playing). */
    fun hideSystemUi() = enterImmersiveMode()

    /** Leaves immersive mode; the bars come back. */
    fun showSystemUi() = exitImmersiveMode()

    /**
     * Another name for updateBottomNavigationVisibility, with the same visibility rules.
     */
    fun updateBottomNavVisibility(visible: Boolean) = updateBottomNavigationVisibility(visible)

    /**
     * Applies the bottom bar for the current destination again and the current screen's system
     * bar style. force re-applies an unchanged bar visibility too; without animate the bar
     * changes at once.
     */
    fun updateNavigationBars(animate: Boolean = true, force: Boolean = false) {
        val bottomNavigation = binding.bottomNavigation
        // Clearing the tag makes the next comparison use the view's actual visibility. Example:
        // with tag GONE and the view GONE, a non-forced call does nothing, but a forced call
        // re-applies the visibility.
        if (force) bottomNavigation.setTag(R.id.tag_visibility, null)
        if (animate) {
            updateBottomNavigationVisibility(true)
        } else {
            val visibility = if (isFeedDestination) View.VISIBLE else View.GONE
            bottomNavigation.setTag(R.id.tag_visibility, visibility)
            bottomNavigation.visibility = visibility
            ViewCompat.requestApplyInsets(binding.contentLayout)
        }
        // The primary navigation fragment of the host's child manager is the current screen; it
        // applies its bar style only if it is a BindingFragment2.
        val current = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment
        (current as? BindingFragment2<*>)?.applySystemBarStyle()
    }

    /**
     * Static forms of the member methods for Java callers, including the default-mask variants.
     */
    companion object {
        @JvmStatic
        @JvmOverloads
        fun showChatBubble(activity: MainActivity, messageRes: Int?, autoHide: Boolean = true, bottomMargin: Int = 0) =
            activity.showChatBubble(messageRes, autoHide, bottomMargin)

        /**
         * Java callers' form: [defaults] is the mask of the arguments that take their default
         * (2: autoHide, 4: bottomMargin).
         */
        @JvmStatic
        fun showChatBubble(activity: MainActivity, messageRes: Int?, autoHide: Boolean, bottomMargin: Int, defaults: Int) =
            activity.showChatBubble(
                messageRes,
                if (defaults and 2 != 0) true else autoHide,
                if (defaults and 4 != 0) 0 else bottomMargin
            )

        /**
         * Java callers' form of [openOnboarding] on [activity] (nothing when null): each set bit of
         * [defaults] (1 showLogin, 2 params, 4 navigateUpAtFirst, 8 naviToShop) takes that default.
         */
        @JvmStatic
        @JvmName("openOnboarding\$default")
        fun openOnboardingDefault(activity: MainActivity?, showLogin: Boolean, params: OnOpenLoginParams?,
                                  navigateUpAtFirst: Boolean, naviToShop: Boolean, defaults: Int) =
            activity?.openOnboarding(showLogin && defaults and 1 == 0, if (defaults and 2 != 0) null else params,
                navigateUpAtFirst && defaults and 4 == 0, naviToShop && defaults and 8 == 0)

        /** The same call under the member's own name. */
        @JvmStatic
        fun openOnboarding(activity: MainActivity?, showLogin: Boolean, params: OnOpenLoginParams?,
                           navigateUpAtFirst: Boolean, naviToShop: Boolean, defaults: Int) =
            openOnboardingDefault(activity, showLogin, params, navigateUpAtFirst, naviToShop, defaults)

        /**
         * Starts as ONBOARDING and replays its latest value to each new subscriber. It is fed from
         * stateLiveData in onCreate and, being static, keeps its last value after the activity is
         * gone.
         */
        @JvmField
        val defaultState: BehaviorSubject<MainState> = BehaviorSubject.createDefault(MainState.ONBOARDING)
        /**
         * Keys read from Branch link parameters in branchInitCallback.
         */
        private const val API_VARIANT_KEY = "api_variant"
		private const val IS_PREMIUM_KEY = "is_premium"
	}
}
