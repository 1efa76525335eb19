/*
 * Binds an address form to a ShopAddAddressFragment and its AddressViewModel with Android data
 * binding. A change in an observed LiveData, a new fragment from setVariable, or a call to
 * invalidateAll sets a bit in mDirtyFlags. The executeBindings pass that follows takes a copy of
 * those bits and clears them, reads only the affected values, re-registers their observers and
 * updates the matching views. Text watchers installed on a full rebind copy edited text back into
 * the view model. Seven ClickHandler callbacks route clicks to _internalCallbackOnClick, which
 * opens pickers, confirms deletion, resets the form, or validates every field and submits the
 * address through the repository API.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import adapters.TextBindingAdapter;
import callback.ClickHandler;
import app.shop.cart.DialogCancelAction;
import checkout.AddressViewModel;
import databinding.AddressValidation;
import checkout.ResetAndReloadAction;
import checkout.ResetFormAction;
import checkout.SaveAddressErrorHandler;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import events.ActionEvent;
import app.ui.handlers.RetryDeleteClickListener;
import app.data.ShopRepository;
import androidx.appcompat.content.res.AppCompatResources;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.request.shop.UpdateShopAddress;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.response.shop.Address;
import se.velrivik.pitch.ui.fragment.shop.cart.ShopAddAddressFragment;
import se.velrivik.pitch.utils.DialogDismissClickListener;
import se.velrivik.pitch.utils.FieldLiveData;
import se.velrivik.pitch.utils.PhoneNumberValidator;
import se.velrivik.pitch.utils.ViewBindingsKt;

/**
 * Implements ClickHandler.Listener so that each ClickHandler built in the constructor calls back
 * into _internalCallbackOnClick with its own source id. The super constructor fills the inherited
 * layout and button fields, and the views declared here are assigned below.
 */
public class ShopAddAddressBinding2 extends ShopAddAddressBinding implements ClickHandler.Listener {

