/*
 * Binds a tab item's title and an observed integer count into two text views, and hides the count
 * view when the count is null or zero. setVariable stores the TabItem and sets bit 2, a change of
 * its value LiveData sets bit 1, and invalidateAll sets bit 4. executeBindings clears the bits and
 * refreshes only what those bits cover.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.utils.ViewBindingsKt;

import adapters.TextBindingAdapter;

public class BadgeCountBinding extends TextViewsBaseBinding {
    public long mDirtyFlags = -1;

    public BadgeCountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private BadgeCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, tracks the count LiveData.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough because masks 7 and 6 both include it.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCountStateValue((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCountStateValue(LiveData<Integer> countStateValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 187 is accepted. Its value must be a TabItem whose value field holds the
        // LiveData<Integer> read in executeBindings.
        if (187 != variableId) {
            return false;
        }
        this.countState = (se.velrivik.pitch.utils.TabItem) variable;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(187);
        requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        se.velrivik.pitch.utils.TabItem countState = this.countState;
        Integer count = null;
        String countText = null;
        boolean countGone = false;
        String title;
        boolean countIsNull;
        int countValue;
        // Any bit makes this pass re-read the count. The title is read only when bit 2 or 4 is
        // set, so a count-only change leaves the subtitle untouched.
        if ((dirtyFlags & 7) != 0) {
            title = ((dirtyFlags & 6) != 0 && countState != null) ? countState.title : null;
            LiveData liveCountStateValue;
            if (countState != null) {
                liveCountStateValue = (LiveData) countState.value;
            } else {
                liveCountStateValue = null;
            }
            // Registering again on every pass keeps slot 0 observing the current TabItem's
            // LiveData.
            updateLiveDataRegistration(0, liveCountStateValue);
            if (liveCountStateValue != null) {
                count = (Integer) liveCountStateValue.getValue();
            }
            countIsNull = count == null;
            countValue = ViewDataBinding.safeUnbox(count);
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags = countIsNull ? dirtyFlags | 16 : dirtyFlags | 8;
            }
            // A null count still yields the text "0", because safeUnbox maps null to 0; the view
            // is hidden in that case.
            countText = String.valueOf(countValue);
        } else {
            title = null;
            countIsNull = false;
            countValue = 0;
        }
        // Bit 8 marks a non-null count, so countIsZero is true only for an actual 0. For example,
        // a count of 5 gives the text "5" and stays visible, while a count of 0 or null is marked
        // gone.
        boolean countIsZero = (dirtyFlags & 8) != 0 && countValue == 0;
        // the count is hidden when it is missing or zero
        if ((dirtyFlags & 7) != 0) {
            countGone = countIsNull ? true : countIsZero;
        }
        if ((dirtyFlags & 7) != 0) {
            ViewBindingsKt.setGone(this.titleView, countGone);
            TextBindingAdapter.setText(this.titleView, countText);
        }
        if ((dirtyFlags & 6) != 0) {
            TextBindingAdapter.setText(this.subtitleView, title);
        }
    }
}
