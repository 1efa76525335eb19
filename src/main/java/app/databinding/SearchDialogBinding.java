/*
 * Binds a country picker dialog with a query field, a results list, a loading bar and a submit
 * button. Text changes in the query field are pushed into the fragment's search query, the list is
 * fed from the fragment's countries LiveData and adapter, and the submit button dismisses the
 * dialog. The fragment is variable 51 and sets bit 2, changes in the observed countries LiveData
 * set bit 1, and invalidateAll sets bit 4. executeBindings reapplies the list and loading bar on
 * any bit, the adapter on bits 2 or 4, and the listeners only on bit 4.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.List;
import java.util.Objects;

import app.adapter.ItemBindingSet;
import app.binding2.CountryPickerFragment;
import callback.ClickHandler;
import callback.TextChangeHandler2;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class SearchDialogBinding extends SingleObjectBinding implements ClickHandler.Listener, TextChangeHandler2.Callback2 {

    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final AppCompatEditText queryField;
    @NonNull
    public final ContentLoadingProgressBar loadingBar;
    @NonNull
    public final RecyclerView resultsList;
    @NonNull
    public final View.OnClickListener submitClickListener;
    @NonNull
    public final se.velrivik.pitch.utils.TextListener queryTextWatcher;
    /**
     * Stored bits are 1 (countries changed), 2 (fragment changed) and 4 (full invalidation). Bits
     * 8 and 16 are only ever added to the local copy inside executeBindings.
     */
    public long dirtyFlags;

    public SearchDialogBinding(DataBindingComponent dataBindingComponent, @NonNull View rootView) {
        super(dataBindingComponent, rootView, 1, 0);
        this.dirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, rootView, 5, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.queryField = (AppCompatEditText) bindings[1];
        this.queryField.setTag(null);
        this.submitButton = (MaterialButton) bindings[2];
        this.submitButton.setTag(null);
        this.resultsList = (RecyclerView) bindings[3];
        this.resultsList.setTag(null);
        this.loadingBar = (ContentLoadingProgressBar) bindings[4];
        this.loadingBar.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        this.submitClickListener = new ClickHandler(this, 2);
        // Each callback handles exactly one view, so the ids passed back (1 for text, 2 for click)
        // are not inspected by the callbacks.
        this.queryTextWatcher = new TextChangeHandler2(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Only variable 51 is handled; any other id returns false.
        boolean result = false;
        if (51 == variableId) {
            this.data = (CountryPickerFragment) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(51);
            requestRebind();
            result = true;
        }
        return result;
    }

    @Override // callback.TextChangeHandler2.Callback2
    public final void _internalCallbackOnTextChanged(int i, CharSequence charSequence) {
        CountryPickerFragment countryPickerFragment = (CountryPickerFragment) this.data;
        boolean z = countryPickerFragment != null;
        if (z && charSequence != null) {
            charSequence.toString();
            String str = charSequence.toString();
            Objects.requireNonNull(countryPickerFragment);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "query");
            countryPickerFragment.getSearchQuery().onNext(str);
        }
    }

    @Override // callback.ClickHandler.Listener
    public final void _internalCallbackOnClick(int i, View view) {
        CountryPickerFragment countryPickerFragment = (CountryPickerFragment) this.data;
        if (countryPickerFragment != null) {
            countryPickerFragment.dismiss();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        List list;
        ItemBindingSet itemBindingSet;
        boolean z;
        boolean z2;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CountryPickerFragment countryPickerFragment = (CountryPickerFragment) this.data;
        boolean z3 = false;
        if ((j & 7) != 0) {
            // countries.getValue() yields a LiveData that is then observed on slot 0, so later
            // changes to the list set bit 1.
            LiveData mutableLiveData = countryPickerFragment != null ? (LiveData) countryPickerFragment.countries.getValue() : null;
            updateLiveDataRegistration(0, mutableLiveData);
            list = mutableLiveData != null ? (List) mutableLiveData.getValue() : null;
            if (list != null) {
                z2 = true;
            } else {
                z2 = false;
            }
            // Local bit 16 marks a present list and 8 a missing one. They only steer the
            // visibility calculation below and are never written back to dirtyFlags.
            if ((j & 7) != 0) {
                if (z2) {
                    j |= 16;
                } else {
                    j |= 8;
                }
            }
        } else {
            list = null;
            z2 = false;
        }
        // Trace: a list of 3 countries sets bit 16, isEmpty is false, so z is true. An empty list
        // gives z false. A null list takes bit 8, and z stays false.
        if ((j & 16) != 0) {
            if (list != null) {
                z3 = list.isEmpty();
            }
            z = !z3;
        } else {
            z = false;
        }
        // Forces z to false when no list-related bit was set or the list is null.
        if ((j & 7) == 0 || !z2) {
            z = false;
        }
        // The adapter is read only when the fragment changes or on a full pass, not on every list
        // update.
        if ((j & 6) != 0) {
            if (countryPickerFragment != null) {
                itemBindingSet = countryPickerFragment.getAdapter();
            } else {
                itemBindingSet = null;
            }
        } else {
            itemBindingSet = null;
        }
        // The text-change and click listeners are registered once, on the full pass.
        if ((j & 4) != 0) {
            ViewBindingsKt.setTextChangeListeners(this.queryField, null, this.queryTextWatcher, null);
            this.submitButton.setOnClickListener(this.submitClickListener);
        }
        if ((j & 7) != 0) {
            ViewBindingsKt.updateItems(this.resultsList, list, false, false);
            // setGone receives true only when the list is present and non-empty.
            ViewBindingsKt.setGone(this.loadingBar, z);
        }
        if ((j & 6) != 0) {
            ViewBindingsKt.submitRecyclerState(this.resultsList, itemBindingSet, null);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        LiveData liveData = (LiveData) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
