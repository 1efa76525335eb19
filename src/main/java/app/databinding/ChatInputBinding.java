/*
 * Binds a chat-style text input row to an OnboardingInputFragment. The fragment's LiveData decide
 * which buttons and the icon are shown. The edit text's contents flow both ways with the email
 * view model's form input text, and clicks or an editor action call back into the fragment.
 * Setting variable 51, or a change in any observed LiveData, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits and refreshes only the
 * views whose mask matches, and the listeners built in the constructor are attached on the pass
 * driven by the 0x10 bit that invalidateAll sets.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import java.util.ListIterator;

import callback.ClickHandler;
import callback.TextChangeHandler;
import app.chat.ChatViewModel;
import app.content.ChatInputState;
import kotlin.jvm.internal.Intrinsics;
import app.onboarding2.OnboardingInputFragment;
import app.onboarding3.OnboardingViewModel2;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.chat.response.ChatStep;
import se.velrivik.pitch.model.entities.onboarding.ChatKeyboard;
import se.velrivik.pitch.model.entities.response.onboarding.Question;
import se.velrivik.pitch.model.entities.response.onboarding.Reaction;
import se.velrivik.pitch.model.entities.response.onboarding.Step;
import se.velrivik.pitch.utils.ObservableItemList;
import se.velrivik.pitch.utils.ViewBindingsKt;

/**
 * Implements both callback interfaces so the ClickHandler and TextChangeHandler instances can
 * route events back here by source id: 1 is the icon, 2 is mButton, 3 is the editor action and 4
 * is the submit button.
 */
public class ChatInputBinding extends EditTextBinding implements ClickHandler.Listener, TextChangeHandler.TextCallback {

    public final AppCompatImageView iconView;
    public final MaterialButton submitButton;

    public final View.OnClickListener submitClickListener;
    public final View.OnClickListener cancelClickListener;
    /**
     * Handed to ViewBindingsKt.setOnEditorAction in executeBindings, so editor actions on the edit
     * text arrive at _internalCallbackOnEditorAction.
     */
    public final se.velrivik.pitch.utils.EditorActionHandler textChangeListener;
    public final View.OnClickListener selectTypeClickListener;

    public ChatInputBinding(DataBindingComponent bindingComponent, View view) {
        // Five tagged views are mapped from the layout, and the private constructor picks each one
        // by its index in the returned array.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, null));
    }

    private ChatInputBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Index 3 becomes the superclass's mEditText and index 2 its mButton, which is why the
        // icon and submit button are taken from indexes 1 and 4 below.
        super(bindingComponent, view, 3, (AppCompatEditText) bindings[3], (MaterialButton) bindings[2]);
        this.mEditText.setTag(null);

        ((LinearLayout) bindings[0]).setTag(null);

        this.iconView = (AppCompatImageView)bindings[1];
        this.iconView.setTag(null);

        this.submitButton = (MaterialButton)bindings[4];
        this.submitButton.setTag(null);

        this.mButton.setTag(null);

