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
        this.button = button;
        this.root = root;
        this.container = container;
    }

    public abstract void setSelectorModel(NoArgCallback selectorModel);
}
