/*
 * Holds the views of a login bottom sheet, passed in by the constructor in a fixed order, plus a
 * field for the LoginBottomSheetFragment that drives it. The views include a back button, a title,
 * an email input, a one-time-code view, hint and error texts, a button row and a progress
 * container. Only eleven of the fifteen views passed in are kept: the error layout, the progress
 * layout, the progress title and the app bar are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.custom.forzaotptextview.ForzaOtpTextView;
import se.velrivik.pitch.ui.fragment.auth.v2.LoginBottomSheetFragment;

public abstract class LoginBinding extends ViewDataBinding {
    public final AppCompatImageButton mBackButton;
    public final TextView mTitleView;
    public final ConstraintLayout mRoot;
    public final MaterialButton mSubmitButton;
    public final AppCompatEditText mEmailInput;
    public final LinearLayout mFormLayout;
    public final ForzaOtpTextView mOtpView;
    public final TextView mHintView;
    public final TextView mErrorView;
    public final LinearLayout mButtonsLayout;
    public final FrameLayout mProgressContainer;
    public LoginBottomSheetFragment mFragment;

    public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageButton backButton0, TextView titleView1,
        ConstraintLayout root2, MaterialButton submitButton3,
        AppCompatEditText emailInput4, LinearLayout formLayout5,
        ForzaOtpTextView otpView6, LinearLayout errorLayout7,
        TextView hintView8, TextView errorView9,
        LinearLayout buttonsLayout10, LinearLayout progressLayout11,
        AppCompatTextView progressTitleView12,
        AppBarLayout appBar13, FrameLayout progressContainer14) {
        // The local field count goes to ViewDataBinding unchanged. The view fields are final, so
        // the views stay fixed for the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.mBackButton = backButton0;
        this.mTitleView = titleView1;
        // mRoot holds the ConstraintLayout passed third, which is a separate argument from _root.
        this.mRoot = root2;
        this.mSubmitButton = submitButton3;
        this.mEmailInput = emailInput4;
        this.mFormLayout = formLayout5;
        this.mOtpView = otpView6;
        this.mHintView = hintView8;
        this.mErrorView = errorView9;
        this.mButtonsLayout = buttonsLayout10;
        this.mProgressContainer = progressContainer14;
    }
}
