/*
 * Recomputes a form-validity flag and posts it to a mediator LiveData whenever one of two boolean
 * sources changes. The mode field picks which source this instance listens to: mode 0 treats the
 * incoming value as the birthday flag, and any other mode treats it as the terms flag. The
 * remaining flags are read from the view model at the moment of the change, and any that have no
 * value yet are taken as false before isFormValid is called.
 */
package app.loyalty2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class CombinedStateObserver implements Observer {
    public final MediatorLiveData liveData;
    public final LoyaltyIdentificationViewModel viewModel;

    /**
     * Selects the branch in onChanged: 0 for birthday changes, any other value for terms changes.
     */
    public final int mode;


    public CombinedStateObserver(MediatorLiveData liveData, LoyaltyIdentificationViewModel viewModel, int mode) {
        this.mode = mode;
        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object t) {
        // Both branches use postValue, so the result reaches observers on a later main-thread pass
        // rather than during this call.
        switch (mode) {
            case 0:
                MutableLiveData mediator = liveData;
                LoyaltyIdentificationViewModel model = viewModel;
                Boolean it = (Boolean) t;
                Intrinsics.checkNotNullParameter(mediator, "$this_apply");
                Intrinsics.checkNotNullParameter(model, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Unboxing is safe here because the null check just above throws first when the
                // incoming value is null.
                boolean isBirthdayValid = it;
                Boolean validEmail = model.getEmailValid().getValue();
                // An email flag that has no value yet counts as false.
                if (validEmail == null) {
                    validEmail = Boolean.FALSE;
                }

                boolean isEmailValid = validEmail;
                Boolean termsValue = model.termsAccepted.getValue();
                if (termsValue == null) {
                    termsValue = Boolean.FALSE;
                }

                // The argument order birthday, email, terms, phone is the same in both branches.
                // isPhoneValid is read as a plain value, not as LiveData.
                mediator.postValue(model.isFormValid(isBirthdayValid, isEmailValid, termsValue, model.isPhoneValid()));
                break;
            // Here t is the terms flag, so termsAccepted is not read; birthday validity is read
            // from getBirthdayValid instead.
            default:
                mediator = liveData;
                model = viewModel;
                it = (Boolean) t;
                Intrinsics.checkNotNullParameter(mediator, "$this_apply");
                Intrinsics.checkNotNullParameter(model, "this$0");
                Boolean birthdayValue = model.getBirthdayValid().getValue();
                if (birthdayValue == null) {
                    birthdayValue = Boolean.FALSE;
                }

                isBirthdayValid = birthdayValue;
                validEmail = model.getEmailValid().getValue();
                if (validEmail == null) {
                    validEmail = Boolean.FALSE;
                }

                isEmailValid = validEmail;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                mediator.postValue(model.isFormValid(isBirthdayValid, isEmailValid, it, model.isPhoneValid()));
                break;

        }
    }

}
