/*
 * Binds the loyalty confirm-details form to a LoyaltyConfirmDetailsFragment and the
 * LoyaltyIdentificationViewModel it returns. The form has e-mail, phone and birthday fields with
 * their errors, a terms checkbox, an included loyalty card and two buttons. A new fragment, an
 * observed LiveData change or a full invalidation sets bits in mDirtyFlags and requests a rebind;
 * executeBindings takes and clears those bits and refreshes only the matching views. The checkbox
 * and e-mail field write their state back into the view model through inverse listeners. Clicks
 * and the e-mail focus change arrive through numbered handler callbacks that navigate, open a date
 * picker, or copy the form into the user info held by getViewModel().
 */
package app.databinding;

import android.app.DatePickerDialog;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.ActionOnlyNavDirections;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Date;

import analytics.AnalyticsContextHolder;
import go.ClickHandler;
import callback.FocusHandler;
import app.userproperty.AbstractPropertyProvider;
import app.loyalty.BirthdayDateSetListener;
import app.loyalty2.LoyaltyIdentificationViewModel;
import cardflow.step.ConfirmDetailsStep;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.ProfileCard;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.fragment.loyalty.LoyaltyConfirmDetailsFragment;
import org.joda.time.LocalDate;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class LoyaltyConfirmDetailsBinding2 extends LoyaltyConfirmDetailsBinding implements ClickHandler.Listener, FocusHandler.Listener {

    /**
     * The root (index 0) holds one include_loyalty_card include, which is bound into slot 10 of
     * the thirteen mapped slots.
     */
    public static final IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bindings are kept at slots 11 and 12 so the constructor can pass
     * them to the base class.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"include_loyalty_card"}, new int[]{10}, new int[]{R.layout.include_loyalty_card});
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_body, 11);
        sViewsWithIds.put(R.id.tf_birth, 12);
    }

    // field variables
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText birthdayInput;
    public final MaterialButton submitButton2;
    // listeners
    public final View.OnClickListener birthdayClickListener;
    /**
     * Each click or focus listener carries a source id: 1, 3 and 4 for clicks, 2 for focus. The
     * matching _internalCallback method uses that id to pick its branch.
     */
    public final View.OnClickListener usernameClickListener;
    public final View.OnClickListener submitClickListener;
    public final View.OnFocusChangeListener emailFocusListener;
    /**
     * Installed on the checkbox in the 0x200 block. If the fragment, its view model or
     * termsAccepted is missing, the change is dropped. Otherwise setValue sets bit 0x4 and rebinds
     * the checkbox, and the library's setChecked ignores a state that has not changed, so the
     * round trip ends there.
     */
    public InverseBindingListener checkedChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the checkbox state back to viewModel.termsAccepted
            boolean termsCheckBoxChecked = termsCheckBox.isChecked();
            LoyaltyConfirmDetailsFragment fragment1 = mFragment;
            boolean fragmentJavaLangObjectNull = (fragment1) != (null);
            if (fragmentJavaLangObjectNull) {

                LoyaltyIdentificationViewModel viewModel3 = fragment1.getConfirmDetailsViewModel();
                boolean viewModel3JavaLangObjectNull = (viewModel3) != (null);
                if (viewModel3JavaLangObjectNull) {


                    MutableLiveData<Boolean> viewModelTermsAccepted = viewModel3.termsAccepted;
                    boolean viewModelTermsAcceptedJavaLangObjectNull = (viewModelTermsAccepted) != (null);
                    if (viewModelTermsAcceptedJavaLangObjectNull) {

                        viewModelTermsAccepted.setValue(((boolean) (termsCheckBoxChecked)));
                    }
                }
            }
        }
    };
    /**
     * Called by the text watcher set up in executeBindings on each edit. The new text goes into
     * getEmailInput(), which sets bit 0x2 and rebinds the field. The library's setText skips text
     * equal to what is already shown, so the write-back does not loop. An edit is dropped when the
     * fragment, view model or LiveData is missing.
     */
    public InverseBindingListener emailChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the e-mail field text back to viewModel.getEmailInput()
            String emailInputTextString = TextViewBindingAdapter.getTextString(emailInput);
            LoyaltyConfirmDetailsFragment fragment1 = mFragment;
            boolean fragmentJavaLangObjectNull = (fragment1) != (null);
            if (fragmentJavaLangObjectNull) {

                LoyaltyIdentificationViewModel viewModel3 = fragment1.getConfirmDetailsViewModel();
                boolean viewModel3JavaLangObjectNull = (viewModel3) != (null);
                if (viewModel3JavaLangObjectNull) {


                    MutableLiveData<String> viewModelEmailInput = viewModel3.getEmailInput();
                    boolean viewModelEmailInputJavaLangObjectNull = (viewModelEmailInput) != (null);
                    if (viewModelEmailInputJavaLangObjectNull) {

                        viewModelEmailInput.setValue(((String) (emailInputTextString)));
                    }
                }
            }
        }
    };
    /**
     * Bits: 0x1 formValid, 0x2 emailInput, 0x4 termsAccepted, 0x8 birthday, 0x10 the included
     * card, 0x20 emailError, 0x40 birthdayError, 0x80 the fragment's name LiveData, 0x100 the
     * fragment was set, 0x200 full invalidation. The constructor's invalidateAll replaces the
     * all-ones start value with 0x200.
     */
    public long mDirtyFlags = -1L;

    public LoyaltyConfirmDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes fills slot 10 with the card binding, and sViewsWithIds places tv_body and
        // tf_birth in slots 11 and 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LoyaltyConfirmDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8,
                (com.google.android.material.button.MaterialButton) bindings[1],
                (android.widget.CheckBox) bindings[7],
                (android.widget.TextView) bindings[8],
                (LoyaltyCardBinding4) bindings[10],
                (com.google.android.material.textfield.TextInputLayout) bindings[12],
                (com.google.android.material.textfield.TextInputLayout) bindings[2],
                (com.google.android.material.textfield.TextInputLayout) bindings[4],
                (android.widget.TextView) bindings[11]
        );
        this.submitButton.setTag(null);
        this.termsCheckBox.setTag(null);
        this.errorText.setTag(null);
        setContainedBinding(this.inputBindingHolder);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.emailInput = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.emailInput.setTag(null);
        this.phoneInput = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.phoneInput.setTag(null);
        this.birthdayInput = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.birthdayInput.setTag(null);
        this.submitButton2 = (com.google.android.material.button.MaterialButton) bindings[9];
        this.submitButton2.setTag(null);
        this.emailLayout.setTag(null);
        this.passwordLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // listeners
        this.birthdayClickListener = (new ClickHandler(this, 3));
        this.usernameClickListener = (new ClickHandler(this, 1));
        this.submitClickListener = (new ClickHandler(this, 4));
        this.emailFocusListener = (new FocusHandler(this, 2));

        // Schedules the first full pass (bit 0x200), which installs the listeners assigned above,
        // so they must already exist at this point.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lc) {
        super.setLifecycleOwner(lc);

        // The included card is this layout's only nested binding, so it is the only one that needs
        // the owner passed on.
        inputBindingHolder.setLifecycleOwner(lc);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Only the fragment variable (id 51) is handled; any other id returns false.
        if (51 == variableId) {
            this.mFragment = ((LoyaltyConfirmDetailsFragment) variable);
            synchronized (this) {
                // 0x100 is in every mask that reads the fragment or its view model, so a new
                // fragment refreshes all bound values. The one-time listener setup under 0x200
                // does not run again.
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(51);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The e-mail field's focus listener (source 2): leaving the field hides the keyboard through
     * the fragment; gaining focus does nothing.
     */
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId, View view, boolean hasFocus) {
        LoyaltyConfirmDetailsFragment fragment1 = mFragment;
        if (fragment1 != null && !hasFocus) {
            fragment1.hideKeyboard(view);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, @Nullable View view) {
        // Starts false on each call and is set only inside the branch that runs, so a missing
        // fragment turns any click into a no-op.
        boolean fragmentJavaLangObjectNull = false;
        switch (sourceId) {
            // Source 1 is submitButton, 3 is the birthday field and 4 is submitButton2, matching
            // the listeners installed under bit 0x200.
            case (1): {
                LoyaltyConfirmDetailsFragment fragment1 = mFragment;
                if ((fragment1) != (null)) {
                    fragmentJavaLangObjectNull = true;
                }
                if (fragmentJavaLangObjectNull) {


                    fragment1.getViewModel().navigate(new ActionOnlyNavDirections(R.id.action_loyalty_confirm_details_to_loyalty_username));
                }
                break;
            }
            case (3): {
                LoyaltyConfirmDetailsFragment fragment1 = mFragment;
                if ((fragment1) != (null)) {
                    fragmentJavaLangObjectNull = true;
                }
                if (fragmentJavaLangObjectNull) {


                    // start the picker on the user's birthday, or on today if none is known
                    LocalDate initialDate = null;
                    User user = CurrentUser.getUser();
                    if (user != null) {
                        Date birthday = user.getBirthday();
                        if (birthday != null) {
                            initialDate = LocalDate.fromDateFields(birthday);
                        }
                    }
                    if (initialDate == null) {
                        initialDate = LocalDate.now();
                    }
                    // getMonthOfYear() runs from 1 to 12, but DatePickerDialog months run from 0
                    // to 11, hence the minus one. Example: March gives 3 and is passed as 2.
                    // requireContext throws if the fragment is not attached, and the chosen date
                    // goes to BirthdayDateSetListener.
                    new DatePickerDialog(new ContextThemeWrapper(fragment1.requireContext(), R.style.ForzaDatePicker),
                            new BirthdayDateSetListener(fragment1), initialDate.getYear(), initialDate.getMonthOfYear() - 1, initialDate.getDayOfMonth()).show();
                }
                break;
            }
            case (4): {
                LoyaltyConfirmDetailsFragment fragment1 = mFragment;
                if ((fragment1) != (null)) {
                    fragmentJavaLangObjectNull = true;
                }
                if (fragmentJavaLangObjectNull) {


                    // The confirm-details step is tracked first. Then each form value is copied
                    // into the user info, and the view moves on to identification.
                    AbstractPropertyProvider event = ConfirmDetailsStep.INSTANCE;
                    event.track(AnalyticsContextHolder.context);
                    // postValue hands each value to the main thread to be set later, so observers
                    // of the user info see it only after this callback returns. E-mail, birthday
                    // and terms come from LiveData and can be null; the phone comes from the plain
                    // phoneNumber field.
                    fragment1.getViewModel().getUserInfo().getEmail().postValue(fragment1.getConfirmDetailsViewModel().getEmailInput().getValue());
                    fragment1.getViewModel().getUserInfo().getBirthday().postValue(fragment1.getConfirmDetailsViewModel().birthday.getValue());
                    fragment1.getViewModel().getUserInfo().getPhone().postValue(fragment1.getConfirmDetailsViewModel().phoneNumber);
                    fragment1.getViewModel().getUserInfo().getTermsAccepted().postValue(fragment1.getConfirmDetailsViewModel().termsAccepted.getValue());
                    fragment1.getViewModel()
                            .navigate(new ActionOnlyNavDirections(R.id.action_loyalty_confirm_details_to_loyalty_identification));
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Each local below starts as null or false. When a block's bits are clear the local keeps
        // that default, but the matching view update is skipped by the same mask, so a default
        // never reaches a view.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPhoneNumberValue = null;
        boolean androidxLifecycleLiveDataGetValueJavaLangBooleanFalse = false;
        String viewModelEmailErrorJavaLangStringValue = null;
        LoyaltyConfirmDetailsFragment fragment1 = mFragment;
        String viewModelPhoneError = null;
        se.velrivik.pitch.model.entities.ProfileCard.Loyalty androidxLifecycleLiveDataGetValueSePitchModelEntitiesProfileCardLoyalty = null;
        String viewModelBirthdayErrorJavaLangStringValue = null;
        boolean viewModelTermsAcceptedGetValueJavaLangBooleanFalse = false;
        java.util.Date viewModelBirthdayGetValueJavaUtilDate = null;
        String viewModelEmailInputGetValueJavaLangStringValue = null;
        String viewModelTermsText = null;


        // 0x3ef leaves out only 0x10, so a change inside the included card skips every read and
        // goes straight to executeBindingsOn at the end.
        if ((dirtyFlags & 0x3efL) != 0) {



            // 0x36f also leaves out 0x80. A new name value needs only the fragment, so that case
            // skips the view model lookup.
            if ((dirtyFlags & 0x36fL) != 0) {

                    // read viewModel
                    LoyaltyIdentificationViewModel viewModel3 = null;
                    if (fragment1 != null) {
                        // read fragment.getConfirmDetailsViewModel()
                        viewModel3 = fragment1.getConfirmDetailsViewModel();
                    }


                    if ((dirtyFlags & 0x301L) != 0) {

                            // read viewModel != null
                            boolean viewModel3JavaLangObjectNull = (viewModel3) != (null);
                            boolean viewModel3JavaLangObjectNullBoxed = (viewModel3JavaLangObjectNull);
                            // read viewModel != null ? viewModel.formValid : null
                            LiveData<Boolean> viewModelFormValid = null;
                            if (viewModel3JavaLangObjectNullBoxed) {
                                // read viewModel.formValid
                                viewModelFormValid = viewModel3.getFormValid();
                            }
                        updateLiveDataRegistration(0, viewModelFormValid);


                        // safeUnbox treats a null value as false, so an unknown form state leaves
                        // submitButton2 disabled; it is applied under the same 0x301 mask below.
                        if (viewModelFormValid != null) {
                            // read viewModel.formValid.getValue()
                            androidxLifecycleLiveDataGetValueJavaLangBooleanFalse = ViewDataBinding.safeUnbox(viewModelFormValid.getValue());
                        }
                    }
                    if ((dirtyFlags & 0x302L) != 0) {

                            // read viewModel.getEmailInput()
                            MutableLiveData<String> viewModelEmailInput = null;
                            if (viewModel3 != null) {
                                viewModelEmailInput = viewModel3.getEmailInput();
                            }

                        // Slot 1 observes the LiveData that the edit listener writes to, so typed
                        // text comes back here as bit 0x2.
                        updateLiveDataRegistration(1, viewModelEmailInput);


                        if (viewModelEmailInput != null) {
                            // read viewModel.getEmailInput().getValue()
                            viewModelEmailInputGetValueJavaLangStringValue = viewModelEmailInput.getValue();
                        }
                    }
                    if ((dirtyFlags & 0x304L) != 0) {

                            // read viewModel.termsAccepted
                            MutableLiveData<Boolean> viewModelTermsAccepted = null;
                            if (viewModel3 != null) {
                                viewModelTermsAccepted = viewModel3.termsAccepted;
                            }

                        // When there is no view model or no value, the checkbox is bound
                        // unchecked.
                        updateLiveDataRegistration(2, viewModelTermsAccepted);


                        if (viewModelTermsAccepted != null) {
                            // read viewModel.termsAccepted.getValue()
                            viewModelTermsAcceptedGetValueJavaLangBooleanFalse = ViewDataBinding.safeUnbox(viewModelTermsAccepted.getValue());
                        }
                    }
                    if ((dirtyFlags & 0x308L) != 0) {

                            // read viewModel.birthday
                            LiveData<java.util.Date> viewModelBirthday = null;
                            if (viewModel3 != null) {
                                viewModelBirthday = viewModel3.birthday;
                            }

                        updateLiveDataRegistration(3, viewModelBirthday);


                        if (viewModelBirthday != null) {
                            // read viewModel.birthday.getValue()
                            viewModelBirthdayGetValueJavaUtilDate = viewModelBirthday.getValue();
                        }
                    }
                    // Phone number, phone error and terms text are plain values and are not
                    // observed. They are re-read only when a fragment is set or on a full
                    // invalidation, so later changes in the view model reach the views only then.
                    if ((dirtyFlags & 0x300L) != 0) {

                        if (viewModel3 != null) {
                            // read viewModel.phoneNumber
                            viewModelPhoneNumberValue = viewModel3.phoneNumber;
                            // read viewModel.phoneError
                            viewModelPhoneError = viewModel3.getPhoneError();
                            // read viewModel.termsText
                            viewModelTermsText = viewModel3.getTermsText();
                        }
                    }
                    if ((dirtyFlags & 0x320L) != 0) {

                            // read viewModel.emailError
                            LiveData<String> viewModelEmailError = null;
                            if (viewModel3 != null) {
                                viewModelEmailError = viewModel3.getEmailError();
                            }

                        updateLiveDataRegistration(5, viewModelEmailError);


                        if (viewModelEmailError != null) {
                            // read viewModel.emailError.getValue()
                            viewModelEmailErrorJavaLangStringValue = viewModelEmailError.getValue();
                        }
                    }
                    if ((dirtyFlags & 0x340L) != 0) {

                            // read viewModel.birthdayError
                            LiveData<String> viewModelBirthdayError = null;
                            if (viewModel3 != null) {
                                viewModelBirthdayError = viewModel3.getBirthdayError();
                            }

                        updateLiveDataRegistration(6, viewModelBirthdayError);


                        if (viewModelBirthdayError != null) {
                            // read viewModel.birthdayError.getValue()
                            viewModelBirthdayErrorJavaLangStringValue = viewModelBirthdayError.getValue();
                        }
                    }
            }
            // The object that nameMediator.getValue() returns is itself a LiveData. It is observed
            // in slot 7, and its current loyalty value is passed to the included card.
            if ((dirtyFlags & 0x380L) != 0) {


                    LiveData<ProfileCard.Loyalty> profileCardNameMediatorGetValue = null;
                    if (fragment1 != null) {
                        // read fragment.nameMediator.getValue()
                        profileCardNameMediatorGetValue = (LiveData<ProfileCard.Loyalty>) fragment1.nameMediator.getValue();
                    }

                updateLiveDataRegistration(7, profileCardNameMediatorGetValue);


                if (profileCardNameMediatorGetValue != null) {
                    // read fragment.nameMediator.getValue().getValue()
                    androidxLifecycleLiveDataGetValueSePitchModelEntitiesProfileCardLoyalty = profileCardNameMediatorGetValue.getValue();
                }
            }
        }
        // Bit 0x200 comes only from invalidateAll, so the click, focus and two-way listeners are
        // installed on the first pass and after each full invalidation, not on every data change.
        if ((dirtyFlags & 0x200L) != 0) {

        // callback listeners
            this.submitButton.setOnClickListener(usernameClickListener);
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, null, this.checkedChangeListener);
            this.emailInput.setOnFocusChangeListener(emailFocusListener);
            // Only the inverse listener is passed, so each edit is written back through
            // emailChangeListener.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailChangeListener);
            this.birthdayInput.setOnClickListener(birthdayClickListener);
            this.submitButton2.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, viewModelTermsAcceptedGetValueJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The terms text is set as link text on errorText, and the phone error is set on
            // passwordLayout.
            ViewBindingsKt.setLinkText(this.errorText, viewModelTermsText, null);
            TextViewBindingAdapter.setText(this.phoneInput,viewModelPhoneNumberValue);
            this.passwordLayout.setError(viewModelPhoneError);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // The card receives the current loyalty value, which may be null; executeBindingsOn at
            // the end rebinds the card in this same pass so the value is applied.
            inputBindingHolder.setLoyalty(androidxLifecycleLiveDataGetValueSePitchModelEntitiesProfileCardLoyalty);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setText(this.emailInput,viewModelEmailInputGetValueJavaLangStringValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.birthdayInput.setError(viewModelBirthdayErrorJavaLangStringValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Slot 3 drives this: each change to viewModel.birthday is shown in the field as
            // year-month-day text.
            ViewBindingsKt.setDate(this.birthdayInput, viewModelBirthdayGetValueJavaUtilDate, null, null, "yyyy-MM-dd");
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The button is enabled exactly when formValid holds true.
            this.submitButton2.setEnabled(androidxLifecycleLiveDataGetValueJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.emailLayout.setError(viewModelEmailErrorJavaLangStringValue);
        }
        // Rebinding the card last applies setLoyalty and any of the card's own pending changes
        // (bit 0x10) in this pass.
        executeBindingsOn(this.inputBindingHolder);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There is work pending if this binding or the included card still has dirty bits.
        if (inputBindingHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x200. Every read mask includes that bit, so the next pass re-reads
            // everything and reinstalls the listeners.
            mDirtyFlags = 0x200L;
        }
        inputBindingHolder.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the registrations in executeBindings: 0 formValid, 1 e-mail, 2 terms, 3
        // birthday, 5 e-mail error, 6 birthday error, 7 the fragment's name LiveData; slot 4 is
        // the included card. Each handler sets its bit only for fieldId 0 and returns true to
        // request a rebind; anything else returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelFormValid((MediatorLiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelEmailInput((MutableLiveData<String>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelTermsAccepted((MutableLiveData<Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelBirthday((MutableLiveData<java.util.Date>) object, fieldId);
            }
            case 4: {
                return onChangeInputBindingHolder((LoyaltyCardBinding4) object, fieldId);
            }
            case 5: {
                return onChangeViewModelEmailError((LiveData<String>) object, fieldId);
            }
            case 6: {
                return onChangeViewModelBirthdayError((LiveData<String>) object, fieldId);
            }
            case 7: {
                return onChangeFragmentNameMediator((LiveData<ProfileCard.Loyalty>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelFormValid(MediatorLiveData<Boolean> ViewModelFormValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailInput(MutableLiveData<String> ViewModelEmailInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTermsAccepted(MutableLiveData<Boolean> ViewModelTermsAccepted, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthday(MutableLiveData<java.util.Date> ViewModelBirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputBindingHolder(LoyaltyCardBinding4 InputBindingHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailError(LiveData<String> ViewModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthdayError(LiveData<String> ViewModelBirthdayError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentNameMediator(LiveData<ProfileCard.Loyalty> FragmentNameMediator, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
}
