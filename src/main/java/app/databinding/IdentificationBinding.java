/*
 * Binds a loyalty identification screen: a number field, a submit button and a progress bar,
 * driven by LiveData of the fragment set as variable 51. The fragment's phone-number view model
 * supplies the field text and a validity flag that enables the button, and its account view
 * model's submitting flag shows the progress bar. Edits flow back into the phone-number LiveData
 * through the inverse listener, and a tap on submit starts the account-creation request. Observed
 * LiveData report through onFieldChange into dirty bits that executeBindings reads and clears
 * under a lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Date;

import app.callback.ClickHandler;
import app.data.SecondaryApiRepository;
import app.loyalty2.CreateAccountErrorHandler;
import app.loyalty2.LoyaltyCreateViewModel;
import app.loyalty2.NavigateToOtpAction;
import app.loyalty2.PhoneNumberViewModel;
import app.pipeline.FlagUpdater;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.request.loyalty.AccountCreationRequest;
import se.velrivik.pitch.ui.fragment.loyalty.LoyaltyIdentificationFragment;

/**
 * Dirty bits: 0x1, 0x2 and 0x4 track the submitting, phone-number and validity LiveData in slots 0
 * to 2, 0x8 the fragment variable and 0x10 a full invalidation.
 */
public class IdentificationBinding extends ViewBindingBase2 implements ClickHandler.Listener {

