package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import actions.NoArgCallback;

/**
 * Base binding for a favorite player layout. Subclasses implement setSelectorModel to bind
 * mSelectorModel.
 */
public abstract class FavoritePlayerBaseBinding extends ViewDataBinding {
    /** Same view as container, under the name the layout's binding uses. */
    public final LinearLayout scrollView;
    /** Same view as button, under the name the layout's binding uses. */
    public final MaterialButton saveButton;
    /** The textView view passed to the constructor. */
    public final AppCompatTextView description;

    public NoArgCallback mSelectorModel;

    public final MaterialButton button;

    /**
     * This is the ConstraintLayout passed to the constructor. The binding's own root view comes
     * from getRoot().
     */
    public final ConstraintLayout root;

    public final LinearLayout container;

    public FavoritePlayerBaseBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView textView,
            MaterialButton button, ConstraintLayout root, LinearLayout container) {
        super(bindingComponent, view, localFieldCount);
        this.description = textView;
        this.button = button;
        this.saveButton = this.button;
        this.root = root;
        this.container = container;
        this.scrollView = this.container;
    }

    public abstract void setSelectorModel(NoArgCallback selectorModel);
}
