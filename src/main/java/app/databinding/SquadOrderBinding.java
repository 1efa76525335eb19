/*
 * Binds one player-order option row. It shows the PlayersOrder's icon and title, marks the row
 * selected when the fragment view model's selected order is this same object, and on click selects
 * the order and records two analytics events. setVariable stores the SquadFragment and the order.
 * executeBindings observes the view model's selected-order LiveData through slot 0, so a selection
 * made anywhere re-dirties bit 1 and the row refreshes its selected state.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.Objects;

import app.analytics.core.AnalyticsContext;
import analytics.AnalyticsContextHolder;
import callback.ClickHandler;
import app.analytics.events.FilterSelectionEvent;
import app.analytics.events.PlayerFilterOptionEvent;
import matchview.MatchViewType;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.request.PlayersOrder;
import se.velrivik.pitch.ui.fragment.SquadFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;
import app.userproperty.AbstractPropertyProvider;
import app.viewmodel2.PlayersViewModel;

public class SquadOrderBinding extends CommonItemBinding implements ClickHandler.Listener {
    public final View.OnClickListener mCallback2012;
    /**
     * Bit 1 is the selected-order LiveData, 2 the fragment, 4 the order and 8 a full invalidation.
     */
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    public SquadOrderBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private SquadOrderBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 1 is the number of LiveData slots: only the selected order is observed.
        super(dataBindingComponent, view, 1, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1], (TextView) bindings[2]);
        // The value -1 lasts only until invalidateAll at the end of this constructor sets 8.
        this.mDirtyFlags = -1;
        ((AppCompatImageView) this.selector).setTag(null);
        ((AppCompatImageView) this.status).setTag(null);
        ((TextView) this.value).setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // There is a single click id, and _internalCallbackOnClick does not branch on it, so any
        // click on the root runs the selection logic.
        this.mCallback2012 = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Only field id 0 marks the binding dirty; a true result makes the base class request a
     * rebind.
     */
    private boolean onChangePlayersOrderSelectedOrderLiveData(LiveData<PlayersOrder> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        Drawable icon;
        CharSequence title;
        boolean selected;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SquadFragment squadFragment = (SquadFragment) this.activity;
        PlayersOrder playersOrder = (PlayersOrder) this.orderEntity;
        boolean notSelected = false;
        // Mask 15 covers all four bits, so any change recomputes the selection. The view model is
        // looked up again each time, and registering slot 0 with the result (or null) keeps the
        // observer on the current fragment's model.
        long selectionChanged = 15 & dirtyFlags;
        if (selectionChanged != 0) {
            PlayersViewModel viewModel = squadFragment != null ? squadFragment.getViewModel() : null;
            LiveData<PlayersOrder> selectedOrderLiveData = viewModel != null ? viewModel.getSelectedOrder() : null;
            updateLiveDataRegistration(0, selectedOrderLiveData);
            PlayersOrder value = selectedOrderLiveData != null ? selectedOrderLiveData.getValue() : null;
            // This is an identity comparison. If both sides are null, as with no order set and no
            // selection, the row counts as selected.
            selected = value == playersOrder;
            if (value != playersOrder) {
                notSelected = true;
            }
            // Icon and title need contexts from the views and change only with the order or on
            // invalidation (mask 12). A null order clears both.
            if ((dirtyFlags & 12) != 0 && playersOrder != null) {
                icon = playersOrder.getIcon(((AppCompatImageView) this.status).getContext());
                title = playersOrder.getTitle(((TextView) this.value).getContext());
            } else {
                icon = null;
                title = null;
            }
        } else {
            icon = null;
            title = null;
            selected = false;
        }
        if (selectionChanged != 0) {
            // The selector image is gone whenever the row is not selected.
            ViewBindingsKt.setGone((AppCompatImageView) this.selector, notSelected);
            ViewBindingsKt.setSelectedWithListener((TextView) this.value, selected, null, null);
        }
        if ((12 & dirtyFlags) != 0) {
            ViewBindingsKt.setImageFromAny((AppCompatImageView) this.status, icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.value, title);
        }
        if ((dirtyFlags & 8) != 0) {
            // Bit 8 comes only from invalidateAll, so the click listener is attached once.
            this.rootLayout.setOnClickListener(this.mCallback2012);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone satisfies masks 15, 12 and 8, so the first pass runs every step.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the only observed slot; anything else is ignored.
        if (i != 0) {
            return false;
        }
        return onChangePlayersOrderSelectedOrderLiveData((LiveData) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        if (51 == i) {
            this.activity = (SquadFragment) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(51);
            requestRebind();
        } else {
            // Any other variable id returns false to tell the caller that this layout has no such
            // variable.
            if (181 != i) {
                return false;
            }
            this.orderEntity = (PlayersOrder) obj;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(181);
            requestRebind();
        }
        return true;
    }

    @Override // callback.ClickHandler.Listener
    public final void _internalCallbackOnClick(int i, View view) {
        SquadFragment squadFragment = (SquadFragment) this.activity;
        PlayersOrder playersOrder = (PlayersOrder) this.orderEntity;
        // Nothing happens before the fragment is set. checkNotNullParameter throws for a null
        // order, before any selection is made.
        if (squadFragment != null) {
            Objects.requireNonNull(squadFragment);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playersOrder, "order");
            // The view model is updated first, so onOrderChanged and the LiveData observers
            // already see the new order. The analytics events follow and use the order's name().
            squadFragment.getViewModel().selectOrder(playersOrder);
            squadFragment.onOrderChanged();
            AbstractPropertyProvider playerFilterOptionEvent = new PlayerFilterOptionEvent(playersOrder.name());
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerFilterOptionEvent, "event");
            AnalyticsContext context = AnalyticsContextHolder.context;
            // An unset AnalyticsContextHolder.context throws here, after the selection has already
            // been made. The following throw null is never reached.
            if (context == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            playerFilterOptionEvent.track(context);
            // The second event also carries the players view name from MatchViewType.PlayersView,
            // and it reads the context again.
            AbstractPropertyProvider filterSelectionEvent = new FilterSelectionEvent(MatchViewType.PlayersView.INSTANCE.gaViewName, playersOrder.name());
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterSelectionEvent, "event");
            AnalyticsContext selectionContext = AnalyticsContextHolder.context;
            if (selectionContext == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            filterSelectionEvent.track(selectionContext);
        }
    }
}
