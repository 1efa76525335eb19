/*
 * One listener class serves six screens: each constructor pairs a fixed kind code with its target,
 * and onClick switches on that code, casts the target back and runs that screen's action. The
 * badge dialog shares a referral link for the current user and then closes; the topic and live
 * stream screens leave through their NavController; the help sheet opens the configured help page
 * and closes. Since kind is final and set only by the constructors, the cast in each branch
 * matches the stored target.
 */
package ui.click;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.share.ShareHelper;
import app.share.ShareItem;
import app.share.ShareLinkCallback;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.branch.ReferralUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.activity.DocumentViewerActivity;
import se.velrivik.pitch.ui.fragment.CreateTopicFragment;
import se.velrivik.pitch.ui.fragment.LiveStreamEndFragment;
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment;
import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew;
import se.velrivik.pitch.ui.fragment.shop.HelpBottomSheetDialog;
import se.velrivik.pitch.utils.FlavorConfig;

public final class FragmentClickListener implements android.view.View.OnClickListener {
    // Selects which kind of target this listener holds and what a click does
    public final int kind;
    /**
     * Held as Object so one field covers all six target types; only the kind set beside it tells
     * onClick which cast is valid.
     */
    public final Object target;

    @java.lang.Override()
    public final void onClick(android.view.View it) {
        // Only kinds 0 to 5 are ever set, so the default branch handles kind 5 alone.
        switch (kind) {
            case 0:
                {
                    AchievementBadgeDialog dialogFragment = (AchievementBadgeDialog) this.target;
                    User user = CurrentUser.get();
                    String title = dialogFragment.getResources().getString(R.string.share_badge_title);
                    // With no current user nothing is shared, but the dialog below is still
                    // dismissed.
                    if (user != null) {
                        FragmentActivity activity = dialogFragment.requireActivity();
                        // The item carries the user id and the localized share title; its third
                        // argument is passed as null.
                        ShareItem item = new ReferralUser(user.getId(), title, null);
                        String overrideLink = item.getOverrideLink();
                        // Share a fixed link when one is set, otherwise have one created first
                        if (overrideLink != null) {
                            ShareHelper.INSTANCE.shareLink(activity, item, null, overrideLink);
                        } else {
                            // The callback gets the same activity and item, and its null third
                            // argument matches the one passed to shareLink above.
                            ShareHelper.INSTANCE.createBranchLink(activity, item, new ShareLinkCallback(activity, item, null));
                        }
                    }
                    Dialog dialog = dialogFragment.getDialog();
                    // getDialog can return null when the DialogFragment has no dialog, so
                    // dismissal is skipped rather than throwing.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            case 1:
                {
                    CreateTopicFragment fragment = (CreateTopicFragment) this.target;
                    // Cases 2 to 4 differ only in the fragment type they cast to. Case 1 navigates
                    // up instead of popping the back stack.
                    NavController controller = NavHostFragment.findNavController(fragment);
                    controller.navigateUp();
                    return;
                }
            case 2:
                {
                    LiveStreamEndFragment fragment = (LiveStreamEndFragment) this.target;
                    NavController controller = NavHostFragment.findNavController(fragment);
                    controller.popBackStack();
                    return;
                }
            case 3:
                {
                    TopicDetailsFragment fragment = (TopicDetailsFragment) this.target;
                    NavController controller = NavHostFragment.findNavController(fragment);
                    controller.popBackStack();
                    return;
                }
            case 4:
                {
                    TopicDetailsFragmentNew fragment = (TopicDetailsFragmentNew) this.target;
                    NavController controller = NavHostFragment.findNavController(fragment);
                    controller.popBackStack();
                    return;
                }
            default:
                {
                    HelpBottomSheetDialog helpDialog = (HelpBottomSheetDialog) this.target;
                    // The context comes from the clicked view, not from the sheet that is
                    // dismissed right after.
                    Context context = it.getContext();
                    DocumentViewerActivity.start(context, FlavorConfig.INSTANCE.getConfig().getHelpUrl());
                    // The document viewer is started first, then the sheet is closed.
                    helpDialog.dismiss();
                    return;
                }
        }
    }

    /**
     * The overloads map types to kind: AchievementBadgeDialog 0, CreateTopicFragment 1,
     * LiveStreamEndFragment 2, TopicDetailsFragment 3, TopicDetailsFragmentNew 4,
     * HelpBottomSheetDialog 5.
     */
    public FragmentClickListener(CreateTopicFragment target) {
        kind = 1;
        this.target = target;
    }

    public FragmentClickListener(LiveStreamEndFragment target) {
        kind = 2;
        this.target = target;
    }

    public FragmentClickListener(TopicDetailsFragment target) {
        kind = 3;
        this.target = target;
    }

    public FragmentClickListener(TopicDetailsFragmentNew target) {
        kind = 4;
        this.target = target;
    }

    public FragmentClickListener(HelpBottomSheetDialog target) {
        kind = 5;
        this.target = target;
    }

    public FragmentClickListener(AchievementBadgeDialog target) {
        kind = 0;
        this.target = target;
    }
}
