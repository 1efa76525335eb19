/*
 * Drives the onboarding chat screen. A fragment variable supplies a chat view model, a profile
 * view model and a chat adapter. executeBindings feeds their values into the chat list, contact
 * avatar and title, the login and profile buttons, a step progress bar and two included layouts.
 * The included progress binding, six LiveData and the fragment each own a bit in mDirtyFlags:
 * handlers set the bit, and executeBindings clears all bits and rewrites only the views whose mask
 * matches. Clicks on close, profile, login and retry are routed by source id through
 * _internalCallbackOnClick. The included bindings are invalidated, checked for pending work and
 * executed along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import io.intercom.android.sdk.Intercom;

import java.util.List;
import java.util.Objects;

import app.adapter.ItemBindingSet;
import app.analytics.core.AnalyticsContext;
import analytics.AnalyticsContextHolder;
import animation.DeltaDefaultItemAnimator;
import bindingadapters.TextBindingAdapter;
import callback.ClickRunnable;
import app.state.ChatMessageState;
import kotlin.jvm.internal.Intrinsics;
import events.OnboardingEvents;
import app.content.ChatInputState;
import app.onboarding3.ChatViewModel;
import app.onboarding3.OnboardingViewModel2;
import androidx.appcompat.content.res.AppCompatResources;
import se.velrivik.pitch.model.entities.chat.response.ChatStep;
import se.velrivik.pitch.model.entities.response.onboarding.Step;
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment;
import se.velrivik.pitch.utils.FeatureFlagsKt;
import se.velrivik.pitch.utils.ViewBindingsKt;
import app.userproperty.AbstractPropertyProvider;
import app.events.ViewState;

/**
 * Serves as the handler given to each ClickRunnable built in the constructor, each paired with a
 * source id that _internalCallbackOnClick switches on.
 */
