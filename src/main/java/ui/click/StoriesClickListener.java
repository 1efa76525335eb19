/*
 * A two-case listener: for kind 0 it dismisses a badge dialog's window. For the live stream end
 * screen it copies position, id and story item id from the fragment args into a Bundle and
 * navigates to the stories list.
 */
package ui.click;

import android.app.Dialog;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.ui.fragment.LiveStreamEndFragment;

public final class StoriesClickListener implements android.view.View.OnClickListener {
    // Selects which kind of target this listener holds and what a click does
    public final int kind;
    /**
     * Cast back in onClick by kind, so it must match the constructor that set kind.
     */
    public final Object target;

    @java.lang.Override()
    public final void onClick(android.view.View it) {
        // Constructors set only 0 or 1, so the default branch runs exactly for kind 1.
        switch (kind) {
            case 0:
                {
                    AchievementBadgeDialog dialogFragment = (AchievementBadgeDialog) this.target;
                    Dialog dialog = dialogFragment.getDialog();
                    // Skips dismissal when the DialogFragment currently has no dialog.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            default:
                {
                    LiveStreamEndFragment fragment = (LiveStreamEndFragment) this.target;
                    NavController controller = NavHostFragment.findNavController(fragment);
                    int position = fragment.getArgs().position;
                    long id = fragment.getArgs().id;
                    long storyItemId = fragment.getArgs().storyItemId;
                    // Keys and types mirror the args fields: position as int, id and storyItemId
                    // as long.
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putLong("id", id);
                    bundle.putLong("storyItemId", storyItemId);
                    // Open the stories list and drop the live stream end screen from the back stack
                    controller.navigate(R.id.action_global_to_storiesList, bundle,
                            new NavOptions.Builder().setPopUpTo(R.id.liveStreamEndFragment, true).build(), null);
                    return;
                }
        }
    }

    public StoriesClickListener(LiveStreamEndFragment target) {
        kind = 1;
        this.target = target;
    }

    public StoriesClickListener(AchievementBadgeDialog target) {
        kind = 0;
        this.target = target;
    }
}
