/*
 * Routes an Android dialog button press to one of five actions, chosen by the constructor used.
 * Each constructor stores a mode number and a target object; onClick switches on that number,
 * casts the target back to the type the constructor took, and calls the matching static handler.
 * The handlers finish a document viewer, dispatch the splash view model, delete a topic, refresh
 * loyalty profile cards, or run a supplied function and then dismiss the dialog.
 */
package app.ui.handlers;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;


import kotlin.jvm.functions.Function0;
import loyalty.LoyaltyViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.binding2.NavigateBackAction;

import se.velrivik.pitch.ui.activity.DocumentViewerActivity;
import se.velrivik.pitch.ui.fragment.SplashFragment;
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;

public final class DialogCloseClickListener implements DialogInterface.OnClickListener {
        // Selects which handler runs for the stored target.
        public final int mode;
        /**
         * Held as Object so one class can serve every target type; the cast in onClick is valid
         * only because each constructor pairs the target with its own mode.
         */
        public final Object target;
            public static final void onCloseDocument(DocumentViewerActivity activity, DialogInterface dialog, int which) {
                // Throws if the activity is null, before finish is reached.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
            }
            public static final void onRetrySplash(SplashFragment fragment, DialogInterface dialog, int which) {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().dispatch();
            }
            public static final void onNavigateBack(TopicDetailsFragment fragment, DialogInterface dialog, int which) {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Despite the handler's name, the call made is deleteTopic, handed a
                // NavigateBackAction built on the same fragment.
                fragment.getTopicViewModel().deleteTopic(new NavigateBackAction(fragment));
            }
            public static final void onUpdateProfileCards(ProfileFragment fragment, DialogInterface dialog, int which) {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LoyaltyViewModel.updateProfileCards(fragment.getLoyaltyViewModel(), false, null, false, 6);
            }
        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            switch(this.mode) {
                case 0:
                    onCloseDocument((DocumentViewerActivity) this.target, dialogInterface, which);
                    return;
                case 1:
                    onRetrySplash((SplashFragment) this.target, dialogInterface, which);
                    return;
                case 2:
                    onNavigateBack((TopicDetailsFragment) this.target, dialogInterface, which);
                    return;
                case 3:
                    onUpdateProfileCards((ProfileFragment) this.target, dialogInterface, which);
                    return;
                default:
                    // Mode 4, and any mode no constructor sets, lands here. A null function is
                    // allowed and skipped, but the dialog is still dismissed, and only this branch
                    // dismisses it itself.
                    Function0 backAction = (Function0) this.target;
                    if (backAction != null) {
                        backAction.invoke();
                    }
                    dialogInterface.dismiss();
                    return;
        }
    }
        public DialogCloseClickListener(ProfileFragment profileFragment) {
            this.mode = 3;
            this.target = profileFragment;
        }
        public DialogCloseClickListener(TopicDetailsFragment topicDetailsFragment) {
            this.mode = 2;
            this.target = topicDetailsFragment;
        }
        public DialogCloseClickListener(DocumentViewerActivity documentViewerActivity) {
            this.mode = 0;
            this.target = documentViewerActivity;
        }
        public DialogCloseClickListener(SplashFragment splashFragment) {
            this.mode = 1;
            this.target = splashFragment;
        }
        public DialogCloseClickListener(Function0 backAction) {
            this.mode = 4;
            this.target = backAction;
        }
    }
