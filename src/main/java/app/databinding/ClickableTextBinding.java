/*
 * Abstract data-binding base for a layout with a visibility flag and two click listeners; the
 * fields hold the current values and subclasses supply the setters.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableTextBinding extends ViewDataBinding {
	/**
	 * Boxed and nullable, so null stays distinct from false.
	 */
	@androidx.annotation.Nullable
	public java.lang.Boolean mVisible;
	@androidx.annotation.Nullable
	public android.view.View.OnClickListener mFirstClickListener;
	@androidx.annotation.Nullable
	public android.view.View.OnClickListener mSecondClickListener;
	public ClickableTextBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView firstTextView) {
		super(_bindingComponent, _root, _localFieldCount);
	}
	public abstract void setVisible(@androidx.annotation.Nullable java.lang.Boolean Visible);
	public abstract void setFirstClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener FirstClickListener);
	public abstract void setSecondClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener SecondClickListener);
}
