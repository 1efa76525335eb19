/*
 * Adapts a CompoundButton check change into a call on a CheckedChangeCallback, passing on only the
 * new checked state and dropping the button itself.
 */
package se.velrivik.pitch.utils;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final se.velrivik.pitch.utils.CheckedChangeCallback listener;

    public CheckedChangeListener(se.velrivik.pitch.utils.CheckedChangeCallback itemBindingHost) {
        this.listener = itemBindingHost;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        se.velrivik.pitch.utils.CheckedChangeCallback itemBindingHost = this.listener;
        // A null host makes check changes a no-op.
        if (itemBindingHost != null) {
            // The button argument is not forwarded, so a callback shared by several buttons cannot
            // tell which one changed.
            itemBindingHost.onCheckedChanged(isChecked);
        }
    }
}
