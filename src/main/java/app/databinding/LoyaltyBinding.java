/*
 * Binds a loyalty screen shown in a bottom sheet: a title with the card number, a top image that
 * acts as back, and a bottom image that closes the sheet. The fragment variable gives access to
 * the view model, whose isLoading and cardNumber LiveData are observed as local fields 0 and 1.
 * Their changes arrive through onFieldChange and set dirty bits, and executeBindings then rereads
 * the values and re-registers the observers. Clicks go through _internalCallbackOnClick, which
 * reads the stored fragment at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import adapters.TextBindingAdapter;
import app.callbacks.ClickHandler;
import app.loyalty.LoyaltyBottomSheetFragment;
import app.loyalty2.LoyaltyCreateViewModel;
import io.intercom.android.R;

public class LoyaltyBinding extends BaseImagesBinding implements ClickHandler.Listener {

  /**
   * Dirty bits: 1 means isLoading changed, 2 means cardNumber changed, 4 means the fragment was
   * set, and 8 means a full refresh from invalidateAll.
   */
  public long mDirtyFlags = -1L;
  public final TextView titleText;

  /**
   * Views without binding expressions, mapped by id to their slots in the bindings array: the
   * toolbar at 4 and the nav host at 5.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.toolbar, 4);
    VIEW_IDS.put(se.velrivik.pitch.kbfc.R.id.loyalty_nav_host_fragment, 5);
  }

  public LoyaltyBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: 0 root layout, 1 top image, 2 title, 3 bottom image, 4 toolbar, 5 nav host.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
  }

  private LoyaltyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2, (ImageView) bindings[1], (ImageView) bindings[3], (FragmentContainerView) bindings[5], (ConstraintLayout) bindings[4]);
    this.imageTop.setTag(null);
    this.imageBottom.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.titleText = (TextView) bindings[2];
    this.titleText.setTag(null);
    root.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);
    // The ids 2 and 1 are the sourceId values _internalCallbackOnClick switches on: 2 closes the
    // sheet and 1 goes back.
    this.closeClickListener = new ClickHandler(this, 2);
    this.backClickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int i, java.lang.Object o) {
    switch (i) {
      case 51:
        {
          this.fragment = (LoyaltyBottomSheetFragment) o;
          synchronized(this) {
            mDirtyFlags |= 0x4L;
          }
          notifyPropertyChanged(51);
          super.requestRebind();
          return true;
        }
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Local field 0 is the isLoading LiveData and 1 is the cardNumber LiveData, as registered
        // in executeBindings. Other ids are ignored.
        return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData)object, fieldId);
      case 1:
        return onChangeViewModelCardNumber((androidx.lifecycle.MutableLiveData)object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData ViewModelIsLoading, int fieldId) {
    // fieldId 0 stands for a change of the whole value. Only that case marks bit 1 and reports
    // true, which requests a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCardNumber(androidx.lifecycle.MutableLiveData ViewModelCardNumber, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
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
    LoyaltyBottomSheetFragment fragment = this.fragment;
    int imageTopVisibility = 0;
    String viewModelCardNumberValue = null;

    // 0xf is any of the four bits, so the view model is looked up whenever anything changed.
    if ((dirtyFlags & 0xfL) != 0) {
        LoyaltyCreateViewModel viewModel = null;
        if (fragment != null) {
            viewModel = fragment.getViewModel();
        }
        // 0xd is bits 1, 4 and 8: a loading change, a new fragment or a full refresh.
        long loadingFlags = dirtyFlags & 0xdL;
        if (loadingFlags != 0) {
            LiveData viewModelIsLoading = null;
            if (viewModel != null) {
                viewModelIsLoading = viewModel.isLoading();
            }
            // Observes the current LiveData as local field 0. Passing null when there is no view
            // model drops any earlier observation.
            updateLiveDataRegistration(0, viewModelIsLoading);
            // A missing LiveData or a null value unboxes to false. For example, true keeps
            // imageTopVisibility at 0 (visible), while false or null makes the top image
            // INVISIBLE.
            boolean isLoading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
            if (loadingFlags != 0) {
                if (isLoading) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (!isLoading) {
                imageTopVisibility = View.INVISIBLE;
            }
        }
        // 0xe is bits 2, 4 and 8: a card number change, a new fragment or a full refresh.
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData viewModelCardNumber = null;
            if (viewModel != null) {
                viewModelCardNumber = viewModel.getCardNumber();
            }
            updateLiveDataRegistration(1, viewModelCardNumber);
            if (viewModelCardNumber != null) {
                viewModelCardNumberValue = (String) viewModelCardNumber.getValue();
            }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        this.imageTop.setVisibility(imageTopVisibility);
    }
    // Listeners are attached only on a full refresh, which the constructor triggers once.
    if ((dirtyFlags & 0x8L) != 0) {
        this.imageTop.setOnClickListener(backClickListener);
        this.imageBottom.setOnClickListener(closeClickListener);
    }
    // With no view model or no value, null text goes to the adapter.
    if ((dirtyFlags & 0xeL) != 0) {
        TextBindingAdapter.setText(this.titleText, viewModelCardNumberValue);
    }
  }
  public final View.OnClickListener closeClickListener;
  public final View.OnClickListener backClickListener;
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Closes the sheet. Does nothing if no fragment has been set yet.
            case 2: {
                BottomSheetDialogFragment fragment = this.fragment;
                boolean fragmentNotNull = fragment != null;
                if (fragmentNotNull) {
                    fragment.dismiss();
                }
                break;
            }
            // Pops the fragment's navigation stack. Nothing happens if the fragment or its
            // controller is null.
            case 1: {
                LoyaltyBottomSheetFragment fragment = this.fragment;
                boolean fragmentNotNull = fragment != null;
                if (fragmentNotNull) {
                    NavController controller = fragment.getNavController();
                    if (controller != null) {
                        controller.popBackStack();
                    }
                }
                break;
            }
       }
    }
}
