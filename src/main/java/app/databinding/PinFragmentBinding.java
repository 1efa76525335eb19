/*
 * Holds the views of a PIN entry screen and a CreatePinFragment variable for subclasses to bind;
 * it has no binding logic of its own.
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
import se.velrivik.pitch.ui.fragment.auth.pin.CreatePinFragment;

public abstract class PinFragmentBinding extends ViewDataBinding {

    /**
     * Not final, so it starts null; nothing here assigns it.
     */
    public CreatePinFragment fragment;
    public final ImageButton backButton;
    public final ConstraintLayout root;
    public final CoordinatorLayout coordinator;
    public final PinCodeTextView pinCodeView;
    public final TextView titleView;
    public final TextView subtitleView;

    public PinFragmentBinding(Object o, View root, int n, ImageButton backButton, ConstraintLayout constraintLayout_, CoordinatorLayout coordinatorLayout, ImageView imageView, PinCodeTextView pinCodeView, TextView titleView, TextView subtitleView) {
        super(o, root, n);
        this.backButton = backButton;
        // The root field holds the ConstraintLayout argument, which is separate from the root view
        // handed to super.
        this.root = constraintLayout_;
        this.coordinator = coordinatorLayout;
        this.pinCodeView = pinCodeView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
