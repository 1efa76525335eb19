package app.db;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import java.util.Collections;

/**
 * Library code, not the app's: the runnables of ExoPlayer's time bar, RTSP and a player internal
 * and of Room's query-logging database, which the shrinker had merged into ActionRunnable (kinds
 * 0 to 3). They call private library members, so this file stays out of the build (the libraries
 * run their own).
 */
public final class LibraryActionRunnable implements Runnable {
  public final int kind;
  public final Object target;

  @Override
  public final void run() {
    switch (kind) {
      case 3:
        final DefaultTimeBar timeBar = (DefaultTimeBar) target;
        int timeBarValue = DefaultTimeBar.O;
        timeBar.g(false);
        return;
      case 2:
        com.google.android.exoplayer2.source.rtsp.i_2.a((com.google.android.exoplayer2.source.rtsp.i_2) target);
        return;
      case 1:
        ((l5.a_2) target).z();
        return;
      case 0:
        ((QueryLoggingDatabase) target).queryCallback.onQuery("BEGIN EXCLUSIVE TRANSACTION", Collections.emptyList());
        return;
    }
  }

  public LibraryActionRunnable(com.google.android.exoplayer2.source.rtsp.i_2 target) {
    this.kind = 2;
    this.target = target;
  }

  public LibraryActionRunnable(DefaultTimeBar target) {
    this.kind = 3;
    this.target = target;
  }

  public LibraryActionRunnable(l5.a_2 target) {
    this.kind = 1;
    this.target = target;
  }

}
