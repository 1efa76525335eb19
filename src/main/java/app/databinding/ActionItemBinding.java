/*
 * Binds a row whose container gets its visibility from a checked flag (through setGone) and whose
 * button runs a no-argument callback when clicked. Setters OR a bit into dirtyFlags under the
 * object lock and request a rebind. executeBindings then takes and clears those bits and updates
 * only the views they touch. Bit 1 marks the callback, bit 2 the checked flag and bit 4 a full
 * rebind.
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

import actions.NoArgCallback;
import callback.ClickHandler;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class ActionItemBinding extends CheckableButtonBinding implements ClickHandler.Listener {
	/**
	 * Two layout ids map to binding slots 2 and 3; slots 0 and 1 hold the root ConstraintLayout
	 * and the button.
	 */
	public static final SparseIntArray viewIdMap;
	public final ConstraintLayout container;
	public final View.OnClickListener clickListener;
	public long dirtyFlags;
	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.title, 2);
		viewIdMap.put(io.intercom.android.R.id.description, 3);
	}
	public ActionItemBinding(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIdMap));
	}
	// Receives the views mapped once by the public constructor.
	private ActionItemBinding(DataBindingComponent component, View view, Object[] bindings) {
		super(component, view, 0, (AppCompatTextView) bindings[3], (MaterialButton) bindings[1], (AppCompatTextView) bindings[2]);
		// All bits are set until invalidateAll below narrows them to the full-rebind bit.
		this.dirtyFlags = -1L;
		button.setTag(null);
		ConstraintLayout constraintLayout = ((ConstraintLayout) bindings[0]);
		this.container = constraintLayout;
		constraintLayout.setTag(null);
		view.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);
		this.clickListener = new ClickHandler(this, 1);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning instead of ORing is enough here, because bit 4 is in both masks that
			// executeBindings tests.
			this.dirtyFlags = 4L;
		}
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags == 0) return false;
			else return true;
		}
	}
	@Override
	public boolean setVariable(int variableId, Object variableObject) {
		// Unknown ids return false, so the caller knows the variable belongs to another layout. A
		// value of the wrong type throws ClassCastException.
		switch (variableId) {
			case 61:
				Boolean checkedA1;
				checkedA1 = (Boolean) variableObject;
				setChecked(checkedA1);
				break;
			case 102:
				NoArgCallback actionItemHandleFn;
				actionItemHandleFn = (NoArgCallback) variableObject;
				setCallback(actionItemHandleFn);
				break;
			default:
				return false;
		}
		return true;
	}
	@Override
	public boolean onFieldChange(int fieldId, Object object, int fieldChangeId) {
		switch (fieldId){
			default:
				return false;
		}
	}
	@Override
	public void setChecked(Boolean checkedA1) {
		this.checked = checkedA1;
		synchronized (this) {
			this.dirtyFlags = this.dirtyFlags | 2L;
		}
		notifyPropertyChanged(61);
		requestRebind();
	}
	@Override
	public void setCallback(NoArgCallback actionItemHandleFn) {
		this.callback = actionItemHandleFn;
		synchronized (this) {
			this.dirtyFlags = this.dirtyFlags | 1L;
		}
		notifyPropertyChanged(102);
		requestRebind();
	}
	/**
	 * Reads the callback field at click time, so a callback set after binding needs no rebind.
	 * viewId is ignored, and a null callback makes the click do nothing.
	 */
	@Override
	public final void _internalCallbackOnClick(int viewId, View view) {
		NoArgCallback noArgCallbackCallback;
		noArgCallbackCallback = callback;
		boolean noArgCallbackCallbackCallbackNonNull;
		noArgCallbackCallbackCallbackNonNull = noArgCallbackCallback != null;
		if (noArgCallbackCallbackCallbackNonNull) {
			noArgCallbackCallback.run();
		}
	}
	@Override
	public void executeBindings() {
		long l = 0L;
		// Snapshot and clear in one locked step, so a concurrent setter's bit lands either in this
		// pass or in the next.
		synchronized (this) {
			l = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		boolean actionItemChecked = false;
		Boolean actionItemChecked2 = this.checked;
		// safeUnbox maps a null flag to false. Example: after setChecked(true) only bit 2 is set.
		// 2 & 6 is nonzero, so setGone gets true; 2 & 4 is zero, so the listener is not
		// reattached.
		if ((l & 6) != 0)
			actionItemChecked = ViewDataBinding.safeUnbox(actionItemChecked2);
		if ((l & 4) != 0)
			button.setOnClickListener(clickListener);
		if ((l & 6) != 0)
			ViewBindingsKt.setGone(container, actionItemChecked);
	}
}
