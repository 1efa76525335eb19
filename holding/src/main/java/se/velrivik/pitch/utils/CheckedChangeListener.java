package se.velrivik.pitch.utils;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ViewBindingsKt.ItemBindingHost listener;

    public CheckedChangeListener(ViewBindingsKt.ItemBindingHost itemBindingHost) {
        this.listener = itemBindingHost;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ViewBindingsKt.ItemBindingHost itemBindingHost = this.listener;
        // A null host makes check changes a no-op. A host that is not a go.CheckedChangeHandler
        // fails the cast.
        if (itemBindingHost != null) {
            go.CheckedChangeHandler handler = (go.CheckedChangeHandler) itemBindingHost;
            handler.presenter.onCheckedChanged(handler.item, isChecked);
        }
    }
}
