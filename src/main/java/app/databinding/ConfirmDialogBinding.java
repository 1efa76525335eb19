/*
 * Binds a confirmation card to the ConfirmDialogFragment held in dataHolder. setVariable stores
 * the dialog and marks it dirty, and executeBindings reads its message, title, button text and
 * cancelable state into the views. Two click listeners send taps back through
 * _internalCallbackOnClick. Pending work is a bit mask in mDirtyFlags, where 0x1 means the dialog
 * changed and 0x2 means a full refresh. Listeners are attached only on a full refresh, which
 * invalidateAll starts from the constructor. The mask is read and written under this object's
 * lock, and views are updated outside it.
 */
package app.databinding;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import callback.ClickHandler;
import app.dialog.ConfirmDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class ConfirmDialogBinding extends CommonItemBinding implements ClickHandler.Listener {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 5 maps R.id.secondaryButton, a view with no binding expression, so mapBindings
        // still places it in bindings[5] for the base constructor.
        sViewsWithIds.put(R.id.secondaryButton, 5);
    }
    // views
    public final android.widget.ImageView mboundView4;
    // The button (positive path), the title and the message; the base keeps them untyped.
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView titleText;
    public final android.widget.TextView secondaryText;
    // The dialog variable, typed (the base's dataHolder is an Object).
    public app.dialog.ConfirmDialogFragment dataHolder;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback5;

    public long mDirtyFlags = -1L;

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings fills six slots, bindings[0] to bindings[5], from the tagged views under
        // root plus the id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ConfirmDialogBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (se.velrivik.pitch.ui.custom.RoundCornersButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Slot 3 goes to the base as its button and is also kept here as a TextView, so both names
        // reach the same view. Likewise, slot 1 is the base's last text view and also titleText.
        this.mboundView1 = (android.widget.TextView) bindings[3];
        this.titleText = (android.widget.TextView) bindings[1];
        this.secondaryText = (android.widget.TextView) bindings[2];
        ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView1.setTag(null);
        this.secondaryText.setTag(null);
        this.titleText.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding find the binding from
        // the root view.
        root.setTag(R.id.dataBinding, this);
        // Ids 2 and 1 match the sourceId cases in _internalCallbackOnClick. Id 2 belongs to the
        // image's listener and dismisses; id 1 belongs to the button's listener and runs the
        // positive action.
        this.mCallback4 = new ClickHandler(this, 2);
        this.mCallback5 = new ClickHandler(this, 1);
        // Runs last, after every final field is assigned, because the first rebind reads them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any earlier bits collapse into the single
                // full-refresh bit; the 0x3 mask in executeBindings covers it too.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks only this binding's own mask; there are no child bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 51 is accepted. Any other id changes nothing and returns false.
        if (51 == variableId) {
            this.dataHolder = (ConfirmDialogFragment) variable;
            synchronized(this) {
                // ORing keeps any full refresh that is already pending.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(51);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A change that arrives during the view
        // updates below then sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfirmDialogFragment dataHolder = this.dataHolder;
        // The value is nonzero when the dialog changed (0x1) or on a full refresh (0x2); either
        // way every value is recomputed.
        long dataHolderDirtyFlags = dirtyFlags & 0x3L;
        int dataHolderMessageResId;
        int dataHolderButtonTextResIdValue;
        boolean dataHolderButtonTextResIdJavaLangObjectNull;
        boolean dataHolderTitleResIdJavaLangObjectNull;
        int dataHolderTitleResIdValue;
        boolean notDataHolderCancelable;

        if (dataHolderDirtyFlags != 0) {
            java.lang.Integer dataHolderButtonTextResId = null;
            java.lang.Integer dataHolderTitleResId;
            boolean dataHolderCancelable;
            // With no dialog set, the title and button ids stay null, the message id is 0 and
            // cancelable is false.
            if (dataHolder != null) {
                // read dataHolder.messageResId
                dataHolderMessageResId = dataHolder.getMessageResId();
                // read dataHolder.buttonTextResId
                dataHolderButtonTextResId = dataHolder.buttonTextResId;
                // read dataHolder.titleResId
                dataHolderTitleResId = dataHolder.getTitleResId();
                // read dataHolder.isCancelable
                dataHolderCancelable = dataHolder.isCancelable();
            }
            else {
                dataHolderTitleResId = null;
                dataHolderCancelable = false;
                dataHolderMessageResId = 0;
            }
            // safeUnbox turns a null Integer into 0, so setTextRes receives 0 in that case. The
            // separate null checks below are what feed the visibility calls.
            dataHolderButtonTextResIdValue = ViewDataBinding.safeUnbox(dataHolderButtonTextResId);
            dataHolderButtonTextResIdJavaLangObjectNull = dataHolderButtonTextResId == null;
            dataHolderTitleResIdJavaLangObjectNull = dataHolderTitleResId == null;
            dataHolderTitleResIdValue = ViewDataBinding.safeUnbox(dataHolderTitleResId);
            // read !dataHolder.isCancelable
            notDataHolderCancelable = !dataHolderCancelable;
        }
        else {
            // These defaults are never applied, because the view block below is gated by the same
            // mask.
            notDataHolderCancelable = false;
            dataHolderButtonTextResIdJavaLangObjectNull = false;
            dataHolderMessageResId = 0;
            dataHolderTitleResIdValue = 0;
            dataHolderButtonTextResIdValue = 0;
            dataHolderTitleResIdJavaLangObjectNull = false;
        }

        if (dataHolderDirtyFlags != 0) {
            // For example, a dialog with isCancelable false passes true to setGone for the image.
            // A null buttonTextResId passes true for the button.
            ViewBindingsKt.setGone(this.mboundView4, notDataHolderCancelable);
            ViewBindingsKt.setGone(this.mboundView1, dataHolderButtonTextResIdJavaLangObjectNull);
            ViewBindingsKt.setTextRes(this.mboundView1, dataHolderButtonTextResIdValue);
            ViewBindingsKt.setTextRes(this.secondaryText, dataHolderMessageResId);
            ViewBindingsKt.setTextRes(this.titleText, dataHolderTitleResIdValue);
            // The second argument is whether titleResId is null, and the third is always false
            // here.
            ViewBindingsKt.setVisibilityAnimated(this.titleText, dataHolderTitleResIdJavaLangObjectNull, false);
        }
        // Listeners are attached only on a full refresh. They read dataHolder when tapped, so a
        // newly set dialog needs no re-attach.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView4.setOnClickListener(this.mCallback4);
            this.mboundView1.setOnClickListener(this.mCallback5);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 2 comes from the image's listener and simply dismisses. sourceId 1 comes from
        // the button and runs the positive path; any other id does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                DialogFragment dataHolder = this.dataHolder;
                if (dataHolder != null) {
                    dataHolder.dismiss();
                }
            }
        }
        else {
            ConfirmDialogFragment dataHolder = this.dataHolder;
            if (dataHolder != null) {
                Function1<DialogInterface, Unit> onPositive = dataHolder.getOnPositive();
                Unit onPositiveResult = null;
                if (onPositive != null) {
                    // DialogFragment.getDialog can be null, so onPositive runs only when both it
                    // and the dialog exist, and it receives that dialog.
                    Dialog dialog = dataHolder.getDialog();
                    if (dialog != null) {
                        onPositive.invoke(dialog);
                        onPositiveResult = Unit.INSTANCE;
                    }
                }
                // without a positive action or a dialog, just close
                if (onPositiveResult == null) {
                    dataHolder.dismiss();
                }
            }
        }
    }
}
