/*
 * Binds a card payment form to a GssPaymentDetails. The form's LiveData field values and error
 * texts are pushed into four text inputs, three TextInputLayouts, a label and a hint view. Edits
 * in the holder name, card number and security code inputs are written back into the form's
 * fields, while the expiry input is display-only. Setters and LiveData change callbacks only set
 * bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and
 * updates only the views whose bits are set. A click on the submit view passes the current form to
 * the validation callback.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.os.Build;
import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;
import checkout.GssPaymentDetails;
import com.google.android.material.textfield.TextInputLayout;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.utils.ObservedMutableLiveData;
import se.velrivik.pitch.utils.ViewBindingsKt;
import actions.ObjectCallback;

public class FormBinding extends AbstractProfileFormBinding implements ClickHandler.Listener {

    /**
     * Views located by resource id instead of a binding tag; the guide line is stored at slot 11
     * of the mapped array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /** The payment section's card details this form follows (variable 153), and the one observer that follows them. */
    private LiveData<GssPaymentDetails> sectionDetails;
    /**
     * A method reference, so every new details value goes through setForm and therefore marks the
     * form dirty and requests a rebind.
     */
    private final androidx.lifecycle.Observer<GssPaymentDetails> sectionDetailsObserver = this::setForm;

    /**
     * Reverse binding for the security code input: reads the view's text and stores it in the
     * form's security code field; it does nothing while the form or that field is null.
     */
    public InverseBindingListener firstFieldCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(securityCodeInput);
            String newValue = null;
            GssPaymentDetails currentForm = form;
            newValue = text;
            boolean nonNull = false;
            if (currentForm != null) {
                nonNull = true;
            }
            if (nonNull) {
                ObservedMutableLiveData<String> field = currentForm.getSecurityCodeField();
                nonNull = false;
                if (field != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    field.setValue(newValue);
                }
            }
        }
    };
    /**
     * Same reverse binding as firstFieldCallback, from holderNameInput into the form's holder name
     * field.
     */
    public InverseBindingListener secondFieldCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(holderNameInput);
            String newValue = null;
            GssPaymentDetails currentForm = form;
            newValue = text;
            boolean nonNull = false;
            if (currentForm != null) {
                nonNull = true;
            }
            if (nonNull) {
                ObservedMutableLiveData<String> field = currentForm.getHolderNameField();
                nonNull = false;
                if (field != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    field.setValue(newValue);
                }
            }
        }
    };
    /**
     * Same reverse binding, from cardNumberInput into the form's card number field, after the card
     * mask watcher has formatted the text.
     */
    public InverseBindingListener thirdFieldCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardNumberInput);
            String newValue = null;
            GssPaymentDetails currentForm = form;
            newValue = text;
            boolean nonNull = false;
            if (currentForm != null) {
                nonNull = true;
            }
            if (nonNull) {
                ObservedMutableLiveData<String> field = currentForm.getCardNumberField();
                nonNull = false;
                if (field != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    field.setValue(newValue);
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x80 mark the eight form LiveData values in the order of their registration
     * slots 0 to 7, 0x100 submit-enabled, 0x200 validation, 0x400 form and 0x800 a full rebind.
     * Starting at -1 makes hasPendingBindings true until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final TextView labelView;
    public final AppCompatEditText holderNameInput;
    public final AppCompatEditText cardNumberInput;
    public final AppCompatEditText expiryInput;
    public final View submitView;
    /**
     * Click listener for submitView; it is created with source id 1, which
     * _internalCallbackOnClick does not look at.
     */
    public final View.OnClickListener mCallback63;

    static {
        // Index 11 matches the Guideline cast in the constructor.
        sViewsWithIds.put(R.id.guide_line_center, 11);
    }

    public FormBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the 12 views of the layout into one array, with indices 0 to 11 matching the casts
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // The views are mapped once and then handed to the superclass and the fields.
    private FormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of LiveData slots this binding observes, matching the registration
        // ids 0 to 7 used in executeBindings.
        super(bindingComponent, root, 8,
                (AppCompatEditText) bindings[9],
                (Guideline) bindings[11],
                (TextInputLayout) bindings[6],
                (TextInputLayout) bindings[2],
                (TextInputLayout) bindings[4],
                (TextView) bindings[1]);
        // Clears the tag that mapBindings used to locate each view, so the views' tags are free
        // again.
        this.securityCodeInput.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (TextView) bindings[10];
        this.labelView.setTag(null);
        this.holderNameInput = (AppCompatEditText) bindings[3];
        this.holderNameInput.setTag(null);
        this.cardNumberInput = (AppCompatEditText) bindings[5];
        this.cardNumberInput.setTag(null);
        this.expiryInput = (AppCompatEditText) bindings[7];
        this.expiryInput.setTag(null);
        this.submitView = (View) bindings[8];
        this.submitView.setTag(null);
        this.nameLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.hintView.setTag(null);
        // Stores this binding on the root view, where the data binding library looks it up for an
        // existing layout.
        root.setTag(R.id.dataBinding, this);
        mCallback63 = new ClickHandler(this, 1);
        // Sets the full-rebind bit so that the first executeBindings fills every view and attaches
        // the watchers and click listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The variable ids are 61 submit-enabled, 18 validation, 152 form and 153 payment section;
        // any other id returns false so the caller knows it was not handled.
        if (61 == variableId) {
            setSubmitEnabled((Boolean) variable);
        } else if (18 == variableId) {
            setValidation((ObjectCallback<GssPaymentDetails>) variable);
        } else if (152 == variableId) {
            setForm((GssPaymentDetails) variable);
        } else if (153 == variableId) {
            // The cart's payment row binds its section as the item: its form is the section's card
            // details, followed while the row's owner lives (a new payment method brings new ones).
            // A rebind follows the new section's details only, with one observer.
            LiveData<GssPaymentDetails> details = ((checkout.PaymentMethodDetails) variable).getDetailsLiveData();
            // Rebinding the same details keeps the observer; LiveData accepts a repeated observe
            // call with the same observer and owner.
            if (sectionDetails != null && sectionDetails != details) sectionDetails.removeObserver(sectionDetailsObserver);
            sectionDetails = details;
            setForm(details.getValue());
            // Without a lifecycle owner only the current value is shown, and later changes to the
            // details are not followed.
            if (getLifecycleOwner() != null) details.observe(getLifecycleOwner(), sectionDetailsObserver);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setValidation(ObjectCallback<GssPaymentDetails> Validation) {
        // No mask in executeBindings includes 0x200, because the callback is read only when the
        // submit view is clicked.
        this.validationErrors = Validation;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setSubmitEnabled(Boolean SubmitEnabled) {
        // Bit 0x100 is part of mask 0x900, which only affects the root layout's visibility.
        this.errorVisible = SubmitEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setForm(GssPaymentDetails Form) {
        // Bit 0x400 is in every form-derived mask (0xc01 to 0xc80 and 0xc00), so a new form
        // rereads all eight LiveData values and the payment method name.
        this.form = Form;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        boolean hasCallback;

        // Reads the fields once, so the callback receives the form that was current at click time,
        // and a null form is passed on as is.
        ObjectCallback<GssPaymentDetails> validationErrors = this.validationErrors;
        GssPaymentDetails form = this.form;
        hasCallback = false;
        if (validationErrors != null) {
            hasCallback = true;
        }
        if (hasCallback) {
            validationErrors.accept(form);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy-and-clear under the lock: a change that arrives while views are being updated
            // sets fresh bits and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean errorVisible = this.errorVisible;
        String securityCodeErrorValueGetValue = null;
        int securityCodeInputFieldBackgroundTintColor = 0;
        String holderNameFieldValueGetValue = null;
        String cardNumberErrorValueGetValue = null;
        String cardNumberFieldValueGetValue = null;
        String expiryErrorValueGetValue = null;
        boolean errorVisibleBoolean = false;
        String capitalizedPaymentMethodName = null;
        GssPaymentDetails form = this.form;
        String expiryFieldValueGetValue = null;
        String holderNameErrorValueGetValue = null;
        String securityCodeFieldValueGetValue = null;

        if ((dirtyFlags & 0x900L) != 0) {
            // safeUnbox turns a null Boolean into false.
            errorVisibleBoolean = ViewDataBinding.safeUnbox(errorVisible);
        }
        // 0xcff covers the full-rebind bit, the form bit and all eight LiveData bits, so this
        // block is skipped when only submit-enabled or validation changed.
        if ((dirtyFlags & 0xcffL) != 0) {


            // Example: the card number error LiveData emits, onFieldChange sets 0x1, and the next
            // pass matches 0xc01, rereads that error and sets it on passwordLayout; the other
            // seven values are left untouched.
            if ((dirtyFlags & 0xc01L) != 0) {


                    LiveData<String> cardNumberError = null;
                if (form != null) {
                    cardNumberError = form.getCardNumberError();
                }
                    // Moves slot 0's observation to this LiveData, or drops it when null, so a
                    // replaced form stops updating the views.
                    updateLiveDataRegistration(0, cardNumberError);


                if (cardNumberError != null) {
                    cardNumberErrorValueGetValue = (String) cardNumberError.getValue();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {


                    LiveData<String> securityCodeError = null;
                if (form != null) {
                    securityCodeError = form.getSecurityCodeError();
                }
                    updateLiveDataRegistration(1, securityCodeError);


                if (securityCodeError != null) {
                    securityCodeErrorValueGetValue = (String) securityCodeError.getValue();
                }


                    boolean securityCodeErrorValueIsNull = securityCodeErrorValueGetValue == null;
                if ((dirtyFlags & 0xc02L) != 0) {
                    if (securityCodeErrorValueIsNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // No security code error gives the divider color, and any error text gives the
                    // error color.
                    securityCodeInputFieldBackgroundTintColor = securityCodeErrorValueIsNull ? ViewDataBinding.getColorFromResource(securityCodeInput, R.color.divider) : ViewDataBinding.getColorFromResource(securityCodeInput, R.color.error);
            }
            if ((dirtyFlags & 0xc00L) != 0) {



                if (form != null) {
                    // Depends only on the form itself, not on a LiveData, so it is refreshed only
                    // on a form change or a full rebind.
                    capitalizedPaymentMethodName = form.getCapitalizedPaymentMethodName();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {


                    LiveData<String> expiryError = null;
                if (form != null) {
                    expiryError = form.getExpiryError();
                }
                    updateLiveDataRegistration(2, expiryError);


                if (expiryError != null) {
                    expiryErrorValueGetValue = (String) expiryError.getValue();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {


                    LiveData<String> securityCodeField = null;
                if (form != null) {
                    securityCodeField = form.getSecurityCodeField();
                }
                    updateLiveDataRegistration(3, securityCodeField);


                if (securityCodeField != null) {
                    securityCodeFieldValueGetValue = (String) securityCodeField.getValue();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {


                    LiveData<String> holderNameError = null;
                if (form != null) {
                    holderNameError = form.getHolderNameError();
                }
                    updateLiveDataRegistration(4, holderNameError);


                if (holderNameError != null) {
                    holderNameErrorValueGetValue = (String) holderNameError.getValue();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {


                    LiveData<String> cardNumberField = null;
                if (form != null) {
                    cardNumberField = form.getCardNumberField();
                }
                    updateLiveDataRegistration(5, cardNumberField);


                if (cardNumberField != null) {
                    cardNumberFieldValueGetValue = (String) cardNumberField.getValue();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {


                    LiveData<String> expiryField = null;
                if (form != null) {
                    expiryField = form.getExpiryField();
                }
                    updateLiveDataRegistration(6, expiryField);


                if (expiryField != null) {
                    expiryFieldValueGetValue = (String) expiryField.getValue();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {


                    LiveData<String> holderNameField = null;
                if (form != null) {
                    holderNameField = form.getHolderNameField();
                }
                    updateLiveDataRegistration(7, holderNameField);


                if (holderNameField != null) {
                    holderNameFieldValueGetValue = (String) holderNameField.getValue();
                }
            }
        }



        if ((dirtyFlags & 0xc02L) != 0) {

            // Background tint lists are applied only on API 21 and above, and older devices keep
            // their default background.
            if (Build.VERSION.SDK_INT >= 21) {
                this.securityCodeInput.setBackgroundTintList(ColorStateList.valueOf(securityCodeInputFieldBackgroundTintColor));
            }
            // labelView shows the security code error text and is cleared when the error is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, securityCodeErrorValueGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // The adapter leaves the view alone when the text is unchanged, which stops the loop
            // of view edit, field update and rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.securityCodeInput, securityCodeFieldValueGetValue);
        }
        // Watchers and the click listener are attached only on a full rebind, so later partial
        // rebinds do not stack duplicates.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.securityCodeInput, null, null, null, firstFieldCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.holderNameInput, null, null, null, secondFieldCallback);
            // attach the slot mask watcher to the card number field
            AppCompatEditText maskedInput = this.cardNumberInput;
            ru.tinkoff.decoro.slots.Slot[] slots = ru.tinkoff.decoro.slots.PredefinedSlots.CARD_NUMBER_STANDARD;
            // Clears any input filters on the card number view before the mask watcher is
            // installed.
            maskedInput.setFilters(new InputFilter[0]);
            ru.tinkoff.decoro.MaskImpl mask = new ru.tinkoff.decoro.MaskImpl(slots, true);
            ru.tinkoff.decoro.watchers.MaskFormatWatcher maskWatcher = new ru.tinkoff.decoro.watchers.MaskFormatWatcher(mask);
            // installOn sets the watcher's text view, clears its mask and refreshes it
            maskWatcher.installOn(maskedInput);
            // Whatever installOn registered, removing and then adding leaves the mask watcher
            // registered exactly once.
            maskedInput.removeTextChangedListener(maskWatcher);
            maskedInput.addTextChangedListener(maskWatcher);
            maskWatcher.refreshMask();
            // Added after the mask watcher, so this reverse binding is a separate text watcher on
            // the same view.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNumberInput, null, null, null, thirdFieldCallback);
            this.submitView.setOnClickListener(mCallback63);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            // Driven by the value set through setSubmitEnabled, with null treated as false.
            ViewBindingsKt.setGone(this.rootLayout, errorVisibleBoolean);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // The three field inputs are refreshed independently by their own bits 0x80, 0x20 and
            // 0x40.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.holderNameInput, holderNameFieldValueGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberInput, cardNumberFieldValueGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryInput, expiryFieldValueGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // The error layouts show expiry (nameLayout), holder name (emailLayout) and card
            // number (passwordLayout) errors; a null error clears the layout's error.
            this.nameLayout.setError(expiryErrorValueGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.emailLayout.setError(holderNameErrorValueGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.passwordLayout.setError(cardNumberErrorValueGetValue);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // hintView shows the form's capitalized payment method name, or no text when the form
            // is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintView, capitalizedPaymentMethodName);
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            // Any set bit, including the validation bit that no view depends on, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces rather than ORs the flags; this is enough because every mask in
                // executeBindings includes 0x800.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot; a true result tells the base class to schedule a
        // rebind, and an unknown slot is ignored.
        switch (localFieldId) {
        case 0 :
            return onChangeFormCardNumberError((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 1 :
            return onChangeFormSecurityCodeError((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 2 :
            return onChangeFormExpiryError((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 3 :
            return onChangeFormSecurityCodeField((ObservedMutableLiveData) object, fieldId);
        case 4 :
            return onChangeFormHolderNameError((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 5 :
            return onChangeFormCardNumberField((ObservedMutableLiveData) object, fieldId);
        case 6 :
            return onChangeFormExpiryField((ObservedMutableLiveData) object, fieldId);
        case 7 :
            return onChangeFormHolderNameField((ObservedMutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler marks only its own bit for a whole-value change (field id 0), and any other
     * field id leaves the flags unchanged.
     */
    private boolean onChangeFormCardNumberError(androidx.lifecycle.MutableLiveData FormCardNumberError, int fieldId) {

        boolean changed = false;
        // LiveData changes are reported with field id 0.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                changed = true;
                break;
        }
        return changed;
    }

    private boolean onChangeFormSecurityCodeError(androidx.lifecycle.MutableLiveData FormSecurityCodeError, int fieldId) {

        boolean changed = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                changed = true;
                break;
        }
        return changed;
    }

    private boolean onChangeFormExpiryError(androidx.lifecycle.MutableLiveData FormExpiryError, int fieldId) {

        boolean changed = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                changed = true;
                break;
        }
        return changed;
    }

    private boolean onChangeFormSecurityCodeField(ObservedMutableLiveData FormSecurityCodeField, int fieldId) {

        boolean changed = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                changed = true;
                break;
        }
        return changed;
    }

    private boolean onChangeFormHolderNameError(androidx.lifecycle.MutableLiveData FormHolderNameError, int fieldId) {

        boolean changed = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                changed = true;
                break;
        }
        return changed;
    }

    private boolean onChangeFormCardNumberField(ObservedMutableLiveData FormCardNumberField, int fieldId) {

        boolean changed = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                changed = true;
                break;
        }
        return changed;
    }

    private boolean onChangeFormExpiryField(ObservedMutableLiveData FormExpiryField, int fieldId) {

        boolean changed = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                changed = true;
                break;
        }
        return changed;
    }

    /**
     * Slot 7 sets bit 0x80, which matches mask 0xc80 and refreshes holderNameInput.
     */
    private boolean onChangeFormHolderNameField(ObservedMutableLiveData FormHolderNameField, int fieldId) {

        boolean changed = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                changed = true;
                break;
        }
        return changed;
    }
}
