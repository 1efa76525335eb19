/*
 * Binds a profile screen's views to a profile fragment, its view models, the current user and app
 * feature settings, and turns view clicks into fragment actions. Setters and LiveData change
 * callbacks only set bits in dirtyFlags and ask for a rebind. executeBindings later takes those
 * bits and recomputes only the values whose masks match, then pushes them into the views and the
 * three included child bindings. Each LiveData is registered under a local field id from 0 to 8,
 * and a change to id n sets bit 1 shl n. Setters use bits 0x800 to 0x2000, and a full invalidation
 * uses 0x4000. ClickHandler instances call back into _internalCallbackOnClick with a source id
 * from 1 to 5.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.hdodenhof.circleimageview.CircleImageView
import actions.NoArgCallback
import app.adapter.ItemBindingSet
import analytics.AnalyticsContextHolder
import app.userproperty.AbstractPropertyProvider as AnalyticsEvent
import app.analytics.events.NotificationsEvent
import app.mute.MuteOptionSelectListener
import app.events.ViewState
import app.mute.UnmuteClickListener
import loyalty.LoyaltyViewModel as ProfileViewModel
import callback.ClickHandler
import se.velrivik.pitch.gwen.model.Level
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.MuteNotificationOptions
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.response.UserStatus
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment
import se.velrivik.pitch.utils.navigateSafe
import se.velrivik.pitch.utils.loadImage
import se.velrivik.pitch.utils.setImageFromAny
import se.velrivik.pitch.utils.setItemAnimator
import se.velrivik.pitch.utils.setMarginDimens
import se.velrivik.pitch.utils.submitRecyclerState
import se.velrivik.pitch.utils.updateItems
import se.velrivik.pitch.utils.ClubConfig as ConfigProvider

/**
 * The private constructor takes the array of views and child bindings that mapBindings filled in,
 * and passes its slots to the base class by index. The value 11 is the number of local field ids
 * that onFieldChange handles, 0 through 10.
 */
