/*
 * Drives a two-step phone login screen, phone entry then a one-time code, from a
 * LoginBottomSheetFragment variable and the LiveData of its LoginViewModel. setVariable stores the
 * fragment; executeBindings reads the navigation args, registers observers on eight LiveData
 * values (local fields 0–7) and pushes their values into views. onFieldChange turns each LiveData
 * change into one dirty bit, so the next pass refreshes only the views that depend on it. Clicks
 * and text edits come back through numbered ClickHandler and TextChangeHandler callbacks that
 * forward to the fragment or its view model. A single long dirtyFlags, guarded by the binding's
 * monitor, links these paths.
 */
package app.databinding;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import adapters.TextBindingAdapter;
import callback.ClickHandler;
import callback.TextChangeHandler;
import app.binding2.CountryPickerFragment;
import login.CountrySelectListener;
import ap.LoginArgs;
import se.velrivik.pitch.model.entities.Country;
import se.velrivik.pitch.ui.custom.forzaotptextview.ForzaOtpTextView;
import se.velrivik.pitch.ui.fragment.auth.v2.LoginBottomSheetFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;
import app.onboarding3.LoginViewModel;

public class OnboardingLoginBinding extends LoginBinding implements TextChangeHandler.TextCallback, ClickHandler.Listener {

    /**
     * Maps view ids that carry no binding expression to slots 13–21 of the array built by
     * mapBindings; slots 0–12 come from the layout's binding tags.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    // Two-way binding: writes the edited phone number back into the view model
    public InverseBindingListener phoneCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextBindingAdapter.getText(mEmailInput);
            LoginBottomSheetFragment fragment = mFragment;
            if (fragment != null) {
                LoginViewModel viewModel = fragment.getViewModel();
                if (viewModel != null) {
                    MutableLiveData<String> phoneNumber = viewModel.getPhoneNumber();
                    if (phoneNumber != null) {
                        phoneNumber.setValue(text);
                    }
                }
            }
        }
    };
    /**
     * Bits 0x1–0x80 mark the LiveData at local fields 0–7, 0x100 a new fragment and 0x200 a full
     * refresh; all ones at first, until the constructor's invalidateAll leaves only 0x200.
     */
    public long dirtyFlags = -1L;
    public final AppCompatTextView termsTextView;
    public final MaterialButton nextButton;
    public final ProgressBar progressBar;
    public final TextView phoneHintView;
    public final MaterialButton resendButton;
    public final MaterialButton closeButton;
    public final se.velrivik.pitch.utils.TextListener phoneWatcher;
    public final View.OnClickListener resendClickListener;
    public final View.OnClickListener closeClickListener;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener nextClickListener;
    public final View.OnClickListener editClickListener;

    static {
        sViewIds.put(io.intercom.android.R.id.constraint_layout, 13);
        sViewIds.put(se.velrivik.pitch.kbfc.R.id.top_card, 14);
        sViewIds.put(io.intercom.android.R.id.toolbar_title, 15);
        sViewIds.put(com.facebook.stetho.R.id.title, 16);
        sViewIds.put(se.velrivik.pitch.kbfc.R.id.view_switcher, 17);
        sViewIds.put(se.velrivik.pitch.kbfc.R.id.til_phone, 18);
        sViewIds.put(se.velrivik.pitch.kbfc.R.id.otp, 19);
        sViewIds.put(se.velrivik.pitch.kbfc.R.id.resend_code_container, 20);
        sViewIds.put(se.velrivik.pitch.kbfc.R.id.otpTextView, 21);
    }

    public OnboardingLoginBinding(DataBindingComponent bindingComponent, View view) {
        // The 22-slot array is built here and passed to the private constructor because Java needs
        // the super call first, and that call already consumes many of the slots.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, null, sViewIds));
    }

