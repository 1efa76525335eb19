/*
 * Binds the enable-biometric screen. It wires four buttons to the fragment and shows either the
 * skip or the later button, depending on whether the biometric prompt is in its first-time state.
 * It also feeds the onboarding title, the subtitle and a message built from the user's name into
 * an included header binding. Setters and LiveData callbacks only OR bits into mDirtyFlags and
 * request a rebind; executeBindings then snapshots and clears those bits under the lock and
 * reapplies only the views whose bits are set. The included header is kept in step by forwarding
 * the lifecycle owner, invalidation, pending checks and its own binding pass to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

import app.biometric.BiometricViewModel;
import callback.ClickHandler;
import app.onboarding3.OnboardingViewModel;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.EnrollBiometricPromptState;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.fragment.auth.biometric.EnableBiometricFragment;

@SuppressWarnings("unchecked")
public class EnableBiometricBinding extends EnableBiometricBindingBase implements ClickHandler.Listener {

    // listeners
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener enableClickListener;
    public final View.OnClickListener skipClickListener;
    public final View.OnClickListener learnMoreClickListener;
    /**
     * Bits: 0x1 user LiveData, 0x2 subtitle, 0x4 included header, 0x8 title, 0x10 fragment, 0x20
     * full invalidation. The -1 start value is overwritten by the invalidateAll call at the end of
     * the constructor.
     */
    public long mDirtyFlags = -1;


    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots in total. Slot 1, the content layout, includes the
        // item_favorite_player_message layout, and that layout's binding is placed in slot 6.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[] {"item_favorite_player_message"}, new int[] {6}, new int[] {R.layout.item_favorite_player_message});

        // Maps three view ids to slots 7, 8 and 9, so mapBindings can place those views in the
        // array handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.facebook.stetho.R.id.image, 7);
        sViewsWithIds.put(com.facebook.stetho.R.id.title, 8);
        sViewsWithIds.put(R.id.barrier, 9);
    }

    public EnableBiometricBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns the ten-slot array that the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private EnableBiometricBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four is the number of observed local fields, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4, (Barrier) bindings[9], (ImageButton) bindings[2], (ConstraintLayout) bindings[1],
                (CoordinatorLayout) bindings[0], (MaterialButton) bindings[3], (ImageView) bindings[7],
                (MaterialButton) bindings[4], (AbstractUserHeaderBinding) bindings[6], (MaterialButton) bindings[5],
                (TextView) bindings[8]);
        // views
        this.closeButton.setTag(null);
        // Clears the tags that mapBindings used to locate these views, so they no longer carry
        // binding markers.
        this.contentLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.enableButton.setTag(null);
        this.skipButton.setTag(null);
        // Registers the included header as a child binding, so it is tracked and rebound together
        // with this one.
        setContainedBinding(this.includedToolbar);
        this.laterButton.setTag(null);
        // set binding root tag
        root.setTag(R.id.dataBinding, this);

        // listeners
        this.backClickListener = new ClickHandler(this, 1);
        // Each ClickHandler reports its id to _internalCallbackOnClick: 1 is attached to the close
        // button, 2 to enable, 3 to skip and 4 to the later button.
        this.skipClickListener = new ClickHandler(this, 3);
        this.enableClickListener = new ClickHandler(this, 2);

        this.learnMoreClickListener = new ClickHandler(this, 4);
        // Sets only bit 0x20, which every mask in executeBindings includes, so the first pass
        // binds everything.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included header observes LiveData too, so it needs the same owner for its values to
        // follow the lifecycle.
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 51 is the id of the fragment variable; any other id is rejected with false.
        if (51 == variableId) {
            setFragment((EnableBiometricFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observed slot to its dirty bit. Slots 0, 1 and 3 match the
        // updateLiveDataRegistration calls in executeBindings, and slot 2 is the included header.
        switch (localFieldId) {
            case 0 :
                return onFieldChange((LiveData<User>) object, fieldId);
            case 1 :
                return onSubtitle((LiveData<String>) object, fieldId);
            case 2 :
                return onTheme((AbstractUserHeaderBinding) object, fieldId);
            case 3 :
                return onTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads the fragment at click time, so a click before setFragment, or after the fragment
        // is cleared, does nothing. Ids 1, 3 and 4 (close, skip, later) all call onSkipClicked;
        // only id 2 calls onEnableClicked.
        switch(sourceId) {
            case 1: {
                EnableBiometricFragment biometricFragment= this.biometricFragment;
                if (biometricFragment != null) {
                    biometricFragment.onSkipClicked();
                }
                break;
            }
            case 2: {
                EnableBiometricFragment biometricFragment= this.biometricFragment;
                if (biometricFragment != null) {
                    biometricFragment.onEnableClicked();
                }
                break;
            }
            case 3: {
                EnableBiometricFragment biometricFragment= this.biometricFragment;
                if (biometricFragment != null) {
                    biometricFragment.onSkipClicked();
                }
                break;
            }
            case 4: {
                EnableBiometricFragment biometricFragment= this.biometricFragment;
                if (biometricFragment != null) {
                    biometricFragment.onSkipClicked();
                }

                break;
            }
        }
    }


    /**
     * Field id 0 means the whole observed object changed and sets bit 0x4; any other field id
     * returns false.
     */
    private boolean onTheme(AbstractUserHeaderBinding model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitle(LiveData<String> model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitle(LiveData<String> model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // live data
    private boolean onFieldChange(LiveData<User> model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    //setters and getters

    private void setFragment(@Nullable EnableBiometricFragment fragment) {
        // Bit 0x10 falls inside the 0x30, 0x32 and 0x38 masks. A new fragment therefore recomputes
        // visibility, title and subtitle, but not the user message, whose mask is 0x21.
        this.biometricFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    //handle view elements methods

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change that arrives during the pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EnableBiometricFragment biometricFragment= this.biometricFragment;

        int laterButtonVisibility = 0;
        int skipButtonVisibility = 0;
        LiveData<String> onboardingViewModelSubtitle = null;
        LiveData<String> onboardingViewModelTitle = null;
        String enableBiometricMessageText = null;

        // 0x3a covers subtitle, title, fragment and full invalidation, which are all the cases
        // that need the fragment's view models.
        if ((dirtyFlags & 0x3aL) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                BiometricViewModel biometricViewModel = biometricFragment != null ? biometricFragment.getBiometricViewModel() : null;
                // False when there is no fragment or view model, so by default the skip button is
                // shown and the later button is hidden.
                boolean firstTimeShown = biometricViewModel != null
                        && biometricViewModel.getCache().getEnrollBiometricPromptState().getValue() == EnrollBiometricPromptState.FIRST_TIME_SHOWN;

                if((dirtyFlags & 0x30L) != 0) {
                    if(firstTimeShown) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }
                // on the first prompt the skip button is hidden and the later button shown
                skipButtonVisibility = firstTimeShown ? View.GONE : View.VISIBLE;
                laterButtonVisibility = firstTimeShown ? View.VISIBLE : View.GONE;
            }

            // Looked up whenever the outer block runs. For example, a subtitle-only change (0x2)
            // fetches it here but skips the visibility and title blocks.
            OnboardingViewModel onboardingViewModel = biometricFragment != null
                    ? (OnboardingViewModel) biometricFragment.onboardingViewModel.getValue() : null;

            if ((dirtyFlags & 0x32L) != 0) {
                if (onboardingViewModel != null) {
                    onboardingViewModelSubtitle = onboardingViewModel.getSubtitle();
                }
                // Re-registering slot 1 moves the observer to the current subtitle LiveData, or
                // drops it when null; its later changes come back as bit 0x2.
                updateLiveDataRegistration(1, onboardingViewModelSubtitle);

                if (onboardingViewModelSubtitle != null) {
                    // read OnboardingViewModel.subtitle.getValue()
                    onboardingViewModelSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (onboardingViewModel != null) {
                    onboardingViewModelTitle = onboardingViewModel.getTitle();
                }
                // Slot 3 tracks the title LiveData the same way, and its changes come back as bit
                // 0x8.
                updateLiveDataRegistration(3, onboardingViewModelTitle);

                if (onboardingViewModelTitle != null) {
                    // read OnboardingViewModel.title.getValue()
                    onboardingViewModelTitle.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x21L) != 0) {
            // Runs on a user change (0x1) or a full invalidation. The message resource is
            // formatted with the user's full name, which is null when no user is loaded.
            LiveData<User> currentUserLiveData = CurrentUser.INSTANCE.getUserLiveData();
            updateLiveDataRegistration(0, currentUserLiveData);
            User currentUserValue = currentUserLiveData != null ? currentUserLiveData.getValue() : null;
            String userFullName = currentUserValue != null ? currentUserValue.getFullName() : null;

            enableBiometricMessageText = getRoot().getResources().getString(R.string.enable_biometric_message_text,
                    userFullName);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener objects are final, so they are attached only on a full invalidation.
            this.closeButton.setOnClickListener(this.backClickListener);
            this.enableButton.setOnClickListener(this.enableClickListener);
            this.skipButton.setOnClickListener(this.skipClickListener);
            this.laterButton.setOnClickListener(this.learnMoreClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Both are applied together, so exactly one of skip and later is visible: skip when
            // the prompt is not in its first-time state, later when it is.
            this.skipButton.setVisibility(skipButtonVisibility);
            this.laterButton.setVisibility(laterButtonVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The header receives the LiveData object itself, not its current value.
            this.includedToolbar.setPrimaryText(onboardingViewModelTitle);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.includedToolbar.setSecondaryText(onboardingViewModelSubtitle);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.includedToolbar.setAvatarUrl(enableBiometricMessageText);
        }
        // Runs the header's own pending bindings after its inputs have been set above.
        executeBindingsOn(includedToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending when only the included header has unapplied changes.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x20 alone already falls inside every mask.
            mDirtyFlags = 0x20L;
        }
        includedToolbar.invalidateAll();
        super.requestRebind();
    }

}