class ProfileFragmentBinding5 private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ProfileBinding5(
    bindingComponent, view,
    11,
    os[1] as AppBarLayout,
    os[16] as CollapsingToolbarLayout,
    os[0] as CoordinatorLayout,
    os[17] as ConstraintLayout,
    os[13] as JerseyCardBinding,
    os[14] as ProfileBinding3,
    os[9] as FrameLayout,
    os[3] as AppCompatImageView,
    os[4] as ImageView,
    os[6] as MaterialCardView,
    os[11] as RecyclerView,
    os[5] as ImageView,
    os[12] as View
), ClickHandler.Listener {

    // Bit flags of the bindings that have to be evaluated again
    var dirtyFlags: Long = -1L
    /**
     * Child binding included into root slot 0; it receives the profile view model's screen state
     * as its model.
     */
    val viewStateBinding: ModelBinding
    /**
     * Avatar image; it shows avatarUrl with a placeholder, and a click on it runs the fragment's
     * earnPointsAction.
     */
    val profileImage: CircleImageView
    /**
     * Hidden unless the current user's status is ONBOARDING, so it always has the opposite
     * visibility of contentLayout.
     */
    val usernameText: TextView
    /**
     * Visible unless the current user's status is ONBOARDING.
     */
    val contentLayout: FrameLayout
    /**
     * Attached to loginButton; source id 5 opens onboarding toward the shop when nobody is logged
     * in.
     */
    val cardClickListener: View.OnClickListener
    /**
     * Attached to profileImage; source id 1.
     */
    val profileImageClickListener: View.OnClickListener
    /**
     * Attached to avatarView; source id 2 runs the viewModel callback.
     */
    val avatarClickListener: View.OnClickListener
    /**
     * Attached to headerImage, the notification bell; source id 3 opens the mute dialog.
     */
    val coverImageClickListener: View.OnClickListener
    /**
     * Attached to versionText; source id 4 opens settings or onboarding, depending on login state.
     */
    val badgeClickListener: View.OnClickListener

    /**
     * Clearing the layout tags marks the views as consumed by the binding. Tagging the root with
     * R.id.dataBinding lets this binding be found again from the view. The order matters: the
     * listeners must exist before invalidateAll, because the first executeBindings pass runs with
     * bit 0x4000 and attaches them.
     */
    init {
        this.appBarLayout.setTag(null)
        this.coordinatorLayout.setTag(null)
        setContainedBinding(this.includedHeader)
        setContainedBinding(this.includedStats)
        this.contentContainer.setTag(null)
        this.avatarView.setTag(null)
        this.viewStateBinding = os[15] as ModelBinding
        setContainedBinding(this.viewStateBinding)
        (os[10] as FrameLayout).setTag(null)
        this.profileImage = os[2] as CircleImageView
        this.profileImage.setTag(null)
        this.usernameText = os[7] as TextView
        this.usernameText.setTag(null)
        this.contentLayout = os[8] as FrameLayout
        this.contentLayout.setTag(null)
        this.headerImage.setTag(null)
        this.loginButton.setTag(null)
        this.settingsList.setTag(null)
        this.versionText.setTag(null)
        view.setTag(R.id.dataBinding, this)

        // The second argument is the source id that ClickHandler passes back to
        // _internalCallbackOnClick.
        this.cardClickListener = ClickHandler(this, 5)
        this.profileImageClickListener = ClickHandler(this, 1)
        this.avatarClickListener = ClickHandler(this, 2)
        this.coverImageClickListener = ClickHandler(this, 3)
        this.badgeClickListener = ClickHandler(this, 4)
        // Replaces the initial all-ones dirtyFlags with only 0x4000, then schedules the first full
        // bind.
        invalidateAll()
    }

    /**
     * mapBindings walks the view tree into 18 slots, using sIncludes for the included layouts and
     * sViewsWithIds for views matched by id.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) :
            this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds))

    /**
     * Forwarded to every included binding so that their LiveData observers follow the same
     * lifecycle as this binding's.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.includedHeader.setLifecycleOwner(lifecycleOwner)
        this.includedStats.setLifecycleOwner(lifecycleOwner)
        this.viewStateBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Routes a variable id to its typed setter and returns true; an unknown id returns false and
     * changes nothing.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            51 -> setFragment(value as ProfileFragment?)
            169 -> setUser(value as ItemBindingSet?)
            130 -> setViewModel(value as NoArgCallback?)
            else -> return false
        }
        return true
    }

    /**
     * Bit 0x800 is part of almost every mask in executeBindings, so a new fragment makes almost
     * every fragment-derived value recompute.
     */
    override fun setFragment(fragment: ProfileFragment?) {
        this.fragment = fragment
        synchronized(this) {
            this.dirtyFlags = dirtyFlags or 0x800L
        }
        notifyPropertyChanged(51)
        requestRebind()
    }

    /**
     * Bit 0x2000 appears in no executeBindings mask, so the new callback is only read when
     * avatarView is clicked.
     */
    override fun setViewModel(callback: NoArgCallback?) {
        this.viewModel = callback
        synchronized(this) {
            this.dirtyFlags = dirtyFlags or 0x2000L
        }
        notifyPropertyChanged(130)
        requestRebind()
    }

    /**
     * Bit 0x1000 makes executeBindings hand the new value to settingsList through
     * submitRecyclerState.
     */
    override fun setUser(itemBinding: ItemBindingSet?) {
        this.user = itemBinding
        synchronized(this) {
            this.dirtyFlags = dirtyFlags or 0x1000L
        }
        notifyPropertyChanged(169)
        requestRebind()
    }

    /**
     * Each branch reads the current variables when the click happens and does nothing if the
     * needed variable is null.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        when (sourceId) {
            // Profile image click.
            1 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    fragment.earnPointsAction.run()
                }
            }
            // Avatar click.
            2 -> {
                val callback = this.viewModel
                if (callback != null) {
                    callback.run()
                }
            }
            // Builds a list dialog with one entry per MuteNotificationOptions value, in
            // declaration order, using each option's title string. MuteOptionSelectListener gets
            // the same options array, so a picked index maps back to its option.
            3 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    val options = MuteNotificationOptions.values()
                    val titles = ArrayList<String>(options.size)
                    for (option in options) {
                        titles.add(fragment.getString(option.titleResId))
                    }
                    val titleArray = titles.toTypedArray()
                    val context = fragment.context
                    if (context != null) {
                        val title: String? = context.getString(R.string.mute_notifications)
                        var positiveButton: String? = context.getString(R.string.close)
                        val builder = MaterialAlertDialogBuilder(context)
                        if (title != null) {
                            builder.setTitle(title)
                        }
                        if (positiveButton == null) {
                            positiveButton = context.getString(R.string.close)
                        }
                        builder.setPositiveButton(positiveButton) { dialog, _ -> dialog.dismiss() }
                        builder.setItems(titleArray, MuteOptionSelectListener(options, fragment))
                        // The Unmute button appears only when the current user is already muted; a
                        // null user counts as not muted.
                        if (CurrentUser.getUser()?.notificationsMuted == true) {
                            builder.setNeutralButton(R.string.unmute, UnmuteClickListener(fragment))
                        }
                        builder.setNegativeButton(R.string.cancel, null)
                        builder.show()
                    }
                    // Tracked whenever the fragment exists, even when it has no context and no
                    // dialog is shown.
                    val event: AnalyticsEvent = NotificationsEvent()
                    event.track(AnalyticsContextHolder.context)
                }
            }
            // Version text click. A logged-in user goes through navigateSafe to settings; anyone
            // else is sent to onboarding in MainActivity.
            4 -> {
                val baseFragment = this.fragment
                if (baseFragment != null) {
                    if (CurrentUser.isLoggedIn()) {
                        val controller: NavController = NavHostFragment.findNavController(baseFragment)
                        controller.navigateSafe(R.id.action_profile_to_settings)
                    } else {
                        (baseFragment.requireActivity() as MainActivity).openOnboarding()
                    }
                }
            }
            // Login button click; a logged-in user gets no action here.
            5 -> {
                val baseFragment = this.fragment
                if (baseFragment != null) {
                    if (!CurrentUser.isLoggedIn()) {
                        (baseFragment.requireActivity() as MainActivity).openOnboarding(naviToShop = true)
                    }
                }
            }
        }
    }

    /**
     * The flags are taken and cleared under the lock, so a change that arrives during this pass
     * sets fresh bits and triggers another pass instead of being lost. Values are computed first
     * and written to views only afterwards, each under the mask of the bits it depends on.
     */
    override fun executeBindings() {
        var flags = 0L
        synchronized(this) {
            flags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val fragment = this.fragment
        val itemBinding = this.user
        var appBarMargin: Float?
        var profileViewModel: ProfileViewModel?
        var viewState: ViewState?
        var notificationsDisabled: Boolean
        var avatarUrl: String?
        var listPadding: Float
        var levelData: LiveData<Level>?
        var listItems: List<*>?
        if ((flags and 0x49efL) != 0L) {
            // safeUnbox turns a null stats or offset into 0. For example, stats 24 and offset 8
            // give an app bar margin of 24f and a list padding of 32f.
            if ((flags and 0x4821L) != 0L) {
                val statsData = fragment?.stats
                val offsetData = fragment?.statsOffset
                updateLiveDataRegistration(0, statsData)
                updateLiveDataRegistration(5, offsetData)
                val statsValue = statsData?.value
                val offsetValue = offsetData?.value
                val statsInt = ViewDataBinding.safeUnbox(statsValue)
                val offsetInt = ViewDataBinding.safeUnbox(offsetValue)
                // The margin is computed only when stats itself, the fragment or everything
                // changed. An offset-only change leaves it null, and it is then not applied,
                // because the margin's apply mask excludes 0x20.
                appBarMargin = if ((flags and 0x4801L) != 0L) statsInt.toFloat() else null
                listPadding = ViewDataBinding.safeUnbox((statsInt + offsetInt).toFloat())
            } else {
                listPadding = 0.0f
                appBarMargin = null
            }
            // The level LiveData object itself is registered and later passed to the header, which
            // reads its value itself.
            if ((flags and 0x4880L) != 0L) {
                val levelViewModel = fragment?.gwenViewModel
                levelData = levelViewModel?.levelData
                updateLiveDataRegistration(7, levelData)
                if (levelData != null) {
                    val currentLevel = levelData.value
                }
            } else {
                levelData = null
            }
            if ((flags and 0x4802L) != 0L) {
                val itemsData = fragment?.sections
                updateLiveDataRegistration(1, itemsData)
                listItems = itemsData?.value
            } else {
                listItems = null
            }
            // The profile view model is fetched for either the screen state (bit 2) or the
            // notifications flag (bit 6). It is fetched again at the loyalty step, because this
            // branch can be skipped.
            if ((flags and 0x4944L) != 0L) {
                profileViewModel = fragment?.viewModel
                if ((flags and 0x4804L) != 0L) {
                    val viewStateData = profileViewModel?.screenState
                    updateLiveDataRegistration(2, viewStateData)
                    viewState = viewStateData?.value
                } else {
                    viewState = null
                }
                // A null notificationsEnabled unboxes to false, so notificationsDisabled becomes
                // true. Bit 0x20000000 marks that notifications are enabled, and it makes the
                // user's own muted flag be read below.
                val notificationFlags = flags and 0x4940L
                if (notificationFlags != 0L) {
                    val enabledData = profileViewModel?.notificationsEnabled
                    updateLiveDataRegistration(6, enabledData)
                    notificationsDisabled = !ViewDataBinding.safeUnbox(enabledData?.value)
                    if (notificationFlags != 0L) {
                        flags = if (notificationsDisabled) {
                            flags or 0x40000000L
                        } else {
                            flags or 0x20000000L
                        }
                    }
                } else {
                    notificationsDisabled = false
                }
            } else {
                notificationsDisabled = false
                viewState = null
                profileViewModel = null
            }
            // The avatar URL LiveData comes from the fragment directly, not from a view model.
            if ((flags and 0x4808L) != 0L) {
                val userProfileViewModel = fragment
                val avatarData = userProfileViewModel?.avatarUrl
                updateLiveDataRegistration(3, avatarData)
                avatarUrl = avatarData?.value
            } else {
                avatarUrl = null
            }
        } else {
            notificationsDisabled = false
            listPadding = 0.0f
            levelData = null
            avatarUrl = null
            viewState = null
            profileViewModel = null
            appBarMargin = null
            listItems = null
        }
        // Loyalty features are read from the club config on a full bind, on a fragment change, or
        // when hasLoyaltyCard changes. A null features object counts as disabled.
        val featureFlags = flags and 0x4810L
        val loyaltyEnabled: Boolean
        if (featureFlags != 0L) {
            val features = (ConfigProvider.instance as ConfigProvider).features()
            loyaltyEnabled = if (features != null) features.loyaltyEnabled else false
            if (featureFlags != 0L) {
                flags = if (loyaltyEnabled) {
                    flags or 0x10000L
                } else {
                    flags or 0x8000L
                }
            }
        } else {
            loyaltyEnabled = false
        }
        // Recomputed when CurrentUser.userData changes (bit 8), on a fragment change or on a full
        // bind.
        val userFlags = flags and 0x4100L
        var user: User?
        val usernameVisibility: Int
        val contentVisibility: Int
        if (userFlags != 0L) {
            val userData = CurrentUser.userData
            updateLiveDataRegistration(8, userData)
            user = userData?.value
            val status = user?.status
            // A null user or status is not ONBOARDING, so contentLayout stays visible and
            // usernameText is hidden.
            val onboarding = status == UserStatus.ONBOARDING
            if (userFlags != 0L) {
                flags = if (onboarding) {
                    flags or 0x40000L or 67108864L
                } else {
                    flags or 0x20000L or 33554432L
                }
            }
            // The values 8 and 0 are View.GONE and View.VISIBLE.
            contentVisibility = if (onboarding) 8 else 0
            usernameVisibility = if (onboarding) 0 else 8
        } else {
            usernameVisibility = 0
            contentVisibility = 0
            user = null
        }
        var showLoyaltyCards: Boolean
        // Bit 0x10000 is set above only when loyalty is enabled, so the card LiveData is observed
        // only then. Otherwise showLoyaltyCards stays false.
        if ((flags and 0x10000L) != 0L) {
            if (fragment != null) {
                profileViewModel = fragment.viewModel
            }
            val loyaltyCardsData = profileViewModel?.hasLoyaltyCard
            updateLiveDataRegistration(4, loyaltyCardsData)
            showLoyaltyCards = ViewDataBinding.safeUnbox(loyaltyCardsData?.value)
        } else {
            showLoyaltyCards = false
        }
        var hiddenVisibility: Int
        var notificationsMuted: Boolean
        // Reached only when notifications are enabled. userData is registered again under the same
        // id 8, and the user value is refreshed here because the user block above may have been
        // skipped.
        if ((flags and 0x20000000L) != 0L) {
            val userData = CurrentUser.userData
            hiddenVisibility = 8
            updateLiveDataRegistration(8, userData)
            if (userData != null) {
                user = userData.value
            }
            notificationsMuted = if (user != null) user.notificationsMuted else false
        } else {
            hiddenVisibility = 8
            notificationsMuted = false
        }
        val visibilityFlags = flags and 0x4810L
        val headerVisibility: Int
        val cardVisibility: Int
        // Loyalty enabled with a card hides the level header (GONE), makes loginButton INVISIBLE
        // and shows the stats and content container. In any other case the header and loginButton
        // are visible, and the stats and container get GONE from the default 8 set above.
        if (visibilityFlags != 0L) {
            if (!loyaltyEnabled) {
                showLoyaltyCards = false
            }
            if (visibilityFlags != 0L) {
                flags = if (showLoyaltyCards) {
                    flags or 0x400000L or 0x1000000L or 268435456L
                } else {
                    flags or 0x200000L or 0x800000L or 134217728L
                }
            }
            headerVisibility = if (showLoyaltyCards) 8 else 0
            cardVisibility = if (showLoyaltyCards) 4 else 0
            if (showLoyaltyCards) {
                hiddenVisibility = 0
            }
        } else {
            cardVisibility = 0
            hiddenVisibility = 0
            headerVisibility = 0
        }
        // The bell shows the disabled icon when notifications are turned off or the user has muted
        // them. For example, enabled true and muted true gives ic_notifications_disabled, and
        // enabled false gives it regardless of the muted flag.
        val bellFlags = flags and 0x4940L
        val notificationDrawable: Drawable?
        if (bellFlags != 0L) {
            if (notificationsDisabled) {
                notificationsMuted = true
            }
            if (bellFlags != 0L) {
                flags = flags or (if (notificationsMuted) 1048576L else 524288L)
            }
            notificationDrawable = if (notificationsMuted) {
                AppCompatResources.getDrawable(this.headerImage.context, R.drawable.ic_notifications_disabled)
            } else {
                AppCompatResources.getDrawable(this.headerImage.context, R.drawable.ic_notification)
            }
        } else {
            notificationDrawable = null
        }
        // The apply steps below reuse the same masks as the compute steps, so a view is written
        // only when its inputs were actually computed in this pass.
        if ((flags and 0x4801L) != 0L) {
            this.appBarLayout.setMarginDimens(null, appBarMargin, null, null)
        }
        if ((flags and 0x4880L) != 0L) {
            this.includedHeader.setLevel(levelData)
        }
        if ((flags and 0x4810L) != 0L) {
            this.includedHeader.root.visibility = headerVisibility
            this.includedStats.root.visibility = hiddenVisibility
            this.contentContainer.visibility = hiddenVisibility
            this.loginButton.visibility = cardVisibility
        }
        if ((0x4800L and flags) != 0L) {
            this.includedStats.setFragment(fragment)
        }
        // Listeners are attached only on a full invalidation, which init triggers once. A later
        // fragment change does not re-attach them, because the handlers read this.fragment at
        // click time.
        if ((0x4000L and flags) != 0L) {
            this.avatarView.setOnClickListener(this.avatarClickListener)
            this.profileImage.setOnClickListener(this.profileImageClickListener)
            this.headerImage.setOnClickListener(this.coverImageClickListener)
            this.loginButton.setOnClickListener(this.cardClickListener)
            this.settingsList.setItemAnimator(null, null)
            this.versionText.setOnClickListener(this.badgeClickListener)
        }
        if ((0x4804L and flags) != 0L) {
            this.viewStateBinding.setModel(viewState)
        }
        // The same placeholder drawable fills both image slots passed to loadImage; a null
        // avatarUrl leaves the rest to the loadImage extension.
        if ((0x4808L and flags) != 0L) {
            val imageView: ImageView = this.profileImage
            imageView.loadImage(
                avatarUrl,
                AppCompatResources.getDrawable(imageView.context, R.drawable.chat_opponent_placeholder),
                AppCompatResources.getDrawable(this.profileImage.context, R.drawable.chat_opponent_placeholder), null,
                null
            )
        }
        // Apply mask for the onboarding visibility values.
        if ((flags and 0x4100L) != 0L) {
            this.usernameText.visibility = usernameVisibility
            this.contentLayout.visibility = contentVisibility
        }
        if ((flags and 0x4940L) != 0L) {
            this.headerImage.setImageFromAny(notificationDrawable)
        }
        // On an offset-only change, the list padding still uses the summed stats and offset.
        if ((flags and 0x4821L) != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.settingsList, listPadding)
        }
        if ((flags and 0x4802L) != 0L) {
            this.settingsList.updateItems(listItems, false, false)
        }
        // Runs when the user variable changes or on a full bind.
        if ((flags and 0x5000L) != 0L) {
            this.settingsList.submitRecyclerState(itemBinding, null)
        }
        // The children are run after this binding's own views, so each child sees the variables
        // just set on it, such as setLevel and setFragment, in the same pass.
        ViewDataBinding.executeBindingsOn(this.includedHeader)
        ViewDataBinding.executeBindingsOn(this.includedStats)
        ViewDataBinding.executeBindingsOn(this.viewStateBinding)
    }

    /**
     * Reports pending work when this binding's own flags or any child's pending bindings are
     * non-zero.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        if (this.includedHeader.hasPendingBindings()) return true
        if (this.includedStats.hasPendingBindings()) return true
        if (this.viewStateBinding.hasPendingBindings()) return true
        return false
    }

    /**
     * Resets to only bit 0x4000, which every apply mask includes, and invalidates each child, so
     * the next pass rewrites all views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 16384L
        }
        this.includedHeader.invalidateAll()
        this.includedStats.invalidateAll()
        this.viewStateBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Called when a registered LiveData changes; only fieldId 0, the whole value, is handled.
     * localFieldId n sets dirty bit 1 shl n and returns true so that a rebind follows. For
     * example, id 3, the avatar URL, sets 0x8. Ids above 10 return false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                    }
                    true
                } else {
                    false
                }
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2L
                    }
                    true
                } else {
                    false
                }
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 4L
                    }
                    true
                } else {
                    false
                }
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 8L
                    }
                    true
                } else {
                    false
                }
            }
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x10L
                    }
                    true
                } else {
                    false
                }
            }
            5 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x20L
                    }
                    true
                } else {
                    false
                }
            }
            6 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                    true
                } else {
                    false
                }
            }
            7 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x80L
                    }
                    true
                } else {
                    false
                }
            }
            8 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                    true
                } else {
                    false
                }
            }
            9 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                    true
                } else {
                    false
                }
            }
            10 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x400L
                    }
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    /**
     * Tables used by mapBindings to fill the 18 view slots.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(18)
        val sViewsWithIds: SparseIntArray

        init {
            // Each entry places the binding of an included layout found inside root slot 0, 8 or 9
            // into slot 15, 13 or 14, and the constructor casts those slots to ModelBinding,
            // JerseyCardBinding and ProfileBinding3.
            sIncludes.setIncludes(0, arrayOf("view_state"), intArrayOf(15), intArrayOf(R.layout.view_state))
            sIncludes.setIncludes(8, arrayOf("profile_card"), intArrayOf(13), intArrayOf(R.layout.profile_card))
            sIncludes.setIncludes(9, arrayOf("item_profile_loyalty_cards"), intArrayOf(14), intArrayOf(R.layout.item_profile_loyalty_cards))
            // Maps view ids to slots for views that are found by id rather than by tag.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.vgMemorableStory, 12)
            sViewsWithIds.put(R.id.collapsing_toolbar_layout, 16)
            sViewsWithIds.put(R.id.contentCard, 17)
        }
    }
}
