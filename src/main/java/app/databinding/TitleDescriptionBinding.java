/*
 * Binds an onboarding step to a title view and a description view, both set from string resource
 * ids the step supplies. Setting the step under variable id 66 sets bit 1, and invalidateAll sets
 * bit 2. executeBindings consumes both bits under the lock and rebinds both views whenever either
 * bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.utils.ViewBindingsKt;
import app.viewmodel2.OnboardingStep2;

public class TitleDescriptionBinding extends GenericBaseBinding{
  public long dirtyFlags;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView descriptionView;

  public TitleDescriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots come from binding tags (the root, the title and the description); there are no
    // included layouts or untagged views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  // The views are mapped once and shared with the super constructor.
  private TitleDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] arr) {

    super(bindingComponent, root, 0, 0
        );
    this.dirtyFlags = -1L;
    final LinearLayout rootLayout = (LinearLayout)arr[0];
    rootLayout.setTag(null);
    this.titleView = (androidx.appcompat.widget.AppCompatTextView)arr[1];
    this.titleView.setTag(null);
    this.descriptionView = (androidx.appcompat.widget.AppCompatTextView)arr[2];
    this.descriptionView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 is the full refresh; mask 3 in executeBindings covers it together with the step bit.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet;
    if (66 == variableId) {
      this.bindingData = (OnboardingStep2) variable;
      synchronized(this) {
        dirtyFlags |= 1L;
      }
      notifyPropertyChanged(66);
      requestRebind();
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // No fields or LiveData are observed, so no change notice ever asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    int stepDescription = 0;
    int stepTitle = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final OnboardingStep2 step = (OnboardingStep2) this.bindingData;
    long changed = dirtyFlags & 3L;
    // With a null step both resource ids stay 0, and 0 is still passed to setTextRes for both
    // views below.
    if (changed != 0L && step != null) {
      stepTitle = step.getTitle();
      stepDescription = step.getDescription();
    }
    if(changed != 0) {
      ViewBindingsKt.setTextRes(titleView, stepTitle);
      ViewBindingsKt.setTextRes(descriptionView, stepDescription);
    }
  }
}
