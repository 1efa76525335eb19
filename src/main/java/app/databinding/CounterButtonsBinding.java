/*
 * Binds a CountersContainer to three material buttons through ViewBindingsKt.setDuration: comments
 * go to the first button, likes to the second and views to the third. Setting the counters, or a
 * change to one of its three LiveData values, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears the flags, re-reads only the affected LiveData,
 * re-registers it and updates only the matching button. Observer slots 0, 1 and 2 in
 * executeBindings are the localFieldId values that onFieldChange dispatches.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.CountersContainer;

public class CounterButtonsBinding extends CountersBinding {

  public CounterButtonsBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }
  private CounterButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 3 is the number of LiveData observer slots (comments, views, likes). Slot 3 holds the
      // first button, slot 0 the container, slot 2 the second button and slot 1 the third.
      super(bindingComponent, root, 3
          , (MaterialButton) bindings[3]
          , (LinearLayout) bindings[0]
          , (MaterialButton) bindings[2]
          , (MaterialButton) bindings[1]
      );
      this.firstButton.setTag(null);
      this.buttonsContainer.setTag(null);
      this.secondButton.setTag(null);
      this.thirdButton.setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-rebind bit and is part of all three per-button masks (0x19, 0x1a,
        // 0x1c), so the next executeBindings refreshes every button.
        mDirtyFlags = 0x10L;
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
    boolean variableSet = true;
      // 66 is the id of the counters variable; any other id is left unhandled and reported with
      // false.
      if (66 == variableId) {
          setCounters((CountersContainer) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

    @Override
    public void setCounters(CountersContainer Counters) {
        this.mCounters = Counters;
        synchronized(this) {
            // Bit 0x8 marks the container itself as replaced; every mask includes it, so all three
            // LiveData are re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        requestRebind();
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeCountersComments((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 1 :
            return onChangeCountersViews((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 2 :
            return onChangeCountersLikes((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCountersComments(androidx.lifecycle.MutableLiveData CountersComments, int fieldId) {
      // fieldId 0 is a change to the LiveData value itself; other field ids are ignored and return
      // false, so nothing is marked dirty.
      if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
      return false;
  }
  private boolean onChangeCountersViews(androidx.lifecycle.MutableLiveData CountersViews, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
      return false;
  }
  private boolean onChangeCountersLikes(androidx.lifecycle.MutableLiveData CountersLikes, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
      return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    CountersContainer counters = mCounters;
    long countersCommentsGetValue;
    long countersViewsGetValue;
    long countersLikesGetValue;

    if ((dirtyFlags & 0x1fL) != 0) {

        // Example: a likes change sets only 0x4, so this 0x19 test and the views test 0x1a fail.
        // Only the likes branch reads its LiveData and updates the second button.
        if ((dirtyFlags & 0x19L) != 0) {
                LiveData countersComments;
                if (counters != null) {
                    // read counters.comments
                    countersComments = counters.getCommentsCount();
                } else {
                    countersComments = null;
                }

                // Re-registering slot 0 moves the observer to the container's current LiveData;
                // passing null drops the observation when there are no counters.
                updateLiveDataRegistration(0, countersComments);

                // safeUnbox turns a null LiveData or a null value into 0.
                countersCommentsGetValue = ViewDataBinding.safeUnbox(countersComments != null ? (Long) countersComments.getValue() : null);
        } else {
                countersCommentsGetValue = 0L;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                LiveData countersViews;
                if (counters != null) {
                    // read counters.views
                    countersViews = counters.getViews();
                } else {
                    countersViews = null;
                }

                updateLiveDataRegistration(1, countersViews);

                countersViewsGetValue = ViewDataBinding.safeUnbox(countersViews != null ? (Long) countersViews.getValue() : null);
        } else {
                countersViewsGetValue = 0L;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                LiveData countersLikes;
                if (counters != null) {
                    // read counters.likes
                    countersLikes = counters.getLikes();
                } else {
                    countersLikes = null;
                }

                updateLiveDataRegistration(2, countersLikes);

                countersLikesGetValue = ViewDataBinding.safeUnbox(countersLikes != null ? (Long) countersLikes.getValue() : null);
        } else {
                countersLikesGetValue = 0L;
        }
    } else {
        countersCommentsGetValue = 0L;
        countersLikesGetValue = 0L;
        countersViewsGetValue = 0L;
    }
    if ((dirtyFlags & 0x19L) != 0) {
        se.velrivik.pitch.utils.ViewBindingsKt.setDuration(this.firstButton, countersCommentsGetValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        se.velrivik.pitch.utils.ViewBindingsKt.setDuration(this.secondButton, countersLikesGetValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        se.velrivik.pitch.utils.ViewBindingsKt.setDuration(this.thirdButton, countersViewsGetValue);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): counters.comments
      flag 1 (0x2L): counters.views
      flag 2 (0x4L): counters.likes
      flag 3 (0x8L): counters
      flag 4 (0x10L): null
    flag mapping end*/
}
