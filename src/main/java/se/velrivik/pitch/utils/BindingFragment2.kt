/*
 * A base fragment that inflates a data-binding layout, logs an analytics view event while the
 * fragment is started, colors the system bars, and routes permission and activity results to
 * one-shot callbacks. onCreate builds the shared-element transition and may postpone the enter
 * transition. onCreateView inflates the binding, pads the root for window insets, and resumes that
 * postponed transition on the first pre-draw. onViewCreated then hands the binding to
 * onBindingCreated and restyles the bars when the window regains focus. The binding lives only
 * from onCreateView to onDestroyView, and each result callback is stored under its request code
 * until its one result arrives.
 */
package se.velrivik.pitch.utils

import analytics.AnalyticsContextHolder
import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.transition.ChangeBounds
import androidx.transition.ChangeClipBounds
import androidx.transition.ChangeImageTransform
import androidx.transition.ChangeTransform
import androidx.transition.Transition
import app.binding2.BackPressListener
import com.google.firebase.analytics.FirebaseAnalytics
import matchview.MatchViewType
import se.velrivik.pitch.ui.activity.MainActivity

/**
 * Subclasses pass the layout to inflate and override onBindingCreated and the open properties to
 * change colors, theme and transitions; the type parameter must match the generated binding class
 * of that layout.
 */
