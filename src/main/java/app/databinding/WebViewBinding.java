/*
 * Declares an abstract binding that keeps the layout's one WebView in a public field after the
 * base ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    public final WebView webView;

    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView2;
    }
}
