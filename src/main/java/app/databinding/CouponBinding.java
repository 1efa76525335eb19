/*
 * Abstract data-binding base for a coupon layout that keeps the apply button and code input it
 * receives, plus a public slot for the dialog object the layout binds to.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.shop.cart.ShopCouponDialog;

public abstract class CouponBinding extends ViewDataBinding {

    /**
     * The constructor never assigns this, so it stays null until set from outside.
     */
    public ShopCouponDialog mCouponDialog;

    public final MaterialButton applyButton;
    public final AppCompatEditText codeInput;

    public CouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         MaterialButton applyButton, AppCompatEditText codeInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.codeInput = codeInput;
    }

}