    /**
     * Maps the ids of views that carry no binding expression to slots 26 to 31 of the array that
     * mapBindings fills, so the constructor can pick them up by index.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Source id 1: executeBindings attaches it to backButton, and a click calls the view model's
     * save().
     */
    public final View.OnClickListener mCallback1;
    /**
     * Source id 7: attached to saveButton; a click validates every field and submits the address.
     */
    public final View.OnClickListener mCallback2;
    /**
     * Source id 4: attached to cityPickerArea; a click calls showCityPicker(false) on the
     * fragment.
     */
    public final View.OnClickListener mCallback3;
    /**
     * Source id 5: attached to districtPickerArea; a click calls showDistrictPicker().
     */
    public final View.OnClickListener mCallback4;
    /**
     * Source id 2: attached to toolbarSaveButton; a click either queues a reset-and-reload action
     * or resets the form.
     */
    public final View.OnClickListener mCallback5;
    /**
     * Source id 3: attached to countryPickerArea; a click calls showCountryPicker(false, false).
     */
    public final View.OnClickListener mCallback6;
    /**
     * Source id 6: attached to deleteButton; a click opens the delete confirmation dialog.
     */
    public final View.OnClickListener mCallback7;
    /**
     * Slot 0, the root; it receives the fragment's top and bottom padding.
     */
    public final ConstraintLayout containerLayout;
    public final AppCompatImageButton backButton;
    /**
     * Shows the view model's cityInput, and fullNameListener writes typed text back into it.
     */
    public final AppCompatEditText addressLineEdit;
    /**
     * Receives the view model's countryName text; no watcher is installed on it, so the flow is
     * view model to view only.
     */
    public final AppCompatEditText extraAddressEdit;
    /**
     * Shows the view model's cityName with cityPredictions as its items, is written back by
     * countryListener, and is enabled only while a Country value is present.
     */
    public final AppCompatAutoCompleteTextView countryDropdown;
    /**
     * Shows districtName with regionPredictions as its items and is enabled by the same district
     * rule as districtLayout.
     */
    public final AppCompatAutoCompleteTextView cityDropdown;
    /**
     * Its text is the add title when the view model holds no Address and the edit title otherwise.
     */
    public final AppCompatTextView titleText;
    /**
     * Shows addressField with addressPredictions as its items; addressListener writes edits back.
     */
    public final AppCompatAutoCompleteTextView addressDropdown;
    public final AppCompatEditText zipCodeEdit;
    /**
     * Carries mCallback5, whose click resets the form or queues a reset-and-reload action.
     */
    public final AppCompatImageButton toolbarSaveButton;
    /**
     * Tied to the view model's isBusy through setGone.
     */
    public final ContentLoadingProgressBar progressBar;
    public final AppCompatEditText fullNameEdit;
    public final AppCompatEditText phoneEdit;
    /**
     * Text and background follow whether the current user's email is confirmed.
     */
    public final AppCompatTextView verifiedLabel;
    /**
     * Pending-change bits, always touched under synchronized(this): handlers and setVariable OR
     * bits in, invalidateAll overwrites the value with bit 27, and executeBindings copies it and
     * resets it to zero. After construction only bits 0 to 27 are stored here; executeBindings
     * adds higher bits only to its local copy.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must match the casts in the private constructor: 26 is the
        // LinearLayout, 27 the divider View, 28 the NestedScrollView, 29 the Guideline, 30 the
        // RelativeLayout and 31 the AppCompatTextView passed to super.
        sViewsWithIds.put(io.intercom.android.R.id.toolbar, 26);
        sViewsWithIds.put(R.id.toolbar_divider, 27);
        sViewsWithIds.put(R.id.address_scroll, 28);
        sViewsWithIds.put(R.id.guide_line_center, 29);
        sViewsWithIds.put(R.id.address_email_inputLayout, 30);
        sViewsWithIds.put(R.id.address_email_hint, 31);
    }

    /**
     * mapBindings walks the inflated tree into a 32-slot array, with 0 to 25 for tagged views and
     * 26 to 31 for the ids in sViewsWithIds, and hands it to the private constructor.
     */
    public ShopAddAddressBinding2(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 32, null, sViewsWithIds));
    }

    private ShopAddAddressBinding2(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        // The 26 passed to super is the number of local field ids. It matches cases 0 to 25 of
        // onFieldChange and the registration slots used in executeBindings.
        super(dataBindingComponent, root, 26, (AppCompatTextView) objects[31], (RelativeLayout) objects[30], (TextInputLayout) objects[5], (TextInputLayout) objects[7], (NestedScrollView) objects[28], (MaterialButton) objects[24], (MaterialButton) objects[25], (TextInputLayout) objects[14], (TextInputLayout) objects[11], (TextInputLayout) objects[17], (TextInputLayout) objects[20], (View) objects[16], (View) objects[13], (View) objects[19], (TextInputLayout) objects[22], (Guideline) objects[29], (LinearLayout) objects[26], (View) objects[27]);
        // Starts as all ones, but invalidateAll at the end of this constructor replaces it with
        // the single full-rebind bit.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate each bound view.
        this.fullNameLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.deleteButton.setTag(null);
        this.saveButton.setTag(null);
        this.cityLayout.setTag(null);
        this.countryLayout.setTag(null);
        this.districtLayout.setTag(null);
        this.addressLayout.setTag(null);
        this.cityPickerArea.setTag(null);
        this.countryPickerArea.setTag(null);
        this.districtPickerArea.setTag(null);
        this.zipCodeLayout.setTag(null);
        this.containerLayout = (ConstraintLayout) objects[0];
        this.containerLayout.setTag(null);
        this.backButton = (AppCompatImageButton) objects[1];
        this.backButton.setTag(null);
        this.addressLineEdit = (AppCompatEditText) objects[10];
        this.addressLineEdit.setTag(null);
        this.extraAddressEdit = (AppCompatEditText) objects[12];
        this.extraAddressEdit.setTag(null);
        this.countryDropdown = (AppCompatAutoCompleteTextView) objects[15];
        this.countryDropdown.setTag(null);
        this.cityDropdown = (AppCompatAutoCompleteTextView) objects[18];
        this.cityDropdown.setTag(null);
        this.titleText = (AppCompatTextView) objects[2];
        this.titleText.setTag(null);
        this.addressDropdown = (AppCompatAutoCompleteTextView) objects[21];
        this.addressDropdown.setTag(null);
        this.zipCodeEdit = (AppCompatEditText) objects[23];
        this.zipCodeEdit.setTag(null);
        this.toolbarSaveButton = (AppCompatImageButton) objects[3];
        this.toolbarSaveButton.setTag(null);
        this.progressBar = (ContentLoadingProgressBar) objects[4];
        this.progressBar.setTag(null);
        this.fullNameEdit = (AppCompatEditText) objects[6];
        this.fullNameEdit.setTag(null);
        this.phoneEdit = (AppCompatEditText) objects[8];
        this.phoneEdit.setTag(null);
        this.verifiedLabel = (AppCompatTextView) objects[9];
        this.verifiedLabel.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so that it can be looked up from
        // the root view.
        root.setTag(R.id.dataBinding, this);
        // The second argument is the source id handed back to _internalCallbackOnClick. The field
        // numbers do not follow the ids, so check that switch before reassigning a callback.
        this.mCallback5 = new ClickHandler(this, 2);
        this.mCallback6 = new ClickHandler(this, 3);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback7 = new ClickHandler(this, 6);
        this.mCallback2 = new ClickHandler(this, 7);
        this.mCallback3 = new ClickHandler(this, 4);
        this.mCallback4 = new ClickHandler(this, 5);
        // Schedules the first pass with bit 27 set, which evaluates every expression and installs
        // the click listeners and text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 134217728L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAddressField((FieldLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelPendingCount((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelCityInput((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelEditing((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelPhoneError((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelRegionPredictions((LiveData<List<String>>) object, fieldId);
            case 6:
                return onChangeViewModelPendingCountCopy((MutableLiveData<Integer>) object, fieldId);
            case 7:
                return onChangeViewModelStreetError((MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeViewModelCity((FieldLiveData<Address.City>) object, fieldId);
            case 9:
                return onChangeViewModelZipCodeField((FieldLiveData<String>) object, fieldId);
            case 10:
                return onChangeViewModelCityPredictions((LiveData<List<String>>) object, fieldId);
            case 11:
                return onChangeViewModelAddressError((MutableLiveData<String>) object, fieldId);
            case 12:
                return onChangeViewModelCountry((FieldLiveData<Address.Country>) object, fieldId);
            case 13:
                return onChangeViewModelZipError((MutableLiveData<String>) object, fieldId);
            case 14:
                return onChangeViewModelCountryName((MutableLiveData<String>) object, fieldId);
            case 15:
                return onChangeViewModelFullNameField((FieldLiveData<String>) object, fieldId);
            case 16:
                return onChangeViewModelCityName((FieldLiveData<String>) object, fieldId);
            case 17:
                return onChangeViewModelCountryError((MutableLiveData<String>) object, fieldId);
            case 18:
                return onChangeViewModelDistrictError((MutableLiveData<String>) object, fieldId);
            case 19:
                return onChangeViewModelNameError((MutableLiveData<String>) object, fieldId);
            case 20:
                return onChangeViewModelMobilePhoneField((FieldLiveData<String>) object, fieldId);
            case 21:
                return onChangeCurrentUserUserData((LiveData<User>) object, fieldId);
            case 22:
                return onChangeViewModelUseDictionaries((MutableLiveData<Boolean>) object, fieldId);
            case 23:
                return onChangeViewModelDistrictName((FieldLiveData<String>) object, fieldId);
            case 24:
                return onChangeViewModelAddressPredictions((LiveData<List<String>>) object, fieldId);
            case 25:
                return onChangeViewModelIsBusy((MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Bit 0 tracks the view model's addressField, which feeds addressDropdown's text. Here and in
     * each handler below, only fieldId 0, the whole-value change a LiveData reports, sets a bit;
     * any other id returns false and requests no rebind.
     */
    private boolean onChangeViewModelAddressField(FieldLiveData<String> addressField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 1 tracks registration 1, the fragment's paddingTop, which sets the container's top
     * padding.
     */
    private boolean onChangeViewModelPendingCount(MutableLiveData<Integer> pendingCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 2 tracks cityInput, which is shown in addressLineEdit.
     */
    private boolean onChangeViewModelCityInput(MutableLiveData<String> cityInput, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 3 tracks editing, which drives the back button's focus, clickability and visibility.
     */
    private boolean onChangeViewModelEditing(MutableLiveData<Boolean> editing, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 4 tracks phoneError, which is shown on phoneLayout.
     */
    private boolean onChangeViewModelPhoneError(MutableLiveData<String> phoneError, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 5 tracks regionPredictions, which are the items of cityDropdown.
     */
    private boolean onChangeViewModelRegionPredictions(LiveData<List<String>> regionPredictions, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 6 tracks registration 6, the fragment's paddingBottom.
     */
    private boolean onChangeViewModelPendingCountCopy(MutableLiveData<Integer> pendingCountCopy, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Bit 7 tracks registration 7, zipError on zipCodeLayout.
     */
    private boolean onChangeViewModelStreetError(MutableLiveData<String> streetError, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Bit 8 tracks the selected City. It is part of countryMask, so a city change re-runs the
     * whole district rule.
     */
    private boolean onChangeViewModelCity(FieldLiveData<Address.City> city, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Bit 9 tracks zipCodeField, which is shown in zipCodeEdit.
     */
    private boolean onChangeViewModelZipCodeField(FieldLiveData<String> zipCodeField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Bit 10 tracks cityPredictions, which are the items of countryDropdown.
     */
    private boolean onChangeViewModelCityPredictions(LiveData<List<String>> cityPredictions, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Bit 11 tracks registration 11, the view model's cityError field, which is shown on
     * cityLayout.
     */
    private boolean onChangeViewModelAddressError(MutableLiveData<String> addressError, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Bit 12 tracks the Country object, which decides countrySelected and, through countryMask,
     * the district rule.
     */
    private boolean onChangeViewModelCountry(FieldLiveData<Address.Country> country, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    /**
     * Bit 13 tracks registration 13, districtError on districtLayout.
     */
    private boolean onChangeViewModelZipError(MutableLiveData<String> zipError, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    /**
     * Bit 14 tracks countryName, which is shown in extraAddressEdit.
     */
    private boolean onChangeViewModelCountryName(MutableLiveData<String> countryName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        return true;
    }

    private boolean onChangeViewModelFullNameField(FieldLiveData<String> fullNameField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        return true;
    }

    /**
     * Bit 16 tracks cityName, which is shown in countryDropdown.
     */
    private boolean onChangeViewModelCityName(FieldLiveData<String> cityName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        return true;
    }

    private boolean onChangeViewModelCountryError(MutableLiveData<String> countryError, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 131072;
        }
        return true;
    }

    /**
     * Bit 18 tracks registration 18, addressError on addressLayout.
     */
    private boolean onChangeViewModelDistrictError(MutableLiveData<String> districtError, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 262144;
        }
        return true;
    }

    /**
     * Bit 19 tracks nameError on fullNameLayout.
     */
    private boolean onChangeViewModelNameError(MutableLiveData<String> nameError, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 524288;
        }
        return true;
    }

    private boolean onChangeViewModelMobilePhoneField(FieldLiveData<String> mobilePhoneField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1048576;
        }
        return true;
    }

    /**
     * Bit 21 tracks the CurrentUser user LiveData. It is left out of the view-model masks and
     * reaches only verifiedLabel.
     */
    private boolean onChangeCurrentUserUserData(LiveData<User> userData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2097152;
        }
        return true;
    }

    /**
     * Bit 22 tracks useDictionaries, which switches the dropdowns between typing and picker mode
     * and is part of countryMask.
     */
    private boolean onChangeViewModelUseDictionaries(MutableLiveData<Boolean> useDictionaries, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4194304;
        }
        return true;
    }

    /**
     * Bit 23 tracks districtName, which is shown in cityDropdown.
     */
    private boolean onChangeViewModelDistrictName(FieldLiveData<String> districtName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8388608;
        }
        return true;
    }

    private boolean onChangeViewModelAddressPredictions(LiveData<List<String>> addressPredictions, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16777216;
        }
        return true;
    }

    /**
     * Bit 25 tracks isBusy, which drives progressBar.
     */
    private boolean onChangeViewModelIsBusy(MutableLiveData<Boolean> isBusy, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 33554432;
        }
        return true;
    }

    /**
     * Accepts only variable id 51, the fragment; any other id returns false and changes nothing.
     * Storing the fragment sets bit 26, which passes every 0xc, 0xd and 0xe mask, so the next pass
     * re-reads the view model and re-registers its LiveData. It does not pass the bit-27 listener
     * block or the user mask.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (51 != variableId) {
            return false;
        }
        fragment = (ShopAddAddressFragment) variable;
        synchronized (this) {
            this.mDirtyFlags |= 67108864;
        }
        notifyPropertyChanged(51);
        requestRebind();
        return true;
    }

    /**
     * Inverse binding for addressLineEdit: each text change is written into the view model's
     * cityInput. Every step is null-checked, so edits made while no fragment or view model is
     * present are dropped.
     */
    public InverseBindingListener fullNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextBindingAdapter.getTextString(addressLineEdit);
            ShopAddAddressFragment fragment = ShopAddAddressBinding2.this.fragment;
            if (fragment != null) {
                AddressViewModel viewModel = fragment.getAddressViewModel();
                if (viewModel != null) {
                    MutableLiveData<String> cityInput = viewModel.getCityInput();
                    if (cityInput != null) {
                        cityInput.setValue(textString);
                    }
                }
            }
        }
    };

    /**
     * Writes countryDropdown's text into the view model's cityName, the same value executeBindings
     * shows in that view.
     */
    public InverseBindingListener countryListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextBindingAdapter.getTextString(countryDropdown);
            ShopAddAddressFragment fragment = ShopAddAddressBinding2.this.fragment;
            if (fragment != null) {
                AddressViewModel viewModel = fragment.getAddressViewModel();
                if (viewModel != null) {
                    FieldLiveData<String> countryName = viewModel.getCityName();
                    if (countryName != null) {
                        countryName.setValue(textString);
                    }
                }
            }
        }
    };

    /**
     * Writes addressDropdown's text into addressField, the value that also fills that view.
     */
    public InverseBindingListener addressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextBindingAdapter.getTextString(addressDropdown);
            ShopAddAddressFragment fragment = ShopAddAddressBinding2.this.fragment;
            if (fragment != null) {
                AddressViewModel viewModel = fragment.getAddressViewModel();
                if (viewModel != null) {
                    FieldLiveData<String> addressField = viewModel.getAddressField();
                    if (addressField != null) {
                        addressField.setValue(textString);
                    }
                }
            }
        }
    };

    /**
     * Writes zipCodeEdit's text into zipCodeField.
     */
    public InverseBindingListener zipCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextBindingAdapter.getTextString(zipCodeEdit);
            ShopAddAddressFragment fragment = ShopAddAddressBinding2.this.fragment;
            if (fragment != null) {
                AddressViewModel viewModel = fragment.getAddressViewModel();
                if (viewModel != null) {
                    FieldLiveData<String> zipCodeField = viewModel.getZipCodeField();
                    if (zipCodeField != null) {
                        zipCodeField.setValue(textString);
                    }
                }
            }
        }
    };

    /**
     * Writes fullNameEdit's text into fullNameField, which save validation later checks for
     * blankness.
     */
    public InverseBindingListener cityListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextBindingAdapter.getTextString(fullNameEdit);
            ShopAddAddressFragment fragment = ShopAddAddressBinding2.this.fragment;
            if (fragment != null) {
                AddressViewModel viewModel = fragment.getAddressViewModel();
                if (viewModel != null) {
                    FieldLiveData<String> fullNameField = viewModel.getFullNameField();
                    if (fullNameField != null) {
                        fullNameField.setValue(textString);
                    }
                }
            }
        }
    };

    /**
     * Writes phoneEdit's text into mobilePhoneField, the value that save validation parses as a
     * phone number.
     */
    public InverseBindingListener districtListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextBindingAdapter.getTextString(phoneEdit);
            ShopAddAddressFragment fragment = ShopAddAddressBinding2.this.fragment;
            if (fragment != null) {
                AddressViewModel viewModel = fragment.getAddressViewModel();
                if (viewModel != null) {
                    FieldLiveData<String> mobilePhoneField = viewModel.getMobilePhoneField();
                    if (mobilePhoneField != null) {
                        mobilePhoneField.setValue(textString);
                    }
                }
            }
        }
    };

    /**
     * Every view update below is gated on a mask made of bits 26 and 27 plus the bits of the
     * values it reads. A single LiveData change therefore touches only its own views, while a new
     * fragment or a full rebind touches all of them.
     */
    @Override
    public void executeBindings() {
        // Bits 0-25 follow the observed LiveData, bit 26 the fragment variable and bit 27 a full rebind;
        // the higher bits record which branch of a conditional expression was taken.
        long dirtyFlags;
        // Copying and zeroing under one lock means a change reported while this method runs sets a
        // fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // A local copy keeps the whole pass on one fragment even if setVariable replaces it
        // meanwhile.
        ShopAddAddressFragment fragment = this.fragment;
        // Bit 35 by default; the later dictionaries block swaps it for bit 34 when useDictionaries
        // is false.
        long dictionaryFlag = 34359738368L;
        Boolean useDictionariesValue;
        boolean notUsingDictionaries;
        List regionPredictions;
        String addressText;
        String cityInputText;
        String zipCodeText;
        String fullNameText;
        String countryErrorText;
        String nameErrorText;
        String mobilePhoneText;
        int paddingTopValue;
        String titleString;
        List cityPredictions;
        List addressPredictions;
        boolean dropdownsEditable;
        boolean countrySelected;
        String districtErrorText;
        String cityNameText;
        int paddingBottomValue;
        boolean isNewAddress;
        String countryNameText;
        boolean editing;
        String phoneErrorText;
        String cityErrorText;
        String addressErrorText;
        String districtNameText;
        String zipErrorText;
        boolean notBusy;
        Drawable districtDrawable;
        Drawable cityDrawable;
        LiveData useDictionariesData;
        AddressViewModel viewModel;
        boolean notEditing;
        // The inner branch either fills every local and leaves through break readValues, or
        // control falls to the resets after the if, which give every local a definite value. The
        // two padding values are set before the inner test and are not reset there.
        readValues: {
            // 0xfdfffff is bits 0 to 27 without bit 21, the user bit, which is handled after this
            // block.
            if ((0xfdfffffL & dirtyFlags) != 0L) {
                // Bits 1, 26 and 27; the padding LiveData belong to the fragment itself, not to
                // the view model.
                if ((dirtyFlags & 0xc000002L) != 0L) {
                    LiveData paddingTopData;
                    if (fragment != null) {
                        paddingTopData = fragment.paddingTop;
                    } else {
                        paddingTopData = null;
                    }
                    // Moves the observer in slot 1 to the current LiveData, so a replaced
                    // fragment's LiveData stops reporting; a null argument unregisters the slot.
                    updateLiveDataRegistration(1, paddingTopData);
                    // safeUnbox turns a missing LiveData or a null value into 0 px.
                    paddingTopValue = ViewDataBinding.safeUnbox(paddingTopData != null ? (Integer) paddingTopData.getValue() : null);
                } else {
                    paddingTopValue = 0;
                }
                if ((dirtyFlags & 0xc000040L) != 0L) {
                    LiveData paddingBottomData;
                    if (fragment != null) {
                        paddingBottomData = fragment.paddingBottom;
                    } else {
                        paddingBottomData = null;
                    }
                    updateLiveDataRegistration(6, paddingBottomData);
                    paddingBottomValue = ViewDataBinding.safeUnbox(paddingBottomData != null ? (Integer) paddingBottomData.getValue() : null);
                } else {
                    paddingBottomValue = 0;
                }
                // 0xfdfffbd also drops bits 1 and 6, so a padding-only change skips the view
                // model. For example, bit 6 alone gives 0x40 & 0xfdfffbd = 0, so only
                // paddingBottom is read and the other locals fall to the resets.
                if ((dirtyFlags & 0xfdfffbdL) != 0L) {
                    if (fragment != null) {
                        viewModel = fragment.getAddressViewModel();
                    } else {
                        viewModel = null;
                    }
                    if ((dirtyFlags & 0xc000001L) != 0L) {
                        LiveData addressData;
                        if (viewModel != null) {
                            addressData = viewModel.getAddressField();
                        } else {
                            addressData = null;
                        }
                        // Each getter is followed by re-registration in its slot, so observation
                        // follows whichever LiveData the current view model returns.
                        updateLiveDataRegistration(0, addressData);
                        if (addressData != null) {
                            addressText = (String) addressData.getValue();
                        } else {
                            addressText = null;
                        }
                    } else {
                        addressText = null;
                    }
                    if ((dirtyFlags & 0xc000004L) != 0L) {
                        LiveData cityInputData;
                        if (viewModel != null) {
                            cityInputData = viewModel.getCityInput();
                        } else {
                            cityInputData = null;
                        }
                        updateLiveDataRegistration(2, cityInputData);
                        if (cityInputData != null) {
                            cityInputText = (String) cityInputData.getValue();
                        } else {
                            cityInputText = null;
                        }
                    } else {
                        cityInputText = null;
                    }
                    if ((dirtyFlags & 0xc000008L) != 0L) {
                        LiveData editingData;
                        if (viewModel != null) {
                            editingData = viewModel.getEditing();
                        } else {
                            editingData = null;
                        }
                        updateLiveDataRegistration(3, editingData);
                        editing = ViewDataBinding.safeUnbox(editingData != null ? (Boolean) editingData.getValue() : null);
                        // notEditing gates the back button; a null editing value unboxes to false,
                        // which leaves the button focusable and clickable.
                        notEditing = ViewDataBinding.safeUnbox(!editing);
                    } else {
                        editing = false;
                        notEditing = false;
                    }
                    if ((dirtyFlags & 0xc000010L) != 0L) {
                        LiveData phoneErrorData;
                        if (viewModel != null) {
                            phoneErrorData = viewModel.getPhoneError();
                        } else {
                            phoneErrorData = null;
                        }
                        updateLiveDataRegistration(4, phoneErrorData);
                        if (phoneErrorData != null) {
                            phoneErrorText = (String) phoneErrorData.getValue();
                        } else {
                            phoneErrorText = null;
                        }
                    } else {
                        phoneErrorText = null;
                    }
                    if ((dirtyFlags & 0xc000020L) != 0L) {
                        LiveData<List<String>> regionPredictionsData;
                        if (viewModel != null) {
                            regionPredictionsData = viewModel.getRegionPredictions();
                        } else {
                            regionPredictionsData = null;
                        }
                        updateLiveDataRegistration(5, regionPredictionsData);
                        if (regionPredictionsData != null) {
                            regionPredictions = regionPredictionsData.getValue();
                        } else {
                            regionPredictions = null;
                        }
                    } else {
                        regionPredictions = null;
                    }
                    if ((dirtyFlags & 0xc000080L) != 0L) {
                        LiveData zipErrorData;
                        if (viewModel != null) {
                            zipErrorData = viewModel.getZipError();
                        } else {
                            zipErrorData = null;
                        }
                        updateLiveDataRegistration(7, zipErrorData);
                        if (zipErrorData != null) {
                            zipErrorText = (String) zipErrorData.getValue();
                        } else {
                            zipErrorText = null;
                        }
                    } else {
                        zipErrorText = null;
                    }
                    if ((dirtyFlags & 0xc000200L) != 0L) {
                        LiveData zipCodeData;
                        if (viewModel != null) {
                            zipCodeData = viewModel.getZipCodeField();
                        } else {
                            zipCodeData = null;
                        }
                        updateLiveDataRegistration(9, zipCodeData);
                        if (zipCodeData != null) {
                            zipCodeText = (String) zipCodeData.getValue();
                        } else {
                            zipCodeText = null;
                        }
                    } else {
                        zipCodeText = null;
                    }
                    if ((dirtyFlags & 0xc000400L) != 0L) {
                        LiveData<List<String>> cityPredictionsData;
                        if (viewModel != null) {
                            cityPredictionsData = viewModel.getCityPredictions();
                        } else {
                            cityPredictionsData = null;
                        }
                        updateLiveDataRegistration(10, cityPredictionsData);
                        if (cityPredictionsData != null) {
                            cityPredictions = cityPredictionsData.getValue();
                        } else {
                            cityPredictions = null;
                        }
                    } else {
                        cityPredictions = null;
                    }
                    if ((dirtyFlags & 0xc000800L) != 0L) {
                        LiveData cityErrorData;
                        if (viewModel != null) {
                            // cityError is read as a field rather than through a getter and is
                            // registered in slot 11.
                            cityErrorData = viewModel.cityError;
                        } else {
                            cityErrorData = null;
                        }
                        updateLiveDataRegistration(11, cityErrorData);
                        if (cityErrorData != null) {
                            cityErrorText = (String) cityErrorData.getValue();
                        } else {
                            cityErrorText = null;
                        }
                    } else {
                        cityErrorText = null;
                    }
                    // Bits 8, 12, 22, 26 and 27. A change to the city, the country, the
                    // dictionaries flag or either fragment bit re-derives countrySelected.
                    long countryMask = dirtyFlags & 0xc401100L;
                    if (countryMask != 0L) {
                        LiveData countryData;
                        if (viewModel != null) {
                            countryData = viewModel.getCountry();
                        } else {
                            countryData = null;
                        }
                        updateLiveDataRegistration(12, countryData);
                        // countrySelected only tests that a Country object is present; the country
                        // name text plays no part.
                        if ((countryData != null ? (Address.Country) countryData.getValue() : null) != null) {
                            countrySelected = true;
                        } else {
                            countrySelected = false;
                        }
                        if (countryMask != 0L) {
                            if (countrySelected) {
                                // Bit 31 marks a present country; it later triggers the
                                // dictionaries re-read and the city check. Bit 30 marks the other
                                // branch.
                                dirtyFlags |= 0x80000000L;
                            } else {
                                dirtyFlags |= 0x40000000L;
                            }
                        }
                    } else {
                        countrySelected = false;
                    }
                    if ((dirtyFlags & 0xc002000L) != 0L) {
                        LiveData districtErrorData;
                        if (viewModel != null) {
                            districtErrorData = viewModel.getDistrictError();
                        } else {
                            districtErrorData = null;
                        }
                        updateLiveDataRegistration(13, districtErrorData);
                        if (districtErrorData != null) {
                            districtErrorText = (String) districtErrorData.getValue();
                        } else {
                            districtErrorText = null;
                        }
                    } else {
                        districtErrorText = null;
                    }
                    // The title and delete button depend only on the fragment bits because
                    // getAddress() returns a plain value, not an observed LiveData. A change to it
                    // shows up only after setVariable or invalidateAll.
                    long fragmentMask = dirtyFlags & 0xc000000L;
                    if (fragmentMask != 0L) {
                        Address address;
                        if (viewModel != null) {
                            address = viewModel.getAddress();
                        } else {
                            address = null;
                        }
                        // A null Address means a new entry: the title uses shop_cart_add_address
                        // and deleteButton is passed to setGone with true.
                        if (address == null) {
                            isNewAddress = true;
                        } else {
                            isNewAddress = false;
                        }
                        if (fragmentMask != 0L) {
                            // Bit 41 marks a new address and bit 40 an existing one.
                            dirtyFlags |= isNewAddress ? 2199023255552L : 1099511627776L;
                        }
                        if (isNewAddress) {
                            titleString = titleText.getResources().getString(R.string.shop_cart_add_address);
                        } else {
                            titleString = titleText.getResources().getString(R.string.shop_cart_edit_address);
                        }
                    } else {
                        isNewAddress = false;
                        titleString = null;
                    }
                    if ((dirtyFlags & 0xc004000L) != 0L) {
                        LiveData countryNameData;
                        if (viewModel != null) {
                            countryNameData = viewModel.getCountryName();
                        } else {
                            countryNameData = null;
                        }
                        updateLiveDataRegistration(14, countryNameData);
                        if (countryNameData != null) {
                            countryNameText = (String) countryNameData.getValue();
                        } else {
                            countryNameText = null;
                        }
                    } else {
                        countryNameText = null;
                    }
                    if ((dirtyFlags & 0xc008000L) != 0L) {
                        LiveData fullNameData;
                        if (viewModel != null) {
                            fullNameData = viewModel.getFullNameField();
                        } else {
                            fullNameData = null;
                        }
                        updateLiveDataRegistration(15, fullNameData);
                        if (fullNameData != null) {
                            fullNameText = (String) fullNameData.getValue();
                        } else {
                            fullNameText = null;
                        }
                    } else {
                        fullNameText = null;
                    }
                    if ((dirtyFlags & 0xc010000L) != 0L) {
                        LiveData cityNameData;
                        if (viewModel != null) {
                            cityNameData = viewModel.getCityName();
                        } else {
                            cityNameData = null;
                        }
                        updateLiveDataRegistration(16, cityNameData);
                        if (cityNameData != null) {
                            cityNameText = (String) cityNameData.getValue();
                        } else {
                            cityNameText = null;
                        }
                    } else {
                        cityNameText = null;
                    }
                    if ((dirtyFlags & 0xc020000L) != 0L) {
                        LiveData countryErrorData;
                        if (viewModel != null) {
                            countryErrorData = viewModel.getCountryError();
                        } else {
                            countryErrorData = null;
                        }
                        updateLiveDataRegistration(17, countryErrorData);
                        if (countryErrorData != null) {
                            countryErrorText = (String) countryErrorData.getValue();
                        } else {
                            countryErrorText = null;
                        }
                    } else {
                        countryErrorText = null;
                    }
                    if ((dirtyFlags & 0xc040000L) != 0L) {
                        LiveData addressErrorData;
                        if (viewModel != null) {
                            addressErrorData = viewModel.getAddressError();
                        } else {
                            addressErrorData = null;
                        }
                        updateLiveDataRegistration(18, addressErrorData);
                        if (addressErrorData != null) {
                            addressErrorText = (String) addressErrorData.getValue();
                        } else {
                            addressErrorText = null;
                        }
                    } else {
                        addressErrorText = null;
                    }
                    if ((dirtyFlags & 0xc080000L) != 0L) {
                        LiveData nameErrorData;
                        if (viewModel != null) {
                            nameErrorData = viewModel.getNameError();
                        } else {
                            nameErrorData = null;
                        }
                        updateLiveDataRegistration(19, nameErrorData);
                        if (nameErrorData != null) {
                            nameErrorText = (String) nameErrorData.getValue();
                        } else {
                            nameErrorText = null;
                        }
                    } else {
                        nameErrorText = null;
                    }
                    if ((dirtyFlags & 0xc100000L) != 0L) {
                        LiveData mobilePhoneData;
                        if (viewModel != null) {
                            mobilePhoneData = viewModel.getMobilePhoneField();
                        } else {
                            mobilePhoneData = null;
                        }
                        updateLiveDataRegistration(20, mobilePhoneData);
                        if (mobilePhoneData != null) {
                            mobilePhoneText = (String) mobilePhoneData.getValue();
                        } else {
                            mobilePhoneText = null;
                        }
                    } else {
                        mobilePhoneText = null;
                    }
                    // Bits 22, 26 and 27.
                    long dictionariesMask = dirtyFlags & 0xc400000L;
                    if (dictionariesMask != 0L) {
                        if (viewModel != null) {
                            useDictionariesData = viewModel.getUseDictionaries();
                        } else {
                            useDictionariesData = null;
                        }
                        updateLiveDataRegistration(22, useDictionariesData);
                        if (useDictionariesData != null) {
                            useDictionariesValue = (Boolean) useDictionariesData.getValue();
                        } else {
                            useDictionariesValue = null;
                        }
                        // A missing LiveData or a null value unboxes to false, which selects
                        // free-text mode.
                        boolean useDictionaries = ViewDataBinding.safeUnbox(useDictionariesValue);
                        if (dictionariesMask != 0L) {
                            if (useDictionaries) {
                                // Dictionary mode sets bits 33 and 35; free-text mode sets bits 32
                                // and 34.
                                dirtyFlags = dirtyFlags | 0x200000000L | 0x800000000L;
                            } else {
                                dirtyFlags = dirtyFlags | 0x100000000L | 0x400000000L;
                            }
                        }
                        notUsingDictionaries = !useDictionaries;
                        Context context;
                        int drawableRes;
                        // Dictionary mode gives both dropdowns the down-arrow drawable and
                        // free-text mode gives them ic_placeholder. districtDrawable goes to
                        // cityDropdown and cityDrawable to countryDropdown, each loaded with its
                        // own view's context.
                        if (useDictionaries) {
                            context = cityDropdown.getContext();
                            drawableRes = R.drawable.ic_arrow_down_main_disableable;
                        } else {
                            context = cityDropdown.getContext();
                            drawableRes = R.drawable.ic_placeholder;
                        }
                        districtDrawable = AppCompatResources.getDrawable(context, drawableRes);
                        if (useDictionaries) {
                            cityDrawable = AppCompatResources.getDrawable(countryDropdown.getContext(),
                                    R.drawable.ic_arrow_down_main_disableable);
                        } else {
                            cityDrawable = AppCompatResources.getDrawable(countryDropdown.getContext(), R.drawable.ic_placeholder);
                        }
                        // With a country present, bit 29 marks free-text mode and bit 28
                        // dictionary mode; only bit 28 leads to reading the selected City.
                        if ((dirtyFlags & 0x80000000L) != 0L) {
                            if (notUsingDictionaries) {
                                dirtyFlags |= 0x20000000L;
                            } else {
                                dirtyFlags |= 0x10000000L;
                            }
                        }
                        // True only in free-text mode, where both dropdowns take focus for typing.
                        dropdownsEditable = ViewDataBinding.safeUnbox(notUsingDictionaries);
                    } else {
                        cityDrawable = null;
                        notUsingDictionaries = false;
                        dropdownsEditable = false;
                        districtDrawable = null;
                        useDictionariesData = null;
                        useDictionariesValue = null;
                    }
                    if ((dirtyFlags & 0xc800000L) != 0L) {
                        LiveData districtNameData;
                        if (viewModel != null) {
                            districtNameData = viewModel.getDistrictName();
                        } else {
                            districtNameData = null;
                        }
                        updateLiveDataRegistration(23, districtNameData);
                        if (districtNameData != null) {
                            districtNameText = (String) districtNameData.getValue();
                        } else {
                            districtNameText = null;
                        }
                    } else {
                        districtNameText = null;
                    }
                    // Bits 24, 26 and 27.
                    if ((dirtyFlags & 0xd000000L) != 0L) {
                        LiveData<List<String>> addressPredictionsData;
                        if (viewModel != null) {
                            addressPredictionsData = viewModel.getAddressPredictions();
                        } else {
                            addressPredictionsData = null;
                        }
                        updateLiveDataRegistration(24, addressPredictionsData);
                        if (addressPredictionsData != null) {
                            addressPredictions = addressPredictionsData.getValue();
                        } else {
                            addressPredictions = null;
                        }
                    } else {
                        addressPredictions = null;
                    }
                    // Bits 25, 26 and 27. notBusy negates isBusy, and a null value counts as not
                    // busy, so notBusy is true.
                    if ((dirtyFlags & 0xe000000L) != 0L) {
                        LiveData busyData;
                        if (viewModel != null) {
                            busyData = viewModel.isBusy();
                        } else {
                            busyData = null;
                        }
                        updateLiveDataRegistration(25, busyData);
                        notBusy = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(busyData != null ? (Boolean) busyData.getValue() : null));
                    } else {
                        notBusy = false;
                    }
                    // Every local is set at this point, so the resets below are skipped.
                    break readValues;
                }
            } else {
                // Reached when only bit 21 is set, or when no bit is set at all.
                paddingTopValue = 0;
                paddingBottomValue = 0;
            }
            // Reached from the else above or after a padding-only change. In those cases only the
            // padding and user-label masks below can match, so these defaults never reach the
            // views.
            districtErrorText = null;
            cityDrawable = null;
            countrySelected = false;
            isNewAddress = false;
            cityErrorText = null;
            countryErrorText = null;
            addressErrorText = null;
            districtDrawable = null;
            nameErrorText = null;
            phoneErrorText = null;
            titleString = null;
            dropdownsEditable = false;
            notBusy = false;
            addressPredictions = null;
            districtNameText = null;
            cityPredictions = null;
            cityNameText = null;
            countryNameText = null;
            viewModel = null;
            editing = false;
            notEditing = false;
            zipErrorText = null;
            useDictionariesData = null;
            useDictionariesValue = null;
            notUsingDictionaries = false;
            fullNameText = null;
            mobilePhoneText = null;
            zipCodeText = null;
            regionPredictions = null;
            addressText = null;
            cityInputText = null;
        }
        // 0x8200000 is bits 21 and 27. The label follows the shared CurrentUser.INSTANCE.getUserLiveData() and full
        // rebinds, not bit 26, so binding a new fragment leaves it as it was.
        long userMask = dirtyFlags & 0x8200000L;
        // Both stay null unless bit 21 or 27 is set, and they are applied under the same mask.
        String verifiedString;
        Drawable verifiedBackground;
        if (userMask != 0L) {
            LiveData<User> userData = CurrentUser.INSTANCE.getUserLiveData();
            updateLiveDataRegistration(21, userData);
            User user;
            if (userData != null) {
                user = userData.getValue();
            } else {
                user = null;
            }
            // A missing user or a null flag unboxes to false, so the label shows unverified until
            // a user with a confirmed email arrives.
            boolean emailConfirmed = ViewDataBinding.safeUnbox(user != null ? user.isEmailConfirmed() : null);
            if (userMask != 0L) {
                long flagsWithText;
                long backgroundFlag;
                if (emailConfirmed) {
                    // A confirmed email sets bits 37 and 39; otherwise bits 36 and 38 are set.
                    flagsWithText = dirtyFlags | 0x2000000000L;
                    backgroundFlag = 549755813888L;
                } else {
                    flagsWithText = dirtyFlags | 0x1000000000L;
                    backgroundFlag = 274877906944L;
                }
                dirtyFlags = flagsWithText | backgroundFlag;
            }
            if (emailConfirmed) {
                verifiedString = verifiedLabel.getResources().getString(R.string.verified);
            } else {
                verifiedString = verifiedLabel.getResources().getString(R.string.unverified);
            }
            // The background is chosen with the same flag as the text, so the two always match.
            verifiedBackground = AppCompatResources.getDrawable(verifiedLabel.getContext(),
                    emailConfirmed ? R.drawable.bg_verified_label
                    : R.drawable.bg_unverified_label);
        } else {
            verifiedString = null;
            verifiedBackground = null;
        }
        // Bit 31 can be set by a city or country change alone, when bits 22, 26 and 27 are clear
        // and the dictionaries block left useDictionariesData null. This block fetches the flag
        // itself so that the district rule sees the current mode.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            if (fragment != null) {
                // If the fragment is null, viewModel keeps the value from the read block.
                viewModel = fragment.getAddressViewModel();
            }
            if (viewModel != null) {
                useDictionariesData = viewModel.getUseDictionaries();
            }
            updateLiveDataRegistration(22, useDictionariesData);
            // Falls back to useDictionariesValue, the flag read above, only when no LiveData is at
            // hand; a null value still unboxes to false.
            boolean useDictionaries = ViewDataBinding.safeUnbox(useDictionariesData != null ? (Boolean) useDictionariesData.getValue() : useDictionariesValue);
            // Bits 32 to 35 are marked again only when the dictionaries or fragment bits are set.
            // dictionaryFlag supplies bit 35, or bit 34 in free-text mode.
            if ((dirtyFlags & 0xc400000L) != 0L) {
                long flagsWithDictionaries;
                if (useDictionaries) {
                    flagsWithDictionaries = dirtyFlags | 0x200000000L;
                } else {
                    flagsWithDictionaries = dirtyFlags | 0x100000000L;
                    dictionaryFlag = 17179869184L;
                }
                dirtyFlags = flagsWithDictionaries | dictionaryFlag;
            }
            notUsingDictionaries = !useDictionaries;
            if ((dirtyFlags & 0x80000000L) != 0L) {
                if (notUsingDictionaries) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        }
        // The district controls are enabled only when a country is present and either free-text
        // mode is on or a City has been chosen. For example, with a country set, dictionaries on
        // and city null, bit 28 is set, the city read gives false and the override below does not
        // apply, so the result is false. Picking a city sets bit 8, and the same trace gives true.
        boolean districtEnabled;
        // Bit 28 is set only when a country is present and dictionary mode is on; only then is the
        // City read and registered in slot 8.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            LiveData cityData;
            if (viewModel != null) {
                cityData = viewModel.getCity();
            } else {
                cityData = null;
            }
            updateLiveDataRegistration(8, cityData);
            if ((cityData != null ? (Address.City) cityData.getValue() : null) != null) {
                districtEnabled = true;
            } else {
                districtEnabled = false;
            }
        } else {
            districtEnabled = false;
        }
        // With a country present, free-text mode enables the district controls regardless of the
        // city; without bit 31 the result is forced to false.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            if (notUsingDictionaries) {
                districtEnabled = true;
            }
        } else {
            districtEnabled = false;
        }
        // Same bits as countryMask; when it is zero the district controls are not updated at all.
        long districtMask = dirtyFlags & 0xc401100L;
        if (districtMask == 0L || !countrySelected) {
            districtEnabled = false;
        }
        // Each error text is pushed only when its own bit or a fragment bit is set; a null text
        // clears the layout's error.
        if ((dirtyFlags & 0xc080000L) != 0L) {
            fullNameLayout.setError(nameErrorText);
        }
        if ((0xc000010L & dirtyFlags) != 0L) {
            phoneLayout.setError(phoneErrorText);
        }
        // On every fragment change or full rebind, deleteButton is passed to setGone with
        // isNewAddress and the title is set again.
        if ((0xc000000L & dirtyFlags) != 0L) {
            ViewBindingsKt.setGone(deleteButton, isNewAddress);
            TextBindingAdapter.setText(titleText, titleString);
        }
        // Listeners and text watchers are installed only on a full rebind, which is the first pass
        // or any later invalidateAll. Each handler reads the fragment field when it fires, so they
        // follow a new fragment without being installed again.
        if ((0x8000000L & dirtyFlags) != 0L) {
            deleteButton.setOnClickListener(mCallback7);
            saveButton.setOnClickListener(mCallback2);
            cityPickerArea.setOnClickListener(mCallback3);
            countryPickerArea.setOnClickListener(mCallback6);
            districtPickerArea.setOnClickListener(mCallback4);
            // The last argument is the inverse listener that copies this view's text back into the
            // view model.
            TextBindingAdapter.setTextWatcher(addressLineEdit, null, null, null, fullNameListener);
            TextBindingAdapter.setTextWatcher(countryDropdown, null, null, null, countryListener);
            TextBindingAdapter.setTextWatcher(addressDropdown, null, null, null, addressListener);
            TextBindingAdapter.setTextWatcher(zipCodeEdit, null, null, null, zipCodeListener);
            toolbarSaveButton.setOnClickListener(mCallback5);
            TextBindingAdapter.setTextWatcher(fullNameEdit, null, null, null, cityListener);
            TextBindingAdapter.setTextWatcher(phoneEdit, null, null, null, districtListener);
        }
        // Bits 12, 26 and 27: cityLayout and countryDropdown are passed countrySelected.
        if ((0xc001000L & dirtyFlags) != 0L) {
            ViewBindingsKt.setEnabledState(cityLayout, countrySelected);
            ViewBindingsKt.setEnabledState(countryDropdown, countrySelected);
        }
        if ((dirtyFlags & 0xc000800L) != 0L) {
            cityLayout.setError(cityErrorText);
        }
        if ((dirtyFlags & 0xc020000L) != 0L) {
            countryLayout.setError(countryErrorText);
        }
        // districtLayout and cityDropdown take the result of the district rule worked out above.
        if (districtMask != 0L) {
            ViewBindingsKt.setEnabledState(districtLayout, districtEnabled);
            ViewBindingsKt.setEnabledState(cityDropdown, districtEnabled);
        }
        if ((dirtyFlags & 0xc002000L) != 0L) {
            districtLayout.setError(districtErrorText);
        }
        if ((dirtyFlags & 0xc040000L) != 0L) {
            addressLayout.setError(addressErrorText);
        }
        // In dictionary mode dropdownsEditable is false, so neither dropdown takes focus, both
        // carry the arrow drawable, and setGone receives false for the picker areas, whose clicks
        // open the pickers. Free-text mode reverses all of these.
        if ((dirtyFlags & 0xc400000L) != 0L) {
            ViewBindingsKt.setGone(cityPickerArea, dropdownsEditable);
            ViewBindingsKt.setGone(districtPickerArea, dropdownsEditable);
            countryDropdown.setFocusable(dropdownsEditable);
            countryDropdown.setFocusableInTouchMode(dropdownsEditable);
            countryDropdown.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, cityDrawable, null);
            cityDropdown.setFocusable(dropdownsEditable);
            cityDropdown.setFocusableInTouchMode(dropdownsEditable);
            cityDropdown.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, districtDrawable, null);
        }
        if ((dirtyFlags & 0xc000080L) != 0L) {
            zipCodeLayout.setError(zipErrorText);
        }
        // Padding uses the fragment's own bits 1 and 6, plus bits 26 and 27; a missing value
        // applies 0.
        if ((dirtyFlags & 0xc000002L) != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(containerLayout, paddingTopValue);
        }
        if ((dirtyFlags & 0xc000040L) != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(containerLayout, paddingBottomValue);
        }
        // The back button is focusable and clickable only while not editing, and its visibility is
        // animated from editing; its click listener is set again on each editing change.
        if ((0xc000008L & dirtyFlags) != 0L) {
            backButton.setFocusable(notEditing);
            backButton.setOnClickListener(mCallback1);
            backButton.setClickable(notEditing);
            ViewBindingsKt.setVisibilityAnimated(backButton, editing, false);
        }
        // Each text push follows the bit of the LiveData it shows, for example bit 2 for cityInput
        // into addressLineEdit and bit 16 for cityName into countryDropdown.
        if ((0xc000004L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(addressLineEdit, cityInputText);
        }
        if ((dirtyFlags & 0xc004000L) != 0L) {
            TextBindingAdapter.setText(extraAddressEdit, countryNameText);
        }
        if ((dirtyFlags & 0xc010000L) != 0L) {
            TextBindingAdapter.setText(countryDropdown, cityNameText);
        }
        // cityPredictions (bit 10) feed countryDropdown, regionPredictions (bit 5) feed
        // cityDropdown and addressPredictions (bit 24) feed addressDropdown; a null list is passed
        // on as it is.
        if ((dirtyFlags & 0xc000400L) != 0L) {
            ViewBindingsKt.setDropdownItems(countryDropdown, cityPredictions);
        }
        if ((dirtyFlags & 0xc800000L) != 0L) {
            TextBindingAdapter.setText(cityDropdown, districtNameText);
        }
        if ((dirtyFlags & 0xc000020L) != 0L) {
            ViewBindingsKt.setDropdownItems(cityDropdown, regionPredictions);
        }
        if ((dirtyFlags & 0xc000001L) != 0L) {
            TextBindingAdapter.setText(addressDropdown, addressText);
        }
        if ((dirtyFlags & 0xd000000L) != 0L) {
            ViewBindingsKt.setDropdownItems(addressDropdown, addressPredictions);
        }
        if ((dirtyFlags & 0xc000200L) != 0L) {
            TextBindingAdapter.setText(zipCodeEdit, zipCodeText);
        }
        // progressBar is passed notBusy for setGone, so it follows isBusy.
        if ((0xe000000L & dirtyFlags) != 0L) {
            ViewBindingsKt.setGone(progressBar, notBusy);
        }
        if ((0xc008000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(fullNameEdit, fullNameText);
        }
        if ((0xc100000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(phoneEdit, mobilePhoneText);
        }
        // The background is applied before the text, and both come from one emailConfirmed value.
        if ((dirtyFlags & 0x8200000L) != 0L) {
            verifiedLabel.setBackground(verifiedBackground);
            TextBindingAdapter.setText(verifiedLabel, verifiedString);
        }
    }

    /**
     * Receives every click from the seven ClickHandler instances, keyed by the source id each was
     * built with. Each case reads the fragment field at click time and does nothing if it is null;
     * ids 1, 2 and 7 also do nothing when the view model is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Id 1, backButton: calls the view model's save().
            case 1:
                ShopAddAddressFragment fragment2 = fragment;
                if (fragment2 != null) {
                    AddressViewModel viewModel = fragment2.getAddressViewModel();
                    if (viewModel != null) {
                        viewModel.save();
                        return;
                    }
                    return;
                }
                return;
            // Id 2, toolbarSaveButton: when isDirty() is true it posts a ResetAndReloadAction
            // event to pendingActions and leaves the form as it is. Otherwise it posts a null
            // toast event and resets the form at once.
            case 2:
                ShopAddAddressFragment fragment3 = fragment;
                if (fragment3 != null) {
                    AddressViewModel viewModel2 = fragment3.getAddressViewModel();
                    if (viewModel2 != null) {
                        if (viewModel2.isDirty()) {
                            // postValue delivers on the main thread later, so observers see the
                            // event only after this click returns.
                            viewModel2.getPendingActions().postValue(new ActionEvent(new ResetAndReloadAction(viewModel2)));
                            return;
                        }
                        viewModel2.getToastEvent().postValue(null);
                        viewModel2.reset();
                        return;
                    }
                    return;
                }
                return;
            // Id 3, countryPickerArea.
            case 3:
                ShopAddAddressFragment fragment4 = fragment;
                if (fragment4 != null) {
                    fragment4.showCountryPicker(false, false);
                    return;
                }
                return;
            // Id 4, cityPickerArea.
            case 4:
                ShopAddAddressFragment fragment5 = fragment;
                if (fragment5 != null) {
                    fragment5.showCityPicker(false);
                    return;
                }
                return;
            // Id 5, districtPickerArea.
            case 5:
                ShopAddAddressFragment fragment6 = fragment;
                if (fragment6 != null) {
                    fragment6.showDistrictPicker();
                    return;
                }
                return;
            // Id 6, deleteButton: asks for confirmation in a dialog.
            case 6:
                ShopAddAddressFragment fragment7 = fragment;
                if (fragment7 != null) {
                    String string = fragment7.getString(R.string.shop_cart_delete_address_are_you_sure);
                    // The dialog the fragment still holds is dismissed first, so the previous one
                    // does not stay open under the new one.
                    AlertDialog alertDialogHolder = fragment7.dialog;
                    if (alertDialogHolder != null) {
                        alertDialogHolder.dismiss();
                    }
                    Context context = fragment7.getContext();
                    AlertDialog appCompatDialog = null;
                    if (context != null) {
                        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(context);
                        // A null message is skipped rather than passed to the builder.
                        if (string != null) {
                            alertDialogBuilder.setMessage(string);
                        }
                        String closeText = context.getString(R.string.close);
                        // The positive button dismisses the dialog, the negative one hands the
                        // fragment to RetryDeleteClickListener, and the neutral one uses
                        // DialogCancelAction.
                        alertDialogBuilder.setPositiveButton(closeText, DialogDismissClickListener.INSTANCE);
                        alertDialogBuilder.setNegativeButton(R.string.delete, new RetryDeleteClickListener(fragment7));
                        alertDialogBuilder.setNeutralButton(R.string.cancel, DialogCancelAction.INSTANCE);
                        AlertDialog alertDialog = alertDialogBuilder.show();
                        appCompatDialog = alertDialog;
                    }
                    // Without a context no dialog is built, and fragment.dialog is set to null.
                    fragment7.dialog = appCompatDialog;
                    return;
                }
                return;
            // Id 7, saveButton: validates every field, posting an error or a cleared error for
            // each, and submits only if all of them pass.
            case 7:
                ShopAddAddressFragment fragment8 = fragment;
                if (fragment8 != null) {
                    AddressViewModel viewModel3 = fragment8.getAddressViewModel();
                    if (viewModel3 != null) {
                        // Marks busy before validating. LiveData dispatches only the last value
                        // posted before the main thread runs, so when a failed check posts false
                        // during the same click, observers see only false.
                        viewModel3.isBusy().postValue(true);
                        // Null field values become empty strings, so the blank checks below also
                        // catch missing values.
                        String firstName = (String) viewModel3.getFullNameField().getValue();
                        if (firstName == null) {
                            firstName = "";
                        }
                        String phone = (String) viewModel3.getMobilePhoneField().getValue();
                        if (phone == null) {
                            phone = "";
                        }
                        Address.Country country = (Address.Country) viewModel3.getCountry().getValue();
                        Address.City city = (Address.City) viewModel3.getCity().getValue();
                        Address.District district = (Address.District) viewModel3.getDistrict().getValue();
                        String address = (String) viewModel3.getAddressField().getValue();
                        if (address == null) {
                            address = "";
                        }
                        String postCode = (String) viewModel3.getZipCodeField().getValue();
                        if (postCode == null) {
                            postCode = "";
                        }
                        // Failures accumulate here instead of returning at the first one, so a
                        // single tap marks every invalid field.
                        boolean valuesOk = true;
                        if (kotlin.text.StringsKt.isBlank(firstName)) {
                            AddressValidation.postError(viewModel3, R.string.shop_cart_full_name_empty_error, viewModel3.getNameError());
                            valuesOk = false;
                        } else {
                            viewModel3.getNameError().postValue(null);
                        }
                        if (kotlin.text.StringsKt.isBlank(phone)) {
                            AddressValidation.postError(viewModel3, R.string.shop_cart_phone_empty_error, viewModel3.getPhoneError());
                            valuesOk = false;
                        } else {
                            // A non-blank phone passes only if PhoneNumberValidator.isPhoneNumber
                            // accepts it, the parse succeeds and isValidNumber accepts the result;
                            // any exception from the parse counts as invalid.
                            Phonenumber.PhoneNumber phoneNumber;
                            if (PhoneNumberValidator.isPhoneNumber(phone)) {
                                try {
                                    // The device locale's country is only the default region: a
                                    // number without a leading plus is read as a national number
                                    // of that country, while one starting with + carries its own
                                    // country code.
                                    phoneNumber = viewModel3.getPhoneNumberUtil().parse(phone, Locale.getDefault().getCountry());
                                } catch (Throwable e) {
                                    phoneNumber = null;
                                }
                            } else {
                                phoneNumber = null;
                            }
                            if (phoneNumber != null && viewModel3.getPhoneNumberUtil().isValidNumber(phoneNumber)) {
                                viewModel3.getPhoneError().postValue(null);
                            } else {
                                AddressValidation.postError(viewModel3, R.string.shop_cart_phone_incorrect_error, viewModel3.getPhoneError());
                                valuesOk = false;
                            }
                        }
                        if (country == null) {
                            AddressValidation.postError(viewModel3, R.string.shop_cart_country_empty_error, viewModel3.getCountryError());
                            valuesOk = false;
                        } else {
                            viewModel3.getCountryError().postValue(null);
                        }
                        // When the country uses dictionaries and no City object is chosen, the
                        // city error is set whatever was typed. In every other case, including no
                        // country, a non-blank cityName is enough. For example, a dictionary
                        // country with a typed name but a null city fails.
                        if (country == null || !country.getUseDictionaries() || city != null) {
                            CharSequence cityNameValue = (CharSequence) viewModel3.getCityName().getValue();
                            if (cityNameValue != null && !kotlin.text.StringsKt.isBlank(cityNameValue)) {
                                viewModel3.cityError.postValue(null);
                            } else {
                                AddressValidation.postError(viewModel3, R.string.shop_cart_city_empty_error, viewModel3.cityError);
                                valuesOk = false;
                            }
                        } else {
                            AddressValidation.postError(viewModel3, R.string.shop_cart_city_empty_error, viewModel3.cityError);
                            valuesOk = false;
                        }
                        // A district is required only for a country with dictionaries; otherwise
                        // the district error is cleared.
                        if (country != null && country.getUseDictionaries() && district == null) {
                            AddressValidation.postError(viewModel3, R.string.shop_cart_district_empty_error, viewModel3.getDistrictError());
                            valuesOk = false;
                        } else {
                            viewModel3.getDistrictError().postValue(null);
                        }
                        if (kotlin.text.StringsKt.isBlank(address)) {
                            AddressValidation.postError(viewModel3, R.string.shop_cart_address_empty_error, viewModel3.getAddressError());
                            valuesOk = false;
                        } else {
                            viewModel3.getAddressError().postValue(null);
                        }
                        if (kotlin.text.StringsKt.isBlank(postCode)) {
                            AddressValidation.postError(viewModel3, R.string.shop_cart_zip_code_empty_error, viewModel3.getZipError());
                            valuesOk = false;
                        } else {
                            viewModel3.getZipError().postValue(null);
                        }
                        // On success the request is built from fresh reads of the LiveData rather
                        // than from the locals validated above.
                        if (valuesOk) {
                            ShopRepository repository = viewModel3.getRepository();
                            Address address2 = viewModel3.getAddress();
                            // A null addressId, from no Address or an Address with no id, selects
                            // addShopAddress below; otherwise updateShopAddress is called with
                            // that id.
                            Integer addressId = address2 != null ? address2.getId() : null;
                            String str = (String) viewModel3.getFullNameField().getValue();
                            if (str == null) {
                                str = "";
                            }
                            String formattedPhone = (String) viewModel3.getMobilePhoneField().getValue();
                            if (formattedPhone == null) {
                                formattedPhone = "";
                            } else {
                                // Keep only the digits, restoring a leading "+"
                                String replace = Pattern.compile("[^0-9]").matcher(formattedPhone).replaceAll("");
                                // Example: "+46 (0)70-12" loses every non-digit to become
                                // "4607012", and the leading plus is restored to give "+4607012".
                                if (kotlin.text.StringsKt.startsWith(formattedPhone, "+", false)) {
                                    replace = "+" + replace;
                                }
                                formattedPhone = replace == null ? "" : replace;
                            }
                            Address.Country country2 = (Address.Country) viewModel3.getCountry().getValue();
                            // countryId is -1 when the country LiveData holds no value.
                            int countryId = country2 == null ? -1 : country2.getId();
                            String countryName = (String) viewModel3.getCountryName().getValue();
                            if (countryName == null) {
                                countryName = "";
                            }
                            Address.City city2 = (Address.City) viewModel3.getCity().getValue();
                            // The City and District ids stay null when nothing was picked, as in
                            // free-text mode.
                            Integer valueOf = city2 == null ? null : Integer.valueOf(city2.getId());
                            String cityName = (String) viewModel3.getCityName().getValue();
                            if (cityName == null) {
                                cityName = "";
                            }
                            Address.District district2 = (Address.District) viewModel3.getDistrict().getValue();
                            Integer valueOf2 = district2 == null ? null : Integer.valueOf(district2.getId());
                            // districtName and street go into the request as read, with no
                            // empty-string fallback, unlike the other strings.
                            String districtName = (String) viewModel3.getDistrictName().getValue();
                            String street = (String) viewModel3.getAddressField().getValue();
                            String zipCode = (String) viewModel3.getZipCodeField().getValue();
                            if (zipCode == null) {
                                zipCode = "";
                            }
                            UpdateShopAddress updateShopAddress = new UpdateShopAddress(str, formattedPhone, countryId, countryName, valueOf, cityName, valueOf2, districtName, street, zipCode);
                            // The API call runs on the io scheduler and delivers on the main
                            // thread. subscribeBy gets SaveAddressErrorHandler for errors and
                            // ResetFormAction for success, and the subscription is handed to the
                            // view model under the key "save_address".
                            viewModel3.addDisposable("save_address", io.reactivex.rxkotlin.SubscribersKt.subscribeBy((addressId == null ? repository.api.addShopAddress(updateShopAddress)
                                    : repository.api.updateShopAddress(addressId.intValue(), updateShopAddress)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                                    new SaveAddressErrorHandler(viewModel3), new ResetFormAction(viewModel3)));
                            // This method does not clear isBusy on the submit path.
                            return;
                        }
                        // Validation failed: busy is cleared, and the error texts posted above
                        // stay in place.
                        viewModel3.isBusy().postValue(false);
                        return;
                    }
                    return;
                }
                return;
            // Unknown source ids are ignored.
            default:
                return;
        }
    }
}
