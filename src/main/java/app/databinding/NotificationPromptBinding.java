/*
 * Holds the views of a notification prompt layout that has no binding expressions. The constructor
 * looks up each view by id and hands it to the superclass. The binding lifecycle methods only
 * maintain the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.ui.custom.RoundCornersButton;

public class NotificationPromptBinding extends PlayerOverlayBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Only bit 0x1 is ever set, by invalidateAll; executeBindings clears it without updating any
     * view.
     */
    public long mDirtyFlags = -1L;

    static {
        // Each listed view is found by id since none carries a binding tag; the numbers give their
        // slots in the mapped array.
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.txtTitle, 2);
        sViewsWithIds.put(R.id.txtMessage, 3);
        sViewsWithIds.put(R.id.txtNotificationInfo, 4);
        sViewsWithIds.put(R.id.btnTurnOnNotifications, 5);
        sViewsWithIds.put(R.id.loadingSpinner, 6);
        sViewsWithIds.put(R.id.grpNotification, 7);
        sViewsWithIds.put(R.id.btnGoToStories, 8);
    }

    public NotificationPromptBinding(DataBindingComponent bindingComponent, View root) {
        // No observed LiveData fields and a 9-slot array: the root plus the eight views listed
        // above.
        this(bindingComponent, root, 0, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private NotificationPromptBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Object[] bindings) {
        // Slot 0 is the root ConstraintLayout; the fifth view argument is passed as null because
        // no view is mapped for it.
        super(bindingComponent, root, localFieldCount
            , (ImageView) bindings[1], (RoundCornersButton) bindings[8], (RoundCornersButton) bindings[5], (Group) bindings[7], null, (ProgressBar) bindings[6], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
