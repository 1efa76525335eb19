/*
 * Binds a membership banner. The visible flag is applied to the root layout, and on a full rebind
 * the current user decides which of the two buttons is shown. Each button gets a ClickHandler
 * whose source id is matched in _internalCallbackOnClick, which looks up the stored first or
 * second click listener at click time. Setters store the value, set their dirty bit and request a
 * rebind. executeBindings snapshots and clears the bits, then recomputes only the parts whose bits
 * were set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.stetho.R;
import com.google.android.material.button.MaterialButton;

import go.ClickHandler;
import se.velrivik.pitch.model.CurrentUser;

public class GoldMembershipBinding extends ClickableTextBinding implements ClickHandler.Listener {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 3);
  }
  // views
  public final ConstraintLayout mboundView0;
  public final MaterialButton primaryButton;
  public final MaterialButton secondaryButton;
  // listeners
  public final View.OnClickListener refreshCallback;
  public final View.OnClickListener firstClickListenerProfileFragmentRefresh;

  public GoldMembershipBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private GoldMembershipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (AppCompatTextView) bindings[3]
      );
      this.mboundView0 = (ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.primaryButton = (MaterialButton) bindings[1];
      this.primaryButton.setTag(null);
      this.secondaryButton = (MaterialButton) bindings[2];
      this.secondaryButton.setTag(null);
      root.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);
      // listeners
      refreshCallback = new ClickHandler(this, 2);
      // Source id 1 selects the first click listener in _internalCallbackOnClick, and this handler
      // goes on the primary button. The handler above, with id 2, selects the second listener and
      // goes on the secondary button.
      firstClickListenerProfileFragmentRefresh = new ClickHandler(this, 1);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-rebind bit. It alone triggers the user lookup and the button updates, so
        // button visibility refreshes only after invalidateAll.
        mDirtyFlags = 0x8L;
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
      // 93, 98 and 61 are the ids of firstClickListener, secondClickListener and visible; any
      // other id returns false.
      if (93 == variableId) {
          setFirstClickListener((View.OnClickListener) variable);
      }
      else if (98 == variableId) {
          setSecondClickListener((View.OnClickListener) variable);
      }
      else if (61 == variableId) {
          setVisible((Boolean) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

    @Override
    public void setVisible(Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }
    /** The banner's premium button runs the action (the first click listener). */
    public void setOnPremiumClick(actions.NoArgCallback action) {
        // A null action stores a null listener, and the click callback then does nothing.
        setFirstClickListener(action == null ? null : view -> action.run());
    }

    /** The banner's dismiss button runs the action (the second click listener). */
    public void setOnDismissClick(actions.NoArgCallback action) {
        setSecondClickListener(action == null ? null : view -> action.run());
    }

    @Override
    public void setFirstClickListener(View.OnClickListener firstClickListener) {
        this.mFirstClickListener = firstClickListener;
        synchronized(this) {
            // Bit 0x1 on its own changes no view in executeBindings. The new listener still takes
            // effect because the click callback reads the field when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        requestRebind();
    }
    @Override
    public void setSecondClickListener(View.OnClickListener secondClickListener) {
        this.mSecondClickListener = secondClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        requestRebind();
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case copies the listener to a local before the null check, so a click with no
        // listener set is ignored.
        switch(sourceId) {
            case 2: {
                View.OnClickListener secondClickListener = mSecondClickListener;

                if (secondClickListener != null) {
                    secondClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                View.OnClickListener firstClickListener = mFirstClickListener;

                if (firstClickListener != null) {
                    firstClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Boolean visible = mVisible;
    boolean showPrimaryButton = false;
    // Visibility is computed when the visible bit 0x4 or the full bit 0x8 is set; a null Boolean
    // unboxes to false.
    boolean visibleUnboxed = (dirtyFlags & 0xcL) != 0 ? ViewDataBinding.safeUnbox(visible) : false;
    long userFlags = dirtyFlags & 0x8L;
    // Splits a full rebind into user-present bits (0x20, 0x40) and user-absent bits (0x10, 0x80),
    // based on CurrentUser.getUser().
    if (userFlags != 0) {
        if (userFlags != 0) {
            dirtyFlags |= CurrentUser.getUser() != null ? 0x20L : 0x10L;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if (CurrentUser.getUser() == null) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
        }
    }
    boolean userIsGoldMember;
    boolean userIsGoldMemberNegation;
    // 0x60 is set only when getUser returned a user, which guards the isGoldMember call below.
    if ((dirtyFlags & 0x60L) != 0) {
        userIsGoldMember = CurrentUser.getUser().isGoldMember();
        if ((dirtyFlags & 0x40L) != 0) {
            userIsGoldMemberNegation = !userIsGoldMember;
        }
        else {
            userIsGoldMemberNegation = false;
        }
    }
    else {
        userIsGoldMember = false;
        userIsGoldMemberNegation = false;
    }
    long userBindFlags = dirtyFlags & 0x8L;
    boolean showSecondaryButton;
    // Example: a gold member gives primary true and secondary false, and a non-gold member gives
    // the reverse. With no user, primary stays false and secondary is true.
    if (userBindFlags != 0) {
        if (CurrentUser.getUser() != null) {
            showPrimaryButton = userIsGoldMember;
        }
        // without a user the secondary button is always shown
        showSecondaryButton = CurrentUser.getUser() == null ? true : userIsGoldMemberNegation;
    }
    else {
        showSecondaryButton = false;
    }
    if ((dirtyFlags & 0xcL) != 0) {
        se.velrivik.pitch.utils.ViewBindingsKt.setGone(this.mboundView0, visibleUnboxed);
    }
    // setGone receives these booleans, and both listeners are re-attached on each full rebind.
    if (userBindFlags != 0) {
        se.velrivik.pitch.utils.ViewBindingsKt.setGone(this.primaryButton, showPrimaryButton);
        this.primaryButton.setOnClickListener(firstClickListenerProfileFragmentRefresh);
        se.velrivik.pitch.utils.ViewBindingsKt.setGone(this.secondaryButton, showSecondaryButton);
        this.secondaryButton.setOnClickListener(refreshCallback);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): firstClickListener
      flag 1 (0x2L): secondClickListener
      flag 2 (0x4L): visible
      flag 3 (0x8L): null
      flag 4 (0x10L): user == null
      flag 5 (0x20L): user != null
      flag 6 (0x40L): user != null
      flag 7 (0x80L): user == null
    flag mapping end*/
}
