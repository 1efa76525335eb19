/*
 * Binds a wardrobe item card. The card shows an image from the item's small image URL, an order
 * date and an action button whose visibility depends on whether the item is a promotion. A card
 * click calls the handler callback with the current item. Data changes set bit 0 and drive the
 * view updates. The handler is read only when a click happens, so replacing it sets bit 1 but no
 * redraw block depends on it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Date;

import actions.ObjectCallback;

import callback.ClickHandler;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class WardrobeItemBinding extends CommonItemBinding implements ClickHandler.Listener {

    // bit 0: data, bit 1: handler, bit 2: listeners not yet bound
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final AppCompatImageView mboundView1;
    @NonNull
    public final View.OnClickListener mCallback1;

    public WardrobeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root RelativeLayout, 1 the card, 2 the image, 3 the action button
        // and 4 the date text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private WardrobeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0, (FloatingActionButton) bindings[3], (MaterialCardView) bindings[1],
                (AppCompatTextView) bindings[4]);
        ((FloatingActionButton) this.actionButton).setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[2];
        this.mboundView1.setTag(null);
        ((MaterialCardView) this.card).setTag(null);
        ((AppCompatTextView) this.dateText).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 overlaps the 0x5 mask, so a full invalidate re-reads the item and also
            // reattaches the card listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 66 stores the item and id 120 stores the handler. Each cast throws if the value has
        // the wrong type.
        if (66 == variableId) {
            this.mData = (WardrobeItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(66);
            requestRebind();
        } else {
            // Unknown ids return false without touching any state.
            if (120 != variableId) {
                return false;
            }
            this.mHandler = (ObjectCallback) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(120);
            requestRebind();
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WardrobeItem data = (WardrobeItem) mData;
        boolean dataIsPromotionItem = false;
        Date dataOrderDate = null;
        java.lang.String dataSmallImageUrl = null;
        boolean dataIsPromotionItemJavaLangBooleanFalse = false;

        // Mask 0x5 means a new item or a full invalidate. A handler change alone (0x2) skips this
        // work.
        if ((dirtyFlags & 0x5L) != 0) {
            // With no item bound, the URL and date stay null and the promotion flag stays false,
            // so the negated flag is true.
            if (data != null) {
                // read data.smallImageUrl
                dataSmallImageUrl = data.getSmallImageUrl();
                // read data.orderDate
                dataOrderDate = data.getOrderDate();
                // read data.isPromotionItem
                dataIsPromotionItem = data.isPromotionItem();
            }
            // read !data.isPromotionItem
            dataIsPromotionItemJavaLangBooleanFalse = !dataIsPromotionItem;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The action button and the date text both receive the same negated promotion flag.
            ViewBindingsKt.setGone((FloatingActionButton) this.actionButton, dataIsPromotionItemJavaLangBooleanFalse);
            ImageView imageView = this.mboundView1;
            // The drawable is resolved from the image view's own context on every bind.
            ViewBindingsKt.loadImage(imageView, dataSmallImageUrl, AppCompatResources.getDrawable(imageView.getContext(), 2131231333), null,
                    null, null);
            // The pattern gives the full month name, a two-digit day and a four-digit year.
            ViewBindingsKt.setDate((AppCompatTextView) this.dateText, dataOrderDate, null, null, "MMMM dd, yyyy");
            ViewBindingsKt.setVisibilityAnimated((AppCompatTextView) this.dateText, dataIsPromotionItemJavaLangBooleanFalse, false);
        }
        // The listener is attached only when bit 2 is set, once per full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            ((MaterialCardView) this.card).setOnClickListener(mCallback1);
        }
    }

    // callback impls

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        WardrobeItem data = (WardrobeItem) mData;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        ObjectCallback handler = (ObjectCallback) mHandler;

        // Both fields are read at click time. A null handler makes the click a no-op, while a null
        // item is still passed to a non-null handler.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.accept(data);
        }
    }
}
