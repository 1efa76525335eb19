/*
 * Feeds a mediator LiveData from first-name events of a loyalty form. Mode 0 receives the
 * first-name validity flag and posts true only when that flag and the stored last-name validity
 * are both true. Any other mode receives the first-name text and posts a profile card whose name
 * is the first and last name joined by one space. The last-name values are read from the view
 * model at the time of the change.
 */
package app.loyalty2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.model.entities.ProfileCard;

public final class LoyaltyNameObserver implements Observer {

    public final MediatorLiveData liveData;

    public final LoyaltyViewModel viewModel;

    /**
     * 0 selects the validity branch; any other value selects the name branch.
     */
    public final int mode;
    public LoyaltyNameObserver(MediatorLiveData liveData, LoyaltyViewModel viewModel, int mode) {
        this.mode = mode;
        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object t) {
        switch (mode) {
            case 0:
                MutableLiveData mediator = liveData;
                LoyaltyViewModel model = viewModel;
                Boolean it = (Boolean) t;
                Intrinsics.checkNotNullParameter(mediator, "$this_apply");
                Intrinsics.checkNotNullParameter(model, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                boolean enabled = false;
                if (it) {
                    Boolean lastNameValid = model.lastNameValid.getValue();
                    // A last-name flag with no value yet counts as false, so enabled stays false
                    // until both flags are true.
                    if (lastNameValid == null ? false : lastNameValid.booleanValue()) {
                        enabled = true;
                    }
                }
                mediator.postValue(enabled);

                break;
            default:
                mediator = liveData;
                model = viewModel;
                String firstName = (String) t;
                Intrinsics.checkNotNullParameter(mediator, "$this_apply");
                Intrinsics.checkNotNullParameter(model, "this$0");
                String lastName = model.lastName.getValue();
                if (lastName == null) {
                    lastName = "";
                }

                // Example: first name "Ana" with no stored last name posts "Ana " with a trailing
                // space. Every other card field is passed as null.
                mediator.postValue(new ProfileCard.Loyalty(null, null, (firstName + ' ' + lastName), null, null, null, null, null));
                break;
        }
    }

}
