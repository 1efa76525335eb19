/*
 * Abstract binding for the shop web screen that holds typed references to its container, button,
 * toolbar layout and web view, plus a fragment variable; a generated subclass passes the views in
 * through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.custom.AppCompatWebView;
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebFragment;

public abstract class ShopWebFragmentBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final AppCompatWebView webContent;
  public final MaterialButton button;

  public final LinearLayout container;

  public final ViewBindingBase toolbarLayout;

  public final AppCompatWebView webView;

  public ShopWebFragment fragment;

  public ShopWebFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, MaterialButton button, ViewBindingBase toolbarLayout,
      Toolbar toolbar, ImageView image, TextView title, AppCompatWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
        // webContent and webView are both assigned the same web view argument, so either name
        // reaches the same view.
        this.webContent = webView;
    this.container = container;
    this.button = button;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
  }
}
