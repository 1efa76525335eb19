/*
 * Binds a card with a confirm button and two text views from the string variables title and
 * subtitle, plus the no-argument callback held in country. Each setter stores its value, ORs in a
 * dirty bit, notifies the property and requests a rebind. executeBindings then rewrites only the
 * views whose bits are set. Bits are 0x1 title, 0x2 callback, 0x4 subtitle and 0x8 full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import actions.NoArgCallback;
import bindingadapters.TextBindingAdapter;
import go.ClickHandler;
import se.velrivik.pitch.kbfc.R;

public class JerseyCustomizationBinding
extends LoginSubmitBinding
implements ClickHandler.Listener {
    /**
     * Slots 4 and 5 of the six-entry bindings array are the two approved labels, which mapBindings
     * locates by view id through this map.
     */
    public static final SparseIntArray labelIdMap = new SparseIntArray();
    public final View.OnClickListener approveClickListener;
    public long dirtyFlags = -1L;

    static {
        labelIdMap.put(R.id.jersey_customization_approved_name_label, 4);
        labelIdMap.put(R.id.jersey_customization_approved_number_label, 5);
    }

    public JerseyCustomizationBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, labelIdMap));
    }

    private JerseyCustomizationBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The local field count is 0, so nothing is observed and onFieldChange never marks a
        // rebind.
        super(dataBindingComponent, view, 0, (MaterialButton)bindings[3], (TextView)bindings[4], (TextView)bindings[1], (TextView)bindings[2], (TextView)bindings[5]);
        this.confirmButton.setTag(null);
        this.titleView.setTag(null);
        this.errorView.setTag(null);
        ((CardView)bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // This listener is attached to the confirm button on the first full bind; source id 1 is
        // its only click source.
        this.approveClickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The callback is read at click time, so a later setCountry takes effect without a rebind;
        // that is why executeBindings never checks bit 0x2. With a null callback the click does
        // nothing.
        NoArgCallback callback = this.country;
        if (callback != null) {
            callback.run();
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        // Example: after setTitle alone, flags are 0x1, so titleFlags is 1 and subtitleFlags is 0,
        // and only titleView is rewritten. After invalidateAll, flags are 0x8 and both masks
        // match.
        long titleFlags = 9L & flags;
        long subtitleFlags = 12L & flags;
        // bit 8 is only set by invalidateAll
        if ((flags & 8L) != 0L) {
            this.confirmButton.setOnClickListener(this.approveClickListener);
        }
        if (titleFlags != 0L) {
            TextBindingAdapter.setText(this.titleView, title);
        }
        if (subtitleFlags != 0L) {
            // errorView shows the subtitle variable, while titleView shows title.
            TextBindingAdapter.setText(this.errorView, subtitle);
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
            // This assigns rather than ORs: 0x8 alone selects every block in executeBindings
            // because both value masks include it.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 71, 41 and 72 map to subtitle, callback and title. A value of the wrong type throws
        // ClassCastException at the cast. Any other id returns false.
        if (71 == variableId) {
            this.setSubtitle((String)variable);
        } else if (41 == variableId) {
            this.setCountry((NoArgCallback)variable);
        } else {
            if (72 != variableId) {
                return false;
            }
            this.setTitle((String)variable);
        }
        return true;
    }

    @Override
    public void setCountry(NoArgCallback noArgCallback) {
        this.country = noArgCallback;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(41);
        this.requestRebind();
    }

    @Override
    public void setSubtitle(String text) {
        this.subtitle = text;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(71);
        this.requestRebind();
    }

    @Override
    public void setTitle(String text) {
        this.title = text;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(72);
        this.requestRebind();
    }
}