    private OnboardingLoginBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 8 is the number of local observer slots, matching the LiveData fields 0–7 used with
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, view, 8,
                (AppCompatImageButton) bindings[1],
                (TextView) bindings[5],
                (ConstraintLayout) bindings[13],
                (MaterialButton) bindings[3],
                (AppCompatEditText) bindings[4],
                (LinearLayout) bindings[19],
                (ForzaOtpTextView) bindings[21],
                (LinearLayout) bindings[20],
                (TextView) bindings[6],
                (TextView) bindings[8],
                (LinearLayout) bindings[18],
                (LinearLayout) bindings[16],
                (AppCompatTextView) bindings[15],
                (AppBarLayout) bindings[14],
                (FrameLayout) bindings[17]);
        this.mBackButton.setTag(null);
        this.mTitleView.setTag(null);
        this.mSubmitButton.setTag(null);
        this.mEmailInput.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.termsTextView = (AppCompatTextView) bindings[10];
        this.termsTextView.setTag(null);
        this.nextButton = (MaterialButton) bindings[11];
        this.nextButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[12];
        this.progressBar.setTag(null);
        this.phoneHintView = (TextView) bindings[2];
        this.phoneHintView.setTag(null);
        this.resendButton = (MaterialButton) bindings[7];
        this.resendButton.setTag(null);
        this.closeButton = (MaterialButton) bindings[9];
        this.closeButton.setTag(null);
        this.mHintView.setTag(null);
        this.mErrorView.setTag(null);
        // Stores the binding on the root view under the data binding id so it can be looked up
        // again from that view.
        view.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);
        // These ids select the branch in the callback methods: 1 back, 2 country picker, 3 phone
        // text change, 4 resend, 5 close, 6 next.
        this.phoneWatcher = new TextChangeHandler(this, 3);
        this.resendClickListener = new ClickHandler(this, 4);
        this.closeClickListener = new ClickHandler(this, 5);
        this.backClickListener = new ClickHandler(this, 1);
        this.nextClickListener = new ClickHandler(this, 6);
        this.editClickListener = new ClickHandler(this, 2);
        // Sets 0x200 so the first executeBindings pass wires every listener and evaluates every
        // section.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only the fragment variable is accepted. Its 0x100 bit is part of every section mask in
        // executeBindings, so all eight LiveData values are re-read and re-registered against the
        // new fragment's view model.
        if (51 == variableId) {
            this.mFragment = (LoginBottomSheetFragment) variable;
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(51);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View sourceView) {
        if (callbackId == 1) {
            Fragment fragment = mFragment;
            if (fragment != null) {
                // Back is passed to the hosting activity; with no fragment or activity the click
                // does nothing.
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        } else if (callbackId == 2) {
            LoginBottomSheetFragment fragment = mFragment;
            if (fragment != null) {
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                // The picker opens with search on and the clear control hidden, reports the
                // selection to a CountrySelectListener built around this fragment, and is shown on
                // the parent fragment manager under a fixed tag.
                CountrySelectListener onCountrySelected = new CountrySelectListener(fragment);
                CountryPickerFragment picker = new CountryPickerFragment();
                picker.onCountrySelected = onCountrySelected;
                picker.getSearchEnabled().setValue(Boolean.TRUE);
                picker.getClearVisible().setValue(Boolean.FALSE);
                picker.show(parentFragmentManager, "CountryPickerDialogFragment");
            }
        } else if (callbackId == 4) {
            LoginBottomSheetFragment fragment = mFragment;
            if (fragment != null) {
                LoginViewModel viewModel = fragment.getViewModel();
                if (viewModel != null) {
                    // Resend passes true, whereas the next button and every phone edit pass false.
                    viewModel.submit(true);
                }
            }
        } else if (callbackId == 5) {
            LoginBottomSheetFragment fragment = mFragment;
            if (fragment != null) {
                fragment.onCloseClicked();
            }
        } else if (callbackId == 6) {
            LoginBottomSheetFragment fragment = mFragment;
            if (fragment != null) {
                fragment.getViewModel().submit(false);
            }
        }
    }

    @Override
    public final void _internalCallbackOnTextChanged(int callbackId, CharSequence text) {
        // The callback id is not checked; the phone watcher (id 3) is the only TextChangeHandler
        // created here, so every edit of the phone field calls submit(false).
        LoginBottomSheetFragment fragment = mFragment;
        if (fragment != null) {
            LoginViewModel viewModel = fragment.getViewModel();
            if (viewModel != null) {
                viewModel.submit(false);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copied and cleared under the lock, so a LiveData change that arrives mid-pass sets
            // fresh bits for another pass.
            this.dirtyFlags = 0L;
        }
        LoginBottomSheetFragment fragment = mFragment;
        SpannableString notReceivedCodeText;
        boolean otpStep;
        String phoneHint;
        boolean resendHidden;
        boolean inputEnabled;
        String subtitle;
        String phoneNumber;
        String emojiFlag;
        String dialCode;
        boolean emojiFlagMissing;
        boolean dialCodeMissing;
        boolean backHidden;
        boolean backVisible;
        String countdownText;
        boolean canResend;
        // 0x3ff covers every bit. Each section below tests 0x300 plus its own LiveData bit.
        // Example: a change on field 3 (canResend) sets 0x8, so only the 0x308 section runs and
        // only the resend button, hint view and error view are updated.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            // Back-button state and the code hint depend only on the fragment, so they are
            // recomputed on a fragment change or full refresh. Example: navArgs.isRequired() is
            // true, so backVisible is false and backHidden true; with no fragment or args the back
            // button also stays hidden.
            if ((dirtyFlags & 0x300L) != 0L) {
                LoginArgs navArgs;
                if (fragment != null) {
                    navArgs = fragment.getNavArgs();
                    notReceivedCodeText = (SpannableString) fragment.notReceivedCodeHint();
                } else {
                    navArgs = null;
                    notReceivedCodeText = null;
                }
                if (navArgs != null) {
                    backVisible = !navArgs.isRequired();
                } else {
                    backVisible = false;
                }
                backHidden = !backVisible;
            } else {
                backVisible = false;
                notReceivedCodeText = null;
                backHidden = false;
            }
            LoginViewModel viewModel;
            if (fragment != null) {
                viewModel = fragment.getViewModel();
            } else {
                viewModel = null;
            }
            if ((dirtyFlags & 0x301L) != 0L) {
                LiveData countdownTextData;
                if (viewModel != null) {
                    countdownTextData = viewModel.getCountdownText();
                } else {
                    countdownTextData = null;
                }
                // Registering again replaces the observer held in slot 0, so a new view model's
                // LiveData takes over; a null value leaves the slot with nothing to observe.
                updateLiveDataRegistration(0, countdownTextData);
                if (countdownTextData != null) {
                    countdownText = (String) countdownTextData.getValue();
                } else {
                    countdownText = null;
                }
            } else {
                countdownText = null;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                LiveData<Boolean> otpStepData;
                if (viewModel != null) {
                    // otpStep is registered twice, in slots 1 and 2, so one change sets both 0x2
                    // and 0x4 and refreshes the next button and the phone hint.
                    otpStepData = viewModel.otpStep;
                } else {
                    otpStepData = null;
                }
                updateLiveDataRegistration(1, otpStepData);
                // safeUnbox turns a null value into false, so a missing view model or unset
                // LiveData counts as the phone step.
                otpStep = ViewDataBinding.safeUnbox(otpStepData != null ? otpStepData.getValue() : null);
            } else {
                otpStep = false;
            }
            long hintFlags = dirtyFlags & 0x304L;
            if (hintFlags != 0L) {
                LiveData<Boolean> otpStepHintData;
                if (viewModel != null) {
                    otpStepHintData = viewModel.otpStep;
                } else {
                    otpStepHintData = null;
                }
                updateLiveDataRegistration(2, otpStepHintData);
                boolean showOtpHint = ViewDataBinding.safeUnbox(otpStepHintData != null ? otpStepHintData.getValue() : null);
                if (hintFlags != 0L) {
                    dirtyFlags |= showOtpHint ? 2048L : 1024L;
                }
                Resources resources;
                int hintRes;
                // The hint switches from the phone prompt to the code prompt when the OTP step is
                // on, resolved through phoneHintView's resources.
                if (showOtpHint) {
                    resources = phoneHintView.getResources();
                    hintRes = se.velrivik.pitch.kbfc.R.string.hint_enter_otp;
                } else {
                    resources = phoneHintView.getResources();
                    hintRes = se.velrivik.pitch.kbfc.R.string.hint_enter_phone;
                }
                phoneHint = resources.getString(hintRes);
            } else {
                phoneHint = null;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                LiveData canResendData;
                if (viewModel != null) {
                    canResendData = viewModel.canResend;
                } else {
                    canResendData = null;
                }
                updateLiveDataRegistration(3, canResendData);
                canResend = ViewDataBinding.safeUnbox(canResendData != null ? (Boolean) canResendData.getValue() : null);
                // Resend is hidden whenever canResend is false, which includes a null value.
                resendHidden = ViewDataBinding.safeUnbox(!canResend);
            } else {
                canResend = false;
                resendHidden = false;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                LiveData loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.getLoading();
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(4, loadingData);
                // Input is enabled when loading is false or null; the same value later hides the
                // progress bar, so it shows only while loading.
                inputEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null));
            } else {
                inputEnabled = false;
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                LiveData<String> fullPhoneNumberData;
                if (viewModel != null) {
                    fullPhoneNumberData = viewModel.getFullPhoneNumber();
                } else {
                    fullPhoneNumberData = null;
                }
                updateLiveDataRegistration(5, fullPhoneNumberData);
                String fullPhoneNumber = fullPhoneNumberData != null ? fullPhoneNumberData.getValue() : null;
                // The full phone number is formatted into the subtitle string even when null; the
                // result is shown in mTitleView.
                subtitle = mTitleView.getResources()
                        .getString(se.velrivik.pitch.kbfc.R.string.onboarding_login_confirm_otp_subtitle, fullPhoneNumber);
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                LiveData phoneNumberData;
                if (viewModel != null) {
                    phoneNumberData = viewModel.getPhoneNumber();
                } else {
                    phoneNumberData = null;
                }
                updateLiveDataRegistration(6, phoneNumberData);
                if (phoneNumberData != null) {
                    phoneNumber = (String) phoneNumberData.getValue();
                } else {
                    phoneNumber = null;
                }
            } else {
                phoneNumber = null;
            }
            long countryFlags = dirtyFlags & 0x380L;
            if (countryFlags != 0L) {
                LiveData selectedCountryData;
                if (viewModel != null) {
                    selectedCountryData = viewModel.getSelectedCountry();
                } else {
                    selectedCountryData = null;
                }
                updateLiveDataRegistration(7, selectedCountryData);
                Country selectedCountry;
                if (selectedCountryData != null) {
                    selectedCountry = (Country) selectedCountryData.getValue();
                } else {
                    selectedCountry = null;
                }
                // With no country selected, both parts are null and both missing flags become
                // true.
                if (selectedCountry != null) {
                    emojiFlag = selectedCountry.getEmojiFlag();
                    dialCode = selectedCountry.getDialCode();
                } else {
                    dialCode = null;
                    emojiFlag = null;
                }
                emojiFlagMissing = emojiFlag == null;
                dialCodeMissing = dialCode == null;
                if (countryFlags != 0L) {
                    dirtyFlags |= emojiFlagMissing ? 8192L : 4096L;
                }
                if ((dirtyFlags & 0x380L) != 0L) {
                    dirtyFlags |= dialCodeMissing ? 32768L : 16384L;
                }
            } else {
                dialCode = null;
                emojiFlag = null;
                emojiFlagMissing = false;
                dialCodeMissing = false;
            }
        } else {
            dialCode = null;
            subtitle = null;
            phoneNumber = null;
            backVisible = false;
            notReceivedCodeText = null;
            otpStep = false;
            phoneHint = null;
            canResend = false;
            countdownText = null;
            resendHidden = false;
            inputEnabled = false;
            emojiFlag = null;
            emojiFlagMissing = false;
            dialCodeMissing = false;
            backHidden = false;
        }
        long countryFlags = dirtyFlags & 0x380L;
        String countryText;
        if (countryFlags != 0L) {
            // A missing part becomes an empty string. Example: no emoji flag and dial code "+46"
            // gives " +46"; no country at all gives a single space.
            countryText = String.format("%s %s", emojiFlagMissing ? "" : emojiFlag, dialCodeMissing ? "" : dialCode);
        } else {
            countryText = null;
        }
        if ((0x300L & dirtyFlags) != 0L) {
            // Enabled state and visibility both follow backVisible; the change is applied without
            // animation.
            ViewBindingsKt.setEnabledState(mBackButton, !backHidden);
            ViewBindingsKt.setVisibilityAnimated(mBackButton, backVisible, false);
            TextBindingAdapter.setText(termsTextView, notReceivedCodeText);
        }
        // 0x200 is set only by invalidateAll, so listeners, watchers and the movement method are
        // attached on a full refresh and not again when the fragment changes.
        if ((0x200L & dirtyFlags) != 0L) {
            mBackButton.setOnClickListener(backClickListener);
            mSubmitButton.setOnClickListener(editClickListener);
            // The input gets both the phone watcher (callback 3) and the two-way listener, so one
            // edit stores the text and calls submit(false).
            ViewBindingsKt.setTextChangeListeners(this.mEmailInput, null, phoneWatcher, null);
            TextBindingAdapter.setTextWatcher(this.mEmailInput, null, null, null, phoneCallback);
            // LinkMovementMethod makes clickable spans in the not-received-code text respond to
            // taps.
            termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
            nextButton.setOnClickListener(nextClickListener);
            resendButton.setOnClickListener(resendClickListener);
            closeButton.setOnClickListener(closeClickListener);
        }
        if ((0x320L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(mTitleView, subtitle);
        }
        if (countryFlags != 0L) {
            // The flag and dial code are shown on mSubmitButton, whose click (callback 2) opens
            // the country picker.
            TextBindingAdapter.setText(mSubmitButton, countryText);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            this.mEmailInput.setEnabled(inputEnabled);
            ViewBindingsKt.setGone(progressBar, inputEnabled);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            // Pushes the stored phone number into the input; edits travel back to the same
            // LiveData through phoneCallback.
            TextBindingAdapter.setText(this.mEmailInput, phoneNumber);
        }
        if ((0x302L & dirtyFlags) != 0L) {
            // The next button is gone during the OTP step.
            ViewBindingsKt.setGone(nextButton, otpStep);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            TextBindingAdapter.setText(phoneHintView, phoneHint);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            // When canResend is true, the resend button shows, mHintView is gone and mErrorView is
            // shown without animation; mErrorView's text is the countdown from field 0.
            ViewBindingsKt.setGone(resendButton, resendHidden);
            ViewBindingsKt.setGone(mHintView, canResend);
            ViewBindingsKt.setVisibilityAnimated(mErrorView, canResend, false);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            TextBindingAdapter.setText(mErrorView, countdownText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every section mask includes 0x200, so this one bit makes the next pass evaluate
            // everything.
            dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = true;
        // Local field n maps to bit 1 << n, matching the registration slots in executeBindings.
        // Only field id 0 counts as a change, and returning true tells the base class to schedule
        // a rebind.
        switch (localFieldId) {
            case 0:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 1L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 1:
                {
                    LiveData liveData = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 2L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 2:
                {
                    LiveData liveData = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 4L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 3:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 8L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 4:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x10L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 5:
                {
                    LiveData liveData = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x20L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 6:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x40L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 7:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x80L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            default:
                // Unknown slots report no change, so no rebind is scheduled.
                return false;
        }
    }
}
