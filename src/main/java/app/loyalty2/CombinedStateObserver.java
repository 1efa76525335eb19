package app.loyalty2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class CombinedStateObserver implements Observer {
    public final MediatorLiveData liveData;
    public final LoyaltyIdentificationViewModel viewModel;

    public final int mode;


    public CombinedStateObserver(MediatorLiveData liveData, LoyaltyIdentificationViewModel viewModel, int mode) {
        this.mode = mode;
        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object t) {
        // Mode 0 receives birthday validity. Any other mode receives terms acceptance. Each branch
        // reads the other flags from the view model, and unset values count as false.
        switch (mode) {
            case 0:
                MutableLiveData this_$receiver = liveData;
                LoyaltyIdentificationViewModel this$0 = viewModel;
                Boolean it = (Boolean) t;
                Intrinsics.checkNotNullParameter(this_$receiver, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                boolean isBirthdayValid = it;
                Boolean validEmail = this$0.getEmailValid().getValue();
                if (validEmail == null) {
                    validEmail = Boolean.FALSE;
                }

                boolean isEmailValid = validEmail;
                Boolean termsValue = this$0.termsAccepted.getValue();
                if (termsValue == null) {
                    termsValue = Boolean.FALSE;
                }

                // The argument order birthday, email, terms, phone is the same in both branches.
                // isPhoneValid is read as a plain value, not as LiveData.
                this_$receiver.postValue(this$0.isFormValid(isBirthdayValid, isEmailValid, termsValue, this$0.isPhoneValid()));
                // postValue may be called off the main thread. The value is delivered later on it.
                break;
            default:
                this_$receiver = liveData;
                this$0 = viewModel;
                it = (Boolean) t;
                Intrinsics.checkNotNullParameter(this_$receiver, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Boolean birthdayValue = this$0.getBirthdayValid().getValue();
                if (birthdayValue == null) {
                    birthdayValue = Boolean.FALSE;
                }

                isBirthdayValid = birthdayValue;
                validEmail = this$0.getEmailValid().getValue();
                if (validEmail == null) {
                    validEmail = Boolean.FALSE;
                }

                isEmailValid = validEmail;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                this_$receiver.postValue(this$0.isFormValid(isBirthdayValid, isEmailValid, it, this$0.isPhoneValid()));
                break;

        }
    }

}