    /**
     * These ids fill slots 4 and 5 of the mapBindings array, after the root and the three tagged
     * views; the constructor passes them to the base.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_title, 4);
        VIEW_IDS.put(R.id.tcknEditText, 5);
    }

    public final TextInputEditText tcknEditText;
    public final ProgressBar progressBar;
    public final View.OnClickListener submitClickListener;
    public long dirtyFlags;

    public IdentificationBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, VIEW_IDS));
    }

    private IdentificationBinding(DataBindingComponent component, View view, Object[] objArray) {
        // The 3 matches the three observable slots handled in onFieldChange.
        super(component, view, 3,
                (MaterialButton) objArray[3],
                (TextInputLayout) objArray[5],
                (TextView) objArray[4]);
        this.dirtyFlags = -1L;
        ((MaterialButton) this.firstView).setTag(null);
        ((ConstraintLayout) objArray[0]).setTag(null);
        this.tcknEditText = (TextInputEditText) objArray[1];
        this.tcknEditText.setTag(null);
        this.progressBar = (ProgressBar) objArray[2];
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // _internalCallbackOnClick does not check the part id, so this listener runs the submit
        // for any part.
        this.submitClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int part, View view) {
        // Nothing happens until a fragment has been set through setVariable.
        LoyaltyIdentificationFragment lif = (LoyaltyIdentificationFragment) this.extraView;
        if((lif == null ? 0 : 1) != 0) {
            // postValue applies the number to the account info only on a later main-thread pass,
            // so the request below reads the number straight from the phone-number LiveData.
            lif.getViewModel().getUserInfo().getTckn().postValue(lif.getIdentificationViewModel().getPhoneNumber().getValue());
            LoyaltyCreateViewModel vm = lif.getViewModel();
            String tckn = lif.getIdentificationViewModel().getPhoneNumber().getValue();
            // Setting submitting here reaches slot 0 and shows the progress bar on the next bind.
            vm.isSubmitting().postValue(Boolean.TRUE);
            // Built from the birthday, email, first and last name currently held in the account
            // info plus the entered number; any unset LiveData contributes null.
            AccountCreationRequest request = new AccountCreationRequest(((Date)vm.getUserInfo().getBirthday().getValue()), ((String)vm.getUserInfo().getEmail().getValue()), ((String)vm.getUserInfo().getFirstName().getValue()), ((String)vm.getUserInfo().getLastName().getValue()), tckn);
            SecondaryApiRepository repository = vm.getSecondaryApiRepository();
            // The subscription is stored under "createAccount" in the view model's disposables;
            // the error handler and NavigateToOtpAction are the error and success callbacks, and
            // FlagUpdater runs through doFinally after success, error or disposal.
            vm.addDisposable("createAccount", io.reactivex.rxkotlin.SubscribersKt.subscribeBy(repository.api.createLoyaltyAccount(request).doFinally(new FlagUpdater(vm)), new CreateAccountErrorHandler(vm), new NavigateToOtpAction(vm)));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean byProxy = true;
        // Only variable 51, the fragment, is known; it is kept in the base's extraView and marks
        // 0x8, and any other id returns false.
        if(51 == variableId) {
            extraView = (LoyaltyIdentificationFragment) value;
            synchronized(this) {
                dirtyFlags = dirtyFlags | 0x8L;
            }
            notifyPropertyChanged(51);
            requestRebind();
            return byProxy;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int id, Object object, int code) {
        switch(id) {
            case 0:
                androidx.lifecycle.MutableLiveData observable0 = (androidx.lifecycle.MutableLiveData)object;
                if(code == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags | 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                androidx.lifecycle.MutableLiveData observable1 = (androidx.lifecycle.MutableLiveData)object;
                if(code == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags | 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                LiveData data1 = (LiveData)object;
                if(code == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags | 0x4L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        Boolean isSubmitting;
        boolean submitting;
        LiveData isPhoneValidLiveData;
        LoyaltyIdentificationFragment fragment;
        LoyaltyCreateViewModel viewModel;
        boolean isPhoneNumberValid;
        PhoneNumberViewModel phoneNumberViewModel;
        LiveData phoneNumber;
        String tckn;
        long dirtyFlags;
        String phoneNumberString;
        // Taking and clearing the bits together means a change during this pass marks the next
        // one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        tckn = null;
        isPhoneNumberValid = false;
        fragment = (LoyaltyIdentificationFragment) this.extraView;
        // 0x1F is every input bit; when none is set nothing is read, and every applier below also
        // skips since each mask lies within 0x1F.
        if((dirtyFlags & 0x1FL) == 0L) {
            submitting = false;
        }
        else {
            // The phone-number view model is looked up only when the number, validity, fragment or
            // full-invalidation bit is set; a null fragment leaves null registered in slots 1 and
            // 2.
            if((dirtyFlags & 0x1EL) == 0L) {
                phoneNumberString = null;
                isPhoneNumberValid = false;
            }
            else {
                if(fragment == null) {
                    phoneNumberViewModel = null;
                }
                else {
                    phoneNumberViewModel = fragment.getIdentificationViewModel();
                }

                if((dirtyFlags & 0x1AL) == 0L) {
                    phoneNumberString = null;
                }
                else {
                    if(phoneNumberViewModel == null) {
                        phoneNumber = null;
                    }
                    else {
                        phoneNumber = phoneNumberViewModel.getPhoneNumber();
                    }

                    // Registering on each pass keeps slot 1 pointed at the current view model's
                    // LiveData after the fragment is replaced.
                    this.updateLiveDataRegistration(1, phoneNumber);
                    if(phoneNumber == null) {
                        phoneNumberString = null;
                    }
                    else {
                        phoneNumberString = (String)phoneNumber.getValue();
                    }
                }

                if((dirtyFlags & 0x1CL) == 0L) {
                    isPhoneNumberValid = false;
                }
                else {
                    if(phoneNumberViewModel == null) {
                        isPhoneValidLiveData = null;
                    }
                    else {
                        isPhoneValidLiveData = phoneNumberViewModel.isPhoneValid();
                    }

                    this.updateLiveDataRegistration(2, isPhoneValidLiveData);
                    if(isPhoneValidLiveData == null) {
                        // A missing validity LiveData unboxes to false, which keeps the submit
                        // button disabled.
                        isPhoneNumberValid = ViewDataBinding.safeUnbox((Boolean) null);
                    }
                    else {
                        isPhoneNumberValid = ViewDataBinding.safeUnbox((Boolean)isPhoneValidLiveData.getValue());
                    }
                }
            }

            if((dirtyFlags & 0x19L) == 0L) {
                submitting = false;
            }
            else {
                if(fragment == null) {
                    viewModel = null;
                }
                else {
                    viewModel = fragment.getViewModel();
                }

                // The validity local is reused to hold the submitting LiveData, registered in slot
                // 0.
                if(viewModel == null) {
                    isPhoneValidLiveData = null;
                }
                else {
                    isPhoneValidLiveData = viewModel.isSubmitting();
                }

                this.updateLiveDataRegistration(0, isPhoneValidLiveData);
                if(isPhoneValidLiveData == null) {
                    isSubmitting = null;
                }
                else {
                    isSubmitting = (Boolean)isPhoneValidLiveData.getValue();
                }

                submitting = ViewDataBinding.safeUnbox(isSubmitting);
                if((dirtyFlags & 0x19L) != 0L) {
                    if(submitting) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
            }
            // tckn stays null unless this block runs; it is applied only under 0x1A, where the
            // number has been read.
            tckn = phoneNumberString;
        }

        if((dirtyFlags & 0x1CL) != 0L) {
            ((MaterialButton) this.firstView).setEnabled(isPhoneNumberValid);
        }
        // Listener and text watcher are attached only on a full invalidation, so they are set once
        // rather than on every change.
        if((dirtyFlags & 0x10L) != 0L) {
            ((MaterialButton) this.firstView).setOnClickListener(this.submitClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tcknEditText, null, null, null, tcknInverseBindingListener);
        }
        if((dirtyFlags & 0x1AL) != 0L) {
            // The adapter's setText skips the field when its text already matches, so echoing a
            // value just typed does not cycle back through the watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcknEditText, tckn);
        }
        if((dirtyFlags & 0x19L) != 0L) {
            ((View) this.progressBar).setVisibility(submitting ? 0 : 8);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 lies in every mask of executeBindings, so one pass recomputes all values
            // and attaches the listeners.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    // Writes text typed into the field back to the view model (two-way binding).
    public InverseBindingListener tcknInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Called by the text watcher on each edit; the text is written with setValue, which
            // requires the main thread, and is dropped when no fragment, view model or LiveData is
            // present.
            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(IdentificationBinding.this.tcknEditText);
            LoyaltyIdentificationFragment vm = (LoyaltyIdentificationFragment) IdentificationBinding.this.extraView;
            if((vm == null ? 0 : 1) != 0) {
                PhoneNumberViewModel rvm = vm.getIdentificationViewModel();
                if((rvm == null ? 0 : 1) != 0) {
                    if((rvm.getPhoneNumber() == null ? 0 : 1) != 0) {
                        rvm.getPhoneNumber().setValue(textString);
                    }
                }
            }
        }
    };

}
