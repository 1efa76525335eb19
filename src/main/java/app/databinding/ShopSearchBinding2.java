/*
 * Binds a country search sheet to a CountryPickerFragment, which is stored in the inherited
 * toolbar field. executeBindings uses dirty bits: 0x1 for a change in the view model's countries
 * LiveData, 0x2 for a new fragment and 0x4 for a full invalidation. It pulls the country list and
 * adapter into the RecyclerView and toggles the progress bar. Text edits and close clicks come
 * back through two callbacks, with source ids 1 and 2. The text callback feeds the view model's
 * search query, and the click callback dismisses the fragment.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.ItemBindingSet;
import callback.OnClickListener;
import callback.TextChangeHandler2;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.ui.fragment.shop.CountryPickerFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;
import app.shop.CountryListViewModel;

public class ShopSearchBinding2 extends ToolbarBindingBase implements TextChangeHandler2.Callback2, OnClickListener.Listener {

    @Nullable
    public final View.OnClickListener mCallback162;
    @Nullable
    public final se.velrivik.pitch.utils.TextListener mCallback163;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final AppCompatEditText searchEditText;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    public long mDirtyFlags = -1L;

    @NonNull
    public final RecyclerView recyclerView;

    public ShopSearchBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ShopSearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field slot 0 is the countries LiveData registered in executeBindings.
        super(bindingComponent, root, 1, 1);
        ((LinearLayout) bindings[0]).setTag(null);
        // The bindings array holds the root at 0, the close button at 1, the search field at 2,
        // the list at 3 and the progress bar at 4.
        this.closeButton = (AppCompatImageButton) bindings[1];
        this.closeButton.setTag(null);
        this.searchEditText = (AppCompatEditText) bindings[2];
        this.searchEditText.setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        setRootTag(root);
        mCallback162 = new OnClickListener(this, 1);
        // The click and text listeners are created once and attached only during a full rebind
        // (bit 0x4).
        mCallback163 = new TextChangeHandler2(this, 2);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFragmentViewModelCountries((LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-value change (fieldId 0) of the countries LiveData marks bit 0x1 and requests a
     * rebind.
     */
    private boolean onChangeFragmentViewModelCountries(LiveData Countries, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // the fragment variable
        if (51 == variableId) {
            // Id 51 carries the fragment; the cast means a value of any other type throws
            // ClassCastException here, while null clears it.
            this.toolbar = (CountryPickerFragment) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(51);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, CharSequence query) {
        // fragment
        CountryPickerFragment fragment = (CountryPickerFragment) toolbar;
        // fragment.viewModel
        CountryListViewModel fragmentViewModel = null;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            fragmentViewModel = (CountryListViewModel) fragment.viewModelDelegate.getValue();

            // Text events are dropped when there is no view model or the text is null; otherwise
            // the string is emitted to searchQuery with onNext.
            if ((fragmentViewModel) != (null) && query != null) {

                query.toString();
                fragmentViewModel.getSearchQuery().onNext((query).toString());
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, @Nullable View view) {
        // fragment
        CountryPickerFragment fragment = (CountryPickerFragment) toolbar;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;


        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            // The close button dismisses the picker only when a fragment is bound.
            fragment.dismiss();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CountryListViewModel fragmentViewModel = null;
        LiveData fragmentViewModelCountries = null;
        boolean fragmentViewModelCountriesGetValueJavaLangObjectNull = false;
        List fragmentViewModelCountriesGetValue = null;
        ItemBindingSet fragmentAdapter = null;
        boolean javaLangObjectNull = false;
        CountryPickerFragment fragment = (CountryPickerFragment) toolbar;

        // 0x7 covers any source bit, so the view model and its countries are re-read on every kind
        // of change.
        if ((dirtyFlags & 0x7L) != 0) {

                // read fragment != null
                javaLangObjectNull = (fragment) != (null);
                if (javaLangObjectNull) {
                    // read fragment.viewModel
                    fragmentViewModel = (CountryListViewModel) fragment.viewModelDelegate.getValue();
                }

                if (fragmentViewModel != null) {
                    // read fragment.viewModel.countries
                    fragmentViewModelCountries = (LiveData) fragmentViewModel.countriesDelegate.getValue();
                }

                // Observes the current countries LiveData in slot 0; when the fragment or view
                // model is missing, this passes null and stops observing.
                updateLiveDataRegistration(0, fragmentViewModelCountries);


                if (fragmentViewModelCountries != null) {
                    // read fragment.viewModel.countries.getValue()
                    fragmentViewModelCountriesGetValue = (List) fragmentViewModelCountries.getValue();
                }

                // read fragment.viewModel.countries.getValue() != null
                fragmentViewModelCountriesGetValueJavaLangObjectNull = (fragmentViewModelCountriesGetValue) != (null);

            if ((dirtyFlags & 0x6L) != 0) {

                    // This reuses the fragment null check from the block above, which always ran
                    // because 0x6 lies within 0x7.
                    if (javaLangObjectNull) {
                        // read fragment.adapter
                        fragmentAdapter = (fragment).getAdapter();
                    }
            }
        }
        // One-time setup on full invalidation: attaching listeners and adding the divider drawable
        // to the list.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(mCallback162);
            ViewBindingsKt.setTextChangeListeners(this.searchEditText, null, mCallback163, null);
            RecyclerView recyclerView = this.recyclerView;
            ViewBindingsKt.addDividerDecoration(recyclerView, androidx.appcompat.content.res.AppCompatResources.getDrawable(recyclerView.getContext(), R.drawable.bg_items_picker_divider));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingsKt.updateItems(this.recyclerView, fragmentViewModelCountriesGetValue, false, false);
            // The progress bar's gone state follows whether a country list has arrived, so an
            // empty list also counts as loaded.
            ViewBindingsKt.setGone(this.progressBar, fragmentViewModelCountriesGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The adapter is resubmitted only when the fragment changed or everything was
            // invalidated.
            ViewBindingsKt.submitRecyclerState(this.recyclerView, fragmentAdapter, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone triggers every block, since both 0x7 and 0x6 include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
