/*
 * Binds a category item, an image and a title, to a TabItem and to the current user's gold
 * membership. executeBindings observes CurrentUser's user LiveData in slot 0, so user updates come
 * back through onFieldChange as bit 1 and switch between two drawables by isGoldMember. The title
 * comes from the TabItem stored by setVariable (bit 2). invalidateAll sets bit 4, which both masks
 * 5 and 6 include, so the first pass fills both views.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.TextBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class GoldBadgeBindingImpl extends ShopCategoryItemBinding {
    /**
     * Bit 1 means the user changed, bit 2 means the category was set, and bit 4 means a full
     * rebind.
     */
    public long dirtyFlags = -1;

    public GoldBadgeBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Three slots, all found through tags, so no id table is needed.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private GoldBadgeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // One observed-field slot, used for the current user's LiveData.
        super(dataBindingComponent, view, 1, (ImageView) bindings[2], (AppCompatTextView) bindings[1]);
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i10, @Nullable Object obj) {
        boolean z10 = true;
        // Only variable id 19 is accepted; it stores the TabItem, sets bit 2 and schedules a
        // rebind.
        if (19 != i10) {
            z10 = false;
        } else {
            this.category = (se.velrivik.pitch.utils.TabItem) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(19);
            requestRebind();
        }
        return z10;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i10, Object obj, int i11) {
        // Only slot 0, the user LiveData, is registered, so other field ids are ignored.
        if (i10 != 0) {
            return false;
        }
        return onChangeUser((LiveData) obj, i11);
    }

    private boolean onChangeUser(LiveData<User> liveData, int i10) {
        // Only field id 0 sets bit 1 and requests a rebind.
        if (i10 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        boolean z10;
        Drawable drawable;
        long j10;
        long j11;
        synchronized (this) {
            j11 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        se.velrivik.pitch.utils.TabItem tabItem = this.category;
        // bit 0: current user changed, bit 2: full rebind
        long j12 = j11 & 5;
        if (j12 != 0) {
            LiveData<User> liveData = CurrentUser.INSTANCE.getUserLiveData();
            // The registration is renewed on every user or full-rebind pass, which keeps slot 0
            // tied to the LiveData that CurrentUser currently returns.
            updateLiveDataRegistration(0, liveData);
            User user = liveData != null ? (User) liveData.getValue() : null;
            // A null LiveData or a null user counts as not gold, so the non-gold drawable is
            // shown.
            if (user != null) {
                z10 = user.isGoldMember();
            } else {
                z10 = false;
            }
            if (j12 != 0) {
                if (z10) {
                    j10 = j11 | 16;
                } else {
                    j10 = j11 | 8;
                }
                j11 = j10;
            }
            // The drawable is resolved with the image view's own context, so theme attributes
            // apply.
            Context context = this.imageView.getContext();
            if (z10) {
                drawable = AppCompatResources.getDrawable(context, 2131231279);
            } else {
                drawable = AppCompatResources.getDrawable(context, 2131231277);
            }
        } else {
            drawable = null;
        }
        String str2 = null;
        // The title is read when the category changed or on a full rebind; a null TabItem leaves
        // it null.
        if ((j11 & 6) != 0 && tabItem != null) {
            str2 = tabItem.title;
        }
        if ((j11 & 5) != 0) {
            // Runs with the drawable computed above; it is skipped when only the category changed,
            // so the image stays as it was.
            ViewBindingsKt.loadImageAny(this.imageView, drawable, null, null, null, null);
        }
        if ((j11 & 6) != 0) {
            TextBindingAdapter.setText(this.titleView, str2);
        }
    }
}
