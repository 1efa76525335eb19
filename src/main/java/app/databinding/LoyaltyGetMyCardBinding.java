/*
 * Binds the loyalty get-card screen: the constructor maps the layout's views once, wraps the
 * button click in a ClickHandler and schedules a full rebind, and the first executeBindings
 * attaches that listener to the button. Setting the fragment only marks a dirty bit, because the
 * click path reads the fragment when tapped. A tap logs the get-card analytics step and asks the
 * fragment's view model to navigate to the confirm-details destination. Dirty flags are read and
 * cleared under the instance lock, so changes that arrive during a bind wait for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.ActionOnlyNavDirections;

import java.util.Objects;

import app.analytics.core.AnalyticsContext;
import analytics.AnalyticsContextHolder;
import callback.ClickHandler;
import app.userproperty.AbstractPropertyProvider;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.ui.fragment.loyalty.LoyaltyGetMyCardFragment;
import cardflow.step.GetMyCardStep;
import app.loyalty2.LoyaltyCreateViewModel;

public class LoyaltyGetMyCardBinding extends CardItemBinding implements ClickHandler.Listener {
  // The get-card button (the base keeps it in its primary slot) and the fragment variable.
  public final Object getCardButton;
  public Object fragment;
  /**
   * Layout view ids mapped to binding array slots; slots 0 and 1 hold the root and the button, so
   * six slots cover indices 0 to 5.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.txt_title, 2);
    viewIds.put(R.id.loyalty_points_layout, 3);
    viewIds.put(R.id.loyalty_purchase_layout, 4);
    viewIds.put(R.id.loyalty_store_layout, 5);
  }

  /**
   * Click handler with source id 1, routed back to _internalCallbackOnClick.
   */
  public final View.OnClickListener mCallback24;

  // Dirty bits: 1 fragment, 2 full rebind
  public long mDirtyFlags = -1L;

  public LoyaltyGetMyCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
  }

  // Receives the views mapped once from the layout
  private LoyaltyGetMyCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is the button, slots 3 to 5 are the three linear layouts and slot 2 is the title text
    // view.
    super(bindingComponent, root, 0, (Button)bindings[1], (LinearLayout)bindings[3], (LinearLayout)bindings[4], (LinearLayout)bindings[5], (TextView)bindings[2]);
    this.getCardButton = bindings[1];
    ((Button)this.getCardButton).setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.mCallback24 = new ClickHandler(this, 1);
    // Replaces the initial all-ones flags with only the full-rebind bit and requests the first
    // bind.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean handled = false;
    // Only variable id 51 is handled; any other id leaves the binding untouched and returns false.
    if (51 == variableId) {
      this.fragment = (LoyaltyGetMyCardFragment)variable;
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        handled = true;
      } 
      notifyPropertyChanged(51);
      requestRebind();
    } 
    return handled;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    LoyaltyGetMyCardFragment loyaltyGetMyCardFragment = (LoyaltyGetMyCardFragment)this.fragment;
    // With no fragment set, the tap does nothing.
    if (loyaltyGetMyCardFragment != null) {
      Objects.requireNonNull(loyaltyGetMyCardFragment);
      AbstractPropertyProvider event = GetMyCardStep.INSTANCE;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
      AnalyticsContext context = AnalyticsContextHolder.context;
      // A missing analytics context throws UninitializedPropertyAccessException before any
      // tracking or navigation happens.
      if (context == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
      } 
      event.track(context);
      loyaltyGetMyCardFragment.getViewModel()
          .navigate(new ActionOnlyNavDirections(R.id.action_get_my_loyalty_card_to_loyalty_confirm_details));
    } 
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // The listener is attached once per full rebind, so a later fragment change needs no
    // re-attach.
    if ((dirtyFlags & 0x2L) != 0L)
      ((Button)this.getCardButton).setOnClickListener(this.mCallback24); 
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x2L;
    } 
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever requests a rebind.
    return false;
  }
}
