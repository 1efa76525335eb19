/*
 * Binds a web view screen with a toolbar and pull-to-refresh to a WebViewFragment view model. The
 * view model's areCommentsLoaded LiveData is observed through slot 0 and drives the refreshing
 * state. A full-rebind pass passes false to setEnabledState, tints the toolbar's navigation icon
 * and wires its click to navigateBack on the view model. Setting the view model (id 51) or a
 * LiveData change sets a dirty bit and requests a rebind, and executeBindings applies only the
 * parts whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import app.binding2.WebViewFragment;
import go.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.ui.custom.AppCompatWebView;
import se.velrivik.pitch.ui.custom.PullToRefresh;

public class WebViewFragmentBinding extends ToolbarWebViewBinding implements ClickHandler.Listener {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Only the app bar (slot 3) and the web view (slot 4) are found by id. The other slots hold
    // the root (0), the toolbar (1) and the pull-to-refresh (2).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBar, 3);
    sViewsWithIds.put(R.id.web_view, 4);
  }
  // views
  public final PullToRefresh pullToRefresh;
  // listeners
  public final View.OnClickListener refreshCallback;

  public WebViewFragmentBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private WebViewFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Local field count 1 is the single LiveData slot for areCommentsLoaded.
      super(bindingComponent, root, 1
          , (AppBarLayout) bindings[3]
          , (Toolbar) bindings[1]
          , (AppCompatWebView) bindings[4]
      );
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.pullToRefresh = (PullToRefresh) bindings[2];
      this.pullToRefresh.setTag(null);
      this.toolbar.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // listeners
      refreshCallback = new ClickHandler(this, 1);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet;
      if (51 == variableId) {
          this.mViewModel = (WebViewFragment) variable;
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          notifyPropertyChanged(51);
          requestRebind();
          variableSet = true;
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
            return onChangeViewModelAreCommentsLoaded((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAreCommentsLoaded(androidx.lifecycle.MutableLiveData ViewModelAreCommentsLoaded, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
      return false;
  }

  // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Every click arrives here from the one handler, created with source id 1, and the id is
        // not checked. The view model is read at click time, so a click while it is unset does
        // nothing.
        WebViewFragment viewModel = mViewModel;

        if (viewModel != null) {
            viewModel.navigateBack();
        }
    }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    WebViewFragment viewModel = mViewModel;
    long refreshFlags = dirtyFlags & 0x7L;
    boolean viewModelAreCommentsLoadedGetValue;

    if (refreshFlags != 0) {
        LiveData viewModelAreCommentsLoaded;
        if (viewModel != null) {
            viewModelAreCommentsLoaded = viewModel.areCommentsLoaded;
        } else {
            viewModelAreCommentsLoaded = null;
        }

        // Moves the slot 0 observer to the current view model's LiveData, or drops it when there
        // is no view model.
        updateLiveDataRegistration(0, viewModelAreCommentsLoaded);

        // A null LiveData or a null value unboxes to false.
        viewModelAreCommentsLoadedGetValue = ViewDataBinding.safeUnbox(viewModelAreCommentsLoaded != null ? (Boolean) viewModelAreCommentsLoaded.getValue() : null);
    } else {
        viewModelAreCommentsLoadedGetValue = false;
    }
    if (refreshFlags != 0) {
        se.velrivik.pitch.utils.ViewBindingsKt.setRefreshing(this.pullToRefresh, viewModelAreCommentsLoadedGetValue);
    }
    // These three calls depend on no variable, so they run only when invalidateAll sets 0x4, for
    // example during construction.
    if ((dirtyFlags & 0x4L) != 0) {
        se.velrivik.pitch.utils.ViewBindingsKt.setEnabledState(this.pullToRefresh, false);
        Toolbar toolbar = this.toolbar;
        se.velrivik.pitch.utils.ViewBindingsKt.setNavigationIconTint(toolbar, ViewDataBinding.getColorFromResource(toolbar, R.color.toolbar_title));
        se.velrivik.pitch.utils.ViewBindingsKt.setNavigationClickListener(this.toolbar, this.refreshCallback);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.areCommentsLoaded
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
