package app.db;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import java.util.Collections;

import se.velrivik.pitch.utils.DelayedLiveData;
import se.velrivik.pitch.utils.ViewExtensionsKt;

import app.databinding.CheckPremiumBinding;

/**
 * Each kind runs a different action on target. The RecyclerView constructor sets 6, which the
 * default branch handles.
 */
public final class ActionRunnable implements Runnable {
  public final int kind;
  public final Object target;

  @Override
  public final void run() {
    switch (kind) {
      default:
        final RecyclerView recyclerView = (RecyclerView) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "$this_setItems");
        // m0(0) is called with position 0, the first item.
        recyclerView.m0(0);
        return;
      case 5:
        final DelayedLiveData liveData = (DelayedLiveData) target;
        int version = DelayedLiveData.initialVersion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "this$0");
        // postValue may be called off the main thread. Observers receive null later, on the main
        // thread.
        liveData.postValue(null);
        return;
      case 4:
        final CheckPremiumBinding binding = (CheckPremiumBinding) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$binding");
        final RecyclerView chat = binding.chat;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(chat, "binding.chat");
        // The chat list is scrolled once its layout pass has run.
        ViewExtensionsKt.scrollOnLayout(chat, 0, 1);
        return;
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

  public ActionRunnable(RecyclerView target) {
    this.kind = 6;
    this.target = target;
  }

  public ActionRunnable(com.google.android.exoplayer2.source.rtsp.i_2 target) {
    this.kind = 2;
    this.target = target;
  }

  public ActionRunnable(DefaultTimeBar target) {
    this.kind = 3;
    this.target = target;
  }

  public ActionRunnable(l5.a_2 target) {
    this.kind = 1;
    this.target = target;
  }

  public ActionRunnable(DelayedLiveData target) {
    this.kind = 5;
    this.target = target;
  }

  public ActionRunnable(CheckPremiumBinding target) {
    this.kind = 4;
    this.target = target;
  }
}
