/*
 * Binding for a static notification prompt layout with no variables and no observed data; it only
 * locates the views and hands them to the parent. executeBindings does nothing but clear
 * dirtyFlags, so a rebind never changes any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.ui.custom.RoundCornersButton;

public class NotificationPromptBinding2 extends PlayerOverlayBinding {

    public long dirtyFlags = -1;

    public NotificationPromptBinding2(DataBindingComponent component, View view) {
        // Nine slots: the root at 0 and the eight views listed in viewIdMap at 1 to 8, each found
        // by its view id.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, viewIdMap));
    }

    private NotificationPromptBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // The parent takes the views in its own parameter order, not in slot order, and one of its
        // positions receives null.
        super(component, view, 0, (ImageView) bindings[1], (RoundCornersButton) bindings[7],
                (RoundCornersButton) bindings[5], (Group) bindings[6], (Guideline) bindings[8], null,
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);

        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);

        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.btnClose, 1);
        viewIdMap.put(R.id.txtTitle, 2);
        viewIdMap.put(R.id.txtMessage, 3);
        viewIdMap.put(R.id.txtNotificationInfo, 4);
        viewIdMap.put(R.id.btnTurnOnNotifications, 5);
        viewIdMap.put(R.id.grpNotification, 6);
        viewIdMap.put(R.id.btnGoToStories, 7);
        viewIdMap.put(R.id.guideline, 8);
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Only this one bit is ever used; it marks that the single, empty binding pass is due.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Every variable id is reported as accepted, although nothing is stored.
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No LiveData or observable field is registered, so there is never a change to react to.
        return false;
    }
}
