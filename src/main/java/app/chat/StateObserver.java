/*
 * Observes LiveData values and, per the kind fixed at construction, either posts derived state to
 * a MediatorLiveData or updates a live stream end fragment. The MediatorLiveData constructor
 * serves kinds 0 to 5, which forward or translate values. The fragment constructor fixes kind 6,
 * which falls to the default branch and toggles the notification controls.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Date;

import app.databinding.PlayerOverlayBinding;
import app.events.EmptyState;
import app.events.HiddenState;
import app.events.ViewState;
import app.gift.GiftActivationViewModel;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.ui.fragment.LiveStreamEndFragment;
import se.velrivik.pitch.ui.fragment.social.SocialPageFragment;

// Reacts to an observed value according to kind: posts derived state or updates the live stream end screen.
public final class StateObserver implements Observer {
    public final int kind;
    public final Object target;

    /**
     * The target is stored as Object because kind 6 holds a fragment instead; each branch casts it
     * back to the type its kind expects.
     */
    public StateObserver(MediatorLiveData target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public StateObserver(LiveStreamEndFragment liveStreamEndFragment) {
        this.kind = 6;
        this.target = liveStreamEndFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Object var = this.target;
        switch (kind) {
            case 0:
                MutableLiveData this_apply = (MediatorLiveData) var;
                ViewState it = (ViewState) obj;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                this_apply.postValue(it);
                return;
            case 1:
                MutableLiveData this_apply2 = (MediatorLiveData) var;
                Date it2 = (Date) obj;
                Intrinsics.checkNotNullParameter(this_apply2, "$this_apply");
                // A null Date posts false and any Date posts true, turning the presence of a date
                // into a flag.
                this_apply2.postValue(Boolean.valueOf(it2 != null));
                return;
            case 2:
                MutableLiveData this_apply3 = (MediatorLiveData) var;
                Boolean it3 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this_apply3, "$this_apply");
                // A null Boolean fails this check and throws, unlike kinds 3 and 4, which post
                // null through.
                Intrinsics.checkNotNullExpressionValue(it3, "it");
                // True shows the empty placeholder with the UNANSWERED page type's title and text
                // and the social colours; false hides it.
                if (it3.booleanValue()) {
                    SocialPageFragment.PageType pageType = SocialPageFragment.PageType.UNANSWERED;
                    this_apply3.postValue(new EmptyState(null, null, pageType.getEmptyTitle(), pageType.getEmptyText(), null, true, R.drawable.ic_wizard_empty_placeholder, R.color.social_empty_state_title_color, R.color.social_empty_state_message_color, R.color.social_empty_state_title_color, R.color.social_background));
                    return;
                } else {
                    this_apply3.postValue(HiddenState.INSTANCE);
                    return;
                }
            case 3:
                MutableLiveData this_apply4 = (MediatorLiveData) var;
                Boolean it4 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this_apply4, "$this_apply");
                this_apply4.postValue(it4);
                return;
            case 4:
                MutableLiveData this_apply5 = (MediatorLiveData) var;
                Boolean it5 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this_apply5, "$this_apply");
                this_apply5.postValue(it5);
                return;
            case 5:
                MediatorLiveData this_apply6 = (MediatorLiveData) var;
                GiftActivationViewModel.GiftType it6 = (GiftActivationViewModel.GiftType) obj;
                Intrinsics.checkNotNullParameter(this_apply6, "$this_apply");
                // computeButtonText receives the target together with the current user and the
                // gift type; this branch posts nothing itself.
                GiftActivationViewModel.computeButtonText(this_apply6, CurrentUser.getUser(), it6);
                return;
            default:
                LiveStreamEndFragment this$0 = (LiveStreamEndFragment) var;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null value leaves the screen untouched.
                if (bool != null) {
                    boolean isTurnNotificationsClicked = bool.booleanValue();
                    Group grpNotification = ((PlayerOverlayBinding) this$0.getBinding()).grpNotification;
                    Intrinsics.checkNotNullExpressionValue(grpNotification, "binding.grpNotification");
                    // A true flag hides the notification group and progress bar, and false shows
                    // them.
                    grpNotification.setVisibility(isTurnNotificationsClicked ? View.GONE : View.VISIBLE);
                    View progressBar = ((PlayerOverlayBinding) this$0.getBinding()).progressBar;
                    // The binding's progressBar may be null, so each use of it is guarded.
                    if (progressBar != null) {
                        progressBar.setVisibility(isTurnNotificationsClicked ? View.GONE : View.VISIBLE);
                    }
                    // True means notifications were turned on: only a success toast follows, and
                    // the secondary button is left as it was.
                    if (bool.booleanValue()) {
                        Toast.makeText(this$0.requireContext(), this$0.getString(R.string.livestream_unmuted), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ((PlayerOverlayBinding) this$0.getBinding()).secondaryButton.setClickable(true);
                    ((PlayerOverlayBinding) this$0.getBinding()).secondaryButton.setText(this$0.getString(R.string.livestream_ended_turn_on_notifications));
                    View progressBar2 = ((PlayerOverlayBinding) this$0.getBinding()).progressBar;
                    if (progressBar2 != null) {
                        progressBar2.setVisibility(View.GONE);
                    }
                    Toast.makeText(this$0.requireContext(), this$0.getString(R.string.livestream_unmuted_failed), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }
}
