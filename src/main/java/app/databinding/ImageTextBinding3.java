/*
 * Abstract data-binding base whose constructor passes only the component, root and local field
 * count on to ViewDataBinding.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding3 extends ViewDataBinding {
	public ImageTextBinding3(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imageView, android.widget.TextView subtitle, android.widget.TextView title) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
