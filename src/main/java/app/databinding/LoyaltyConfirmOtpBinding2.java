/*
 * Connects a LoyaltyConfirmOTPFragment's OtpViewModel to the OTP confirmation layout. Values for
 * the error, countdown text, entered code, sending flag and resend flag, plus the current user's
 * phone number, are pushed into seven mapped views, and typed text flows back into the otp
 * LiveData. Each observed source and the fragment variable own one bit of dirtyFlags. Setters and
 * LiveData callbacks set bits and request a rebind, and executeBindings later snapshots the bits
 * and refreshes only the views whose masks match. Clicks, text changes and editor actions arrive
 * through handler objects that carry an id and are routed back to the same view model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.TextBindingAdapter;
import callback.ClickHandler;
import callback.TextChangeHandler;
import callback.TextChangeHandler2;
import app.loyalty2.OtpResendErrorHandler;
import app.loyalty2.OtpViewModel;
import app.loyalty2.ResendOtpAction;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.fragment.loyalty.LoyaltyConfirmOTPFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;

/**
 * Implements the three listener interfaces so the handler objects built in the constructor can
 * call back into the _internalCallbackOn methods, passing the numeric id they were created with.
 */
public class LoyaltyConfirmOtpBinding2 extends LoyaltyConfirmOtpBinding implements ClickHandler.Listener, TextChangeHandler2.Callback2, TextChangeHandler.TextCallback {
    /**
     * Inverse half of the two-way binding on codeEditText. It is attached in executeBindings and
     * copies the edit text into the view model's otp LiveData.
     */
    public InverseBindingListener codeEditTextandroidTextAttrChanged;
    /**
     * Pending-update bits, changed only inside synchronized(this): 1 error, 2 timer text, 4 otp, 8
     * user, 16 sending flag, 32 resend flag, 64 fragment variable, 128 full refresh.
     */
    public long dirtyFlags;
    public final MaterialButton resendButton;
    /**
     * Click handler with id 4, attached to resendButton; a click reaches
     * _internalCallbackOnClick(4, ...), which verifies the current otp.
     */
    public final View.OnClickListener mCallback15;
    /**
     * Handed to setTextChangeListeners on codeEditText; created with id 2.
     */
    public final se.velrivik.pitch.utils.TextListener mCallback13;
    /**
     * Handed to setOnEditorAction on codeEditText; created with id 1.
     */
    public final se.velrivik.pitch.utils.EditorActionHandler mCallback14;
    /**
     * Click handler with id 3, attached to cancelButton; its click starts the resend request in
     * _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback12;

    public LoyaltyConfirmOtpBinding2(@Nullable DataBindingComponent $component, @NonNull View $root) {
        // Maps the seven views of the layout, with slot 0 as the root ConstraintLayout. The last
        // two arguments are null because no included layouts or id-only views are mapped.
        this($component, $root, ViewDataBinding.mapBindings($component, $root, 7, null, null));
    }

    private LoyaltyConfirmOtpBinding2(DataBindingComponent $component, View $root, Object[] bindings) {
        // The 6 is the number of observable fields, matching local field ids 0 to 5 used by
        // updateLiveDataRegistration and onFieldChange. The casts decide which array slot feeds
        // each inherited view field, so their order must match the parent constructor.
        super($component, $root, 6, (AppCompatTextView) bindings[5], (TextInputEditText) bindings[3],
                (AppCompatTextView) bindings[4], (TextView) bindings[1], (TextInputLayout) bindings[2]);

        this.codeEditTextandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String stringValue = TextBindingAdapter.getTextString(codeEditText);
                LoyaltyConfirmOTPFragment localFragmentLoyaltyConfirmOTPFragment = fragment;
                // Each link of fragment, view model and otp LiveData is null-checked, and a
                // missing link silently drops the text. setValue requires the main thread.
                if (localFragmentLoyaltyConfirmOTPFragment != null) {
                    OtpViewModel localFragmentObjectsViewModelOtpViewModel = localFragmentLoyaltyConfirmOTPFragment.getOtpViewModel();
                    if (localFragmentObjectsViewModelOtpViewModel != null) {
                        MutableLiveData<String> otp = localFragmentObjectsViewModelOtpViewModel.getOtp();
                        if (otp != null) {
                            otp.setValue(stringValue);
                        }
                    }
                }
            }
        };
        // Starts with every bit set, but the invalidateAll call at the end of the constructor
        // replaces this with 128, which every mask in executeBindings still includes.
        this.dirtyFlags = -1L;
        // The tags read by mapBindings are cleared from each bound view once the views have been
        // mapped.
        this.timerText.setTag((Object) null);
        this.codeEditText.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.resendButton = (MaterialButton) bindings[6];
        this.resendButton.setTag((Object) null);
        this.cancelButton.setTag((Object) null);
        this.phoneNumberText.setTag((Object) null);
        this.codeInputLayout.setTag((Object) null);
        // Stores this binding on the root under R.id.dataBinding so it can be found again from the
        // view.
        $root.setTag(R.id.dataBinding, this);
        this.mCallback15 = new ClickHandler(this, 4);
        this.mCallback13 = new TextChangeHandler2(this, 2);
        this.mCallback14 = new TextChangeHandler(this, 1);
        this.mCallback12 = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object variable) {
        // Only variable id 51, the fragment, is accepted. Any other id returns false so the caller
        // knows it was not handled.
        if (51 != i) {
            return false;
        }
        this.fragment = (LoyaltyConfirmOTPFragment) variable;
        synchronized (this) {
            // Bit 64 is in every mask except the user mask 0x88. A new fragment therefore
            // refreshes all view-model views but not the phone number text, which comes from
            // CurrentUser.
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(51);
        requestRebind();
        return true;
    }

    /**
     * Each onChangeViewModel handler marks its own bit only for fieldId 0, a change of the whole
     * LiveData value, and returns true so a rebind follows. Other field ids are ignored.
     */
    private boolean onChangeViewModelError(MutableLiveData<String> viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUser(LiveData<User> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOtp(MutableLiveData<String> viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelResendEnabled(MutableLiveData<Boolean> viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTimerText(MutableLiveData<String> viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSending(MutableLiveData<Boolean> viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // error, 1 timer text, 2 otp, 3 user, 4 sending, 5 resend enabled. Unknown slots return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelError((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelTimerText((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelOtp((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelUser((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelIsSending((MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelResendEnabled((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        // Copying and clearing the flags under the lock means changes that arrive while the views
        // update set fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoyaltyConfirmOTPFragment localFragment = this.fragment;
        String errorString = null;
        String timerTextString = null;
        String otpString = null;
        boolean isSending = false;
        int visVal1 = 0;
        int visVal2 = 0;
        // 0xf7 is every bit except 8, the user bit, so the view model is only fetched when
        // something other than the user changed. Each block below re-registers its LiveData in its
        // slot, which moves the observer when the fragment or view model changed, and then reads
        // the current value.
        if ((0xf7L & dirtyFlags2) != 0L) {
            OtpViewModel viewModelFragment = null;
            if (localFragment != null) {
                viewModelFragment = localFragment.getOtpViewModel();
            }
            // 0xc1 is 128|64|1: a full refresh, a new fragment or an error change. A null view
            // model registers null and leaves errorString null.
            if ((dirtyFlags2 & 0xc1L) != 0L) {
                LiveData<String> errorMessage = viewModelFragment != null ? viewModelFragment.getErrorMessage() : null;
                updateLiveDataRegistration(0, errorMessage);
                if (errorMessage != null) {
                    errorString = errorMessage.getValue();
                }
            }
            if ((dirtyFlags2 & 0xc2L) != 0L) {
                LiveData<String> timerText = viewModelFragment != null ? viewModelFragment.getTimerText() : null;
                updateLiveDataRegistration(1, timerText);
                if (timerText != null) {
                    timerTextString = timerText.getValue();
                }
            }
            if ((dirtyFlags2 & 0xc4L) != 0L) {
                LiveData<String> otp = viewModelFragment != null ? viewModelFragment.getOtp() : null;
                updateLiveDataRegistration(2, otp);
                if (otp != null) {
                    otpString = otp.getValue();
                }
            }
            // safeUnbox turns a null LiveData or a null value into false.
            if ((dirtyFlags2 & 0xd0L) != 0L) {
                LiveData<Boolean> sending = viewModelFragment != null ? viewModelFragment.isSending() : null;
                updateLiveDataRegistration(4, sending);
                isSending = ViewDataBinding.safeUnbox(sending != null ? sending.getValue() : null);
            }
            long resendFlags = dirtyFlags2 & 0xe0L;
            if (resendFlags != 0L) {
                LiveData<Boolean> resendEnabled = viewModelFragment != null ? viewModelFragment.isResendEnabled() : null;
                updateLiveDataRegistration(5, resendEnabled);
                boolean resendEnabledValue = ViewDataBinding.safeUnbox(resendEnabled != null ? resendEnabled.getValue() : null);
                if (resendFlags != 0L) {
                    if (resendEnabledValue) {
                        dirtyFlags2 = dirtyFlags2 | 0x200L | 2048L;
                    } else {
                        dirtyFlags2 = dirtyFlags2 | 0x100L | 1024L;
                    }
                }
                // Visibility 0 is View.VISIBLE and 8 is View.GONE. With resend enabled, the cancel
                // button shows and the timer text is gone (visVal1 0, visVal2 8). With it false or
                // null, the timer shows and the cancel button is gone.
                visVal1 = resendEnabledValue ? 0 : 8;
                visVal2 = resendEnabledValue ? 8 : 0;
            }
        }
        // 0x88 is 128|8, so the phone number text depends only on a full refresh or a change of
        // the user LiveData, never on the fragment.
        long userFlags = dirtyFlags2 & 0x88L;
        String sentCodeTextString;
        if (userFlags != 0L) {
            // The user comes from the CurrentUser singleton rather than the view model, and it is
            // registered in slot 3 like the other sources.
            LiveData<User> userLiveData = CurrentUser.INSTANCE.getUserLiveData();
            updateLiveDataRegistration(3, userLiveData);
            User currentUser = null;
            if (userLiveData != null) {
                currentUser = userLiveData.getValue();
            }
            String phoneNumber = currentUser != null ? currentUser.getPhoneNumber() : null;
            // The phone number is the format argument of the string resource. It is null when
            // there is no user value.
            sentCodeTextString = this.phoneNumberText.getResources().getString(R.string.loyalty_the_4_digit_code_was_sent_on, phoneNumber);
        } else {
            sentCodeTextString = null;
        }
        if ((0xc2L & dirtyFlags2) != 0L) {
            TextBindingAdapter.setText(this.timerText, timerTextString);
        }
        // 0xe0 is 128|64|32, inside the 0xf7 mask that computed visVal1 and visVal2, so these
        // visibilities are only applied after that block has run.
        if ((0xe0L & dirtyFlags2) != 0L) {
            this.timerText.setVisibility(visVal2);
            this.cancelButton.setVisibility(visVal1);
        }
        // Bit 128 is only set by invalidateAll. The editor-action, text watcher, text change and
        // click listeners are therefore attached once per full refresh, not on every value change.
        if ((0x80L & dirtyFlags2) != 0L) {
            ViewBindingsKt.setOnEditorAction(this.codeEditText, this.mCallback14);
            // Registers the inverse listener so user edits flow back into the otp LiveData.
            TextBindingAdapter.setTextWatcher(this.codeEditText, null, null, null, codeEditTextandroidTextAttrChanged);
            ViewBindingsKt.setTextChangeListeners(this.codeEditText, null, this.mCallback13, null);
            this.resendButton.setOnClickListener(this.mCallback15);
            this.cancelButton.setOnClickListener(this.mCallback12);
        }
        if ((dirtyFlags2 & 0xc4L) != 0L) {
            TextBindingAdapter.setText(this.codeEditText, otpString);
        }
        if ((dirtyFlags2 & 0xd0L) != 0L) {
            // The button is enabled exactly when isSending is true, which
            // _internalCallbackOnTextChanged sets once the code has 4 characters.
            this.resendButton.setEnabled(isSending);
        }
        if (userFlags != 0L) {
            TextBindingAdapter.setText(this.phoneNumberText, sentCodeTextString);
        }
        if ((dirtyFlags2 & 0xc1L) != 0L) {
            this.codeInputLayout.setError(errorString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 128 from invalidateAll, means views still need updating.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 128, which every mask in executeBindings includes,
            // and then schedules the pass.
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // Id 3 is the cancelButton handler and id 4 is the resendButton handler. Any other id does
        // nothing.
        if (id != 3) {
            if (id == 4) {
                // Verifies the code held in the otp LiveData at click time. Nothing happens when
                // the fragment, view model or otp LiveData is null.
                LoyaltyConfirmOTPFragment localFragmentLoyaltyConfirmOTPFragment2 = this.fragment;
                if (localFragmentLoyaltyConfirmOTPFragment2 != null) {
                    OtpViewModel localFragmentObjectsViewModelOtpViewModel = localFragmentLoyaltyConfirmOTPFragment2.getOtpViewModel();
                    if (localFragmentObjectsViewModelOtpViewModel != null && localFragmentObjectsViewModelOtpViewModel.getOtp() != null) {
                        localFragmentObjectsViewModelOtpViewModel.verifyOtp((String) localFragmentObjectsViewModelOtpViewModel.getOtp().getValue());
                    }
                }
            }
        } else {
            LoyaltyConfirmOTPFragment localFragmentLoyaltyConfirmOTPFragment = this.fragment;
            if (localFragmentLoyaltyConfirmOTPFragment != null) {
                OtpViewModel localFragmentObjectsViewModelOtpViewModel2 = localFragmentLoyaltyConfirmOTPFragment.getOtpViewModel();
                if (localFragmentObjectsViewModelOtpViewModel2 != null) {
                    // Starts the resend request on the secondary API repository and subscribes
                    // with OtpResendErrorHandler for errors and ResendOtpAction for the result.
                    // The returned Disposable is handed to setDisposable under the key "resend".
                    localFragmentObjectsViewModelOtpViewModel2.setDisposable("resend", io.reactivex.rxkotlin.SubscribersKt.subscribeBy(localFragmentObjectsViewModelOtpViewModel2.getSecondaryApiRepository().api.resendLoyaltyOtp(), new OtpResendErrorHandler(localFragmentObjectsViewModelOtpViewModel2), new ResendOtpAction(localFragmentObjectsViewModelOtpViewModel2)));
                }
            }
        }
    }

    @Override
    public final void _internalCallbackOnTextChanged(int id, @NonNull CharSequence chars) {
        OtpViewModel viewModelFragment;
        LoyaltyConfirmOTPFragment localFragmentLoyaltyConfirmOTPFragment = this.fragment;
        // Any text change clears the error shown by codeInputLayout and sets isSending to whether
        // the text is exactly 4 characters long: "123" gives false, "1234" gives true. postValue
        // applies the values later, so this can run off the main thread.
        if (localFragmentLoyaltyConfirmOTPFragment != null && (viewModelFragment = localFragmentLoyaltyConfirmOTPFragment.getOtpViewModel()) != null) {
            viewModelFragment.getErrorMessage().postValue(null);
            viewModelFragment.isSending().postValue(chars.length() == 4);
        }
    }

    @Override
    public final void _internalCallbackOnEditorAction(int id, @NonNull CharSequence chars) {
        OtpViewModel viewModelFragment;
        LoyaltyConfirmOTPFragment localFragmentLoyaltyConfirmOTPFragment = this.fragment;
        // The code is read from the otp LiveData, which the inverse listener keeps in step with
        // the edit text, not from chars.
        if (localFragmentLoyaltyConfirmOTPFragment != null && (viewModelFragment = localFragmentLoyaltyConfirmOTPFragment.getOtpViewModel()) != null) {
            if (viewModelFragment.getOtp() != null) {
                viewModelFragment.verifyOtp((String) viewModelFragment.getOtp().getValue());
            }
        }
    }
}
