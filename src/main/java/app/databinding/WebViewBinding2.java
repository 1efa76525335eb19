/*
 * Abstract binding for a web page screen that passes the binding component, root and local-field
 * count to ViewDataBinding and keeps final references to the loading bar and the web view; it
 * declares no variables.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.custom.AppCompatWebView;

public abstract class WebViewBinding2 extends ViewDataBinding {

    public final ContentLoadingProgressBar progressBar;

    public final AppCompatWebView webView;

    public WebViewBinding2(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ContentLoadingProgressBar progressBar,
            AppCompatWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;

        this.webView = webView;
    }
}
