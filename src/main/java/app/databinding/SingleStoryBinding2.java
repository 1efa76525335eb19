/*
 * Drives a MultiStateView from the view state that the story fragment's view model publishes as
 * LiveData. Setting the fragment marks bit 1 and a new LiveData value marks bit 0. Either one, or
 * a full invalidation, makes executeBindings re-register the observer against the current view
 * model and hand the latest ViewState to applyViewState.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.kennyc.view.MultiStateView;

import io.intercom.android.R;

import se.velrivik.pitch.ui.fragment.SingleStoryFragment;
import app.viewmodel2.StoryViewModel;
import app.events.ViewState;
import app.events.ViewStateExtensionsKt;

public class SingleStoryBinding2 extends SingleStoryBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // R here is the imported library class, so this id comes from it, while the data-binding
        // tag key below is named through the app's own R.
        sViewsWithIds.put(R.id.fragment_container, 2);
    }

    public SingleStoryBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots: the CoordinatorLayout at 0, the MultiStateView at 1 and the FrameLayout
        // container at 2, the last found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SingleStoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed LiveData slot, used for the loading state.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
                , (MultiStateView) bindings[1]
                );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.multiStateView.setTag(null);
        root.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies within the 0x7 mask, so the first pass applies the view state.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (51 == variableId) {
            // A value that is not a SingleStoryFragment throws ClassCastException; other ids
            // return false.
            this.fragment = (SingleStoryFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(51);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentViewModelLoading((LiveData<ViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentViewModelLoading(LiveData<ViewState> FragmentViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SingleStoryFragment fragment = this.fragment;
        ViewState fragmentViewModelLoadingValue = null;
        // 0x7 covers all three bits, so any change reruns the whole read.
        long loadingFlags = dirtyFlags & 0x7L;
        if (loadingFlags != 0) {
            StoryViewModel fragmentViewModel = null;
            if (fragment != null) {
                fragmentViewModel = fragment.getViewModel();
            }
            LiveData<ViewState> fragmentViewModelLoading = null;
            if (fragmentViewModel != null) {
                fragmentViewModelLoading = fragmentViewModel.loading;
            }
            // With no fragment or view model, null is registered, which removes any earlier
            // observer, and applyViewState then receives a null state.
            updateLiveDataRegistration(0, fragmentViewModelLoading);
            if (fragmentViewModelLoading != null) {
                fragmentViewModelLoadingValue = fragmentViewModelLoading.getValue();
            }
        }
        if (loadingFlags != 0) {
            ViewStateExtensionsKt.applyViewState(this.multiStateView, fragmentViewModelLoadingValue);
        }
    }
    /**
     * All bits set until invalidateAll in the constructor replaces them with 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
