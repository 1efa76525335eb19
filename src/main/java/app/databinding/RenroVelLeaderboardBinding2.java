/*
 * Binds a leaderboard bottom-sheet dialog: a RecyclerView of players, a progress bar shown while
 * loading, and a close button that dismisses the dialog. The dialog comes in through setVariable.
 * From it the pass reaches the view model, whose player list and loading LiveData are observed in
 * slots 0 and 1. Each source has its own dirty bit, and executeBindings re-reads and re-registers
 * only the sources whose masks match before making the view calls. The close listener is built
 * once in the constructor and attached only on the full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.intercom.android.R;

import app.adapter.ItemBinding;
import callback.ClickCallback;
import app.renrovel.RenroVelLeaderboardViewModel;
import se.velrivik.pitch.model.entities.renrovel.RenroVelPlayer;
import se.velrivik.pitch.ui.fragment.renrovel.RenroVelLeaderboardDialog;
import se.velrivik.pitch.utils.ObservableArrayList;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class RenroVelLeaderboardBinding2 extends RenroVelLeaderboardBinding implements ClickCallback.Listener {
    /**
     * The toolbar is found by resource id and lands at index 4 of the five mapped views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty bits: 1 is the player list, 2 is the loading flag, 4 is the dialog and 8 is a full
     * rebind.
     */
    public long dirtyFlags = -1L;
    public final AppCompatImageButton closeButton;
    public final ContentLoadingProgressBar progressBar;
    public final View.OnClickListener mCallback_0;

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    public RenroVelLeaderboardBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    // Takes the views of the layout, mapped once
    private RenroVelLeaderboardBinding2(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Two observed slots: 0 for the player list and 1 for the loading LiveData.
        super(bindingComponent, view, 2, (RecyclerView) views[2], (FrameLayout) views[4]);
        ((FrameLayout) views[0]).setTag(null);
        this.closeButton = (AppCompatImageButton) views[1];
        this.closeButton.setTag(null);
        this.progressBar = (ContentLoadingProgressBar) views[3];
        this.progressBar.setTag(null);
        this.leaderboardList.setTag(null);
        view.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);
        this.mCallback_0 = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number decides which dirty bit a change sets. Unknown slots are ignored.
        switch (localFieldId) {
            case 0:
                return this.onChangeAdapterPlayers((ObservableArrayList) object, fieldId);
            case 1:
                return this.onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeAdapterPlayers(ObservableArrayList<RenroVelPlayer> players, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData isLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (51 == variableId) {
            // A new dialog sets bit 4, which matches every mask below, so the list, the item
            // binding and the progress bar are all refreshed.
            this.dialog = (RenroVelLeaderboardDialog) value;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            notifyPropertyChanged(51);
            requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RenroVelLeaderboardDialog currentDialog = this.dialog;
        ObservableArrayList<RenroVelPlayer> players;
        boolean progressGone;
        ItemBinding<RenroVelPlayer> playerBinding;
        // Mask 15 means any bit. Mask 13 is the list, the dialog or a full rebind; mask 14 is
        // loading, the dialog or a full rebind; mask 12 is the dialog or a full rebind. A list
        // change (flags = 1) matches only 13, so only the items are redrawn. A loading change
        // (flags = 2) matches only 14.
        if ((flags & 15L) != 0L) {
            RenroVelLeaderboardViewModel viewModel;
            if (currentDialog != null) {
                viewModel = (RenroVelLeaderboardViewModel) currentDialog.leaderboardViewModel();
            } else {
                viewModel = null;
            }

            if ((flags & 13L) != 0L) {
                if (viewModel != null) {
                    players = viewModel.getPlayers();
                } else {
                    players = null;
                }

                // Re-registering slot 0 follows a new list instance after a new dialog or model.
                // When there is no model, null is passed.
                this.updateRegistration(0, players);
            } else {
                players = null;
            }

            if ((flags & 14L) != 0L) {
                LiveData isLoading;
                if (viewModel != null) {
                    isLoading = viewModel.isLoading();
                } else {
                    isLoading = null;
                }

                this.updateLiveDataRegistration(1, isLoading);
                // A loading value of true gives progressGone = false, so the bar shows. False or a
                // missing value gives true and hides the bar.
                progressGone = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null));
            } else {
                progressGone = false;
            }

            // The item binding is taken straight from the dialog, so a null dialog gives null.
            if ((flags & 12L) != 0L && currentDialog != null) {
                playerBinding = currentDialog.adapter;
            } else {
                playerBinding = null;
            }
        } else {
            progressGone = false;
            players = null;
            playerBinding = null;
        }

        if ((flags & 8L) != 0L) {
            this.closeButton.setOnClickListener(this.mCallback_0);
        }

        if ((flags & 14L) != 0L) {
            ViewBindingsKt.setGone(this.progressBar, progressGone);
        }

        if ((flags & 12L) != 0L) {
            ViewBindingsKt.bindRecyclerItems(this.leaderboardList, playerBinding);
        }

        if ((flags & 13L) != 0L) {
            ViewBindingsKt.updateItems(this.leaderboardList, players, false, false);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View clickedView) {
        // The dialog is read at click time. If none is set, the click does nothing.
        BottomSheetDialogFragment currentDialog = this.dialog;
        boolean hasDialog;
        if (currentDialog != null) {
            hasDialog = true;
        } else {
            hasDialog = false;
        }

        if (hasDialog) {
            currentDialog.dismiss();
        }

    }
}
