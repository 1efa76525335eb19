package app.db;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Library code, not the app's: the runnables of ExoPlayer's HLS and progressive media periods and
 * of Room's query-logging database, which the shrinker had merged into ViewRunnable (kinds 0 to 2).
 * They call private library members, so this file stays out of the build (the libraries run their
 * own).
 */
public final class LibraryViewRunnable implements Runnable {
  public final int kind;
  public final Object target;

  @Override
  public final void run() {
    switch (kind) {
      case 2:
        com.google.android.exoplayer2.source.hls.f_2 mediaPeriod = (com.google.android.exoplayer2.source.hls.f_2) target;
        Set<Integer> set = com.google.android.exoplayer2.source.hls.f_2.Y;
        mediaPeriod.C();
        return;
      case 1:
        com.google.android.exoplayer2.source.n_2 myMediaPeriod = (com.google.android.exoplayer2.source.n_2) target;
        Map<String, String> map = com.google.android.exoplayer2.source.n_2.N;
        myMediaPeriod.y();
        return;
      // This is the last case, so control leaves the switch without a return. It logs a deferred
      // transaction start with no bind arguments.
      case 0:
        ((QueryLoggingDatabase) target).queryCallback.onQuery("BEGIN DEFERRED TRANSACTION", Collections.emptyList());
    }
  }

  public LibraryViewRunnable(com.google.android.exoplayer2.source.hls.f_2 target) {
    this.kind = 2;
    this.target = target;
  }

  public LibraryViewRunnable(com.google.android.exoplayer2.source.n_2 target) {
    this.kind = 1;
    this.target = target;
  }

}
