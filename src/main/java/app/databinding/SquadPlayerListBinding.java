/*
 * Binds one row of a sorted player list. A PlayersOrder supplies the icon, title and unit, a
 * Player supplies the value, an index and a count decide whether the divider shows, and a callback
 * receives the order on a click. The player itself is passed to an included PlayerItemBinding,
 * which is invalidated, checked for pending work and executed together with this binding.
 * setVariable records dirty bits; executeBindings reads and clears them and writes only the
 * affected views. This binding observes no LiveData.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import actions.ObjectCallback;
import callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.request.PlayersOrder;
import se.velrivik.pitch.model.entities.response.Player;
import se.velrivik.pitch.utils.ViewBindingsKt;

/**
 * Implements ClickHandler.Listener so that clicks on root reach _internalCallbackOnClick.
 */
public class SquadPlayerListBinding extends BaseLayoutBinding implements ClickHandler.Listener {
    public final View.OnClickListener clickListener;
    // Bits: 1 order, 2 index, 4 order count, 8 click callback, 16 player, 32 rebind everything.
    public long dirtyFlags;
    public final PlayerItemBinding playerBinding;
    public final ConstraintLayout root;
    public final View divider;
    /**
     * Declares one included layout under the root in slot 0: item_squad_player_view fills slot 5
     * of the 7-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"item_squad_player_view"}, new int[]{5}, new int[]{R.layout.item_squad_player_view});
        // The barrier, found by its id, fills slot 6.
        sViewsWithIds.put(R.id.barrier, 6);
    }

    public SquadPlayerListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SquadPlayerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no LiveData is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, (Barrier) bindings[6], (AppCompatImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        // All ones until invalidateAll at the end of the constructor sets the full-rebind bit 32.
        this.dirtyFlags = -1L;
        this.playerBinding = (PlayerItemBinding) bindings[5];
        // Registers playerBinding as a child binding. executeBindings later runs it through
        // executeBindingsOn.
        setContainedBinding(this.playerBinding);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        ((AppCompatImageView) this.secondaryView).setTag(null);
        ((TextView) this.subtitleView).setTag(null);
        ((TextView) this.titleView).setTag(null);
        setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.playerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        if (192 == variableId) {
            // The inputs are kept in inherited fields: the order in timerView, the index in
            // iconView, the count in footerView, the callback in actionView and the player in
            // extraView. They are cast back where they are read.
            this.timerView = (PlayersOrder) value;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(192);
            requestRebind();
        } else if (158 == variableId) {
            this.iconView = (Integer) value;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(158);
            requestRebind();
        } else if (68 == variableId) {
            this.footerView = (Integer) value;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(68);
            requestRebind();
        } else if (119 == variableId) {
            this.actionView = (ObjectCallback) value;
            synchronized (this) {
                // No mask in executeBindings tests bit 8. The click handler reads actionView when
                // a click happens, so a new callback takes effect without any view update.
                this.dirtyFlags |= 8;
            }
            notifyPropertyChanged(119);
            requestRebind();
        } else if (154 != variableId) {
            return false;
        } else {
            this.extraView = (Player) value;
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            notifyPropertyChanged(154);
            requestRebind();
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set during this pass survive for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PlayersOrder order = (PlayersOrder) this.timerView;
        Integer index = (Integer) this.iconView;
        Integer orderCount = (Integer) this.footerView;
        Player player = (Player) this.extraView;
        boolean isLastItem = true;
        // 0x31 covers the order, the player and the full rebind, because the value text depends on
        // both the order and the player.
        long orderPlayerDirty = dirtyFlags & 0x31L;
        CharSequence title;
        String subtitle;
        Drawable icon;
        if (orderPlayerDirty != 0L) {
            // The icon and title depend only on the order, so a change to the player alone leaves
            // them null, and the 0x21 guard then skips writing them.
            if ((dirtyFlags & 0x21L) != 0L && order != null) {
                icon = order.getIcon(getRoot().getContext());
                title = order.getTitle(getRoot().getContext());
            } else {
                icon = null;
                title = null;
            }
            CharSequence unit = order != null ? order.getUnit(getRoot().getContext()) : null;
            // Example: a value of 12 with unit "goals" gives "12 goals". An empty unit gives "12
            // ", which trim reduces to "12". A null player contributes 0.
            String formatted = String.format("%s %s", Integer.valueOf(player != null ? player.getValue(order) : 0), unit);
            if (formatted != null) {
                subtitle = formatted.trim();
            } else {
                subtitle = null;
            }
        } else {
            subtitle = null;
            title = null;
            icon = null;
        }
        long indexDirty = dirtyFlags & 0x26L;
        // The row is last only when the index or count is dirty and index equals count minus 1.
        // For example, index 4 of 5 is last. safeUnbox maps null to 0, so a null index with a
        // count of 1 also counts as last.
        if (indexDirty == 0L || ViewDataBinding.safeUnbox(index) != ViewDataBinding.safeUnbox(orderCount) - 1) {
            isLastItem = false;
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            // Passes the player to the included binding only when the player or the full-rebind
            // bit changed.
            this.playerBinding.setPlayer(player);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // The listener is attached only on a full rebind, which the constructor guarantees
            // through invalidateAll.
            this.root.setOnClickListener(this.clickListener);
        }
        if (indexDirty != 0L) {
            // Passes isLastItem for the divider, so only the last row's divider gets the true
            // flag.
            ViewBindingsKt.setVisibilityAnimated(this.divider, isLastItem, false);
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            ViewBindingsKt.setAnimatedDrawable((AppCompatImageView) this.secondaryView, icon);
            // The order title is written to subtitleView.
            TextViewBindingAdapter.setText((TextView) this.subtitleView, title);
        }
        if (orderPlayerDirty != 0L) {
            // The formatted value and unit are written to titleView.
            TextViewBindingAdapter.setText((TextView) this.titleView, subtitle);
        }
        // Runs on every pass, whatever the flags, so pending changes in the included binding are
        // applied together with this one.
        executeBindingsOn(this.playerBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included binding has something to bind.
        return this.playerBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        // Invalidates the child as well, so a full rebind refreshes the included layout too.
        this.playerBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered, so there is never a field change to react to.
        return false;
    }

    @Override // callback.ClickHandler.Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // The callback and order are read at click time. With no callback nothing happens; a null
        // order is passed on as it is.
        ObjectCallback<PlayersOrder> objectCallback = (ObjectCallback<PlayersOrder>) this.actionView;
        PlayersOrder playersOrder = (PlayersOrder) this.timerView;
        boolean onClickBoolean = objectCallback != null;
        if (onClickBoolean) {
            objectCallback.accept(playersOrder);
        }
    }
}
