package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.adapter.ItemBinding;
import pitch.listitems.DialogButton;

/**
 * Base of the dialog list binding: the label item binding, the items and the action handler are
 * its variables; the subclass keeps the views.
 */
public abstract class CommentsBase extends ViewDataBinding {

    public CommentsBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setLabel(ItemBinding<String> labelSource);

    public abstract void setItems(Iterable<String> items);

    public abstract void setActionHandler(DialogButton handler);
}
