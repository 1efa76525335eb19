/*
 * Binds a two-button subscription shelf: the positive button hides while an observed loading
 * LiveData holds true, and each button click runs one of two no-argument handler variables. The
 * handler setters set dirty bits 2 and 4, setLoadingState sets bit 1 and registers the LiveData as
 * observed field 0, and bit 8 marks a full refresh. executeBindings attaches the click listeners
 * on a full refresh and updates visibility when the loading or full-refresh bit is set. Clicks
 * pass through ClickHandler to _internalCallbackOnClick, which reads the handlers at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import actions.NoArgCallback;
import app.callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class ShelfSubscriptionBinding
extends OnboardingButtonsBinding
implements ClickHandler.Listener {
    /**
     * Maps views that have no binding expressions to binding slots 3 to 6 so mapBindings can find
     * them by id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View.OnClickListener mCallback21;
    public final View.OnClickListener mCallback22;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.shelfSubscription_title, 3);
        sViewsWithIds.put(R.id.shelfSubscription_description, 4);
        sViewsWithIds.put(R.id.shelfSubscription_image, 5);
        sViewsWithIds.put(R.id.shelfSubscription_content_bottom, 6);
    }

    public ShelfSubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    /**
     * Slots 1 and 2 are the positive and negative buttons, 0 the root layout, and 3 to 6 the
     * id-mapped views. Each ClickHandler carries the id that _internalCallbackOnClick switches on:
     * 1 for mCallback21 and 2 for mCallback22.
     */
    private ShelfSubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (MaterialButton)bindings[1], (MaterialButton)bindings[2], (Barrier)bindings[6], (TextView)bindings[4], (AppCompatImageView)bindings[5], (TextView)bindings[3]);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback21 = new ClickHandler(this, 1);
        this.mCallback22 = new ClickHandler(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the full refresh, and it alone triggers listener attachment.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        boolean bl = false;
        // Only field 0, the loading LiveData, is observed; a value change marks bit 1 so
        // visibility is recomputed.
        if (n != 0) return false;
        LiveData liveData = (LiveData)object;
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                bl = true;
            }
        }
        return bl;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Ids 114 and 131 are the first and second handlers and 55 the loading LiveData; any other
        // id returns false.
        if (114 == variableId) {
            this.setFirstHandler((NoArgCallback)object);
            return true;
        }
        if (55 == variableId) {
            this.setIsLoading((LiveData)object);
            return true;
        }
        if (131 == variableId) {
            this.setSecondHandler((NoArgCallback)object);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LiveData<Boolean> isLoading = this.mIsLoading;
        long l3 = 9L & l;
        // Visible means not loading. A null LiveData or a null value unboxes to false, so the
        // button shows; only a true value hides it.
        boolean bl3 = l3 != 0L ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null))) : false;
        if ((l & 8L) != 0L) {
            // Listeners are attached on full refresh only; because the handlers are read at click
            // time, changing a handler needs no reattachment.
            this.positiveButton.setOnClickListener(this.mCallback21);
            this.negativeButton.setOnClickListener(this.mCallback22);
        }
        if (l3 != 0L) {
            ViewBindingsKt.setVisibilityAnimated(this.positiveButton, bl3, false);
        }
    }

    @Override
    public void setFirstHandler(NoArgCallback noArgCallback) {
        this.mFirstHandler = noArgCallback;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(114);
        this.requestRebind();
    }

    @Override
    public void setLoadingState(LiveData<Boolean> liveData) {
        // Registering before storing moves the observer from the previous LiveData to this one, so
        // its changes reach onFieldChange.
        this.updateLiveDataRegistration(0, liveData);
        this.mIsLoading = liveData;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(55);
        this.requestRebind();
    }

    @Override
    public void setSecondHandler(NoArgCallback noArgCallback) {
        this.mSecondHandler = noArgCallback;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(131);
        this.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        // Id 1 (mCallback21, the positive button) runs mSecondHandler, and id 2 (mCallback22, the
        // negative button) runs mFirstHandler. A null handler makes the click do nothing, and
        // other ids are ignored.
        if (callbackId != 1) {
            if (callbackId != 2) return;
            NoArgCallback noArgCallback = this.mFirstHandler;
            boolean bl = noArgCallback != null;
            if (!bl) return;
            noArgCallback.run();
            return;
        }
        NoArgCallback noArgCallback = this.mSecondHandler;
        boolean bl = noArgCallback != null;
        if (!bl) return;
        noArgCallback.run();
    }

    /** The setter under the variable's name (isLoading), as setVariable calls it. */
    public void setIsLoading(LiveData<Boolean> isLoading) {
        setLoadingState(isLoading);
    }

}
