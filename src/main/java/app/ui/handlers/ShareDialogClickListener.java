/*
 * Handles view clicks for five screens, with the handler picked by the constructor that built the
 * listener. onClick switches on the stored mode and casts the stored target to the matching type.
 * The handlers do the following. One runs a supplied function. One shares a referral link for a
 * level-up and closes its dialog. One opens the system notification settings, or dispatches the
 * live-stream-end view model if notifications are already on. One confirms a favourite-player
 * change in an alert dialog. One opens create-topic or manage-article for a confirmed user and
 * shows a guest notice otherwise.
 */
package app.ui.handlers;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;
import app.binding2.LiveStreamEndVisibilityAction;
import app.navigation.directions.ActionDiscussToCreateTopic;
import app.navigation.directions.ActionDiscussToManageArticle;
import app.share.ShareHelper;
import app.share.ShareItem;
import app.share.ShareLinkCallback;
import kotlin.Unit;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import ui.click.LevelIncreaseDialog;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.Role;
import se.velrivik.pitch.model.entities.branch.ReferralUser;
import se.velrivik.pitch.model.entities.response.Player;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.activity.MainActivity;
import se.velrivik.pitch.ui.fragment.LiveStreamEndFragment;
import se.velrivik.pitch.ui.fragment.PlayerProfileFragment;
import se.velrivik.pitch.ui.fragment.discuss.DiscussFragment;
import se.velrivik.pitch.utils.DialogDismissClickListener;
import se.velrivik.pitch.utils.NavigationUtils;

