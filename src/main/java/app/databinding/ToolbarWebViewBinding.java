/*
 * Abstract data-binding base for a toolbar above a web view; it keeps the toolbar and web view
 * passed in and holds a nullable variable typed as WebViewFragment.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

/**
 * Includes toolbar
 */
public abstract class ToolbarWebViewBinding extends ViewDataBinding {
	@androidx.annotation.Nullable
	public app.binding2.WebViewFragment mViewModel;
	@androidx.annotation.NonNull
	public final androidx.appcompat.widget.Toolbar toolbar;
	@androidx.annotation.NonNull
	public final se.velrivik.pitch.ui.custom.AppCompatWebView webView;
	/**
	 * The app bar is accepted as a parameter but is not kept in a field.
	 */
	public ToolbarWebViewBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBar, androidx.appcompat.widget.Toolbar toolbar, se.velrivik.pitch.ui.custom.AppCompatWebView webView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.toolbar = toolbar;
		this.webView = webView;
	}

}
