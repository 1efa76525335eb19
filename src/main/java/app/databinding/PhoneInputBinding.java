/*
 * Drives a phone-number and one-time-code form from an InputPhoneFragment view model. setVariable
 * stores the fragment, the constructor wires click, editor-action and two-way text callbacks, and
 * executeBindings reads the view model and its LiveData to set texts, visibility and enabled
 * states. Seven LiveData values are observed as local fields 0 to 6; a change reaches
 * onFieldChange, which sets the matching dirty bit so the framework requests a rebind.
 * executeBindings copies and clears the bits, reads the values behind the dirty ones, adds derived
 * bits to its local copy, then applies only the view updates whose masks match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import analytics.AnalyticsContextHolder;
import app.config.AppConfig;
import app.binding2.CountryPickerFragment;
import app.userproperty.AbstractPropertyProvider;
import listeners.ClickHandler;
import callback.TextChangeHandler;
import app.onboarding2.CountrySelectedHandler;
import app.onboarding2.InputPhoneFragment;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.Country;
import se.velrivik.pitch.model.entities.response.onboarding.Step;
import se.velrivik.pitch.utils.KbfcFlavorConfig;
import se.velrivik.pitch.utils.LiveDataExtKt;
import se.velrivik.pitch.utils.ViewBindingsKt;
import events.OnboardingEvents;
import app.onboarding3.PhoneVerificationViewModel;

public class PhoneInputBinding extends JerseyEditBinding implements ClickHandler.Listener, TextChangeHandler.TextCallback {
    /**
     * These are views that carry no binding expression but still need a fixed slot. mapBindings
     * puts the view with each id at index 9, 10 or 11 of the 12-slot array passed to the private
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.til_phone, 9);
        sparseIntArray.put(R.id.error, 10);
        sparseIntArray.put(R.id.errorMessage, 11);
    }

    // Two-way binding: pushes the edited text back into the view model
    public InverseBindingListener phoneTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each edit of nameInput and writes its text into the phone view model's
            // lastFailedNumber. If the view model, phone view model or LiveData is null, the edit
            // is not stored. The LiveData change then rebinds nameInput through setText, which
            // leaves the field alone when the text is unchanged, so the echo does not loop.
            final String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            final InputPhoneFragment viewModel = PhoneInputBinding.this.viewModel;
            if (viewModel != null) {
                final PhoneVerificationViewModel phoneViewModel = viewModel.getPhoneViewModel();
                if (phoneViewModel != null) {
                    final MutableLiveData<String> lastFailedNumber = phoneViewModel.getLastFailedNumber();
                    if (lastFailedNumber != null) {
                        lastFailedNumber.setValue(text);
                    }
                }
            }
        }
    };
    /**
     * Same pattern for numberInput: its text is written into the phone view model's
     * validationMessage, the same LiveData that executeBindings shows back in numberInput.
     */
    public InverseBindingListener codeTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(numberInput);
            final InputPhoneFragment viewModel = PhoneInputBinding.this.viewModel;
            if (viewModel != null) {
                final PhoneVerificationViewModel phoneViewModel = viewModel.getPhoneViewModel();
                if (phoneViewModel != null) {
                    final MutableLiveData<String> validationMessage = phoneViewModel.getValidationMessage();
                    if (validationMessage != null) {
                        validationMessage.setValue(text);
                    }
                }
            }
        }
    };
    // Bits 0x1-0x40 track the observed LiveData fields, 0x80 the view model, 0x100 a full rebind
    public long mDirtyFlags = -1L;
    public final AppCompatTextView termsText;
    public final AppCompatTextView changeNumberText;
    public final View.OnClickListener changeNumberClickListener;
    public final View.OnClickListener countryPickClickListener;
    public final View.OnClickListener continueClickListener;
    public final se.velrivik.pitch.utils.EditorActionHandler phoneTextWatcher;
    public final View.OnClickListener termsClickListener;
    public final se.velrivik.pitch.utils.EditorActionHandler codeTextWatcher;

    public PhoneInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private PhoneInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable fields, matching the registration ids 0 to 6
        // used in executeBindings and onFieldChange.
        super(bindingComponent, root, 7, (MaterialButton) bindings[8], (LinearLayout) bindings[0], (AppCompatTextView) bindings[2], (TextView) bindings[1], (LinearLayout) bindings[10], (AppCompatTextView) bindings[11], (AppCompatEditText) bindings[6], (AppCompatEditText) bindings[3], (LinearLayout) bindings[5], (LinearLayout) bindings[9]);
        this.submitButton.setTag(null);
        this.inputContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.nameInput.setTag(null);
        this.numberInput.setTag(null);
        this.termsText = (AppCompatTextView) bindings[4];
        this.termsText.setTag(null);
        this.changeNumberText = (AppCompatTextView) bindings[7];
        this.changeNumberText.setTag(null);
        this.actionRow.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // The id in each handler is what the callbacks switch on. For clicks: 1 is the country
        // picker, 3 terms, 5 change number and 6 continue. Ids 2 and 4 are editor actions, on
        // numberInput and nameInput.
        this.changeNumberClickListener = new ClickHandler(this, 5);
        this.countryPickClickListener = new ClickHandler(this, 1);
        this.continueClickListener = new ClickHandler(this, 6);
        this.phoneTextWatcher = new TextChangeHandler(this, 2);
        this.termsClickListener = new ClickHandler(this, 3);
        this.codeTextWatcher = new TextChangeHandler(this, 4);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Only id 51 is handled; other ids return false. It sets bit 0x80, which every value mask
        // in executeBindings includes, so all view-model-derived values are re-read. Only the
        // 0x100 listener and agreement-text steps leave it out.
        if (51 == n) {
            this.viewModel = (InputPhoneFragment) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(51);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        switch (n) {
            // Every case ignores the click while no view model is set. Case 6 submits.
            case 6: {
                final InputPhoneFragment viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.submit();
                }
                break;
            }
            case 5: {
                final InputPhoneFragment viewModel = this.viewModel;
                // Resend acts only on the code step: it restarts the timer and then signals
                // resendSignal for the chat view model to react.
                if (viewModel != null && viewModel.getCurrentStep() == Step.INPUT_OTP_NUMBER) {
                    viewModel.getPhoneViewModel().startResendTimer();
                    LiveDataExtKt.signal(viewModel.getChatViewModel().resendSignal);
                }
                break;
            }
            case 3: {
                final InputPhoneFragment viewModel = this.viewModel;
                if (viewModel != null) {
                    // The terms click is tracked as an analytics event before termsSignal is
                    // signalled.
                    final AbstractPropertyProvider event = OnboardingEvents.termsClicked;
                    event.track(AnalyticsContextHolder.context);
                    LiveDataExtKt.signal(viewModel.getChatViewModel().termsSignal);
                }
                break;
            }
            case 1: {
                final InputPhoneFragment viewModel = this.viewModel;
                // The picker opens only on the phone step. It is shown on the fragment's parent
                // fragment manager under a fixed tag, with search on, the clear control hidden,
                // and a CountrySelectedHandler for this fragment as the selection callback.
                if (viewModel != null && viewModel.getCurrentStep() == Step.INPUT_PHONE_NUMBER) {
                    final FragmentManager parentFragmentManager = viewModel.getParentFragmentManager();
                    final CountrySelectedHandler countrySelectedHandler = new CountrySelectedHandler(viewModel);
                    final CountryPickerFragment countryPickerFragment = new CountryPickerFragment();
                    countryPickerFragment.onCountrySelected = countrySelectedHandler;
                    countryPickerFragment.getSearchEnabled().setValue(Boolean.TRUE);
                    countryPickerFragment.getClearVisible().setValue(Boolean.FALSE);
                    countryPickerFragment.show(parentFragmentManager, "CountryPickerDialogFragment");
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnEditorAction(final int n, final CharSequence charSequence) {
        // Editor actions from both inputs submit: id 2 comes from numberInput and id 4 from
        // nameInput. Other ids, and any action while no view model is set, are ignored.
        if (n != 2) {
            if (n == 4) {
                final InputPhoneFragment viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.submit();
                }
            }
        } else {
            final InputPhoneFragment viewModel2 = this.viewModel;
            if (viewModel2 != null) {
                viewModel2.submit();
            }
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Bits set by onFieldChange or setVariable during this pass wait for the next one.
            // Bits above 0x100 are added only to this local copy, to carry decisions from reading
            // to applying.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final InputPhoneFragment viewModel = this.viewModel;
        final long notOtpStepFlag = 8192L;
        boolean isPhoneStep;
        boolean canContinueValue;
        String lastFailedNumberValue;
        boolean resendUnavailable;
        boolean notLoading;
        String validationMessageValue;
        boolean emojiFlagMissing;
        boolean dialCodeMissing;
        boolean loadingValue;
        int actionRowVisibility;
        String dialCode;
        String emojiFlag;
        Step currentStep;
        boolean isOtpStep;
        readValues:
        {
            // First stage reads the values behind the dirty bits. A mask such as 0x181 means: the
            // lastFailedNumber LiveData changed, the view model changed, or a full rebind was
            // asked.
            if ((0x1FFL & mDirtyFlags) != 0x0L) {
                final long stepDirty = mDirtyFlags & 0x180L;
                // The step is not an observed value, so it is re-read only when the view model is
                // set or on a full rebind.
                if (stepDirty != 0x0L) {
                    if (viewModel != null) {
                        currentStep = viewModel.getCurrentStep();
                    } else {
                        currentStep = null;
                    }
                    isOtpStep = currentStep == Step.INPUT_OTP_NUMBER;
                    isPhoneStep = currentStep == Step.INPUT_PHONE_NUMBER;
                    if (stepDirty != 0x0L) {
                        if (isOtpStep) {
                            mDirtyFlags |= 0x4000L;
                        } else {
                            mDirtyFlags |= 0x2000L;
                        }
                    }
                    if (!isOtpStep) {
                        // 8 is View.GONE and 0 is View.VISIBLE, so the action row shows only on
                        // the code step.
                        actionRowVisibility = 8;
                    } else {
                        actionRowVisibility = 0;
                    }
                } else {
                    currentStep = null;
                    isOtpStep = false;
                    isPhoneStep = false;
                    actionRowVisibility = 0;
                }
                if ((mDirtyFlags & 0x188L) != 0x0L) {
                    LiveData canContinue;
                    if (viewModel != null) {
                        // canContinue holds a LiveData whose value is itself a LiveData. The inner
                        // one is registered as field 3 and its Boolean is unboxed, with null read
                        // as false.
                        canContinue = (androidx.lifecycle.LiveData) viewModel.canContinue.getValue();
                    } else {
                        canContinue = null;
                    }
                    // This moves observation of field 3 to the given LiveData and drops the
                    // previous one. Passing null stops observing, so a missing view model leaves
                    // nothing registered.
                    this.updateLiveDataRegistration(3, canContinue);
                    canContinueValue = ViewDataBinding.safeUnbox(canContinue != null ? (Boolean) canContinue.getValue() : null);
                } else {
                    canContinueValue = false;
                }
                // 0x1F7 covers every LiveData bit except 0x8, plus the view model and full bits.
                // The phone view model is fetched only when one of those values needs re-reading.
                if ((mDirtyFlags & 0x1F7L) != 0x0L) {
                    PhoneVerificationViewModel phoneViewModel;
                    if (viewModel != null) {
                        phoneViewModel = viewModel.getPhoneViewModel();
                    } else {
                        phoneViewModel = null;
                    }
                    if ((mDirtyFlags & 0x181L) != 0x0L) {
                        LiveData lastFailedNumber;
                        if (phoneViewModel != null) {
                            lastFailedNumber = phoneViewModel.getLastFailedNumber();
                        } else {
                            lastFailedNumber = null;
                        }
                        this.updateLiveDataRegistration(0, lastFailedNumber);
                        if (lastFailedNumber != null) {
                            lastFailedNumberValue = (String) lastFailedNumber.getValue();
                        } else {
                            lastFailedNumberValue = null;
                        }
                    } else {
                        lastFailedNumberValue = null;
                    }
                    if ((mDirtyFlags & 0x182L) != 0x0L) {
                        LiveData resendAvailable;
                        if (phoneViewModel != null) {
                            resendAvailable = phoneViewModel.getResendAvailable();
                        } else {
                            resendAvailable = null;
                        }
                        this.updateLiveDataRegistration(1, resendAvailable);
                        // A null LiveData or null value unboxes to false, so resendUnavailable
                        // becomes true. Example: on the first pass with no view model, setGone for
                        // the change-number text receives true.
                        resendUnavailable = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(resendAvailable != null ? (Boolean) resendAvailable.getValue() : null));
                    } else {
                        resendUnavailable = false;
                    }
                    final long loadingDirty = mDirtyFlags & 0x184L;
                    if (loadingDirty != 0x0L) {
                        LiveData loading;
                        if (phoneViewModel != null) {
                            loading = phoneViewModel.getLoading();
                        } else {
                            loading = null;
                        }
                        this.updateLiveDataRegistration(2, loading);
                        // A null loading value counts as not loading.
                        notLoading = !ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
                        if (loadingDirty != 0x0L) {
                            // Not loading records 0x400|0x1000, loading records 0x200|0x800. The
                            // second stage tests 0x400 and 0x1000 to re-read the step, because
                            // when only loading changed the step was not read above and isOtpStep
                            // and isPhoneStep are still false.
                            if (notLoading) {
                                mDirtyFlags = mDirtyFlags | 0x400L | 0x1000L;
                            } else {
                                mDirtyFlags = mDirtyFlags | 0x200L | 0x800L;
                            }
                        }
                    } else {
                        notLoading = false;
                    }
                    if ((mDirtyFlags & 0x190L) != 0x0L) {
                        LiveData validationMessage;
                        if (phoneViewModel != null) {
                            validationMessage = phoneViewModel.getValidationMessage();
                        } else {
                            validationMessage = null;
                        }
                        this.updateLiveDataRegistration(4, validationMessage);
                        if (validationMessage != null) {
                            validationMessageValue = (String) validationMessage.getValue();
                        } else {
                            validationMessageValue = null;
                        }
                    } else {
                        validationMessageValue = null;
                    }
                    final long countryDirty = mDirtyFlags & 0x1A0L;
                    if (countryDirty != 0x0L) {
                        LiveData selectedCountry;
                        if (phoneViewModel != null) {
                            selectedCountry = phoneViewModel.getSelectedCountry();
                        } else {
                            selectedCountry = null;
                        }
                        this.updateLiveDataRegistration(5, selectedCountry);
                        Country country;
                        if (selectedCountry != null) {
                            country = (Country) selectedCountry.getValue();
                        } else {
                            country = null;
                        }
                        // A missing country leaves both parts null. Example: with no country,
                        // countryText is two empty strings joined by the format's space, so just "
                        // ".
                        if (country != null) {
                            emojiFlag = country.getEmojiFlag();
                            dialCode = country.getDialCode();
                        } else {
                            dialCode = null;
                            emojiFlag = null;
                        }
                        emojiFlagMissing = emojiFlag == null;
                        dialCodeMissing = dialCode == null;
                        if (countryDirty != 0x0L) {
                            mDirtyFlags |= emojiFlagMissing ? 0x10000L : 0x8000L;
                        }
                        if ((mDirtyFlags & 0x1A0L) != 0x0L) {
                            mDirtyFlags |= dialCodeMissing ? 0x40000L : 0x20000L;
                        }
                    } else {
                        dialCode = null;
                        emojiFlag = null;
                        emojiFlagMissing = false;
                        dialCodeMissing = false;
                    }
                    // Field 6 observes getLoading separately from field 2. Its value goes to the
                    // submit button's setGone, while field 2 decides which input is enabled.
                    if ((mDirtyFlags & 0x1C0L) != 0x0L) {
                        LiveData loading2;
                        if (phoneViewModel != null) {
                            loading2 = phoneViewModel.getLoading();
                        } else {
                            loading2 = null;
                        }
                        this.updateLiveDataRegistration(6, loading2);
                        loadingValue = ViewDataBinding.safeUnbox(loading2 != null ? (Boolean) loading2.getValue() : null);
                        // This skips the defaults below and keeps the values just read.
                        break readValues;
                    }
                    loadingValue = false;
                    break readValues;
                }
            } else {
                currentStep = null;
                isOtpStep = false;
                isPhoneStep = false;
                canContinueValue = false;
                actionRowVisibility = 0;
            }
            // Reached when no low bit was dirty, or when only canContinue (0x8) changed without
            // the view model or full bit. Every value reset here is applied under a mask that is
            // clean in both cases, so these defaults never reach a view.
            dialCode = null;
            emojiFlag = null;
            validationMessageValue = null;
            loadingValue = false;
            lastFailedNumberValue = null;
            resendUnavailable = false;
            notLoading = false;
            emojiFlagMissing = false;
            dialCodeMissing = false;
        }
        String agreementText;
        // Built only on a full rebind. The support contact's terms and privacy URLs fill the
        // string resource's format arguments. With no support contact both are passed as null,
        // which the formatter writes as the text null.
        if ((mDirtyFlags & 0x100L) != 0x0L) {
            final AppConfig.SupportContact supportContact = ((KbfcFlavorConfig) KbfcFlavorConfig.instance).getSupportContact();
            String privacyUrl;
            String termsUrl;
            if (supportContact != null) {
                privacyUrl = supportContact.getPrivacyUrl();
                termsUrl = supportContact.getTermsUrl();
            } else {
                termsUrl = null;
                privacyUrl = null;
            }
            agreementText = this.subtitleText.getResources().getString(R.string.by_inputing_phone_you_agree_to_terms, termsUrl, privacyUrl);
        } else {
            agreementText = null;
        }
        // Second stage: when loading was just read as false, the step is fetched again if a view
        // model exists, so both input enable flags use the real step. The 0x180 check only updates
        // the local step bits.
        if ((0x1400L & mDirtyFlags) != 0x0L) {
            if (viewModel != null) {
                currentStep = viewModel.getCurrentStep();
            }
            if ((mDirtyFlags & 0x400L) != 0x0L) {
                isOtpStep = currentStep == Step.INPUT_OTP_NUMBER;
                if ((mDirtyFlags & 0x180L) != 0x0L) {
                    mDirtyFlags |= isOtpStep ? 0x4000L : notOtpStepFlag;
                }
            }
            if ((mDirtyFlags & 0x1000L) != 0x0L) {
                isPhoneStep = currentStep == Step.INPUT_PHONE_NUMBER;
            }
        }
        final long n6 = 0x1A0L & mDirtyFlags;
        String countryText;
        if (n6 != 0x0L) {
            countryText = String.format("%s %s", emojiFlagMissing ? "" : emojiFlag, dialCodeMissing ? "" : dialCode);
        } else {
            countryText = null;
        }
        final long n7 = mDirtyFlags & 0x184L;
        boolean numberInputEnabled;
        boolean nameInputEnabled;
        if (n7 != 0x0L) {
            // numberInput is enabled only on the phone step and nameInput only on the code step,
            // and each only while not loading. Example: loading false on INPUT_OTP_NUMBER enables
            // nameInput and disables numberInput.
            numberInputEnabled = notLoading ? isPhoneStep : false;
            nameInputEnabled = !notLoading ? false : isOtpStep;
        } else {
            numberInputEnabled = false;
            nameInputEnabled = false;
        }
        if ((mDirtyFlags & 0x188L) != 0x0L) {
            // The button receives false until the inner canContinue LiveData holds true.
            ViewBindingsKt.setEnabledState(this.submitButton, canContinueValue);
        }
        if ((mDirtyFlags & 0x1C0L) != 0x0L) {
            ViewBindingsKt.setGone(this.submitButton, loadingValue);
        }
        if ((mDirtyFlags & 0x100L) != 0x0L) {
            // Listeners and text watchers are attached once per full rebind; they read
            // this.viewModel when they fire, so a new view model needs no reattaching. The last
            // setTextWatcher argument is the inverse listener that copies edits back.
            this.submitButton.setOnClickListener(this.continueClickListener);
            this.titleText.setOnClickListener(this.countryPickClickListener);
            ViewBindingsKt.setHtmlText(this.subtitleText, agreementText, null);
            ViewBindingsKt.setOnEditorAction(this.nameInput, this.codeTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.phoneTextCallback);
            ViewBindingsKt.setOnEditorAction(this.numberInput, this.phoneTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.numberInput, null, null, null, this.codeTextCallback);
            this.termsText.setOnClickListener(this.termsClickListener);
            this.changeNumberText.setOnClickListener(this.changeNumberClickListener);
        }
        if (n6 != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, countryText);
        }
        if (n7 != 0x0L) {
            this.nameInput.setEnabled(nameInputEnabled);
            this.numberInput.setEnabled(numberInputEnabled);
        }
        if ((mDirtyFlags & 0x181L) != 0x0L) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so echoes
            // from the inverse listeners do not reset the cursor or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, lastFailedNumberValue);
        }
        if ((mDirtyFlags & 0x190L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberInput, validationMessageValue);
        }
        if ((mDirtyFlags & 0x180L) != 0x0L) {
            // On a pass where only loading changed, 0x180 is clean, so the terms text and the
            // action row keep their last state.
            ViewBindingsKt.setGone(this.termsText, isPhoneStep);
            this.actionRow.setVisibility(actionRowVisibility);
        }
        if ((mDirtyFlags & 0x182L) != 0x0L) {
            ViewBindingsKt.setGone(this.changeNumberText, resendUnavailable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every value mask and is the listener mask, so the next pass reads
            // everything and attaches all callbacks. The -1 field initializer is replaced here
            // before any binding runs.
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean handled = true;
        // n is the local field id given to updateLiveDataRegistration, and n2 is the changed
        // property id. LiveData changes arrive with 0, which sets bit 1<<n and returns true so a
        // rebind is requested. Other property ids and unknown fields return false and change
        // nothing. Example: a new selectedCountry value (field 5) sets 0x20, so the next pass
        // matches 0x1A0 and rewrites titleText.
        switch (n) {
            case 0: {
                final MutableLiveData lastFailedNumber = (MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1: {
                final MutableLiveData resendAvailable = (MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2: {
                final MutableLiveData loading = (MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 3: {
                final androidx.lifecycle.LiveData canContinue = (androidx.lifecycle.LiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 4: {
                final MutableLiveData validationMessage = (MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 5: {
                final LiveData selectedCountry = (LiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 6: {
                final MutableLiveData loading = (MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            default:
                return false;
        }
    }
}
