package app.db;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import se.velrivik.pitch.ui.activity.Payment3DSecureActivity;
import se.velrivik.pitch.utils.DelayedLiveData;
import se.velrivik.pitch.utils.ScaleBottomViewLayoutBehavior;

/**
 * Each kind runs a different action on target. The behavior constructor sets 5, which the default
 * branch handles.
 */
public final class ViewRunnable implements Runnable {
  public final int kind;
  public final Object target;

  @Override
  public final void run() {
    switch (kind) {
      default:
        final ScaleBottomViewLayoutBehavior behavior = (ScaleBottomViewLayoutBehavior) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(behavior, "this$0");
        RecyclerView recyclerView = behavior.recyclerView;
        // recyclerView can be null, and then nothing runs.
        if (recyclerView != null) {
          recyclerView.S();
        }
        return;
      case 4:
        final DelayedLiveData liveData = (DelayedLiveData) target;
        int version = DelayedLiveData.initialVersion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "this$0");
        // postValue may be called off the main thread. Observers receive null later, on the main
        // thread.
        liveData.postValue(null);
        return;
      case 3:
        Payment3DSecureActivity activity = (Payment3DSecureActivity) target;
        int defaultValue = Payment3DSecureActivity.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        View view = activity.progressBar;
        // progressBar can be null. When present, 8 (View.GONE) hides it and frees its space.
        if (view != null) {
          view.setVisibility(8);
        }
        return;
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

  public ViewRunnable(com.google.android.exoplayer2.source.hls.f_2 target) {
    this.kind = 2;
    this.target = target;
  }

  public ViewRunnable(com.google.android.exoplayer2.source.n_2 target) {
    this.kind = 1;
    this.target = target;
  }

  public ViewRunnable(Payment3DSecureActivity target) {
    this.kind = 3;
    this.target = target;
  }

  public ViewRunnable(ScaleBottomViewLayoutBehavior target) {
    this.kind = 5;
    this.target = target;
  }

  public ViewRunnable(DelayedLiveData target) {
    this.kind = 4;
    this.target = target;
  }
}