@Suppress("LeakingThis")
abstract class BindingFragment2<B : ViewDataBinding>(
        @LayoutRes protected open val layoutId: Int
) : Fragment(), BackPressListener {

    /**
     * Compared against graphDestinationId when the window regains focus. Both default to 0 when no
     * graph node matches, so a subclass that never sets it still matches in that case.
     */
    var pageNumber: Int = 0
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime;
     * every transition listener checks it for that reason.
     */
    private var _binding: B? = null
    private var appCompatActivity: AppCompatActivity? = null
    /**
     * Keyed by request code; an entry is removed as soon as its result arrives, so each callback
     * runs at most once.
     */
    private val permissionCallbacks = SparseArray<(RequestPermissionsResult) -> Unit>()
    /**
     * Same scheme as permissionCallbacks, filled by startActivityForResultWithCallback and drained
     * in onActivityResult.
     */
    private val activityResultCallbacks = SparseArray<(ActivityResult) -> Unit>()

    /**
     * Sorts the requested permissions by outcome: granted, denied but still askable, and denied
     * with the rationale flag off.
     */
    data class RequestPermissionsResult(
            val granted: Set<String>,
            val denied: Set<String>,
            val neverAsk: Set<String>
    )

    data class ActivityResult(val resultCode: Int, val data: Intent?)

    /**
     * A color resource, not a color value; null leaves the window's status bar color as it is.
     */
    @ColorRes
    open val statusBarColor: Int? = se.velrivik.pitch.kbfc.R.color.statusBarColor

    @ColorRes
    open val navigationBarColor: Int? = se.velrivik.pitch.kbfc.R.color.navigationBarColor

    /**
     * Only true sets the light flag; false and null both leave it clear.
     */
    open val lightStatusBar: Boolean? = KbfcFlavorConfig.instance.config.lightStatusBar

    open val lightNavigationBar: Boolean? = KbfcFlavorConfig.instance.config.lightNavigationBar

    val pendingCount = MutableLiveData<Int>(0)
    val pendingCountCopy = MutableLiveData<Int>(0)

    /**
     * Applied to the shared-element transition set built in onCreate, so subclasses must override
     * it before onCreate runs.
     */
    open val transitionDuration: Long = 800L
    private val exitDuration = 400L

    /**
     * When non-null, onCreateView inflates through an inflater wrapped in this theme instead of
     * the activity's.
     */
    @get:StyleRes
    open val themeRes: Int? = null

    open val transitionEnabled: Boolean = true

    /**
     * Looked up on first read, which needs an attached NavController; the value then stays fixed
     * for this instance.
     */
    @get:IdRes
    private val graphDestinationId by lazy {
        // Walks the nodes of the navigation graph and takes the first one whose destination class
        // equals this fragment's runtime class; 0 when none matches.
        findNavController().graph.find {
            val destinationClassName = when (it) {
                is DialogFragmentNavigator.Destination -> it.className
                else -> (it as FragmentNavigator.Destination).className
            }
            // Uses the fully qualified runtime name, so a subclass matches only its own graph
            // entry and not its parent's.
            destinationClassName == this::class.java.name
        }?.id ?: 0
    }

    /**
     * Lazy so that onStart and onStop add and remove the same listener instance; a new instance
     * would never be removed.
     */
    private val backStackListener by lazy {
        NavController.OnDestinationChangedListener { _, _, _ ->
            logViewEvent()
        }
    }

    /**
     * Keyed by the enter flag (true for entering, false for exiting), so one cached Animation is
     * kept per direction.
     */
    private val animations = HashMap<Boolean?, Animation?>()

    private val animators = HashMap<Boolean?, Animator?>()

    /**
     * Null turns view logging off for this screen.
     */
    open val viewEvent : MatchViewType? = null

    /** Whether the screen lays out a toolbar of its own; screens drawn edge to edge without one (the register chat) answer false. */
    open fun hasToolbar(): Boolean = true

    /**
     * Runs only while attached and when viewEvent is set. It stores the subclass's simple name in
     * the shared analytics context under the event's name, using the event name for an anonymous
     * class, then tracks the event with that context.
     */
    open fun logViewEvent(){
        activity?.let { _ ->
            viewEvent?.let { view ->
                val name = this::class.simpleName ?: view.name
                AnalyticsContextHolder.context.also {
                    it.put(view.name, name)
                    view.track(it)
                }
            }
        }

    }

    /**
     * Uses requireContext, so reading it while detached throws.
     */
    val firebaseAnalytics: FirebaseAnalytics
        get() = FirebaseAnalytics.getInstance(requireContext())
    /**
     * Throws when the fragment is detached or hosted by another activity.
     */
    val mainActivity: MainActivity
        get() = activity as MainActivity

    /** Throws while detached or when the host is another activity. */
    fun requireMainActivity(): MainActivity = requireActivity() as MainActivity

    /**
     * Throws outside the view lifetime, putting the current lifecycle state in the message; check
     * hasBinding first from code that can run late.
     */
    val binding: B get() = _binding ?: throw IllegalStateException("Fragment $this is ${lifecycle.currentState}")
    val hasBinding get() = _binding != null

    /** [graphDestinationId] for the destination listener; the lookup needs a NavController on first read. */
    fun graphDestination(): Int = graphDestinationId

    /**
     * Paired with onStop, so destination changes are logged only while this fragment is started.
     */
    override fun onStart() {
        super.onStart()
        val navController = NavHostFragment.findNavController(this)
        navController.addOnDestinationChangedListener(backStackListener)
    }

    override fun onStop() {
        super.onStop()
        NavHostFragment.findNavController(this).removeOnDestinationChangedListener(backStackListener)
    }

    /**
     * Returns null and does nothing unless the view is an EditText.
     */
    fun hideKeyboard(view: View): Unit? =
        (view as? EditText)?.let { editText ->
            se.velrivik.pitch.utils.hideKeyboard(editText)
        }

    /**
     * Registers before starting so the result is always found; reusing a request code replaces the
     * earlier callback.
     */
    fun startActivityForResultWithCallback(requestCode: Int, intent: Intent, callback: (ActivityResult) -> Unit) {
        activityResultCallbacks.put(requestCode, callback)
        startActivityForResult(intent, requestCode)
    }

    /**
     * Override to color system bars and set up icons color depending on bg.
     */
    open fun applySystemBarStyle() {
        // Guard before requireActivity and requireContext, which throw once the fragment is
        // detached.
        if (isDetached) return

        statusBarColor?.also {
            requireActivity().window?.statusBarColor = ContextCompat.getColor(requireContext(), it)
        }

        navigationBarColor?.also {
            requireActivity().window?.navigationBarColor = ContextCompat.getColor(requireContext(), it)
        }

        // Light flags are added only on API levels that define them: status bar from M, navigation
        // bar from O.
        var flags = 0

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (lightStatusBar == true) {
                flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (lightNavigationBar == true) {
                flags = flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
        // Assignment, not OR: without light flags only LAYOUT_STABLE is set, clearing earlier
        // light flags. Otherwise LAYOUT_STABLE is dropped. For example, on API 26 with
        // lightStatusBar true and lightNavigationBar false, flags holds only
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
        if (flags == 0) {
            view?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            view?.systemUiVisibility = flags
        }
        // Re-dispatches insets so the root's insets listener pads the view again for the new
        // flags.
        view?.requestApplyInsets()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Asks for insets once the activity exists, so the padding listener installed in
        // onCreateView runs at least once.
        view?.requestApplyInsets()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with unknown codes fall through to the base class only.
        val callback = activityResultCallbacks[requestCode] ?: return
        // Removed before invoking, so a callback that starts a new request with the same code
        // keeps its new registration.
        activityResultCallbacks.remove(requestCode)
        // A null data Intent is replaced by an empty one, so callers here always get a non-null
        // Intent.
        callback.invoke(ActivityResult(resultCode, data ?: Intent()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // One combined transition serves both shared-element enter and return, so both use
        // transitionDuration.
        transitionSetOf(
                ChangeBounds(),
                ChangeTransform(),
                ChangeClipBounds(),
                ChangeImageTransform()
        ).also {
            it.duration = transitionDuration
            sharedElementEnterTransition = it
            sharedElementReturnTransition = it
        }

        // The default provider returns null, giving no enter transition and no postponement. A
        // non-null transition postpones entry until the first pre-draw in onCreateView, and the
        // assignment goes through setEnterTransition, which attaches enterListener.
        enterTransition = enterTransitionProvider()?.also {
            postponeEnterTransition()
        }
    }

    open val enterTransitionProvider: () -> Transition? = NullTransitionProvider

    /**
     * Loading failures, such as nextAnim being 0, give null instead of throwing. A loaded
     * animation is cached for its direction. A failed exit clears the exit cache and returns null,
     * while a failed enter reuses the last cached enter animation.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        val newAnimation = kotlin
                .runCatching { context?.let { AnimationUtils.loadAnimation(it, nextAnim) } }
                .getOrNull()

        if (newAnimation != null) {
            animations[enter] = newAnimation
        } else if (!enter) {
            animations.remove(enter)
        }

        // setAnimationListener replaces any earlier listener on a reused Animation, so only the
        // listener from the latest call is active.
        this.animations[enter]?.setAnimationListener(object : Animation.AnimationListener {

            // True when this call reuses a cached animation. Its end then drops the cache entry,
            // so a stale enter animation is replayed at most once.
            val animationMissing = newAnimation == null

            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                if (animationMissing) {
                    animations.remove(enter)
                }
            }

            override fun onAnimationStart(animation: Animation?) {}
        })

        return animations[enter]
    }

    /**
     * Same caching as onCreateAnimation for framework Animators, except listeners are added rather
     * than replaced, and a cancel clears a reused entry too.
     */
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        val newAnimator = kotlin
                .runCatching { context?.let { AnimatorInflater.loadAnimator(it, nextAnim) } }
                .getOrNull()

        if (newAnimator != null) {
            animators[enter] = newAnimator
        } else if (!enter) {
            animators.remove(enter)
        }

        this.animators[enter]?.addListener(object : Animator.AnimatorListener {

            val animationMissing = newAnimator == null

            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {
                if (animationMissing) {
                    animators.remove(enter)
                }
            }

            override fun onAnimationStart(animation: Animator?) {}
            override fun onAnimationCancel(animation: Animator?) {
                if (animationMissing) {
                    animators.remove(enter)
                }
            }
        })
        return animators[enter]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Falls back to the given inflater when no themeRes is set.
        val themedInflater = themeRes?.let { inflater.cloneInContext(ContextThemeWrapper(requireContext(), it)) }
                ?: inflater

        // An inflation failure is logged with the fragment's class name and then rethrown by
        // getOrThrow.
        return runCatching{
            DataBindingUtil.inflate<B>(themedInflater, layoutId, container, false)
        }.onFailure {
            logger.error("INFLATE ERROR: FRAGMENT = ${this::class.java.canonicalName} exception: ${it::class.java.simpleName} ${it.message}: ", it)
        }.getOrThrow().also {
            _binding = it
            // Ties LiveData observed by the layout to the view lifecycle, so updates stop after
            // onDestroyView.
            it?.lifecycleOwner = viewLifecycleOwner
        }.let {
            // Passes the fragment itself into the layout under instanceVariableId so the layout
            // can call back into it.
            binding.setVariable(instanceVariableId, this)
            // Pads the root by the top and bottom system insets. A bottom inset above 150.px is
            // treated as a visible keyboard and passed to the activity; this cast throws if the
            // host is not MainActivity.
            _binding?.root?.setOnApplyWindowInsetsListener { view, insets ->
                view.setPadding(view.paddingLeft, insets.systemWindowInsetTop, view.paddingRight, insets.systemWindowInsetBottom)
                if (insets.systemWindowInsetBottom > 150.px) {
                    mainActivity.adjustContentOnKeyboardVisible(true, insets.systemWindowInsetBottom)
                } else {
                    mainActivity.adjustContentOnKeyboardVisible(false, insets.systemWindowInsetBottom)
                }
                return@setOnApplyWindowInsetsListener insets
            }
            return@let _binding?.root?.apply {
                // Gives the root a white background when the layout sets none.
                if (background == null) {
                    setBackgroundColor(Color.WHITE)
                }
                // Runs only when an enter transition exists, matching the postponement in
                // onCreate. The listener removes itself, so the transition starts once on the
                // first frame.
                enterTransition?.let {
                    viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            viewTreeObserver.removeOnPreDrawListener(this)
                            startPostponedEnterTransition()
                            return true
                        }
                    })
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Asks for those of [permissions] that are not granted yet; [callback] gets the outcome, at
     * once when all are granted already.
     */
    fun checkPermissions(permissions: Array<String>, callback: (RequestPermissionsResult) -> Unit) {
        // Permissions are checked against the current grants; only the missing ones are requested.
        val context = requireContext()
        val missing = permissions.filter {
            androidx.core.content.ContextCompat.checkSelfPermission(context, it) !=
                android.content.pm.PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            // With nothing missing, the callback runs synchronously with every requested
            // permission in granted.
            callback(RequestPermissionsResult(permissions.toSet(), emptySet(), emptySet()))
            return
        }
        // Fragment request codes must fit in 16 bits.
        var requestCode = PERMISSION_REQUEST_BASE
        // Takes the lowest free code from the base, so concurrent requests do not collide: with
        // 0x5000 and 0x5001 pending, the next request gets 0x5002.
        while (permissionCallbacks[requestCode] != null) requestCode++
        permissionCallbacks.put(requestCode, callback)
        // Only missing permissions are sent, so the later result sets list just those and not the
        // ones already granted.
        requestPermissions(missing.toTypedArray(), requestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val callback = permissionCallbacks[requestCode] ?: return
        permissionCallbacks.remove(requestCode)
        val granted = HashSet<String>()
        val denied = HashSet<String>()
        val neverAsk = HashSet<String>()
        permissions.forEachIndexed { i, permission ->
            when {
                // grantResults is read in step with permissions, index by index.
                grantResults[i] == PackageManager.PERMISSION_GRANTED -> {
                    granted.add(permission)
                }
                else -> {
                    val activity = activity ?: return
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        // user denied the permission
                        denied.add(permission)
                    } else {
                        // user denied the permission with never ask again.
                        neverAsk.add(permission)
                    }
                }
            }
        }
        callback(RequestPermissionsResult(granted, denied, neverAsk))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onBindingCreated runs after the binding and its insets listener are set up, and before
        // the focus observer is attached.
        _binding?.also { onBindingCreated(it, savedInstanceState) } ?: throw IllegalStateException("Binding is null!!!")
        (activity as? MainActivity)?.window?.callback?.let {
            (activity as? MainActivity)?.window?.callback as? WindowCallbackDelegate
        }?.focusChangeSubject?.toLiveData()?.observeInFragmentView(this) { hasFocus ->
            if (hasFocus) {
                // On focus gain, the bars are restyled only for the fragment whose pageNumber
                // matches its graph destination id. Nothing is observed unless the window callback
                // is a WindowCallbackDelegate.
                if (pageNumber == graphDestinationId) {
                    applySystemBarStyle()
                }
            }
        }
    }

    /**
     * The main hook for subclasses; binding here is the same instance the binding property
     * returns.
     */
    open fun onBindingCreated(binding: B, savedInstanceState: Bundle?) {}

    /**
     * This ID is used to set variable interactor [androidx.databinding.ViewDataBinding.setVariable(int, Object)].
     */
    @get:IdRes
    open val instanceVariableId = 51

    /**
     * Called through BackPressListener before back is handled; empty by default.
     */
    override fun doBeforeBackPressProcessing() { /* override me!!! */ }

    /**
     * Called from enterListener at the end of the enter transition, and only while the view
     * binding still exists.
     */
    open fun onEnterTransitionEnd(transition: Transition) {}

    /**
     * Moves enterListener from the old transition to the new one, so only the current transition
     * reports. The five setters below follow the same pattern with their own listeners.
     */
    override fun setEnterTransition(transition: Any?) {
        val currentTransition = enterTransition
        if (currentTransition is Transition) {
            currentTransition.removeListener(enterListener)
        }
        super.setEnterTransition(transition)
        if (transition is Transition) {
            transition.addListener(enterListener)
        }
    }

    /**
     * Keeps exitListener attached only to the current exit transition.
     */
    override fun setExitTransition(transition: Any?) {
        val currentTransition = exitTransition
        if (currentTransition is Transition) {
            currentTransition.removeListener(exitListener)
        }
        super.setExitTransition(transition)
        if (transition is Transition) {
            transition.addListener(exitListener)
        }
    }

    /**
     * Keeps reenterListener attached only to the current reenter transition.
     */
    override fun setReenterTransition(transition: Any?) {
        val currentTransition = reenterTransition
        if (currentTransition is Transition) {
            currentTransition.removeListener(reenterListener)
        }
        super.setReenterTransition(transition)
        if (transition is Transition) {
            transition.addListener(reenterListener)
        }
    }

    /**
     * Keeps returnListener attached only to the current return transition.
     */
    override fun setReturnTransition(transition: Any?) {
        val currentTransition = returnTransition
        if (currentTransition is Transition) {
            currentTransition.removeListener(returnListener)
        }
        super.setReturnTransition(transition)
        if (transition is Transition) {
            transition.addListener(returnListener)
        }
    }

    /**
     * Also runs for the assignment in onCreate, so the shared transition set gets
     * sharedElementEnterListener.
     */
    override fun setSharedElementEnterTransition(transition: Any?) {
        val currentTransition = sharedElementEnterTransition
        if (currentTransition is Transition) {
            currentTransition.removeListener(sharedElementEnterListener)
        }
        super.setSharedElementEnterTransition(transition)
        if (transition is Transition) {
            transition.addListener(sharedElementEnterListener)
        }
    }

    /**
     * Also runs for the assignment in onCreate, so the same set gets sharedElementReturnListener
     * as well.
     */
    override fun setSharedElementReturnTransition(transition: Any?) {
        val currentTransition = sharedElementReturnTransition
        if (currentTransition is Transition) {
            currentTransition.removeListener(sharedElementReturnListener)
        }
        super.setSharedElementReturnTransition(transition)
        if (transition is Transition) {
            transition.addListener(sharedElementReturnListener)
        }
    }

    /**
     * Each callback in these listeners returns at once when the view binding is gone.
     */
    private val sharedElementEnterListener = object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {
            if (_binding == null) return
        }

        override fun onTransitionResume(transition: Transition) {
            if (_binding == null) return
        }

        override fun onTransitionPause(transition: Transition) {
            if (_binding == null) return
        }

        override fun onTransitionCancel(transition: Transition) {
            if (_binding == null) return
        }

        override fun onTransitionStart(transition: Transition) {
            if (_binding == null) return
        }
    }
    private val sharedElementReturnListener = object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {
            if (_binding == null) return
        }

        override fun onTransitionResume(transition: Transition) {
            if (_binding == null) return
        }

        override fun onTransitionPause(transition: Transition) {
            if (_binding == null) return
        }

        override fun onTransitionCancel(transition: Transition) {
            if (_binding == null) return
        }

        override fun onTransitionStart(transition: Transition) {
            if (_binding == null) return
        }
    }

    /**
     * The only listener that forwards an event: its end calls onEnterTransitionEnd while the view
     * exists.
     */
    private val enterListener = object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {
            if (_binding == null) return
            onEnterTransitionEnd(transition)
        }

        override fun onTransitionResume(transition: Transition) {
            if (_binding == null) return
        }

        override fun onTransitionPause(transition: Transition) {
            if (_binding == null) return
        }

        override fun onTransitionCancel(transition: Transition) {
            if (_binding == null) return
        }

        override fun onTransitionStart(transition: Transition) {
            if (_binding == null) return
        }
    }

    private val exitListener = object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {
            if (_binding == null) return
        }

        override fun onTransitionResume(transition: Transition) {
            if (_binding == null) return
        }

        override fun onTransitionPause(transition: Transition) {
            if (_binding == null) return
        }

        override fun onTransitionCancel(transition: Transition) {
            if (_binding == null) return
        }

        override fun onTransitionStart(transition: Transition) {
            if (_binding == null) return
        }
    }

    private val reenterListener = object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {
            if (_binding == null) return
        }

        override fun onTransitionResume(transition: Transition) {
            if (_binding == null) return
        }

        override fun onTransitionPause(transition: Transition) {
            if (_binding == null) return
        }

        override fun onTransitionCancel(transition: Transition) {
            if (_binding == null) return
        }

        override fun onTransitionStart(transition: Transition) {
            if (_binding == null) return
        }
    }

    private val returnListener = object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {
            if (_binding == null) return
        }

        override fun onTransitionResume(transition: Transition) {
            if (_binding == null) return
        }

        override fun onTransitionPause(transition: Transition) {
            if (_binding == null) return
        }

        override fun onTransitionCancel(transition: Transition) {
            if (_binding == null) return
        }

        override fun onTransitionStart(transition: Transition) {
            if (_binding == null) return
        }
    }
}

/**
 * The default enterTransitionProvider; returning null means onCreate sets no enter transition and
 * never postpones.
 */
private object NullTransitionProvider : () -> Transition? {
    override fun invoke(): Transition? = null
}

/** The first request code checkPermissions uses; further concurrent requests count up from it. */
private const val PERMISSION_REQUEST_BASE = 0x5000
