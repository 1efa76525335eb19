/*
 * Feeds one input of the phone screen's continue-enabled mediator through
 * InputPhoneFragment.ContinueEnabledSource.combine$default. Mode 0 receives text and passes, as
 * the second flag, whether it has non-blank content after trimming. Any other mode receives a
 * Country and passes, as the fourth flag, whether it is non-null. The remaining flags are passed
 * as false, with a fixed final int per branch.
 */
package app.onboarding2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.model.entities.Country;

public final class ToggleObserver implements Observer {

    /**
     * 0 means the incoming value is text; any other value means it is a Country.
     */
    public final int mode;
    public final InputPhoneFragment owner;
    public final MediatorLiveData liveData;


    public ToggleObserver(InputPhoneFragment owner, MediatorLiveData liveData, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object t) {
        switch (this.mode) {
            case 0: {
                InputPhoneFragment fragment = this.owner;
                MediatorLiveData continueEnabled = this.liveData;
                String it = (String) t;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(continueEnabled, "$this_apply");
                String trimmed;
                if (it == null) {
                    trimmed = null;
                } else {
                    trimmed = kotlin.text.StringsKt.trim((CharSequence) it).toString();
                }
                // Null text gives false without calling trim or isBlank.
                boolean hasText = !(trimmed == null || kotlin.text.StringsKt.isBlank(trimmed));
                // Example: " 12 " trims to "12" and passes true; an empty or all-space string
                // passes false.
                InputPhoneFragment.ContinueEnabledSource.combine$default(fragment, continueEnabled, false, hasText, false, false, 52);
                return;
            }
            default: {
                InputPhoneFragment fragment = this.owner;
                MediatorLiveData continueEnabled = this.liveData;
                Country it = (Country) t;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(continueEnabled, "$this_apply");
                // Only presence is checked, so any non-null country, even the same one chosen
                // again, passes true.
                boolean isCountryChanged = it != null;
                InputPhoneFragment.ContinueEnabledSource.combine$default(fragment, continueEnabled, false, false, false, isCountryChanged, 28);
                return;
            }
        }
    }

}
