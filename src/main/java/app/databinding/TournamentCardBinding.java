/*
 * Binds a clickable card that shows a tournament name from a LiveData table and is shown or hidden
 * by a loading flag. setTable registers the LiveData in local slot 0, so a new value calls
 * onFieldChange, which marks bit 0x1 and requests a rebind. The loading and click listener setters
 * mark bits 0x4 and 0x2. executeBindings reads and clears the bits and updates only the affected
 * views; bit 0x8 marks a full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import bindingadapters.TextBindingAdapter;
import go.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.team.Table;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class TournamentCardBinding
extends TeamTableBinding
implements ClickHandler.Listener {
    public final View.OnClickListener cardClickListener;
    public long dirtyFlags = -1L;
    public final CardView cardView;
    public final AppCompatTextView tournamentNameView;

    public TournamentCardBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private TournamentCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // One local field, the table LiveData in slot 0.
        super(dataBindingComponent, view, 1);
        this.cardView = (CardView)bindings[0];
        this.cardView.setTag(null);
        this.tournamentNameView = (AppCompatTextView)bindings[1];
        this.tournamentNameView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.cardClickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // clickListener is read at click time, so bit 0x2 is never checked in executeBindings. A
        // null listener makes the click do nothing.
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveData<Table> table = this.table;
        Boolean loading = this.loading;
        boolean gone = false;
        String tournamentName = null;
        // A null LiveData or null value leaves tournamentName null, and null is still passed to
        // setText.
        long tableFlags = 9L & flags;
        if (tableFlags != 0L) {
            Table value;
            if (table != null) {
                value = table.getValue();
            } else {
                value = null;
            }
            if (value != null) {
                tournamentName = value.getTournamentName();
            }
        }
        long loadingFlags = 12L & flags;
        if (loadingFlags != 0L) {
            // safeUnbox maps a null Boolean to false. Example: loading true gives gone false,
            // while loading false or null gives gone true. The card is passed as gone unless
            // loading is true.
            gone = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(loading));
        }
        if (loadingFlags != 0L) {
            ViewBindingsKt.setGone(this.cardView, gone);
        }
        if ((flags & 8L) != 0L) {
            // The listener is attached only on a full rebind, since it reads clickListener on each
            // click.
            this.cardView.setOnClickListener(this.cardClickListener);
        }
        if (tableFlags != 0L) {
            TextBindingAdapter.setText(this.tournamentNameView, tournamentName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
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
        boolean changed = false;
        // Only slot 0 exists. Its fieldId 0 marks bit 0x1 and returns true; any other slot or
        // field id returns false.
        if (localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData)object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 33, 99 and 65 map to table, click listener and loading. A value of the wrong type
        // throws ClassCastException at the cast. Any other id returns false.
        if (33 == variableId) {
            this.setTable((LiveData)variable);
        } else if (99 == variableId) {
            this.setClickListener((View.OnClickListener)variable);
        } else {
            if (65 != variableId) {
                return false;
            }
            this.setLoading((Boolean)variable);
        }
        return true;
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(99);
        this.requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(65);
        this.requestRebind();
    }

    @Override
    public void setTable(LiveData<Table> liveData) {
        // Registering before storing moves observation from the previous LiveData to the new one;
        // null stops observation.
        this.updateLiveDataRegistration(0, liveData);
        this.table = liveData;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(33);
        this.requestRebind();
    }
}
