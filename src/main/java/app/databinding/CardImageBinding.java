/*
 * Binds a card holding an image and a floating action button to two variables: a string and a
 * callback that takes a string. The string is the image source, and its null check is what the
 * card's visibility is given; a tap on the button passes the current string to the callback.
 * setVariable only records values and dirty bits, executeBindings redraws the card when the string
 * bit or the initial bit is set, and the click handler reads both fields at tap time.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public class CardImageBinding extends app.databinding.ListItemBinding implements app.generated.callback.ClickHandler.Callback {
	@androidx.annotation.NonNull
	public final com.google.android.material.card.MaterialCardView cardView;
	@androidx.annotation.NonNull
	public final androidx.appcompat.widget.AppCompatImageView imageView;
	@androidx.annotation.NonNull
	public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
	public final android.view.View.OnClickListener playClickListener;
	public long mDirtyFlags = -1L;
	// The call-to-action text and click listener variables.
	public java.lang.String mCtaText;
	public actions.ObjectCallback<java.lang.String> mClickListener;
	public CardImageBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
		super(bindingComponent, root, 0, 3);
		final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
		this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
		this.cardView.setTag(null);
		this.imageView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
		this.imageView.setTag(null);
		this.fab = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2];
		this.fab.setTag(null);
		setRootTag(root);
		// listeners
		playClickListener = new app.generated.callback.ClickHandler(this, 1);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x4 is the initial bit, and it alone installs the button listener.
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
		}
		return false;
	}
	@Override
	public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
		// Id 66 sets the string and 105 the callback; other ids return false.
		switch(variableId) {
			case 66 :
				this.mCtaText = (java.lang.String) variable;
				synchronized(this) {
					mDirtyFlags |= 0x1L;
				}
				notifyPropertyChanged(66);
				requestRebind();
				return true;
			case 105 :
				this.mClickListener = (actions.ObjectCallback<java.lang.String>) variable;
				synchronized(this) {
					mDirtyFlags |= 0x2L;
				}
				notifyPropertyChanged(105);
				requestRebind();
				return true;
		}
		return false;
	}
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so there is nothing to react to.
		return false;
	}
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String ctaText = mCtaText;
		boolean ctaTextNull5 = false;

		// Mask 0x5 means the string changed or this is the initial pass; changing only the
		// callback (0x2) writes no view, since the click reads it at tap time.
		if ((dirtyFlags & 0x5L) != 0) {
			ctaTextNull5 = (ctaText) == (null);
		}

		if ((dirtyFlags & 0x5L) != 0) {
			se.velrivik.pitch.utils.ViewBindingsKt.setVisibilityAnimated(this.cardView, ctaTextNull5, false);
			se.velrivik.pitch.utils.ViewBindingsKt.loadImageAny(this.imageView, ctaText, null, null, null, null);
		}
		if ((dirtyFlags & 0x4L) != 0) {
			this.fab.setOnClickListener(playClickListener);
		}
	}
	// callback impls
	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
		// ctaText
		java.lang.String ctaText = mCtaText;
		// clickListener
		actions.ObjectCallback<java.lang.String> clickListener = mClickListener;
		// clickListener != null
		boolean clickListenerJavaLangObjectNull = false;

		// With no callback set, a tap does nothing; a null string is still passed to a callback
		// that is set.
		clickListenerJavaLangObjectNull = (clickListener) != (null);
		if (clickListenerJavaLangObjectNull) {
			clickListener.accept(ctaText);
		}
	}
	/* flag mapping
        flag 0 (0x1L): ctaText
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
