/*
 * Binds a StoriesFragment to a story overlay whose root hides itself while the comments-enabled
 * flag of the fragment's StoryCommentsViewModel is true. That flag's LiveData is found through the
 * fragment on each pass and observed in slot 0, so its changes set bit 0x1. setVariable with id 51
 * or setViewModel sets 0x2, and invalidateAll sets 0x4. Clicks on the root and on the image-none
 * button both call markSeen on the same view model when the fragment and the view model exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding2.StoriesFragment;
import app.viewmodel2.StoryCommentsViewModel;
import callback.ClickHandler;
import se.velrivik.pitch.kbfc.BR;
import se.velrivik.pitch.kbfc.R;

@SuppressWarnings("unchecked")
public class StoryOverlayBinding extends ProfileHeaderBinding2 implements ClickHandler.Listener {

    /**
     * Ids of views with no bound expressions, mapped to slots 2 to 4 so they reach the superclass
     * constructor as its three TextViews.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlay_top_text, 2);
        sViewsWithIds.put(R.id.overlay_next_story, 3);
        sViewsWithIds.put(R.id.overlay_prev_story, 4);
    }
    // views
    @NonNull
    public final Button imageNoneButton;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback0;

    // dirty flags: 0x1 viewModel.viewModel.commentsEnabledState, 0x2 viewModel, 0x4 initial bind
    public long mDirtyFlags = -1L;

    public StoryOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root ConstraintLayout at 0, the button at 1 and the id-only views at 2
        // to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private StoryOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        this.mboundView0.setTag(null);
        this.imageNoneButton = (Button) bindings[1];
        this.imageNoneButton.setTag(null);
        setRootTag(root);
        // mCallback1 carries source 2 and mCallback0 source 1; both sources lead to markSeen.
        mCallback1 = new ClickHandler(this, 2);
        mCallback0 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so the first pass sets visibility and attaches
                // both listeners.
                mDirtyFlags = 4L;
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
            // Anything other than a StoriesFragment throws ClassCastException; null is accepted
            // and leaves the root visible.
            setViewModel((StoriesFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StoriesFragment ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewModelCommentsEnabledState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewModelCommentsEnabledState(androidx.lifecycle.MutableLiveData ViewModelViewModelCommentsEnabledState, int fieldId) {
        // Other field ids are ignored and return false, so no rebind follows.
        if (fieldId == BR._all) {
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
        java.lang.Boolean viewModelViewModelCommentsEnabledStateGetValue = null;
        StoriesFragment viewModel = this.viewModel;
        StoryCommentsViewModel viewModelViewModel = null;
        LiveData<java.lang.Boolean> viewModelViewModelCommentsEnabledState = null;
        boolean viewModelViewModelCommentsEnabledStateGetValueBoolean0 = false;
        int viewModelViewModelCommentsEnabledStateViewGONEViewVISIBLE = 0;

        // 0x7 covers every bit, so any change re-walks fragment, view model and LiveData.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.viewModel
                    viewModelViewModel = viewModel.getViewModel();
                }
                if (viewModelViewModel != null) {
                    // read viewModel.viewModel.commentsEnabledState
                    viewModelViewModelCommentsEnabledState = viewModelViewModel.commentsEnabledState;
                }
                // Re-registered on each pass, so slot 0 follows the LiveData of whatever view
                // model the fragment returns now.
                updateLiveDataRegistration(0, viewModelViewModelCommentsEnabledState);

                if (viewModelViewModelCommentsEnabledState != null) {
                    // read viewModel.viewModel.commentsEnabledState.getValue()
                    viewModelViewModelCommentsEnabledStateGetValue = viewModelViewModelCommentsEnabledState.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.viewModel.commentsEnabledState.getValue())
                viewModelViewModelCommentsEnabledStateGetValueBoolean0 = ViewDataBinding.safeUnbox(viewModelViewModelCommentsEnabledStateGetValue);
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelViewModelCommentsEnabledStateGetValueBoolean0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // Only true hides the root; false, null, or a missing fragment or view model leave
                // the default 0, which is View.VISIBLE.
                if(viewModelViewModelCommentsEnabledStateGetValueBoolean0) {
                    viewModelViewModelCommentsEnabledStateViewGONEViewVISIBLE = View.GONE;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setVisibility(viewModelViewModelCommentsEnabledStateViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached only on the initial bind; the handler looks up the fragment's
            // view model at click time.
            this.mboundView0.setOnClickListener(mCallback0);
            this.imageNoneButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel.viewModel
        StoryCommentsViewModel viewModelViewModel = null;
        // viewModel
        StoriesFragment viewModel = null;

        // Each case walks the chain afresh and stops silently at the first null, so a click before
        // a fragment is set does nothing.
        switch(sourceId) {
            case 1: {
                viewModel = this.viewModel;

                if (viewModel != null) {
                    // read viewModel.viewModel
                    viewModelViewModel = viewModel.getViewModel();

                    if (viewModelViewModel != null) {
                        viewModelViewModel.markSeen();
                    }
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;

                if (viewModel != null) {
                    // read viewModel.viewModel
                    viewModelViewModel = viewModel.getViewModel();

                    if (viewModelViewModel != null) {
                        viewModelViewModel.markSeen();
                    }
                }
                break;
            }
        }
    }
}
