package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.custom.AppCompatWebView;
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebViewFragment;

/**
 * Exposes the shop web view. The constructor does not set mFragment, which stays null until
 * something assigns it.
 */
public abstract class ShopWebViewBinding extends ViewDataBinding {
    public ShopWebViewFragment mFragment;
    public final AppCompatWebView webView;

    public ShopWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatWebView appCompatWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = appCompatWebView;
    }
}
