/*
 * Binds one favourite-player row. executeBindings loads the current user's favourite-player image
 * into the avatar and attaches a click listener to the name text. That listener calls back into
 * _internalCallbackOnClick, which runs whatever NoArgCallback was last passed to setViewModel.
 * Dirty bits keep the two apart: invalidateAll sets bit 0x2, the only bit executeBindings acts on,
 * while setViewModel sets bit 0x1 and so only changes what a later click runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import bindingcallback.OnClickHandler;

import actions.NoArgCallback;

import androidx.appcompat.content.res.AppCompatResources;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class FavoritePlayerBindingImpl extends FavoritePlayerItemBinding implements OnClickHandler.Listener {

    /**
     * Maps the title-points and title view ids to binding slots 3 and 4, so mapBindings can place
     * those views by id; the constructor reads those two slots back as the extra text views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitlePoints, 3);
        sViewsWithIds.put(com.facebook.stetho.R.id.title, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before the
     * first rebind.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener onNameClick;

    public FavoritePlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array: 0 is the root layout, 1 the name text, 2 the
        // avatar, and 3 and 4 the views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FavoritePlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CircleImageView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1]);
        this.avatarImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 comes back as sourceId on click; the handler does not read it because this
        // row has one clickable view.
        this.onNameClick = new OnClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (116 == variableId) {
            setViewModel((NoArgCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(NoArgCallback ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        long userDirty = dirtyFlags & 0x2L;
        // Read only when bit 0x2 is set, that is after invalidateAll; a rebind caused only by
        // setViewModel does not re-read the user's image or touch any view.
        String currentUserUserFavoritePlayerImageUrl = userDirty != 0L ? CurrentUser.getUser().getFavoritePlayerImageUrl() : null;
        if (userDirty != 0L) {
            ImageView avatarImage = this.avatarImage;
            ViewBindingsKt.loadImage(avatarImage, currentUserUserFavoritePlayerImageUrl, AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.chat_opponent_placeholder), AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.chat_opponent_placeholder), null, null);
            this.nameText.setOnClickListener(this.onNameClick);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The callback is read at click time, so one set after binding still runs; a null callback
        // makes the click do nothing.
        NoArgCallback viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.run();
        }
    }
}
