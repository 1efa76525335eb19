/*
 * Packs three unrelated callbacks into one class. Type 0 replays a position discontinuity to a
 * Player.EventListener, type 1 reports a media item transition to an AnalyticsListener, and type 2
 * serves as the success listener for app-update info. Each constructor sets type and fills arg0,
 * arg1 and reason with that role's values, and invoke or onSuccess casts them back. For type 2,
 * reason carries the request code.
 */
package app.playback;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.play.core.tasks.OnSuccessListener;

public final class DiscontinuityAction implements ListenerSet.Event, OnSuccessListener {
    public final Object arg0;
    public final Object arg1;
    public final int reason;
    public final int type;

    /**
     * Casts arg0 and arg1 to the update manager and the activity, so it works only on an instance
     * built by the AppUpdateManager constructor.
     */
    @Override
    public void onSuccess(Object obj) {
        AppUpdateManager appUpdateManager = (AppUpdateManager) this.arg0;
        Activity activity = (Activity) this.arg1;
        int requestCode = this.reason;
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
        Intrinsics.checkNotNullParameter(appUpdateManager, "$appUpdateManager");
        Intrinsics.checkNotNullParameter(activity, "$this_launchAppUpdateTask");
        // The flow starts only when an update is available and a flexible update is allowed.
        // Otherwise the success result is ignored.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
            // Any exception from starting the flow is printed and swallowed, so this success
            // callback does not throw from that call.
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        switch (this.type) {
            case 0:
                // Both overloads get the same reason, the deprecated single-argument form first,
                // so a listener that implements both sees the event twice.
                int i = this.reason;
                Player.PositionInfo oldPosition = (Player.PositionInfo) this.arg0;
                Player.PositionInfo newPosition = (Player.PositionInfo) this.arg1;
                ((Player.EventListener) obj).onPositionDiscontinuity(i);
                ((Player.EventListener) obj).onPositionDiscontinuity(oldPosition, newPosition, i);
                return;
            default:
                // Used for type 1, where arg0 and arg1 hold the event time and media item set by
                // the matching constructor.
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.arg0;
                com.google.android.exoplayer2.MediaItem mediaItem = (com.google.android.exoplayer2.MediaItem) this.arg1;
                ((AnalyticsListener) obj).onMediaItemTransition(eventTime, mediaItem, this.reason);
                return;
        }
    }

    public DiscontinuityAction(int reason, Player.PositionInfo arg0, Player.PositionInfo arg1) {
        this.type = 0;
        this.reason = reason;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    public DiscontinuityAction(AnalyticsListener.EventTime arg0, com.google.android.exoplayer2.MediaItem arg1,
            int reason) {
        this.type = 1;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.reason = reason;
    }

    public DiscontinuityAction(AppUpdateManager arg0, Activity arg1, int reason) {
        this.type = 2;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.reason = reason;
    }
}
