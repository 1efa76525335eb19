/*
 * Abstract binding base for a subscription shelf bottom sheet that keeps the close button, shelf
 * list and subscribe button passed to its constructor as final fields for subclasses and callers.
 * bottomSheet is the one mutable field; the constructor leaves it null until it is assigned after
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.giftsubscription.SubscriptionShelfBottomSheet;

public abstract class SubscriptionShelfBinding extends ViewDataBinding {
    public final AppCompatImageButton closeButton;

    public SubscriptionShelfBottomSheet bottomSheet;

    public final RecyclerView shelfList;

    public final MaterialButton subscribeButton;

    public SubscriptionShelfBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton closeButton, AppCompatTextView descriptionText, RecyclerView shelfList, MaterialButton subscribeButton, TextView subscriptionsDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.shelfList = shelfList;
        this.subscribeButton = subscribeButton;
    }
}
