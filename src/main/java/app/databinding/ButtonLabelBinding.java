package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.onboarding2.PremiumDetailsFragment;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the button and label views, plus the fragment the layout binds as viewModel.
 */
public abstract class ButtonLabelBinding extends ViewDataBinding {
    /** Same view as label, under the name the layout's binding uses. */
    public final AppCompatTextView cardDescription;
    /** Same view as button, under the name the layout's binding uses. */
    public final MaterialButton dismissButton;
    public final MaterialButton button;

    public final AppCompatTextView label;

    public ButtonLabelBinding(Object bindableComponent, View rootView, int localFieldCount, MaterialButton button, AppCompatTextView label, FrameLayout rootView2) {
        super(bindableComponent, rootView, localFieldCount);
        this.button = button;
        this.dismissButton = this.button;
        this.label = label;
        this.cardDescription = this.label;
    }

    /**
     * Nothing shown here assigns this, so it stays null until set.
     */
    public PremiumDetailsFragment viewModel;
}
