/*
 * A single click listener shared by three kinds of view target. Which constructor was called fixes
 * kind and target, and onClick switches on kind to pick the action. The expandable text forwards
 * the click to its clickTarget. The help dialog opens the primary document from the current flavor
 * configuration and then closes. The quantity picker reports the wheel's current position to its
 * selection callback.
 */
package app.ui.elements;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;
import app.wheel.QuantityPicker;
import se.velrivik.pitch.ui.activity.DocumentViewerActivity;
import se.velrivik.pitch.ui.custom.ExpandableTextView;
import se.velrivik.pitch.ui.fragment.shop.HelpBottomSheetDialog;
import se.velrivik.pitch.utils.FlavorConfig;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * 0 is the expandable text, 1 the help dialog and 2 the quantity picker; the codes follow the
     * switch, not the order of the constructors.
     */
    public final int kind;
    public final Object target;

    public DispatchingClickListener(ExpandableTextView expandableTextView) {
        kind = 0;
        target = expandableTextView;
    }

    public DispatchingClickListener(QuantityPicker quantityPicker) {
        kind = 2;
        target = quantityPicker;
    }

    public DispatchingClickListener(HelpBottomSheetDialog helpBottomSheetDialog) {
        kind = 1;
        target = helpBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    ExpandableTextView expandableTextView = (ExpandableTextView) target;
                    expandableTextView.clickTarget.callOnClick();
                    return;
                }
            case 1:
                {
                    HelpBottomSheetDialog dialog = (HelpBottomSheetDialog) target;
                    Context context = view.getContext();
                    // The activity is started from the clicked view's context before the dialog is
                    // dismissed.
                    DocumentViewerActivity.start(context, FlavorConfig.Companion.getCurrent().getPrimaryDocumentUrl());
                    dialog.dismiss();
                    return;
                }
            // Covers kind 2 and any other code, all treated as a quantity picker.
            default:
                {
                    QuantityPicker picker = (QuantityPicker) target;
                    // Without a callback, the wheel position is not even read; the field is copied
                    // and checked again before invoking it.
                    if (picker.onItemSelected != null) {
                        int currentItemPosition = picker.wheelPicker.getCurrentItemPosition();
                        Function1 onItemSelected = picker.onItemSelected;
                        if (onItemSelected != null) {
                            onItemSelected.invoke(currentItemPosition);
                        }
                    }
                    return;
                }
        }
    }
}
