/*
 * Base binding that adds only a public ViewModel variable on top of ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.ViewModel;

public abstract class ViewModelBinding
extends ViewDataBinding {
    public ViewModel viewModel;

    public ViewModelBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
