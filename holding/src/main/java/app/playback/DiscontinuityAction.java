package app.playback;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import com.google.android.exoplayer2.Player;

import analytics.AnalyticsCallbacks;
import appupdate.UpdateInfo;
import appupdate.UpdateManager;
import appupdate.UpdateOptions;
import listeners.ListenerRegistry;
import runtime.Intrinsics;
import tasks.SuccessListener;

/**
 * The type is set by the constructor: 0 position pair, 1 EventTime with media item, 2
 * UpdateManager with Activity. invoke is only valid for types 0 and 1, because any other type
 * casts arg0 to EventTime. onSuccess is only valid for type 2.
 */
public final class DiscontinuityAction implements ListenerRegistry.Event, SuccessListener {
    public final Object arg0;
    public final Object arg1;
    public final int reason;
    public final int type;

    @Override
    public void onSuccess(Object obj) {
        UpdateManager appUpdateManager = (UpdateManager) this.arg0;
        Activity activity = (Activity) this.arg1;
        // For type 2, reason is used as the activity request code.
        int requestCode = this.reason;
        UpdateInfo appUpdateInfo = (UpdateInfo) obj;
        Intrinsics.e(appUpdateManager, "$appUpdateManager");
        Intrinsics.e(activity, "$this_launchAppUpdateTask");
        // The flow starts only when availability is 2 and an intent exists for type 0. Otherwise
        // the success result is ignored.
        if (appUpdateInfo.availability() == 2 && appUpdateInfo.intentFor(UpdateOptions.forType(0)) != null) {
            try {
                appUpdateManager.startUpdateFlow(appUpdateInfo, 0, activity, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        switch (this.type) {
            case 0:
                int i = this.reason;
                Player.PositionInfo oldPosition = (Player.PositionInfo) this.arg0;
                Player.PositionInfo newPosition = (Player.PositionInfo) this.arg1;
                ((Player.EventListener) obj).onPositionDiscontinuity(i);
                ((Player.EventListener) obj).onPositionDiscontinuity(oldPosition, newPosition, i);
                return;
            default:
                AnalyticsCallbacks.EventTime eventTime = (AnalyticsCallbacks.EventTime) this.arg0;
                com.google.android.exoplayer2.m_2 mediaItem = (com.google.android.exoplayer2.m_2) this.arg1;
                ((AnalyticsCallbacks) obj).onMediaItemTransition();
                return;
        }
    }

    public DiscontinuityAction(int reason, Player.PositionInfo arg0, Player.PositionInfo arg1) {
        this.type = 0;
        this.reason = reason;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    public DiscontinuityAction(AnalyticsCallbacks.EventTime arg0, com.google.android.exoplayer2.m_2 arg1,
            int reason) {
        this.type = 1;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.reason = reason;
    }

    public DiscontinuityAction(UpdateManager arg0, Activity arg1, int reason) {
        this.type = 2;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.reason = reason;
    }
}
