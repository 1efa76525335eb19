/*
 * Abstract binding that holds a ViewState in model; subclasses define setModel, and setState
 * forwards to it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.events.ViewState;

public abstract class ModelBinding extends ViewDataBinding {
    public ViewState model;

    public ModelBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Each subclass decides how a new state is stored and rebound.
     */
    public abstract void setModel(final ViewState model);

    /** The name other bindings set the state by. */
    public void setState(final ViewState state) {
        setModel(state);
    }
}