public class RegisterChatBinding2 extends RegisterChatBinding implements ClickRunnable.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 18 is the size of the bindings array. The view_state layout included under slot 0 (the
        // root FrameLayout) is bound at slot 11 and becomes mboundView11.
        // onboarding_v2_profile_card, included under slot 7 (the coordinator), is bound at slot 10
        // and becomes the progress field.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"view_state"},
            new int[] {11},
            new int[] {se.velrivik.pitch.kbfc.R.layout.view_state});
        sIncludes.setIncludes(7, 
            new String[] {"onboarding_v2_profile_card"},
            new int[] {10},
            new int[] {se.velrivik.pitch.kbfc.R.layout.onboarding_v2_profile_card});
        // Slots 12 to 17 are views located by id only; executeBindings writes none of them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(se.velrivik.pitch.kbfc.R.id.appBar, 12);
        sViewsWithIds.put(se.velrivik.pitch.kbfc.R.id.guide_progress_margin, 13);
        sViewsWithIds.put(se.velrivik.pitch.kbfc.R.id.barrier_vertical, 14);
        sViewsWithIds.put(se.velrivik.pitch.kbfc.R.id.barrier_horizontal, 15);
        sViewsWithIds.put(se.velrivik.pitch.kbfc.R.id.subtitle, 16);
        sViewsWithIds.put(se.velrivik.pitch.kbfc.R.id.answers, 17);
    }
    // views
    public final ModelBinding mboundView11;
    // click listeners
    public final View.OnClickListener mCallback16;
    /**
     * The source ids are 1 for mCallback19 (close), 2 for mCallback16 (profile), 3 for mCallback17
     * (login) and 4 for mCallback18 (retryButton). The digits in the field names do not match
     * these ids.
     */
    public final View.OnClickListener mCallback17;
    public final View.OnClickListener mCallback18;
    public final View.OnClickListener mCallback19;
    /**
     * Created on the first pass that reaches it with a fragment, then reused on every later rebind
     * instead of being replaced.
     */
    public ScrollCheckAction scrollHandler;

    public RegisterChatBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private RegisterChatBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of local observable slots, matching cases 0 to 6 in onFieldChange. Slot
        // 10 arrives as the included OnboardingStepBinding and is stored in the superclass as
        // progress.
        super(bindingComponent, root, 7,
                (FrameLayout) bindings[17], (AppBarLayout) bindings[12], (CircleImageView) bindings[2],
                (Barrier) bindings[15], (Barrier) bindings[14], (RecyclerView) bindings[8],
                (AppCompatImageButton) bindings[1], (CoordinatorLayout) bindings[7], (Guideline) bindings[13],
                (MaterialButton) bindings[5], (MaterialButton) bindings[4], (OnboardingStepBinding) bindings[10],
                (ProgressBar) bindings[6], (FloatingActionButton) bindings[9], (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[3]);
        this.avatar.setTag(null);
        this.chatList.setTag(null);
        this.close.setTag(null);
        this.coordinator.setTag(null);
        this.login.setTag(null);
        this.profile.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView11 = (ModelBinding) bindings[11];
        // setContainedBinding makes this binding the parent of each included binding, so their
        // rebind requests are handled through this one.
        setContainedBinding(this.mboundView11);
        setContainedBinding(this.progress);
        this.progressBar.setTag(null);
        this.retryButton.setTag(null);
        this.title.setTag(null);
        root.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);
        mCallback16 = new ClickRunnable(this, 2);
        mCallback17 = new ClickRunnable(this, 3);
        mCallback18 = new ClickRunnable(this, 4);
        // The ClickRunnable objects are built once here and attached to views only when the all
        // bit is processed in executeBindings.
        mCallback19 = new ClickRunnable(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the all bit, and every mask tested in executeBindings includes it, so a
                // full invalidation rewrites every view.
                mDirtyFlags = 0x100L;
        }
        // Included bindings keep their own dirty flags, so they must be invalidated separately or
        // they would keep stale content.
        progress.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, even when this binding's own flags
        // are clear.
        if (progress.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 51 is the id of the "fragment" variable
        if (51 == variableId) {
            // Sets 0x80, which appears in every view-model mask in executeBindings, so a new
            // fragment re-reads every LiveData and rewires the adapter and scroll action.
            this.fragment = (RegisterChatFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(51);
            requestRebind();
        }
        else {
            // Other ids leave the binding unchanged and report false, so the caller can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets LiveData used inside the included layouts be observed under
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.progress.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the included progress binding; slots 1 to 6 are the LiveData registered with
        // updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((OnboardingStepBinding) object, fieldId);
            case 1 :
                return onChangeViewModelReactions((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelUiState((ChatMessageState) object, fieldId);
            case 3 :
                return onChangeViewModelCurrentStep((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelTotalSteps((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelStepNumber((LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelContact((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgress(OnboardingStepBinding Progress, int fieldId) {
        // Bit 0x1 is in neither the 0x1fe mask nor any view mask. A change in the included
        // progress binding alone therefore rewrites none of this binding's views, though
        // executeBindingsOn(progress) still runs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReactions(androidx.lifecycle.MutableLiveData ViewModelReactions, int fieldId) {
        // Each LiveData handler follows one pattern: only fieldId 0 sets its bit, from 0x2 here up
        // to 0x40 for contact, and returns true to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiState(ChatMessageState ViewModelUiState, int fieldId) {
        // Sets 0x4, which the 0x184 mask uses to refresh the model of the included view_state
        // binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentStep(androidx.lifecycle.MutableLiveData ViewModelCurrentStep, int fieldId) {
        // Sets 0x8, which re-reads the step, switches between login and profile, and rebinds the
        // step in the included progress binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalSteps(LiveData ViewModelTotalSteps, int fieldId) {
        // Sets 0x10; the total steps drive both the bar's maximum and whether it is hidden.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStepNumber(LiveData ViewModelStepNumber, int fieldId) {
        // Sets 0x20; only the bar's current progress depends on the step number.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContact(LiveData ViewModelContact, int fieldId) {
        // Sets 0x40; the contact feeds the avatar image and the title text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change during the writes below
            // sets new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisterChatFragment fragment = this.fragment;
        // Each local keeps its null or zero default when its source is missing, and that default
        // is still written to the views. For example, a null contact sets a null title and gives
        // loadImage a null url with the placeholder drawable.
        ItemBindingSet chatAdapter = null;
        ScrollCheckAction chatAdapterScrollToBottom = null;
        ChatInputState onboardingForm = null;
        List reactions = null;
        ViewState viewModelUiState2 = null;
        Step viewModelCurrentStepGetValue = null;
        int viewModelCurrentStepGetValueShouldShowLoginViewGONEViewVISIBL = 0;
        int viewModelCurrentStepGetValueShouldShowLoginViewVISIBLEViewGONE = 0;
        int integerViewModelStepNumberGetValue2 = 0;
        int integerViewModelTotalStepsGetValueUnbox = 0;
        boolean integerViewModelTotalStepsGetValueEqualsZero = false;
        String valueContactGetValueName = null;
        String valueContactGetValueImageUrl = null;

        // 0x1fe is every bit except 0x1, so a change only in the included progress binding skips
        // all the reads here.
        if ((dirtyFlags & 0x1feL) != 0) {
            // 0x180 is fragment or all: the adapter, scroll action and onboarding form change only
            // with the fragment, never with a chat LiveData.
            if ((dirtyFlags & 0x180L) != 0) {
                OnboardingViewModel2 viewModel = null;
                if (fragment != null) {
                    chatAdapter = (ItemBindingSet) fragment.chatAdapter.getValue();
                    chatAdapterScrollToBottom = scrollHandler;
                    if (chatAdapterScrollToBottom == null) {
                        chatAdapterScrollToBottom = new ScrollCheckAction();
                        scrollHandler = chatAdapterScrollToBottom;
                    }
                    // Reassigned even when the cached action is reused, so a new fragment replaces
                    // the old one inside the same instance.
                    chatAdapterScrollToBottom.fragment = fragment;
                    viewModel = fragment.getProfileViewModel();
                }
                if (viewModel != null) {
                    onboardingForm = viewModel.onboardingForm;
                }
            }

            // The chat view model is fetched whenever any view-model bit is set. Each block below
            // re-reads its own LiveData only under its bit combined with 0x180.
            ChatViewModel chatViewModel = null;
            if (fragment != null) {
                chatViewModel = fragment.getChatViewModel();
            }

            if ((dirtyFlags & 0x182L) != 0) {
                        LiveData viewModelReactions = null;
                        if (chatViewModel != null) {
                            viewModelReactions = chatViewModel.getReactions();
                        }
                        // Re-registering slot 1 follows a view model that swaps its LiveData, and
                        // passing null drops the old subscription; slots 2 to 6 below follow the
                        // same rule.
                        updateLiveDataRegistration(1, viewModelReactions);
                        if (viewModelReactions != null) {
                            reactions = (List) viewModelReactions.getValue();
                        }
            }

            if ((dirtyFlags & 0x184L) != 0) {
                        LiveData viewModelUiState = null;
                        if (chatViewModel != null) {
                            viewModelUiState = chatViewModel.getUiState();
                        }
                        updateLiveDataRegistration(2, viewModelUiState);
                        if (viewModelUiState != null) {
                            viewModelUiState2 = (ViewState) viewModelUiState.getValue();
                        }
            }

            if ((dirtyFlags & 0x188L) != 0) {
                        LiveData viewModelCurrentStep = null;
                        if (chatViewModel != null) {
                            viewModelCurrentStep = chatViewModel.getCurrentStep();
                        }
                        updateLiveDataRegistration(3, viewModelCurrentStep);
                        if (viewModelCurrentStep != null) {
                            viewModelCurrentStepGetValue = (Step) viewModelCurrentStep.getValue();
                        }

                        // A null step counts as not showing login, so profile ends up GONE and
                        // login VISIBLE.
                        boolean viewModelCurrentStepGetValueShouldShowLogin = false;
                        if (viewModelCurrentStepGetValue != null) {
                            viewModelCurrentStepGetValueShouldShowLogin = viewModelCurrentStepGetValue.getShouldShowLogin();
                        }
                    if((dirtyFlags & 0x188L) != 0) {
                        if(viewModelCurrentStepGetValueShouldShowLogin) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                        // Profile is VISIBLE when the step asks for login, and login is VISIBLE
                        // otherwise. After each step change exactly one of the two buttons is
                        // VISIBLE and the other is GONE.
                        viewModelCurrentStepGetValueShouldShowLoginViewVISIBLEViewGONE = ((viewModelCurrentStepGetValueShouldShowLogin) ? (View.VISIBLE) : (View.GONE));
                        boolean viewModelCurrentStepGetValueShouldHideLogin = !viewModelCurrentStepGetValueShouldShowLogin;
                    if((dirtyFlags & 0x188L) != 0) {
                        if(viewModelCurrentStepGetValueShouldHideLogin) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                        viewModelCurrentStepGetValueShouldShowLoginViewGONEViewVISIBL = ((viewModelCurrentStepGetValueShouldHideLogin) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x190L) != 0) {
                        LiveData<Integer> viewModelTotalSteps = null;
                        if (chatViewModel != null) {
                            viewModelTotalSteps = chatViewModel.getTotalSteps();
                        }
                        updateLiveDataRegistration(4, viewModelTotalSteps);
                        // safeUnbox turns a missing or null total into 0, so a LiveData with no
                        // value yet gives a maximum of 0 and a zero check of true.
                        integerViewModelTotalStepsGetValueUnbox = safeUnbox(viewModelTotalSteps != null ? viewModelTotalSteps.getValue() : null);
                        // A total of exactly 0 is passed to setGone as true; any other total,
                        // including a negative one, passes false.
                        integerViewModelTotalStepsGetValueEqualsZero = (integerViewModelTotalStepsGetValueUnbox) == (0);
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                        LiveData<Integer> viewModelStepNumber = null;
                        if (chatViewModel != null) {
                            viewModelStepNumber = chatViewModel.getStepNumber();
                        }
                        updateLiveDataRegistration(5, viewModelStepNumber);
                        // A null step number unboxes to 0, so the bar shows no progress until a
                        // number arrives.
                        integerViewModelStepNumberGetValue2 = safeUnbox(viewModelStepNumber != null ? viewModelStepNumber.getValue() : null);
            }

            if ((dirtyFlags & 0x1c0L) != 0) {
                        LiveData<ChatStep.Contact> viewModelContact = null;
                        if (chatViewModel != null) {
                            viewModelContact = chatViewModel.getContact();
                        }
                        updateLiveDataRegistration(6, viewModelContact);

                        ChatStep.Contact valueContactGetValue = null;
                        if (viewModelContact != null) {
                            valueContactGetValue = viewModelContact.getValue();
                        }

                        // Without a contact, both the image url and the name stay null.
                        if (valueContactGetValue != null) {
                            valueContactGetValueImageUrl = valueContactGetValue.getImageUrl();
                            valueContactGetValueName = valueContactGetValue.getName();
                        }
            }
        }

        int closeVisibility = 0;
        DeltaDefaultItemAnimator itemAnimator = null;
        // Runs only when the 0x100 bit is set, which invalidateAll does; no LiveData or fragment
        // change reaches this block.
        if ((dirtyFlags & 0x100L) != 0) {
            // A fresh item animator is built on each full invalidation and handed to the chat list
            // below.
            itemAnimator = new DeltaDefaultItemAnimator();
            boolean closeEnabled = FeatureFlagsKt.isCloseEnabled();
            if ((dirtyFlags & 0x100L) != 0) {
                if (closeEnabled) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            // When the close feature flag is off, the button is INVISIBLE rather than GONE, so it
            // still keeps its space in the layout.
            closeVisibility = closeEnabled ? View.VISIBLE : View.INVISIBLE;
        }

        if ((dirtyFlags & 0x1c0L) != 0) {
            ImageView avatarView = this.avatar;
            // The placeholder drawable is resolved from the avatar's own context each time the
            // contact changes, and is passed with the url, which may be null.
            ViewBindingsKt.loadImage(avatarView, valueContactGetValueImageUrl,
                    AppCompatResources.getDrawable(avatarView.getContext(), se.velrivik.pitch.kbfc.R.drawable.chat_opponent_placeholder), null,
                    null, null);
            TextBindingAdapter.setText(this.title, valueContactGetValueName);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // In one pass the adapter and scroll action are submitted before updateItems below.
            // When the fragment changes, the list therefore receives its adapter before its
            // reactions.
            ViewBindingsKt.submitRecyclerState(this.chatList, chatAdapter, chatAdapterScrollToBottom);
            // The onboarding form of the profile view model goes to the included progress binding;
            // it is null when the fragment or its profile view model is absent.
            this.progress.bindModel(onboardingForm);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ViewBindingsKt.updateItems(this.chatList, reactions, false, false);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            ViewBindingsKt.setItemAnimator(this.chatList, itemAnimator, null);
            this.close.setVisibility(closeVisibility);
            // Listeners and the loading state of the included binding are set only on full
            // invalidation. _internalCallbackOnClick reads this.fragment when it is called, so a
            // later fragment change needs no re-attachment.
            this.close.setOnClickListener(this.mCallback19);
            this.login.setOnClickListener(this.mCallback17);
            this.profile.setOnClickListener(this.mCallback16);
            this.progress.setLoading(true);
            this.retryButton.setOnClickListener(this.mCallback18);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.login.setVisibility(viewModelCurrentStepGetValueShouldShowLoginViewGONEViewVISIBL);
            this.profile.setVisibility(viewModelCurrentStepGetValueShouldShowLoginViewVISIBLEViewGONE);
            // The included progress binding receives the raw step, which may be null.
            this.progress.bindStep(viewModelCurrentStepGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.mboundView11.setModel(viewModelUiState2);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            ViewBindingsKt.setGone(this.progressBar, integerViewModelTotalStepsGetValueEqualsZero);
            // When total and step change in the same pass, the maximum is written before the
            // progress, since ProgressBar clamps progress to its maximum.
            this.progressBar.setMax(integerViewModelTotalStepsGetValueUnbox);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.progressBar.setProgress(integerViewModelStepNumberGetValue2);
        }
        // Included bindings run last, after this pass has given them their new form, step, loading
        // state and model.
        executeBindingsOn(progress);
        executeBindingsOn(mboundView11);
    }

    // Scrolls the chat to the bottom when the list can still scroll and the profile is shown
    public static class ScrollCheckAction implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
        /**
         * Must be set before invoke is called; executeBindings assigns it before handing the
         * action to submitRecyclerState.
         */
        public RegisterChatFragment fragment;

        @Override
        public kotlin.Unit invoke(Object p0) {
            RegisterChatFragment fragment = this.fragment;
            // Both conditions must hold for the scroll; if the list cannot scroll or the profile
            // is not shown, the call only returns Unit.
            if (((RegisterChatBinding) fragment.getBinding()).chatList.canScrollVertically(0) && fragment.getProfileShown()) {
                fragment.scrollToBottom();
            }
            // Only the scroll side effect matters.
            return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case reads this.fragment at click time and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                Fragment fragment = this.fragment;
                if (fragment != null) {
                    // getActivity returns null when the fragment is not attached to an activity,
                    // and then the back press is skipped.
                    ComponentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                break;
            }
            case 2: {
                RegisterChatFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.openProfile();
                }
                break;
            }
            case 3: {
                RegisterChatFragment fragment = this.fragment;
                if (fragment != null) {
                    Objects.requireNonNull(fragment);
                    AbstractPropertyProvider event = OnboardingEvents.contactSupport;
                    Intrinsics.checkNotNullExpressionValue(event, "event");
                    // If the holder was never given a context, the click throws an
                    // uninitialised-property error before tracking, and the message composer is
                    // not opened.
                    AnalyticsContext context = AnalyticsContextHolder.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    event.track(context);
                    // The Intercom message composer opens only after the contact-support event has
                    // been tracked.
                    Intercom.client().displayMessageComposer();
                }
                break;
            }
            case 4: {
                RegisterChatFragment fragment = this.fragment;
                if (fragment != null) {
                    // Source id 4, the retry button, only calls scrollToBottom on the fragment.
                    fragment.scrollToBottom();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: progress
        0x2L: fragment.chatViewModel.reactions
        0x4L: fragment.chatViewModel.uiState
        0x8L: fragment.chatViewModel.currentStep
        0x10L: fragment.chatViewModel.totalSteps
        0x20L: fragment.chatViewModel.stepNumber
        0x40L: fragment.chatViewModel.contact
        0x80L: fragment
        0x100L: all
    */
}
