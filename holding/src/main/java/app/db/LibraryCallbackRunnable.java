package app.db;

import com.google.android.exoplayer2.drm.DefaultDrmSession;
import com.google.android.exoplayer2.source.dash.DashMediaSource;

import java.util.Collections;

/**
 * Library code, not the app's: the runnables of ExoPlayer's RTSP, DASH, DRM and camera-motion
 * classes and of Room's query-logging database and statement, which the shrinker had merged into
 * CallbackRunnable (kinds 0 to 5). They call private library members, so this file stays out of
 * the build (the libraries run their own).
 */
public final class LibraryCallbackRunnable implements Runnable {
  public final int kind;
  public final Object target;

  @Override
  public final void run() {
    switch (kind) {
      case 5:
        com.google.android.exoplayer2.source.rtsp.i_2.a((com.google.android.exoplayer2.source.rtsp.i_2) target);
        return;
      case 4:
        DashMediaSource mediaSource = (DashMediaSource) target;
        int dashValue = DashMediaSource.P;
        mediaSource.D(false);
        return;
      case 3:
        ((DefaultDrmSession) target).b(null);
        return;
      case 2:
        com.google.android.exoplayer2.x_2 cameraMotionListener = (com.google.android.exoplayer2.x_2) target;
        int value = com.google.android.exoplayer2.x_2.c_2.b;
        cameraMotionListener.d();
        return;
      case 1:
        QueryLoggingStatement target2 = (QueryLoggingStatement) target;
        // Forwards the statement's SQL and bound arguments to the query callback.
        target2.queryCallback.onQuery(target2.sql, target2.bindArgs);
        return;
      case 0:
        ((QueryLoggingDatabase) target).queryCallback.onQuery("TRANSACTION SUCCESSFUL", Collections.emptyList());
        return;
    }
  }

  public LibraryCallbackRunnable(DefaultDrmSession target) {
    this.kind = 3;
    this.target = target;
  }

  public LibraryCallbackRunnable(DashMediaSource target) {
    this.kind = 4;
    this.target = target;
  }

  public LibraryCallbackRunnable(com.google.android.exoplayer2.source.rtsp.i_2 target) {
    this.kind = 5;
    this.target = target;
  }

  public LibraryCallbackRunnable(com.google.android.exoplayer2.x_2 target) {
    this.kind = 2;
    this.target = target;
  }
}
