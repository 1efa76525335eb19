/*
 * Base binding for a list of strings with dialog button handlers. items, labelSource and both
 * handlers are public fields, and subclasses implement the three abstract setters; setLabel takes
 * the ItemBinding held as labelSource.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.adapter.ItemBinding;
import pitch.listitems.DialogButton;

public abstract class StringListBinding
extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public DialogButton actionHandler;
    public DialogButton secondaryActionHandler;
    public Iterable<String> items;
    public ItemBinding<String> labelSource;

    public StringListBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setActionHandler(DialogButton actionHandler);

    public abstract void setItems(Iterable<String> items);

    public abstract void setLabel(ItemBinding<String> labelSource);
}
