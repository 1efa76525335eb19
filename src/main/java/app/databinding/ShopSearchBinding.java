/*
 * Binds a searchable picker made of a search field, a clear button, a results list and a progress
 * bar to a ShopCityPickerFragment variable. Typing pushes each query string into the fragment's
 * CountryViewModel search stream, the clear button dismisses the fragment, and the results list
 * shows the countries list held by that view model. The inner countries LiveData is watched in
 * local slot 0; its emissions and the variable setter OR bits into dirtyFlags. executeBindings
 * then reads those bits, updates the list, and hides the progress bar once a list is present.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.ItemBindingSet;
import callback.ClickHandler;
import callback.TextChangeHandler2;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.ui.fragment.shop.ShopCityPickerFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;
import app.shop.CountryViewModel;

public class ShopSearchBinding extends ShopFragmentBinding implements ClickHandler.Listener, TextChangeHandler2.Callback2 {

    @NonNull
    public final AppCompatImageButton clearButton;
    @Nullable
    public final View.OnClickListener mCallback17;
    @Nullable
    public final se.velrivik.pitch.utils.TextListener mCallback18;
    @NonNull
    public final AppCompatEditText searchField;
    @NonNull
    public final RecyclerView resultsList;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    // 0x1: countries LiveData, 0x2: shop state variable, 0x4: full rebind
    public long dirtyFlags = -1L;

    public ShopSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The base is told about one observed slot before the views are mapped; slot 0 later holds
        // the countries LiveData.
        super(bindingComponent, root, 1);
        // Five views are mapped by tag: the root LinearLayout at 0, whose tag is cleared but which
        // is not kept, then the clear button, search field, results list and progress bar.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null);
        ((LinearLayout) bindings[0]).setTag((String) null);
        this.clearButton = (AppCompatImageButton) bindings[1];
        this.clearButton.setTag((String) null);
        this.searchField = (AppCompatEditText) bindings[2];
        this.searchField.setTag((String) null);
        this.resultsList = (RecyclerView) bindings[3];
        this.resultsList.setTag((String) null);
        this.progressBar = (ContentLoadingProgressBar) bindings[4];
        this.progressBar.setTag((String) null);
        root.setTag(R.id.dataBinding, this);

        // Source ids 1 and 2 tell the click and text-change handlers apart; the callbacks below do
        // not read them.
        this.mCallback17 = new ClickHandler(this, 1);
        this.mCallback18 = new TextChangeHandler2(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 51 is accepted; it stores the fragment, marks bit 0x2 and schedules a rebind,
        // and any other id returns false.
        if (51 == variableId) {
            this.shopState = (ShopCityPickerFragment) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(51);
            this.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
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
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the countries LiveData registered in executeBindings; field id 0 means it
        // emitted and sets bit 0x1.
        switch (localFieldId) {
            case 0:
                return onChangeShopStateCityViewModelCountries((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeShopStateCityViewModelCountries(LiveData ShopStateCityViewModelCountries, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each text change is sent as a String to onNext of the view model's search query stream only
     * when the fragment, its view model and the query are all non-null; otherwise the change is
     * dropped.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, CharSequence query) {
        // shopState != null
        boolean shopStateJavaLangObjectNull = false;
        // shopState
        ShopCityPickerFragment shopState = this.shopState;
        // shopState.getCityViewModel()
        CountryViewModel shopStateCityViewModel = null;
        // shopState != null
        shopStateJavaLangObjectNull = (shopState) != (null);
        if (shopStateJavaLangObjectNull) {

            shopStateCityViewModel = shopState.getCityViewModel();

            boolean shopStateCityViewModelJavaLangObjectNull = false;
            shopStateCityViewModelJavaLangObjectNull = (shopStateCityViewModel) != (null);
            if (shopStateCityViewModelJavaLangObjectNull) {

                if (query != null) {
                    query.toString();

                    shopStateCityViewModel.getSearchQuery().onNext(query.toString());
                }
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // shopState != null
        boolean shopStateJavaLangObjectNull = false;
        // shopState
        ShopCityPickerFragment shopState = this.shopState;

        shopStateJavaLangObjectNull = (shopState) != (null);
        // The clear button does not empty the field; it dismisses the fragment when one is set.
        if (shopStateJavaLangObjectNull) {

            shopState.dismiss();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock lets changes made during this pass set
        // fresh bits for another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field state
        ShopCityPickerFragment shopState = this.shopState;
        List countries = null;
        // field state != null
        boolean shopStateJavaLangObjectNull = false;
        // field state.adapter
        ItemBindingSet adapter = null;
        // field state != null
        boolean stateVMJavaLangObjectNull = false;
        // read state.VM.countries().getValue() != null
        boolean stateVMCountriesGetValueJavaLangObjectNull = false;

        // 0x7 is any bit. getCountries() holds a LiveData as its value, so two reads are needed:
        // the held LiveData is registered in slot 0, and its value is the List shown.
        if ((dirtyFlags & 0x7L) != 0) {

                // read state.getCityViewModel()
                CountryViewModel stateCityViewModel = null;
                // read state.VM.countries()
                LiveData stateVMCountries = null;

                // read state != null
                shopStateJavaLangObjectNull = (shopState) != (null);
                if (shopStateJavaLangObjectNull) {
                    stateCityViewModel = shopState.getCityViewModel();
                }
                if (stateCityViewModel != null) {
                    stateVMCountries = (LiveData) stateCityViewModel.getCountries().getValue();
                }
                // Registering the current inner LiveData, or null when any link in the chain is
                // null, keeps slot 0 pointing at the LiveData in use now.
                updateLiveDataRegistration(0, stateVMCountries);

                if (stateVMCountries != null) {
                    // read state.VM.countries().getValue()
                    countries = (List) stateVMCountries.getValue();
                }
                // Example: before the first list arrives the value is null, so this flag is false,
                // setGone gets false and updateItems gets null; once a list is emitted, bit 0x1 is
                // set and the bar gets true.
                stateVMCountriesGetValueJavaLangObjectNull = (countries) != (null);
            // 0x6 is the variable bit or full rebind, so the adapter is re-read only then and not
            // on a countries emission.
            if ((dirtyFlags & 0x6L) != 0) {

                    stateVMJavaLangObjectNull = (shopState) != (null);
                    if (stateVMJavaLangObjectNull) {

                        // read state.adapter
                        adapter = shopState.getAdapter();
                    }
            }
        }
        // One-time wiring on full rebind: the click listener, the text listener in the second slot
        // of setTextChangeListeners, and a divider decoration drawn with bg_items_picker_divider.
        if ((dirtyFlags & 0x4L) != 0) {

            this.clearButton.setOnClickListener(mCallback17);
            ViewBindingsKt.setTextChangeListeners(this.searchField, null, this.mCallback18, null);
            RecyclerView recyclerView = this.resultsList;
            ViewBindingsKt.addDividerDecoration(recyclerView, AppCompatResources.getDrawable(recyclerView.getContext(), R.drawable.bg_items_picker_divider));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingsKt.updateItems(this.resultsList, countries, false, false);
            ViewBindingsKt.setGone(this.progressBar, stateVMCountriesGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Receives a null adapter when shopState is null.
            ViewBindingsKt.submitRecyclerState(this.resultsList, adapter, null);
        }
    }
}
