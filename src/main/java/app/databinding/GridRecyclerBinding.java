/*
 * Binds one OnboardingAnswersFragment to the RecyclerView that is this layout's root, giving it
 * the fragment's keyboard adapter, its answers and a grid column count equal to the number of
 * answers. setVariable and invalidateAll set bits in mDirtyFlags under the object's lock and
 * request a rebind. executeBindings takes and clears those bits and redoes the whole bind if any
 * was set. Nothing is observed, so changes inside the fragment appear only after another
 * setVariable or invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.ItemBinding;
import app.onboarding2.OnboardingAnswersFragment;
import comment.ui.MaxWidthSpanSizeLookup;
import se.velrivik.pitch.ui.GridMaxWidthLayoutManager;
import se.velrivik.pitch.utils.ViewBindingsKt;

@SuppressWarnings("unchecked")
public class GridRecyclerBinding extends ListItemBinding  {

    /** The bound answers fragment (variable 51). */
    public Object mItem;
    // dirty flags: 0x1 item, 0x2 initial bind
    public long mDirtyFlags = -1L;

    public GridRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is given one slot and no include or id tables, so slot 0 is the root view;
        // the cast means the root must be a RecyclerView or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (RecyclerView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        ((RecyclerView) this.secondaryTarget).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of 0x2 replaces the constructor's -1L; the bit lies inside the
                // 0x3 mask, so the next pass binds even when no item was set, with a null adapter,
                // a null list and 0 columns.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (51 == variableId) {
            // A value of another type throws ClassCastException here; null is accepted.
            this.mItem = (OnboardingAnswersFragment) variable;
            synchronized(this) {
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
        synchronized(this) {
            // Reading and zeroing in one locked step means a setVariable during the pass sets
            // fresh bits and a later rebind, instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List itemAnswers2 = null;
        OnboardingAnswersFragment item = (OnboardingAnswersFragment) mItem;
        ItemBinding itemKeyboardAdapterGetValue = null;
        int itemAnswerCountGetValueInt0 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.answerCount.getValue()
                    itemAnswerCountGetValueInt0 = item.getAnswers().size();
                    // read item.answers2
                    itemAnswers2 = item.getAnswers();
                    // read item.keyboardAdapter
                    itemKeyboardAdapterGetValue = (ItemBinding) item.getKeyboardAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.bindRecyclerItems((RecyclerView) this.secondaryTarget, itemKeyboardAdapterGetValue);
            RecyclerView recyclerView = (RecyclerView) this.secondaryTarget;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // only a grid layout manager takes the column count and its span lookup
            if (layoutManager instanceof GridMaxWidthLayoutManager) {
                GridMaxWidthLayoutManager manager = (GridMaxWidthLayoutManager) layoutManager;
                // For example, 4 answers give 4 columns; a null item gives 0.
                manager.columnCount = itemAnswerCountGetValueInt0;
                manager.spanSizeLookup = new MaxWidthSpanSizeLookup(manager);
            }
            ViewBindingsKt.updateItems((RecyclerView) this.secondaryTarget, itemAnswers2, false, false);
        }
    }
}
