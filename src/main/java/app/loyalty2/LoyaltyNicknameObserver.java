/*
 * Feeds a mediator LiveData from last-name events of a loyalty form, mirroring the first-name
 * observer. Any mode other than 0 receives the last-name text and posts a profile card whose name
 * is the stored first name, a space and that text. Mode 0 receives the last-name validity flag and
 * posts true only when it and the stored first-name validity are both true.
 */
package app.loyalty2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.model.entities.ProfileCard;

public final class LoyaltyNicknameObserver implements Observer {
    public final MediatorLiveData liveData;
    public final LoyaltyViewModel viewModel;
    public final int mode;


    public LoyaltyNicknameObserver(MediatorLiveData liveData, LoyaltyViewModel viewModel, int mode) {
        this.mode = mode;
        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object t) {
        switch (mode) {
            // The default label comes first, but it is still taken only when mode is not 0.
            default:
                MutableLiveData mediator = liveData;
                LoyaltyViewModel model = viewModel;
                String it = (String) t;
                Intrinsics.checkNotNullParameter(mediator, "$this_apply");
                Intrinsics.checkNotNullParameter(model, "this$0");
                String firstName = model.firstName.getValue();
                if (firstName == null) {
                    firstName = "";
                }

                // Example: stored first name "Ana" and incoming "Berg" give "Ana Berg"; with no
                // first name stored the name is " Berg".
                mediator.postValue(new ProfileCard.Loyalty(null, null, (firstName + ' ' + it), null, null, null, null, null));
                break;
            case 0:
                mediator = liveData;
                model = viewModel;
                Boolean it2 = (Boolean) t;
                Intrinsics.checkNotNullParameter(mediator, "$this_apply");
                Intrinsics.checkNotNullParameter(model, "this$0");
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                boolean enabled = false;
                if (it2) {
                    Boolean firstNameValid = model.firstNameValid.getValue();
                    // A first-name flag with no value yet counts as false, so the posted value is
                    // true only when both flags are true.
                    if (firstNameValid == null ? false : firstNameValid.booleanValue()) {
                        enabled = true;
                    }
                }
                mediator.postValue(enabled);

                break;
        }
    }

}
