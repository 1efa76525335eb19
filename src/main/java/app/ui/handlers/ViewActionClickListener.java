/*
 * Routes view clicks to one of six actions picked by constructor. It can run a supplied function
 * or expand and collapse an expandable text with an arrow animation. It can dismiss the level-up
 * dialog or jump from a stories screen to the watch-on-computer destination. It can open topic or
 * article creation from the paged discuss screen, or pass the picked size and quantity to a
 * callback. onClick switches on the mode each constructor fixes and casts the target to match.
 */
package app.ui.handlers;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import expandable.ExpansionState;
import expandable.ExpandableLayout;
import app.binding2.StoriesFragment;
import app.navigation.directions.ActionDiscussToCreateTopic;
import app.navigation.directions.ActionDiscussToManageArticle;
import app.wheel.SizeAndQuantityPicker;
import kotlin.jvm.internal.Intrinsics;
import ui.click.LevelIncreaseDialog;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.Role;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.activity.MainActivity;
import se.velrivik.pitch.ui.custom.ExpandableTextView;
import se.velrivik.pitch.ui.fragment.discuss.PagedDiscussFragment;
import se.velrivik.pitch.utils.NavigationUtils;

public final class ViewActionClickListener implements View.OnClickListener {

        // Selects which handler runs for the stored target.
        public final int mode;
        /**
         * Cast per mode in onClick; a wrong pairing would throw ClassCastException there.
         */
        public final Object target;
            public static final void onInvokeClickListener(Function0 clickListener, View view) {
                MainActivity.Companion companion = MainActivity.Companion;
                Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
                clickListener.invoke();
            }
            public static final void onToggleExpanded(ExpandableTextView textView, View v) {
                Intrinsics.checkNotNullParameter(textView, "this$0");
                // Only Collapsed and Expanded react; any other ExpansionState the view reports
                // leaves the click ignored.
                switch(textView.getState()) {
                    case Collapsed:
                        textView.toggle();
                        // Rotation is absolute, not relative: 180 after expanding and 0 after
                        // collapsing, so the arrow ends in the same pose however often it is
                        // tapped.
                        ViewPropertyAnimator expandAnimator = textView.arrowIcon.animate().rotation(180.0f);
                        // The duration comes from the platform's short animation time resource, an
                        // int of milliseconds widened to long.
                        expandAnimator.setDuration((long) textView.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime));
                        expandAnimator.start();
                        return;
                    case Expanded:
                        textView.toggle();
                        ViewPropertyAnimator collapseAnimator = textView.arrowIcon.animate().rotation(0.0f);
                        collapseAnimator.setDuration((long) textView.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime));
                        collapseAnimator.start();
                        return;
                    default:
                        return;
                }
            }
            public static final void onDismissDialog(LevelIncreaseDialog levelIncreaseDialog, View v) {
                Intrinsics.checkNotNullParameter(levelIncreaseDialog, "this$0");
                Dialog dialog = levelIncreaseDialog.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            public static final void onWatchOnComputer(StoriesFragment fragment, View view) {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Without a parent fragment nothing happens; the nav controller is looked up from
                // the parent, not from this fragment.
                Fragment parentFragment = fragment.getParentFragment();
                if (parentFragment != null) {
                    NavController navController = NavHostFragment.findNavController(parentFragment);
                    Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                    // The current destination is popped first, so the global action is taken from
                    // the entry beneath it.
                    navController.popBackStack();
                    NavigationUtils.navigate(navController, R.id.action_global_to_watchOnComputer, null, null, null, 14);
                }
            }
            /**
             * Same choice as for the non-paged discuss screen, but the role is looked up in this
             * fragment's own switch map. A confirmed user whose entry is 1 goes to manage-article,
             * and other confirmed users go to create-topic. Unconfirmed users get the guest chat
             * bubble.
             */
            public static final void onCreateTopic(PagedDiscussFragment fragment, View view) {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (CurrentUser.isConfirmed()) {
                    User user = CurrentUser.getUser();
                    Role role;
                    if (user == null) {
                        role = null;
                    } else {
                        role = user.getRole();
                    }
                    NavDirections navResId = (role == null ? -1 : PagedDiscussFragment.RoleSwitchMap.$SwitchMap$se$velrivik$pitch$model$entities$Role[role.ordinal()]) == 1 ? new ActionDiscussToManageArticle(-1L) : new ActionDiscussToCreateTopic(null);
                    NavController navController = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                    NavigationUtils.navigate(navController, navResId, null, 2);
                    return;
                }
                MainActivity.showChatBubble(fragment.getMainActivity(), R.string.guest_user_create_topic, false, 0, 6);
            }
            public static final void onSizeAndQuantityPicked(SizeAndQuantityPicker sizeDialog, View v) {
                Intrinsics.checkNotNullParameter(sizeDialog, "this$0");
                // A null callback makes the click a no-op; otherwise it receives the picker's size
                // and quantity fields as they are at click time.
                Function2 callback = sizeDialog.callback;
                if (callback != null) {
                    callback.invoke(sizeDialog.size, sizeDialog.quantity);
                }
            }
        @Override
        public final void onClick(View view) {
            switch(this.mode) {
                case 0:
                    onInvokeClickListener((Function0) this.target, view);
                    return;
                case 1:
                    onToggleExpanded((ExpandableTextView) this.target, view);
                    return;
                case 2:
                    onDismissDialog((LevelIncreaseDialog) this.target, view);
                    return;
                case 3:
                    onWatchOnComputer((StoriesFragment) this.target, view);
                    return;
                case 4:
                    onCreateTopic((PagedDiscussFragment) this.target, view);
                    return;
                default:
                    // Mode 5, and any mode no constructor sets, ends here.
                    onSizeAndQuantityPicked((SizeAndQuantityPicker) this.target, view);
                    return;
        }
    }
        public ViewActionClickListener(Function0 clickListener) {
            this.mode = 0;
            this.target = clickListener;
        }
        public ViewActionClickListener(ExpandableTextView expandableTextView) {
            this.mode = 1;
            this.target = expandableTextView;
        }
        /**
         * Mode numbers do not follow constructor order: this one sets 4, while the level dialog
         * and stories constructors set 2 and 3. Each must match its case in onClick.
         */
        public ViewActionClickListener(PagedDiscussFragment pagedDiscussFragment) {
            this.mode = 4;
            this.target = pagedDiscussFragment;
        }
        public ViewActionClickListener(LevelIncreaseDialog levelIncreaseDialog) {
            this.mode = 2;
            this.target = levelIncreaseDialog;
        }
        public ViewActionClickListener(StoriesFragment storiesFragment) {
            this.mode = 3;
            this.target = storiesFragment;
        }
        public ViewActionClickListener(SizeAndQuantityPicker sizeAndQuantityPicker) {
            this.mode = 5;
            this.target = sizeAndQuantityPicker;
        }
    }
