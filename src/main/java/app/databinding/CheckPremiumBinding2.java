/*
 * Binds the check-premium onboarding layout to a CheckPremiumFragment. It shows a pages list fed
 * from the fragment's messages LiveData, a slider whose swipe-end events mark premium as unlocked,
 * a continue button that is visible only while premiumUnlocked is true, and two included profile
 * cards. Setting the fragment, a LiveData change or invalidateAll ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and
 * refreshes only the views that depend on them. Clicks and swipe ends come back through the
 * handler callbacks, which act on whichever fragment is set at that moment.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import callback.ActionHandler;
import go.ClickHandler;
import kotlin.jvm.functions.Function0;
import app.ui.elements.LiveDataObserver;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.PostOnboardingMessages;
import se.velrivik.pitch.ui.fragment.onboarding.v2.CheckPremiumFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;
import app.adapter.ItemBinding;

public class CheckPremiumBinding2 extends CheckPremiumBinding implements ClickHandler.Listener, ActionHandler.Listener {

    /**
     * Layout index 1 holds two profile_card includes, which are bound into slots 4 and 5 of the
     * six mapped view slots.
     */
    public static final IncludedLayouts sIncludes;

    static {
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"profile_card", "profile_card"}, new int[]{4, 5}, new int[]{R.layout.profile_card, R.layout.profile_card});
    }

    /**
     * Bit meanings: 0x1 the messages LiveData changed, 0x2 and 0x4 the two included bindings, 0x8
     * premiumUnlocked changed, 0x10 the fragment was set, 0x20 full invalidation. The
     * constructor's invalidateAll call replaces the all-ones start value with 0x20.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final View.OnClickListener retryClickListener;
    /**
     * Created in the constructor with source id 1, and attached to the slider's swipe-end stream
     * in executeBindings.
     */
    public final Function0 swipeEndAction;

    public CheckPremiumBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once into a six-slot array and uses sIncludes to put the
        // included card bindings into their slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private CheckPremiumBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4,
                (JerseyCardBinding) bindings[5],
                (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (se.velrivik.pitch.ui.custom.RoundCornersButton) bindings[3],
                (JerseyCardBinding) bindings[4],
                (se.velrivik.pitch.ui.custom.SliderLayout) bindings[1]
        );
        setContainedBinding(this.topBinding);
        this.pagesList.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.continueButton.setTag(null);
        setContainedBinding(this.bottomBinding);
        this.sliderLayout.setTag(null);
        // The tag lets a later binding lookup on the root view return this instance instead of
        // building a new one.
        root.setTag(R.id.dataBinding, this);

        // listeners
        this.retryClickListener = (new ClickHandler(this, 2));
        this.swipeEndAction = (new ActionHandler(this, 1));

        // Comes last because the full pass it schedules reads every field assigned above,
        // including both listeners.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lc) {
        // Passing the owner on lets the included cards' own LiveData bindings observe under the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lc);

        bottomBinding.setLifecycleOwner(lc);
        topBinding.setLifecycleOwner(lc);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Only the fragment variable (id 51) is handled here; any other id returns false, which
        // tells the caller the variable was not taken.
        if (51 == variableId) {
            this.mFragment = ((CheckPremiumFragment) variable);
            synchronized (this) {
                // Every block in executeBindings that reads the fragment has 0x10 in its mask, so
                // a new fragment refreshes the list, adapter, swipe observer and button
                // visibility.
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(51);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, @Nullable View view) {
        // Read once into a local so the null check and the call use the same fragment. sourceId is
        // not consulted because the continue button's listener is the only click source in this
        // binding.
        CheckPremiumFragment fragment1 = mFragment;
        boolean fragmentJavaLangObjectNull = (fragment1) != (null);
        if (fragmentJavaLangObjectNull) {


            boolean _navigatetopremium = false;
            fragment1.navigateToPremium(_navigatetopremium);
        }
    }

    @Override
    public final void _internalCallbackInvoke(int sourceId) {
        // The slider reports the end of a swipe: premium counts as unlocked, and the views that
        // follow fragment.premiumUnlocked are shown.
        CheckPremiumFragment fragment1 = mFragment;
        if (fragment1 != null) {
            fragment1.premiumUnlocked.setValue(Boolean.TRUE);
        }
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        boolean androidxLifecycleLiveDataGetValueJavaLangBooleanUnboxed = false;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemBinding fragmentAdapterLazyGetValueSePitchUiAdapterItemBinding = null;
        CheckPremiumFragment fragment1 = mFragment;
        java.util.List<PostOnboardingMessages.Message> liveDataMutableLiveDataValueJavaUtilListPostOnboardingMessages = null;
        int fragmentAdapterLazyGetValueSePitchUiAdapterItemBindingGetLifecycleOwnerAndroidxLifecycleLifecycleOwnerViewJavaLangObjectI = 0x0;
        androidx.lifecycle.LifecycleOwner fragmentAdapterLazyGetValueSePitchUiAdapterItemBindingGetLifecycleOwnerAndroidxLifecycleLifecycleOwner = null;
        androidx.lifecycle.MutableLiveData<Boolean> fragmentPremiumUnlocked = null;

        // 0x39 covers the messages, adapter and premiumUnlocked blocks together with full
        // invalidation. A change in a top or bottom card alone (0x2 or 0x4) skips every read and
        // goes straight to the included rebinds at the end.
        if ((dirtyFlags & 0x39L) != 0) {

            // Example: a new messages list sets only 0x1, so this block and updateItems below run,
            // while the adapter, swipe observer and button visibility are left alone.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read fragment.getMessages()
                    androidx.lifecycle.LiveData<java.util.List<PostOnboardingMessages.Message>> liveData = null;
                    if (fragment1 != null) {
                        liveData = fragment1.getMessages();
                    }
                // Re-registering slot 0 moves the observer onto the current messages LiveData, or
                // drops it when there is no fragment; later emissions return through onFieldChange
                // case 0.
                updateLiveDataRegistration(0, liveData);


                if (liveData != null) {
                    // read fragment.getMessages().getValue()
                    liveDataMutableLiveDataValueJavaUtilListPostOnboardingMessages = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {

                if (fragment1 != null) {
                    // read fragment.adapterLazy.getValue()
                    fragmentAdapterLazyGetValueSePitchUiAdapterItemBinding = (ItemBinding) fragment1.adapterLazy.getValue();
                }

                if (fragmentAdapterLazyGetValueSePitchUiAdapterItemBinding != null) {
                    // read fragment.adapterLazy.getValue().getLifecycleOwner()
                    fragmentAdapterLazyGetValueSePitchUiAdapterItemBindingGetLifecycleOwnerAndroidxLifecycleLifecycleOwner = fragmentAdapterLazyGetValueSePitchUiAdapterItemBinding.getLifecycleOwner();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    // read fragment.premiumUnlocked
                    if (fragment1 != null) {
                        fragmentPremiumUnlocked = fragment1.premiumUnlocked;
                    }

                // Slot 3 follows premiumUnlocked, so the swipe-end callback's setValue(TRUE) sets
                // bit 0x8 and brings this block back. safeUnbox below treats a missing LiveData or
                // a null value as false, which keeps the button GONE.
                updateLiveDataRegistration(3, fragmentPremiumUnlocked);


                // read fragment.premiumUnlocked.getValue()
                androidxLifecycleLiveDataGetValueJavaLangBooleanUnboxed = ViewDataBinding.safeUnbox(fragmentPremiumUnlocked != null ? fragmentPremiumUnlocked.getValue() : null);



                if ((dirtyFlags & 0x38L) != 0) {
                    if (androidxLifecycleLiveDataGetValueJavaLangBooleanUnboxed) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // read fragment.premiumUnlocked.getValue() ? View.VISIBLE : View.GONE
                fragmentAdapterLazyGetValueSePitchUiAdapterItemBindingGetLifecycleOwnerAndroidxLifecycleLifecycleOwnerViewJavaLangObjectI = androidxLifecycleLiveDataGetValueJavaLangBooleanUnboxed ? View.VISIBLE : View.GONE;
            }
        }
        // The adapter and the swipe observer depend only on the fragment and its adapter, so they
        // are refreshed only for a new fragment or a full invalidation. If the adapter gives no
        // lifecycle owner, no swipe observer is attached.
        if ((dirtyFlags & 0x30L) != 0) {

        // callback listeners
            se.velrivik.pitch.utils.ViewBindingsKt.bindRecyclerItems(this.pagesList, fragmentAdapterLazyGetValueSePitchUiAdapterItemBinding);
            // run swipeEndAction each time the slider reports the end of a swipe
            if (fragmentAdapterLazyGetValueSePitchUiAdapterItemBindingGetLifecycleOwnerAndroidxLifecycleLifecycleOwner != null) {
                // The emitted value is ignored. swipeEndAction was built with this binding as its
                // listener, so each emission ends in _internalCallbackInvoke.
                this.sliderLayout.getOnSwipeEnd().observe(fragmentAdapterLazyGetValueSePitchUiAdapterItemBindingGetLifecycleOwnerAndroidxLifecycleLifecycleOwner, value -> this.swipeEndAction.invoke());
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            se.velrivik.pitch.utils.ViewBindingsKt.updateItems(this.pagesList, liveDataMutableLiveDataValueJavaUtilListPostOnboardingMessages, false, false);
        }
        // Bit 0x20 comes only from invalidateAll, so the item animator, the click listener and the
        // expanded bottom card are applied on the first pass and after each full invalidation, not
        // on every data change.
        if ((dirtyFlags & 0x20L) != 0) {

        // callback listeners
            se.velrivik.pitch.utils.ViewBindingsKt.setItemAnimator(this.pagesList, null, null);
            this.continueButton.setOnClickListener(retryClickListener);

            this.bottomBinding.setExpanded(((boolean) (true)));
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Uses the value computed above: View.VISIBLE when premiumUnlocked is true, View.GONE
            // otherwise, including when no fragment is set.
            this.continueButton.setVisibility(fragmentAdapterLazyGetValueSePitchUiAdapterItemBindingGetLifecycleOwnerAndroidxLifecycleLifecycleOwnerViewJavaLangObjectI);
        }
        // The included cards are rebound last in the same pass, which applies their own pending
        // changes (bits 0x2 and 0x4 only mark that they changed).
        executeBindingsOn(this.bottomBinding);
        executeBindingsOn(this.topBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is work pending if this binding or either included card still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        if (topBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the bit rather than ORing it. That is enough because every fragment-reading
            // mask also contains 0x20, so the next pass re-reads everything.
            mDirtyFlags = 0x20L;
        }
        bottomBinding.invalidateAll();
        topBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 3 are the LiveData registrations made in executeBindings; slots 1 and 2 are
        // the included cards. Each handler reacts only to fieldId 0, the whole-value change, by
        // setting its bit and returning true so a rebind follows. Other field ids and unknown
        // slots return false.
        switch (localFieldId) {
            case 0: {
                return onChangeFragmentMessages((LiveData<java.util.List<PostOnboardingMessages.Message>>) object, fieldId);
            }
            case 1: {
                return onChangeTopBinding((JerseyCardBinding) object, fieldId);
            }
            case 2: {
                return onChangeBottomBinding((JerseyCardBinding) object, fieldId);
            }
            case 3: {
                return onChangeFragmentPremiumUnlocked((MutableLiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeFragmentMessages(LiveData<java.util.List<PostOnboardingMessages.Message>> FragmentMessages, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopBinding(JerseyCardBinding TopBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomBinding(JerseyCardBinding BottomBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentPremiumUnlocked(MutableLiveData<Boolean> FragmentPremiumUnlocked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
