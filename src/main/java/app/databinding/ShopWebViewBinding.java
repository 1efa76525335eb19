/*
 * Declares the abstract base binding for a web page layout; it stores the one web view it is
 * handed in both webContent and webView, so either field reaches the same view, next to the
 * fragment variable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.custom.AppCompatWebView;
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebViewFragment;

public abstract class ShopWebViewBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final AppCompatWebView webContent;
    public ShopWebViewFragment mFragment;
    public final AppCompatWebView webView;

    public ShopWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatWebView appCompatWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webContent = appCompatWebView;
        this.webView = appCompatWebView;
    }
}
