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
 * branch handles. Kinds 0 to 2 (ExoPlayer's and Room's own runnables, merged into this class by the
 * shrinker) are in LibraryViewRunnable.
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
        RecyclerView recyclerView = behavior.getRecyclerView();
        // recyclerView can be null, and then nothing runs.
        if (recyclerView != null) {
          recyclerView.invalidateItemDecorations();
        }
        return;
      case 4:
        final DelayedLiveData liveData = (DelayedLiveData) target;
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
        // progressBar can be null. When present, View.GONE hides it and frees its space.
        if (view != null) {
          view.setVisibility(View.GONE);
        }
        return;
    }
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
