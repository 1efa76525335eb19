/*
 * A single click listener for four kinds of target, with the kind fixed by the constructor used.
 * It closes the item selector, runs a no-argument action, expands a bottom sheet, or opens the
 * secondary document from the current flavor configuration and then closes the help dialog.
 */
package app.ui.elements;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.functions.Function0;
import se.velrivik.pitch.ui.activity.DocumentViewerActivity;
import se.velrivik.pitch.ui.custom.CustomBottomSheetBehavior;
import se.velrivik.pitch.ui.fragment.shop.HelpBottomSheetDialog;
import se.velrivik.pitch.utils.FlavorConfig;

public final class SheetClickListener implements View.OnClickListener {
    /**
     * 0 is the item selector, 1 the action, 2 the sheet behavior and 3 the help dialog; the codes
     * do not follow the order of the constructors.
     */
    public final int kind;
    public final Object target;

    public SheetClickListener(ItemSelectorFragment itemSelectorFragment) {
        kind = 0;
        target = itemSelectorFragment;
    }

    public SheetClickListener(CustomBottomSheetBehavior customBottomSheetBehavior) {
        kind = 2;
        target = customBottomSheetBehavior;
    }

    public SheetClickListener(HelpBottomSheetDialog helpBottomSheetDialog) {
        kind = 3;
        target = helpBottomSheetDialog;
    }

    public SheetClickListener(Function0 action) {
        kind = 1;
        target = action;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    ItemSelectorFragment fragment = (ItemSelectorFragment) target;
                    fragment.dismissAllowingStateLoss();
                    return;
                }
            case 1:
                {
                    Function0 action = (Function0) target;
                    action.invoke();
                    return;
                }
            case 2:
                {
                    BottomSheetBehavior behavior = (CustomBottomSheetBehavior) target;
                    // Asks the sheet behavior to expand fully, whatever state it is in.
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    return;
                }
            // Covers kind 3 and any other code. DispatchingClickListener opens the primary
            // document, while this one opens the secondary document.
            default:
                {
                    HelpBottomSheetDialog dialog = (HelpBottomSheetDialog) target;
                    Context context = view.getContext();
                    DocumentViewerActivity.start(context, FlavorConfig.Companion.getCurrent().getSecondaryDocumentUrl());
                    // The dialog is dismissed only after the document activity has been started
                    // from the view's context.
                    dialog.dismiss();
                    return;
                }
        }
    }
}
