/*
 * Holds direct references to the views of an alternative login screen with a PIN entry, plus a
 * fragment variable. The class is abstract, so a concrete subclass supplies the binding behaviour.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.custom.pin.PinCodeTextView;
import se.velrivik.pitch.ui.fragment.auth.pin.AlternativeLoginFragment;

public abstract class AlternativeLoginBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final ConstraintLayout rootLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final PinCodeTextView pinCodeView;
    public final ImageButton closeButton;
    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public AlternativeLoginFragment fragment;

    /**
     * Passes the binding component, root and observed-field count to ViewDataBinding, then keeps
     * the two buttons, both layouts and the PIN view as fields.
     */
    public AlternativeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, ConstraintLayout rootLayout, CoordinatorLayout coordinatorLayout, ImageView imageView, PinCodeTextView pinCodeView, TextView textView, ImageButton closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.pinCodeView = pinCodeView;
        this.closeButton = closeButton;
    }
}