public final class ShareDialogClickListener implements View.OnClickListener {
        // Selects which handler runs for the stored target.
        public final int mode;
        /**
         * Cast in onClick by mode; a mode and target mismatch would throw ClassCastException
         * there, which each constructor avoids by setting both together.
         */
        public final Object target;
            public static final void onInvokeClickListener(Function0 clickListener, View view) {
                MainActivity.Companion companion = MainActivity.Companion;
                Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
                clickListener.invoke();
            }
            public static final void onShareLevelIncrease(LevelIncreaseDialog levelIncreaseDialog, View view) {
                Intrinsics.checkNotNullParameter(levelIncreaseDialog, "this$0");
                // A null current user skips sharing entirely, but the level dialog is still
                // dismissed at the end.
                User user = CurrentUser.getUser();
                String shareTitle = levelIncreaseDialog.getResources().getString(R.string.share_level_increase_title);
                Intrinsics.checkNotNullExpressionValue(shareTitle, "resources.getString(R.string.share_level_increase_title)");
                if (user != null) {
                    FragmentActivity requireActivity = levelIncreaseDialog.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    // The referral carries the user id and the localized share title; its third
                    // argument is null.
                    ShareItem extra = new ReferralUser(user.getId(), shareTitle, null);
                    String overrideLink = extra.getOverrideLink();
                    // unit stays null exactly when the item has no override link, and that null
                    // triggers the fallback below; with an override link the link is shared
                    // directly and no new link is created.
                    Unit unit;
                    if (overrideLink == null) {
                        unit = null;
                    } else {
                        ShareHelper.INSTANCE.shareLink(requireActivity, extra, null, overrideLink);
                        unit = Unit.INSTANCE;
                    }
                    // Without an override link a share link is created first.
                    if (unit == null) {
                        ShareHelper.INSTANCE.createBranchLink(requireActivity, extra, new ShareLinkCallback(requireActivity, extra, null));
                    }
                }
                // getDialog may return null, so the dismissal is guarded.
                Dialog dialog = levelIncreaseDialog.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            public static final void onEnableNotifications(LiveStreamEndFragment fragment, View view) {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The button state is reset first, on both paths.
                fragment.resetButtonState();
                if (!fragment.areNotificationsEnabled()) {
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    Intent intent = new Intent();
                    // From Android O the settings screen is addressed by the platform's package
                    // extra. From M it uses the "app_package" and "app_uid" extras. Before M the
                    // app's details page is opened through a package: URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("app_package", context.getPackageName());
                        intent.putExtra("app_uid", context.getApplicationInfo().uid);
                    } else {
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.setData(Uri.parse(Intrinsics.stringPlus("package:", context.getPackageName())));
                    }
                    // The early return means dispatch below runs only when notifications were
                    // already enabled at click time; after the settings screen, control passes to
                    // the LiveStreamEndVisibilityAction callback.
                    fragment.startActivityForResultWithCallback(321, intent, new LiveStreamEndVisibilityAction(fragment));
                    return;
                }
                fragment.getViewModel().dispatch();
            }
            public static final void onChangeFavoritePlayer(PlayerProfileFragment fragment, View v) {
                String favoriteName;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The favourite player's and the viewed player's full names must both be non-null,
                // and the fragment must have a context; if any is missing the click does nothing.
                Player player = fragment.getViewModel().favoritePlayer.getValue();
                if (player == null) {
                    favoriteName = null;
                } else {
                    favoriteName = player.getFullName();
                }
                if (favoriteName != null) {
                    Player viewedPlayer = fragment.getViewModel().player.getValue();
                    String viewedName;
                    if (viewedPlayer == null) {
                        viewedName = null;
                    } else {
                        viewedName = viewedPlayer.getFullName();
                    }
                    if (viewedName != null) {
                        Context context = fragment.getContext();
                        if (context != null) {
                            String title = fragment.getString(R.string.dialog_title_change_fav_player);
                            // The message is formatted with the favourite name first and the
                            // viewed name second.
                            String message = fragment.getResources().getString(R.string.dialog_message_change_fav_player, favoriteName, viewedName);
                            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context);
                            if (title != null) {
                                materialAlertDialogBuilder.setTitle(title);
                            }
                            if (message != null) {
                                materialAlertDialogBuilder.setMessage(message);
                            }
                            String closeText = context.getString(R.string.close);
                            Intrinsics.checkNotNullExpressionValue(closeText, "getString(R.string.close)");
                            materialAlertDialogBuilder.setPositiveButton(closeText, DialogDismissClickListener.INSTANCE);
                            // An AlertDialog builder keeps one positive button, so this call
                            // replaces the Close button set just above. The dialog shows OK,
                            // handled by PlayerProfileDialogHandler, and Cancel, which with a null
                            // listener only closes it.
                            materialAlertDialogBuilder.setPositiveButton(R.string.ok, new PlayerProfileDialogHandler(fragment));
                            materialAlertDialogBuilder.setNegativeButton(R.string.cancel, null);
                            Intrinsics.checkNotNullExpressionValue(materialAlertDialogBuilder.show(), "MaterialAlertDialogBuilder(this).apply {\n        title?.let { setTitle(it) }\n        message?.let { setMessage(it) }\n        setPositiveButton(positiveButton ?: getString(R.string.close)) { d, _ -> d.dismiss() }\n        dialogBuilder(this)\n    }.show()");
                        }
                    }
                }
            }
            public static final void onCreateTopic(DiscussFragment fragment, View view) {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // An unconfirmed user gets the guest chat bubble instead of navigation.
                if (CurrentUser.isConfirmed()) {
                    User user = CurrentUser.getUser();
                    Role role;
                    if (user == null) {
                        role = null;
                    } else {
                        role = user.getRole();
                    }
                    // The role's ordinal is looked up in the fragment's switch map. Only an entry
                    // equal to 1 opens manage-article with id -1L. Any other entry, a null user,
                    // or a null role (mapped to -1) opens create-topic with a null argument.
                    NavDirections navResId = (role == null ? -1 : DiscussFragment.RoleSwitchMap.$SwitchMap$se$velrivik$pitch$model$entities$Role[role.ordinal()]) == 1 ? new ActionDiscussToManageArticle(-1L) : new ActionDiscussToCreateTopic(null);
                    NavController navController = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                    NavigationUtils.navigate(navController, navResId, null, 2);
                    return;
                }
                MainActivity.showChatBubble(fragment.getMainActivity(), R.string.guest_user_create_topic, false, 0, 6);
            }
        @Override 
        public final void onClick(View view) {
            switch(this.mode) {
                case 0:
                    onInvokeClickListener((Function0) this.target, view);
                    return;
                case 1:
                    onShareLevelIncrease((LevelIncreaseDialog) this.target, view);
                    return;
                case 2:
                    onEnableNotifications((LiveStreamEndFragment) this.target, view);
                    return;
                case 3:
                    onChangeFavoritePlayer((PlayerProfileFragment) this.target, view);
                    return;
                default:
                    // Mode 4, and any mode no constructor sets, reaches the create-topic handler.
                    onCreateTopic((DiscussFragment) this.target, view);
                    return;
        }
    }
        public ShareDialogClickListener(Function0 clickListener) {
            this.mode = 0;
            this.target = clickListener;
        }
        public ShareDialogClickListener(LevelIncreaseDialog levelIncreaseDialog) {
            this.mode = 1;
            this.target = levelIncreaseDialog;
        }
        public ShareDialogClickListener(LiveStreamEndFragment liveStreamEndFragment) {
            this.mode = 2;
            this.target = liveStreamEndFragment;
        }
        public ShareDialogClickListener(PlayerProfileFragment playerProfileFragment) {
            this.mode = 3;
            this.target = playerProfileFragment;
        }
        public ShareDialogClickListener(DiscussFragment discussFragment) {
            this.mode = 4;
            this.target = discussFragment;
        }
    }
