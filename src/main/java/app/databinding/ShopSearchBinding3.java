/*
 * Binds a district picker search screen to a DistrictPickerFragment. Typed text is pushed into the
 * view model's search query, the city LiveData fills the results list and hides the loading
 * indicator once loaded, and the back button dismisses the fragment. dirtyFlags uses bit 1 for a
 * change in the observed city list, bit 2 for a new fragment and bit 4 for a full invalidation.
 * The listeners, text watcher and list divider are installed on invalidation, the cities are
 * applied on any of the three bits, and the adapter bindings only on bits 2 and 4.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemBindingSet;
import app.shop.CityViewModel;
import callback.ClickHandler;
import callback.TextChangeHandler2;
import androidx.appcompat.content.res.AppCompatResources;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.ui.fragment.shop.DistrictPickerFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;

import java.util.List;

public class ShopSearchBinding3 extends ShopFragmentBinding2 implements ClickHandler.Listener, TextChangeHandler2.Callback2 {

    public final View.OnClickListener backClickListener;
    public final AppCompatEditText searchInput;
    public final se.velrivik.pitch.utils.TextListener textWatcher;
    public final ContentLoadingProgressBar loadingIndicator;
    public final RecyclerView resultsList;
    public final AppCompatImageButton backButton;
    public long dirtyFlags = -1;

    public ShopSearchBinding3(DataBindingComponent component, View view) {
        // Five slots filled from binding tags: root layout, back button, search input, results
        // list and loading indicator.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null));
    }

    private ShopSearchBinding3(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1);

        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);

        backButton = (AppCompatImageButton) bindings[1];
        backButton.setTag(null);

        searchInput = (AppCompatEditText) bindings[2];
        searchInput.setTag(null);

        resultsList = (RecyclerView) bindings[3];
        resultsList.setTag(null);

        loadingIndicator = (ContentLoadingProgressBar) bindings[4];
        loadingIndicator.setTag(null);

        view.setTag(R.id.dataBinding, this);

        backClickListener = new ClickHandler(this, 1);

        // Built with this binding as its callback; _internalCallbackOnTextChanged does not check
        // the id 2.
        textWatcher = new TextChangeHandler2(this, 2);

        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;

        List cities;
        boolean isCitiesNotNull;
        ItemBindingSet adapterBindings;

        synchronized (this) {

            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        DistrictPickerFragment view = this.viewModel;
        // 7 is bits 1, 2 and 4; 6 is bits 2 and 4, so a city list change alone does not re-read
        // the adapter bindings.
        final long VIEW_ADAPTER_BINDINGS_FLAG = 7;
        final long ADAPTER_BINDINGS_FLAG = 6;

        if ((dirtyFlags & VIEW_ADAPTER_BINDINGS_FLAG) != 0) {

            CityViewModel cityViewModel;

            if (view != null) {
                cityViewModel = view.getViewModel();
            } else {
                cityViewModel = null;
            }

            LiveData cityList;

            if (cityViewModel != null) {
                // getCities() itself is not observed; its current value, another LiveData, is the
                // one registered and read.
                cityList = (LiveData) cityViewModel.getCities().getValue();
            } else {
                cityList = null;
            }

            // Registering in slot 0 routes list changes to onFieldChange, which sets bit 1 and so
            // reruns this block.
            updateLiveDataRegistration(0, cityList);

            if (cityList != null) {
                cities = (List) cityList.getValue();
            } else {
                cities = null;
            }

            // While the list is null the indicator stays visible; once any list arrives, even an
            // empty one, it is hidden.
            isCitiesNotNull = cities != null;

            adapterBindings = (dirtyFlags & ADAPTER_BINDINGS_FLAG) != 0 && view != null
                    ? view.getAdapterBindings() : null;
        } else {
            adapterBindings = null;
            cities = null;
            isCitiesNotNull = false;
        }

        if ((dirtyFlags & 4) != 0) {

            this.backButton.setOnClickListener(this.backClickListener);

            ViewBindingsKt.setTextChangeListeners(this.searchInput, null, this.textWatcher, null);

            RecyclerView resultsList = this.resultsList;
            Drawable dividerDrawable = AppCompatResources.getDrawable(resultsList.getContext(), R.drawable.bg_items_picker_divider);

            ViewBindingsKt.addDividerDecoration(resultsList, dividerDrawable);
        }
        if ((dirtyFlags & VIEW_ADAPTER_BINDINGS_FLAG) != 0) {

            ViewBindingsKt.updateItems(this.resultsList, cities, false, false);

            // the progress indicator is gone once the city list has loaded
            ViewBindingsKt.setGone(this.loadingIndicator, isCitiesNotNull);
        }
        if ((dirtyFlags & ADAPTER_BINDINGS_FLAG) != 0) {

            // With a null fragment, this passes null adapter bindings.
            ViewBindingsKt.submitRecyclerState(this.resultsList, adapterBindings, null);
        }
    }

    @Override
    public final void _internalCallbackOnTextChanged(int callbackId, CharSequence text) {

        // localize variables for thread safety
        DistrictPickerFragment view = this.viewModel;

        if (view != null) {
            CityViewModel viewModel = view.getViewModel();

            // A null text or a missing view model drops the change. Otherwise the whole current
            // text becomes the new query: typing "Sto" sends "Sto" to onNext.
            if (viewModel != null && text != null) {
                text.toString();
                String query = text.toString();
                viewModel.getSearchQuery().onNext(query);
            }
        }
    }


    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg) {
        // localize variables for thread safety
        DistrictPickerFragment view = this.viewModel;

        if (view != null) {

            // Any callback id dismisses the fragment; only the back button's listener leads here.
            view.dismiss();
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData data = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        if (51 == variableId) {
            viewModel = (DistrictPickerFragment) variable;

            synchronized (this) {

                dirtyFlags |= 2;
            }

            notifyPropertyChanged(51);

            requestRebind();
        } else {

            return false;
        }

        return variableSet;
    }

}