        setRootTag(view);
        // listeners
        submitClickListener = new ClickHandler(this, 4);
        // These source ids must match the cases in _internalCallbackOnClick. Id 2 is attached to
        // mButton in executeBindings, not to a separate cancel view.
        cancelClickListener = new ClickHandler(this, 2);
        textChangeListener = new TextChangeHandler(this, 3);
        selectTypeClickListener = new ClickHandler(this, 1);
        // invalidate target, it has required listeners
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 51 is accepted, and any other id returns false. Setting it marks bit
        // 0x8, which falls in every mask in executeBindings except the listener mask 16, so a new
        // view model refreshes every view and re-registers every LiveData.
        if (51 == variableId) {
            mViewModel = (OnboardingInputFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(51);
            requestRebind();
        }

        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View clickedView) {
        // The source id tells which ClickHandler fired. Each case reads mViewModel at click time
        // and does nothing while it is null.
        switch(sourceId) {
            case 4: {
                OnboardingInputFragment submitButtonViewModel = mViewModel;
                boolean submitButtonViewModelNotNull = (submitButtonViewModel != null);
                if (submitButtonViewModelNotNull) {
                    submitButtonViewModel.submitCurrentStep();
                }
                break;
            }
            // Source 2 is mButton's listener, and it calls the same submitCurrentStep as the
            // submit button does.
            case 2: {
                OnboardingInputFragment cancelButtonViewModel = mViewModel;
                boolean cancelButtonViewModelNotNull = (cancelButtonViewModel != null);
                if (cancelButtonViewModelNotNull) {
                    cancelButtonViewModel.submitCurrentStep();
                }
                break;
            }
            case 1: {
                OnboardingInputFragment selectTypeClickViewModel = mViewModel;
                boolean selectTypeClickViewModelNotNull = (selectTypeClickViewModel != null);
                if (selectTypeClickViewModelNotNull) {
                    Step step = selectTypeClickViewModel.step;
                    // The icon acts only in the SELECT_TYPE step, and a click in any other step is
                    // ignored.
                    boolean step_SELECT_TYPE = (step == Step.SELECT_TYPE);
                    if (step_SELECT_TYPE) {
                        // The Kotlin Lazy creates the chat view model on first access and returns
                        // the same instance afterwards.
                        ChatViewModel selectTypeClickViewModel2 = selectTypeClickViewModel.chatViewModelLazy.getValue();

                        se.velrivik.pitch.utils.ObservableArrayList<Reaction> selectTypeClickViewModelReactions = selectTypeClickViewModel2.getReactions().getValue();
                        boolean selectTypeClickViewModelReactionsNotNull = (selectTypeClickViewModelReactions != null);
                        if (selectTypeClickViewModelReactionsNotNull) {
                            int selectTypeClickViewModelReactionsSize = selectTypeClickViewModelReactions.size();

                            // find the last question among the reactions
                            ListIterator<Reaction> iterator = selectTypeClickViewModelReactions.listIterator(selectTypeClickViewModelReactionsSize);
                            // Walking backward from the end stops at the newest Question. For
                            // example, reactions [Question A, X, Question C, Y] yield C. If there
                            // is no Question, the value stays null and nothing is posted.
                            Question selectTypeClickViewModelReactionsValue = null;
                            while (iterator.hasPrevious()) {
                                Reaction reaction = iterator.previous();
                                if (reaction instanceof Question) {
                                    selectTypeClickViewModelReactionsValue = (Question) reaction;
                                    break;
                                }
                            }

                            boolean selectTypeClickViewModelReactionsValueNotNull = (selectTypeClickViewModelReactionsValue != null);
                            if (selectTypeClickViewModelReactionsValueNotNull) {
                                MutableLiveData<ChatKeyboard> livedataVal = selectTypeClickViewModel2.getKeyboard();

                                // read selectTypeClickViewModelReactionsValue.getChatStep()
                                ChatStep selectTypeClickViewModelReactionsValueChatStep = selectTypeClickViewModelReactionsValue.getChatStep();
                                // Stays null when the question has no chat step, and that null is
                                // still posted to the keyboard LiveData.
                                ChatKeyboard selectTypeClickViewModelReactionsValueChatStepKeyboard = null;
                                boolean selectTypeClickViewModelReactionsValueChatStepNotNull = (selectTypeClickViewModelReactionsValueChatStep != null);
                                if (selectTypeClickViewModelReactionsValueChatStepNotNull) {
                                    // read selectTypeClickViewModelReactionsValue.getChatStep().getKeyboard()
                                    selectTypeClickViewModelReactionsValueChatStepKeyboard = selectTypeClickViewModelReactionsValueChatStep.getKeyboard();
                                }


                                // postValue delivers the value on the main thread later, so
                                // keyboard observers see it after this click handler returns.
                                livedataVal.postValue(selectTypeClickViewModelReactionsValueChatStepKeyboard);
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnEditorAction(int sourceId, java.lang.CharSequence callbackArg_0) {
        // Both sourceId and the text argument are ignored. Any editor action routed here submits
        // the current step, provided the view model is set.
        OnboardingInputFragment inputTextChangedViewModel = mViewModel;
        boolean inputTextChangedViewModelNotNull = (inputTextChangedViewModel != null);
        if (inputTextChangedViewModelNotNull) {
            inputTextChangedViewModel.submitCurrentStep();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x10 from invalidateAll, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 0x10 alone matches every mask in executeBindings, since
            // each one includes 16, so a single pass refreshes all views and attaches the
            // listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration slots in executeBindings: 0 is
        // submitEnabled, 1 is inputText and 2 is emailHintVisible. Returning true tells the
        // framework that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubmitEnabled((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOnboardingFormInputText((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEmailHintVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(LiveData<Boolean> viewModelSubmitEnabled, int fieldId) {
        // Only fieldId 0, a whole-value change of the LiveData, sets the bit. Other ids leave the
        // flags unchanged and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnboardingFormInputText(MutableLiveData<java.lang.String> viewModelOnboardingFormInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailHintVisible(LiveData<Boolean> viewModelEmailHintVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelOptional = false;
        java.lang.String viewModelOnboardingFormInputText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmailHintVisible = false;
        int viewModelHintResId = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabled2 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOptional = false;
        LiveData<Boolean> viewModelEmailHintVisible = null;
        LiveData<Boolean> viewModelSubmitEnabled = null;
        OnboardingViewModel2 viewModelEmailViewModel = null;
        ChatInputState viewModelOnboardingForm = null;
        MutableLiveData<java.lang.String> viewModelOnboardingFormInputText2 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmailHintVisible2 = false;
        OnboardingInputFragment viewModel = mViewModel;

        // Mask 31 covers all five bits. Each inner mask adds one LiveData's bit to the view-model
        // bit 0x8 and the initial bit 0x10. Example: an emailHintVisible change sets only 0x4,
        // which matches 28 but not 25, 26 or 24, so only mButton's visibility is recomputed.
        if ((dirtyFlags & 31) != 0) {


            if ((dirtyFlags & 25) != 0) {



                    if (viewModel != null) {
                        // read viewModel.submitEnabled
                        viewModelSubmitEnabled = viewModel.getSubmitEnabled();
                    }
                    // Registering the current LiveData makes its later value changes reach
                    // onFieldChange with local id 0. safeUnbox below turns a missing view model or
                    // a null value into false, which hides the submit button.
                    updateLiveDataRegistration(0, viewModelSubmitEnabled);


                    // read safeUnbox(viewModel.submitEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabled = ViewDataBinding.safeUnbox(viewModelSubmitEnabled != null ? viewModelSubmitEnabled.getValue() : null);
                    // read !safeUnbox(viewModel.submitEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabled2 = !androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabled;

            }
            // The input text is reached through emailViewModel.onboardingForm.inputText. A null at
            // any link leaves both the LiveData and the text null.
            if ((dirtyFlags & 26) != 0) {

                if (viewModel != null) {
                    // read viewModel.emailViewModel
                    viewModelEmailViewModel = viewModel.getEmailViewModel();
                }

                if (viewModelEmailViewModel != null) {
                    // read viewModel.emailViewModel.onboardingForm
                    viewModelOnboardingForm = viewModelEmailViewModel.onboardingForm;
                }

                if (viewModelOnboardingForm != null) {
                    // read viewModel.emailViewModel.onboardingForm.inputText
                    viewModelOnboardingFormInputText2 = viewModelOnboardingForm.inputText;
                }

                // Slot 1 follows whichever inputText LiveData the chain currently reaches, so a
                // replaced form is observed from now on.
                updateLiveDataRegistration(1, viewModelOnboardingFormInputText2);



                if (viewModelOnboardingFormInputText2 != null) {
                    // read viewModel.emailViewModel.onboardingForm.inputText.getValue()
                    viewModelOnboardingFormInputText = viewModelOnboardingFormInputText2.getValue();
                }
            }
            if ((dirtyFlags & 24) != 0) {


                // optional and hintResId are plain fields, not LiveData, so they refresh only on
                // bit 0x8 or 0x10. With no view model they fall back to false and 0.
                if (viewModel != null) {
                    // read viewModel.optional
                    viewModelOptional = viewModel.optional;
                    // read viewModel.hintResId
                    viewModelHintResId = viewModel.hintResId;
                }


                // read !viewModel.optional
                androidxDatabindingViewDataBindingSafeUnboxViewModelOptional = !viewModelOptional;
            }
            if ((dirtyFlags & 28) != 0) {

                if (viewModel != null) {
                    // read viewModel.emailHintVisible
                    viewModelEmailHintVisible = viewModel.getEmailHintVisible();
                }

                // Slot 2 drives mButton's visibility. A false or null emailHintVisible hides the
                // button.
                updateLiveDataRegistration(2, viewModelEmailHintVisible);

                // read safeUnbox(viewModel.emailHintVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelEmailHintVisible = ViewDataBinding.safeUnbox(viewModelEmailHintVisible != null ? viewModelEmailHintVisible.getValue() : null);
                // read !safeUnbox(viewModel.emailHintVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelEmailHintVisible2 = !androidxDatabindingViewDataBindingSafeUnboxViewModelEmailHintVisible;

            }
        }
        if ((dirtyFlags & 24) != 0) {

            this.mEditText.setHint(viewModelHintResId);
            // The icon is hidden when the step is not optional, because setGone receives
            // !optional.
            ViewBindingsKt.setGone(this.iconView, androidxDatabindingViewDataBindingSafeUnboxViewModelOptional);
        }
        if ((dirtyFlags & 26) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its text already matches,
            // which stops the two-way binding with inputTextListener from looping.
            TextViewBindingAdapter.setText(this.mEditText, viewModelOnboardingFormInputText);
        }
        // Only bit 0x10 reaches this block, so listeners are attached on the pass after
        // invalidateAll and not on each data change. The listener objects are final and need no
        // refresh.
        if ((dirtyFlags & 16) != 0) {

            ViewBindingsKt.setOnEditorAction(this.mEditText, this.textChangeListener);
            // Only the after-text hook is set. inputTextListener writes each edit back into the
            // form's inputText.
            TextViewBindingAdapter.setTextWatcher(this.mEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputTextListener);
            this.iconView.setOnClickListener(this.selectTypeClickListener);
            this.mButton.setOnClickListener(this.cancelClickListener);
            this.submitButton.setOnClickListener(this.submitClickListener);
        }
        if ((dirtyFlags & 25) != 0) {

            // store the allow-actions flag on the edit text only when it changed
            EditText editText = this.mEditText;
            Intrinsics.checkNotNullParameter(editText, "<this>");
            // areEqual compares the stored tag with the boxed flag, so an unchanged submitEnabled
            // skips setTag and only a real change rewrites the tag.
            if (!Intrinsics.areEqual(editText.getTag(R.id.tag_allow_actions), androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabled)) {
                editText.setTag(R.id.tag_allow_actions, Boolean.valueOf(androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabled));
            }
            // The submit button is gone whenever submitEnabled is false or missing.
            ViewBindingsKt.setGone(this.submitButton, androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabled2);
        }
        if ((dirtyFlags & 28) != 0) {

            ViewBindingsKt.setGone(this.mButton, androidxDatabindingViewDataBindingSafeUnboxViewModelEmailHintVisible2);
        }
    }
    /**
     * Inverse side of the two-way text binding. It reads the edit text's current string and writes
     * it into inputText, and a null anywhere along the view model chain drops the edit.
     */
    public InverseBindingListener inputTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailViewModel.onboardingForm.inputText
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(mEditText);
            OnboardingInputFragment viewModel = mViewModel;
            if (viewModel != null) {
                OnboardingViewModel2 viewModelEmailViewModel = viewModel.getEmailViewModel();
                if (viewModelEmailViewModel != null) {
                    ChatInputState viewModelOnboardingForm = viewModelEmailViewModel.onboardingForm;
                    if (viewModelOnboardingForm != null) {
                        MutableLiveData<java.lang.String> viewModelOnboardingFormInputText = viewModelOnboardingForm.inputText;
                        if (viewModelOnboardingFormInputText != null) {
                            // setValue notifies the observer registered in slot 1, which sets 0x2
                            // and rebinds the text. setText then finds the same text and leaves
                            // the view unchanged.
                            viewModelOnboardingFormInputText.setValue(callbackArg0);
                        }
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 0x10
     * before any pass. The mapping below gives each bit's source.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.submitEnabled
        flag 1 (0x2L): viewModel.emailViewModel.onboardingForm.inputText
        flag 2 (0x4L): viewModel.emailHintVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
