/*
 * Binds a squad player row: a circular progress bar and a text for one Player, measured against
 * the PlayersOrder held by the fragment's view model, with the Player also handed to an included
 * item binding. Setting the fragment or player variables, or a change to the order LiveData, sets
 * bits in dirtyFlags. executeBindings clears those bits under the lock, registers the order
 * LiveData again, updates the views and then runs the included binding. Bit 1 is the order, 2 the
 * fragment, 4 the player and 8 a full refresh.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import adapters.TextBindingAdapter;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.request.PlayersOrder;
import se.velrivik.pitch.model.entities.response.Player;
import se.velrivik.pitch.ui.fragment.SquadFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;
import app.viewmodel2.PlayersViewModel;

public class SquadPlayerBinding extends ViewBindingBase2 {
  /**
   * Declares that layout slot 0 includes item_squad_player_view, whose binding lands in slot 3 of
   * the mapped array.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public long dirtyFlags;

  @NonNull
  public final PlayerItemBinding playerItemBinding;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[]{"item_squad_player_view"},
        new int[]{3}, new int[]{R.layout.item_squad_player_view});
  }

  public SquadPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, SquadPlayerBinding.sIncludes, null));
  }

  // The views are mapped once and shared between the super constructor and this one.
  private SquadPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] arr) {
    super(bindingComponent, root, 1
        , (CircularProgressBar) arr[1],
        (TextView) arr[2]);
    this.dirtyFlags = -1L;
    this.playerItemBinding = (PlayerItemBinding) arr[3];
    // Marking the included binding as contained sends its rebind requests through this binding.
    setContainedBinding(this.playerItemBinding);
    ConstraintLayout rootLayout = (ConstraintLayout) arr[0];
    rootLayout.setTag(null);
    ((CircularProgressBar) this.firstView).setTag(null);
    ((TextView) this.thirdView).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 8 is the full-refresh bit and every mask in executeBindings covers it; the included
      // binding is invalidated as well so both refresh together.
      this.dirtyFlags = 8L;
    }
    this.playerItemBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) return true;
    }
    // The included binding counts as pending work because executeBindings runs it at the end.
    if (this.playerItemBinding.hasPendingBindings()) return true;
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner on lets the included binding observe its own LiveData with the same
    // lifecycle.
    this.playerItemBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    // Id 51 takes a SquadFragment and id 154 a Player; any other id returns false, and a value of
    // the wrong type for a known id fails at the cast.
    boolean variableSet = true;
    if (51 == variableId) {
      this.extraView = (SquadFragment) variable;
      synchronized (this) {
        this.dirtyFlags |= 2L;
      }
      notifyPropertyChanged(51);
      requestRebind();
    } else if (154 == variableId) {
      this.secondView = (Player) variable;
      synchronized (this) {
        this.dirtyFlags |= 4L;
      }
      notifyPropertyChanged(154);
      requestRebind();
    } else variableSet = false;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0:
        // Local id 0 is the order LiveData registered in executeBindings.
        return this.onChange((LiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChange(LiveData selectedOrder, final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          this.dirtyFlags |= 1L;
        }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Bits set while this pass runs stay pending for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    SquadFragment fragment = (SquadFragment) this.extraView;
    Player player = (Player) this.secondView;
    boolean progressGone = true;
    String orderString = null;
    boolean hideValue;
    boolean noProgress;
    float progressValue;
    // 0xf means any input changed. The order LiveData is looked up through the current fragment
    // each time, so registering it under local id 0 follows a new fragment or view model; a null
    // one leaves nothing registered.
    if ((dirtyFlags & 0xfL) != 0L) {
      // read fragment.getVmSquad
      PlayersViewModel vmSquad;
      if (fragment != null) {
        vmSquad = fragment.getVmSquad();
      } else {
        vmSquad = null;
      }
      // read (fragment.getVmSquad).widget
      LiveData<PlayersOrder> selectedOrderLiveData;
      if (vmSquad != null) {
        selectedOrderLiveData = vmSquad.widget;
      } else {
        selectedOrderLiveData = null;
      }
      updateLiveDataRegistration(0, selectedOrderLiveData);
      PlayersOrder vmSquadOrder;
      if (selectedOrderLiveData != null) {
        vmSquadOrder = selectedOrderLiveData.getValue();
      } else {
        vmSquadOrder = null;
      }
      // 0xb leaves out the player bit, since hasProgress and hideValue depend only on the order; a
      // null order counts as no progress and the value shown.
      long progressFlags = dirtyFlags & 0xbL;
      if (progressFlags != 0L) {
        boolean hasProgress;
        if (vmSquadOrder != null) {
          hasProgress = vmSquadOrder.getHasProgress();
          hideValue = vmSquadOrder.getHideValue();
        } else {
          hasProgress = false;
          hideValue = false;
        }
        noProgress = !hasProgress;
        if (progressFlags != 0L) {
          dirtyFlags |= noProgress ? 32L : 16L;
        }
      } else {
        noProgress = false;
        hideValue = false;
      }
      // Text and progress come from the player measured against the order; a null player leaves
      // the text null and the progress at 0.
      if (player != null) {
        orderString = player.getOrderString(vmSquadOrder, getRoot().getContext());
        progressValue = player.getProgressValue(vmSquadOrder);
      } else {
        progressValue = 0.0F;
      }
    } else {
      progressValue = 0.0F;
      noProgress = false;
      hideValue = false;
    }
    long visibilityFlags = 0xbL & dirtyFlags;
    // The bar is hidden when the order has no progress, and otherwise when hideValue is set.
    // Example: hasProgress true with hideValue false shows bar and text; hideValue true hides
    // both; hasProgress false with hideValue false hides only the bar.
    if (visibilityFlags != 0L) {
      if (!noProgress) {
        progressGone = hideValue;
      }
    } else {
      progressGone = false;
    }

    // 0xc means player or full refresh, so the included item is given the player only when it
    // changed.
    if ((0xcL & dirtyFlags) != 0L) {
      this.playerItemBinding.setPlayer(player);
    }
    if (visibilityFlags != 0L) {
      ViewBindingsKt.setGone((CircularProgressBar) this.firstView, progressGone);
      ViewBindingsKt.setGone((TextView) this.thirdView, hideValue);
    }
    if ((dirtyFlags & 0xfL) != 0L) {
      ViewBindingsKt.setProgressAnimated((CircularProgressBar) this.firstView, progressValue, false);
      TextBindingAdapter.setText((TextView) this.thirdView, orderString);
    }
    // Runs the included binding's pending work after this binding has given it the player.
    executeBindingsOn(this.playerItemBinding);
  }
}
