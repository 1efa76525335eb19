/*
 * Binding for a tabbed form layout made of several root views, with no binding variables or
 * expressions. It only captures views by id and tags each root with itself. setVariable stores
 * nothing, and executeBindings just clears the dirty flag, so invalidateAll and rebinds leave the
 * views unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import se.velrivik.pitch.kbfc.R;

public class InscriptionBindingImpl extends TabbedFormBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.inscription_options_tabLayout, 1);
        sViewsWithIds.put(R.id.main_categories_divider, 2);
        sViewsWithIds.put(R.id.insctiption_details, 3);
        sViewsWithIds.put(R.id.inscription_name_editText, 4);
        sViewsWithIds.put(R.id.inscription_number_editText, 5);
        sViewsWithIds.put(R.id.playersSelector_container, 6);
    }

    public InscriptionBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View[] viewArr) {
        // Seven slots mapped across every root view in viewArr.
        this(dataBindingComponent, viewArr, mapRootBindings(dataBindingComponent, viewArr, 7, sViewsWithIds));
    }

    private InscriptionBindingImpl(DataBindingComponent dataBindingComponent, View[] viewArr, Object[] bindings) {
        // viewArr[0] becomes the binding's root view, so the array must not be empty.
        super(dataBindingComponent, viewArr[0], 0, (AppCompatEditText) bindings[4], (AppCompatEditText) bindings[5], (TabLayout) bindings[1], (LinearLayout) bindings[3], (View) bindings[2], (FrameLayout) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Each root gets this binding as its tag, so it can be found from any of them.
        for (View tag : viewArr) {
            tag.setTag(R.id.dataBinding, this);
        }
        invalidateAll();
    }

    // Maps the views of every root into one shared array
    private static Object[] mapRootBindings(DataBindingComponent dataBindingComponent, View[] viewArr, int count, SparseIntArray sparseIntArray) {
        return ViewDataBinding.mapBindings(dataBindingComponent, viewArr, count, null, sparseIntArray);
    }

    @Override
    public boolean setVariable(int i10, @Nullable Object obj) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is no variable to track.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i10, Object obj, int i11) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions exist, so binding only clears the pending state that hasPendingBindings
        // reports.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
