package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import se.velrivik.pitch.ui.fragment.loyalty.LoyaltyConfirmOTPFragment;

/**
 * Holds the view references for the OTP confirmation layout. A concrete subclass supplies the
 * binding logic.
 */
public abstract class LoyaltyConfirmOtpBinding extends ViewDataBinding {
    /** Same view as otpLayout, under the name the layout's binding uses. */
    public final TextInputLayout codeInputLayout;
    /** Same view as messageText, under the name the layout's binding uses. */
    public final TextView phoneNumberText;
    /** Same view as resendText, under the name the layout's binding uses. */
    public final AppCompatTextView cancelButton;
    /** Same view as otpInput, under the name the layout's binding uses. */
    public final TextInputEditText codeEditText;
    /** Same view as sendButton, under the name the layout's binding uses. */
    public final AppCompatTextView timerText;

    // region Others

    public final AppCompatTextView sendButton;
    public final TextInputEditText otpInput;

    public final AppCompatTextView resendText;
    public final TextView messageText;
    public final TextInputLayout otpLayout;

    /**
     * This class never assigns the fragment, so it stays null until set from outside.
     */
    public LoyaltyConfirmOTPFragment fragment;

    // endregion

    // region Methods

    public LoyaltyConfirmOtpBinding(final Object obj, final View view,int var , final AppCompatTextView sendButton,
                             final TextInputEditText otpInput ,final AppCompatTextView resendText, final TextView messageText,
                             final TextInputLayout otpLayout) {
        // var is passed to ViewDataBinding as the count of observed local fields.
        super(obj, view, var);
        this.sendButton = sendButton;
        this.timerText = this.sendButton;
        this.otpInput = otpInput;
        this.codeEditText = this.otpInput;
        this.resendText = resendText;
        this.cancelButton = this.resendText;
        this.messageText = messageText;
        this.phoneNumberText = this.messageText;
        this.otpLayout = otpLayout;
        this.codeInputLayout = this.otpLayout;
    }

    // endregion
}
