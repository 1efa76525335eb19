/*
 * Binds a list row to a kotlin Pair whose first value is the title text and whose second is an
 * optional Drawable icon, and forwards row clicks to a ViewObjectBinder together with that Pair.
 * In dirtyFlags, bit 1 marks a new Pair, bit 2 a new binder and bit 4 a full invalidation. Only
 * bits 1 and 4 redraw the title and icon; a new binder needs no redraw because the click handler
 * reads it at click time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import actions.ViewObjectBinder;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import callback.ClickHandler;
import kotlin.Pair;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class ClickableItemBinding extends ListItemBinding implements ClickHandler.Listener {

    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final FrameLayout container;
    public final View.OnClickListener itemClickListener;
    public long dirtyFlags = -1;

    public ClickableItemBinding(DataBindingComponent component, View view) {
        // With no id map, mapBindings fills the three slots from the layout's binding tags:
        // container, title and icon.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private ClickableItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, 9);

        container = (FrameLayout) bindings[0];
        container.setTag(null);

        titleView = (AppCompatTextView) bindings[1];
        titleView.setTag(null);

        iconView = (AppCompatImageView) bindings[2];
        iconView.setTag(null);

        view.setTag(R.id.dataBinding, this);

        itemClickListener = new ClickHandler(this, 1);

        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;

        CharSequence listItemTitle = null;
        int titleVisibility = 0;
        Drawable listItemIcon = null;

        synchronized (this) {

            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Pair itemModel = (Pair) primaryTarget;

        // 5 is bits 1 and 4, that is, a new Pair or a full invalidation.
        final long BASE_LIST_ITEM_FLAG = 5;

        if ((dirtyFlags & BASE_LIST_ITEM_FLAG) != 0) {

            if (itemModel != null) {
                // A Pair holding other value types fails at these casts with a ClassCastException.
                listItemTitle = (CharSequence) itemModel.getFirst();

                listItemIcon = (Drawable) itemModel.getSecond();
            } else {
                listItemTitle = null;
            }

            // For Pair("Settings", icon), the title gets its text but visibility 8, View.GONE. For
            // Pair("Settings", null), visibility stays 0, VISIBLE, and the icon view is given
            // null.
            boolean hasIcon = listItemIcon != null;

            if ((dirtyFlags & BASE_LIST_ITEM_FLAG) != 0) {

                dirtyFlags |= hasIcon ? 16 : 8;
            }

            // the title is hidden while an icon is shown
            if (hasIcon) {
                titleVisibility = 8;
            }
        } else {
            listItemIcon = null;
        }
        // The row click listener is attached only when bit 4 is set, as after invalidateAll.
        if ((dirtyFlags & 4) != 0) {

            this.container.setOnClickListener(this.itemClickListener);
        }
        if ((dirtyFlags & BASE_LIST_ITEM_FLAG) != 0) {

            TextBindingAdapter.setText(this.titleView, listItemTitle);
            this.titleView.setVisibility(titleVisibility);
            ViewBindingsKt.setAnimatedDrawable(iconView, listItemIcon);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg) {

        // localize variables for thread safety
        Pair itemModel = (Pair) primaryTarget;
        ViewObjectBinder viewObjectBinder = (ViewObjectBinder) secondaryTarget;

        if (viewObjectBinder != null) {

            // The binder receives the clicked view and the current Pair, which may be null; with
            // no binder set, the click is ignored.
            viewObjectBinder.bind(callbackArg, itemModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (dirtyFlags != 0) {

                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            dirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so a field change never marks this binding
        // dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        if (66 == variableId) {

            primaryTarget = (Pair) variable;

            synchronized (this) {

                dirtyFlags |= 1;
            }

            notifyPropertyChanged(66);
            requestRebind();
        } else if (118 == variableId) {

            secondaryTarget = (ViewObjectBinder) variable;

            synchronized (this) {

                dirtyFlags |= 2;
            }

            notifyPropertyChanged(118);
            requestRebind();
        } else {

            return false;
        }

        return variableSet;
    }
}
