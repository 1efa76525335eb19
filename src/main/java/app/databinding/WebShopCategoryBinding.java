/*
 * Binds one web shop category tile. The tile has an image chosen by resource name, a title and a
 * button label taken from resource ids, and a button whose click runs the category's own callback.
 * setVariable stores the category and sets bit 0, and invalidateAll sets bit 1. executeBindings
 * redraws all three views when either bit is set and attaches the click listener only on a full
 * invalidate.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import actions.NoArgCallback;

import callback.ClickHandler;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.shop.WebShopCategory;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class WebShopCategoryBinding extends WebShopCategoryItemBinding implements ClickHandler.Listener {

    // bit 0: category changed, bit 1: listeners not yet bound
    public long mDirtyFlags = -1L;
    // listeners
    @NonNull
    public final View.OnClickListener mCallback1;

    public WebShopCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 the image, 2 the title and 3 the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private WebShopCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, (CircleImageView) bindings[1], (MaterialButton) bindings[3],
                (AppCompatTextView) bindings[2]);
        ((CircleImageView) this.image).setTag(null);
        ((MaterialButton) this.button).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((AppCompatTextView) this.title).setTag(null);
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
            // Bit 1 (value 2) falls inside the mask of 3, so a full invalidate redraws the content
            // and reattaches the listener.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (66 == variableId) {
            // Only id 66 is handled. The value goes into the inherited mView field and must be a
            // WebShopCategory, or the cast throws.
            this.mView = (WebShopCategory) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(66);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebShopCategory view = (WebShopCategory) mView;
        java.lang.String viewImageResString = null;
        int viewTitle = 0;
        int viewButtonText = 0;

        if ((dirtyFlags & 3L) != 0) {
            // With no category bound, the image name stays null and both text resource ids stay 0.
            if (view != null) {
                // read view.title
                viewTitle = view.getTitle();
                // read view.imageResString
                viewImageResString = view.getImageResString();
                // read view.buttonText
                viewButtonText = view.getButtonText();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            // The image is looked up by its resource name string, while the button and title use
            // integer resource ids.
            ViewBindingsKt.setImageResourceByName((CircleImageView) this.image, viewImageResString);
            ViewBindingsKt.setTextRes((MaterialButton) this.button, viewButtonText);
            ViewBindingsKt.setTextRes((AppCompatTextView) this.title, viewTitle);
        }
        // Only a full invalidate sets bit 2 here, so the listener is not reattached on every
        // category change.
        if ((dirtyFlags & 2L) != 0) {
            ((MaterialButton) this.button).setOnClickListener(mCallback1);
        }
    }

    // callback impls

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        WebShopCategory view = (WebShopCategory) mView;
        // view.getSimpleClick()
        NoArgCallback viewGetSimpleClick = null;
        // view.getSimpleClick() != null
        boolean viewGetSimpleClickJavaLangObjectNull = false;

        // The category and its callback are read at click time, so a new category or callback
        // takes effect without a rebind. A null category or a null callback makes the click a
        // no-op.
        if (view != null) {
            viewGetSimpleClick = view.getGetSimpleClick();
            viewGetSimpleClickJavaLangObjectNull = (viewGetSimpleClick) != (null);
            if (viewGetSimpleClickJavaLangObjectNull) {
                viewGetSimpleClick.run();
            }
        }
    }
}
