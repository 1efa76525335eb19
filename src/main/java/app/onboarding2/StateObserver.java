/*
 * Feeds one input of the phone screen's continue-enabled mediator through
 * InputPhoneFragment.ContinueEnabledSource.combine$default. Mode 0 passes an incoming Boolean as
 * the first flag; any other mode passes, as the third flag, whether the incoming text has
 * non-blank content. The other flags are passed as false, and each branch passes its own fixed
 * final int.
 */
package app.onboarding2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class StateObserver implements Observer {

    /**
     * 0 means the incoming value is a Boolean; any other value means it is phone text.
     */
    public final int mode;
    public final InputPhoneFragment owner;
    public final MediatorLiveData liveData;


    public StateObserver(InputPhoneFragment owner, MediatorLiveData liveData, int mode) {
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
                Boolean it = (Boolean) t;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(continueEnabled, "$this_apply");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The incoming Boolean goes in the first flag position, with the other three flags
                // false.
                InputPhoneFragment.ContinueEnabledSource.combine$default(fragment, continueEnabled, it, false, false, false, 56);
                return;
            }
            default: {
                InputPhoneFragment fragment = this.owner;
                MediatorLiveData continueEnabled = this.liveData;
                String it = (String) t;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(continueEnabled, "$this_apply");
                String trimmed;
                if (it == null) {
                    trimmed = null;
                } else {
                    // Kotlin's trim strips leading and trailing whitespace characters before the
                    // blank check.
                    trimmed = kotlin.text.StringsKt.trim((CharSequence) it).toString();
                }
                // Null text gives false without calling trim. Otherwise the result of isBlank on
                // the trimmed text is negated. The remaining flags are passed as false.
                boolean isPhoneInToggled = !(trimmed == null || kotlin.text.StringsKt.isBlank(trimmed));
                // Example: "  070 " trims to "070", which is not blank, so true is passed; "   "
                // trims to "" and false is passed.
                InputPhoneFragment.ContinueEnabledSource.combine$default(fragment, continueEnabled, false, false, isPhoneInToggled, false, 44);
                return;
            }
        }
    }
}
