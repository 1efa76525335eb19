/*
 * Abstract data-binding base for a two-button layout: it holds the primary and secondary button
 * views and declares setters for a selected flag and two click listeners, which a concrete binding
 * implements to store each value and refresh its views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonsBinding extends ViewDataBinding {

    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public Boolean selected;
    public View.OnClickListener onPrimaryClick;
    public View.OnClickListener onSecondaryClick;

    /**
     * The views arrive already resolved from the inflated layout, and only the two buttons are
     * kept as fields.
     */
    public ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton primaryButton, MaterialButton secondaryButton, AppCompatTextView head) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setSelected(Boolean selected);

    public abstract void setOnPrimaryClick(View.OnClickListener onPrimaryClick);

    public abstract void setOnSecondaryClick(View.OnClickListener onSecondaryClick);

}
