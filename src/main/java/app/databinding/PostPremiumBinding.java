/*
 * Binds a post-premium onboarding screen to a PostPremiumFragment stored through setVariable. A
 * bit mask drives executeBindings: 0x1 marks the premiumUnlocked LiveData, 0x2 the messages
 * LiveData, 0x4 a new fragment and 0x8 a full invalidation. It reads the fragment's adapter,
 * unlock state and message list, then pushes them into the RecyclerView and the next button's
 * visibility. It also drives the included profile card. A click on the next button goes through
 * _internalCallbackOnClick to the fragment's view model.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.ItemBindingSet;
import callback.OnClickListener;
import app.onboarding3.OnboardingViewModel;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.LoginStep;
import se.velrivik.pitch.model.entities.response.PostOnboardingMessages;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.ui.fragment.onboarding.v2.PostPremiumFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class PostPremiumBinding extends PostPremiumBindingBase implements OnClickListener.Listener {

    /**
     * Slot 1 (the container FrameLayout) includes the profile_card layout, whose binding lands in
     * slot 4 of a five-slot bindings array.
     */
    public static final IncludedLayouts INCLUDES;
    static {
        INCLUDES = new IncludedLayouts(5);
        INCLUDES.setIncludes(1,
                new String[] {"profile_card"},
                new int[] {4},
                new int[] {R.layout.profile_card});
    }
    @NonNull
    public final JerseyCardBinding profileCard;
    @Nullable
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags = -1L;

    public PostPremiumBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, null));
    }

    private PostPremiumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields match the LiveData slots registered in executeBindings: 0 for
        // premiumUnlocked and 1 for messages.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (RoundCornersButton) bindings[3]
            );
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.profileCard = (JerseyCardBinding) bindings[4];
        // Registering the included binding as contained lets this binding drive it;
        // executeBindings ends by running its bindings.
        setContainedBinding(this.profileCard);
        this.nextButton.setTag(null);
        setRootTag(root);
        // Click source id 1 routes the next button's clicks to _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included card gets the same owner so any LiveData it observes is also
        // lifecycle-aware.
        profileCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so 0 is premiumUnlocked
        // and 1 is messages; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentPremiumUnlocked((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeFragmentMessages((LiveData<List<PostOnboardingMessages.Message>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentPremiumUnlocked(LiveData<Boolean> FragmentPremiumUnlocked, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, sets the dirty bit; returning true
        // tells the framework a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentMessages(LiveData<List<PostOnboardingMessages.Message>> FragmentMessages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // the fragment variable
            case 51 :
                // Id 51 is the fragment variable; a new fragment marks bit 0x4, which feeds all
                // three fragment-dependent masks below.
                this.fragment = (PostPremiumFragment) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(51);
                super.requestRebind();
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, @Nullable View view) {
        // fragment
        PostPremiumFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        // With no fragment set, a click does nothing; otherwise the view model, if present, is
        // moved to the ONBOARDING login step.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            // read fragment.viewModel
            OnboardingViewModel fragmentViewModel = (OnboardingViewModel) fragment.viewModelDelegate.getValue();
            if (fragmentViewModel != null) {
                fragmentViewModel.updateVariant(LoginStep.ONBOARDING);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so a change arriving during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean fragmentPremiumUnlocked = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> fragmentPremiumUnlocked1 = null;
        androidx.lifecycle.LiveData<java.util.List<se.velrivik.pitch.model.entities.response.PostOnboardingMessages.Message>> fragmentMessages = null;
        java.lang.Boolean fragmentPremiumUnlockedGetValue = null;
        int premiumLayoutVISIBLEGONE = 0;
        se.velrivik.pitch.ui.fragment.onboarding.v2.PostPremiumFragment fragment = this.fragment;
        java.util.List<se.velrivik.pitch.model.entities.response.PostOnboardingMessages.Message> fragmentMessagesGetValue = null;
        boolean javaLangObjectNull = false;
        ItemBindingSet fragmentAdapter = null;

        // 0xf covers all four source bits; with none set, only the included card is rebound.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc means the fragment changed or everything was invalidated, the only cases where
            // the adapter must be re-read.
            if ((dirtyFlags & 0xcL) != 0) {

                    // read fragment != null
                    javaLangObjectNull = (fragment) != (null);
                    if (javaLangObjectNull) {
                        // read fragment.adapter
                        fragmentAdapter = (ItemBindingSet) (fragment).adapterDelegate.getValue();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    // read fragment != null
                    javaLangObjectNull = (fragment) != (null);
                    if (javaLangObjectNull) {
                        // read fragment.premiumUnlocked
                        fragmentPremiumUnlocked1 = (fragment).premiumUnlocked;
                    }

                    // Re-registering slot 0 swaps the observed LiveData to the current fragment's;
                    // a null value stops observing.
                    updateLiveDataRegistration(0, fragmentPremiumUnlocked1);


                    if (fragmentPremiumUnlocked1 != null) {
                        // read fragment.premiumUnlocked.getValue()
                        fragmentPremiumUnlockedGetValue = fragmentPremiumUnlocked1.getValue();
                    }
                    // read safeUnbox(fragment.premiumUnlocked.getValue())
                    fragmentPremiumUnlocked = androidx.databinding.ViewDataBinding.safeUnbox(fragmentPremiumUnlockedGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(fragmentPremiumUnlocked) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read safeUnbox(fragmentPremiumUnlocked) ? View.VISIBLE : View.GONE
                    premiumLayoutVISIBLEGONE = ((fragmentPremiumUnlocked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // read fragment != null
                    javaLangObjectNull = (fragment) != (null);
                    if (javaLangObjectNull) {
                        // read fragment.getMessages()
                        fragmentMessages = (fragment).getMessages();
                    }

                    // Slot 1 follows the fragment's current messages LiveData, which becomes null
                    // when no fragment is set.
                    updateLiveDataRegistration(1, fragmentMessages);


                    if (fragmentMessages != null) {
                        // read fragment.getMessages().getValue()
                        fragmentMessagesGetValue = fragmentMessages.getValue();
                    }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            RecyclerView recyclerView = this.recyclerView;
            // When unlocked, the list scrolls to its last item. For example, 4 items scroll to
            // position 3, while 0 items give -1, which becomes null and causes no scroll. A
            // missing layout manager also skips the scroll.
            if (fragmentPremiumUnlocked) {
                // scroll to the last item, if there is one
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                Integer lastPosition;
                if (layoutManager != null) {
                    lastPosition = layoutManager.getItemCount() - 1;
                    if (lastPosition < 0) {
                        lastPosition = null;
                    }
                } else {
                    lastPosition = null;
                }
                if (lastPosition != null) {
                    recyclerView.smoothScrollToPosition(lastPosition);
                }
            }
            this.nextButton.setVisibility(premiumLayoutVISIBLEGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The message list may be null here when no fragment or value is present; it is passed
            // to updateItems as is.
            ViewBindingsKt.updateItems(this.recyclerView, fragmentMessagesGetValue, false, false);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingsKt.submitRecyclerState(this.recyclerView, fragmentAdapter, null);
        }
        // Bit 0x8 is set only by invalidateAll, so the item animator and click listener are
        // applied on a full rebind, not on each LiveData change.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingsKt.setItemAnimator(this.recyclerView, null, null);
            this.nextButton.setOnClickListener(mCallback1);
        }
        // Runs on every pass so the included card's own pending changes are applied alongside this
        // binding's.
        executeBindingsOn(profileCard);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card also counts, matching the executeBindingsOn call in
        // executeBindings.
        if (profileCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x8 still runs every block because the 0xc, 0xd and 0xe masks all
            // include that bit; the card is invalidated too.
            mDirtyFlags = 0x8L;
        }
        profileCard.invalidateAll();
        requestRebind();
    }
}
