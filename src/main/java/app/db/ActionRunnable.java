package app.db;

import androidx.recyclerview.widget.RecyclerView;

import se.velrivik.pitch.utils.DelayedLiveData;
import se.velrivik.pitch.utils.ViewExtensionsKt;

import app.databinding.CheckPremiumBinding;

/**
 * Each kind runs a different action on target. The RecyclerView constructor sets 6, which the
 * default branch handles. Kinds 0 to 3 (ExoPlayer's and Room's own runnables, merged into this
 * class by the shrinker) are in LibraryActionRunnable.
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
        // Once the item animations are over, the list scrolls back to its first item.
        recyclerView.smoothScrollToPosition(0);
        return;
      case 5:
        final DelayedLiveData liveData = (DelayedLiveData) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "this$0");
        // postValue may be called off the main thread. Observers receive null later, on the main
        // thread.
        liveData.postValue(null);
        return;
      case 4:
        final CheckPremiumBinding binding = (CheckPremiumBinding) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$binding");
        final RecyclerView chat = binding.pagesList;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(chat, "binding.chat");
        // The chat list is scrolled once its layout pass has run.
        ViewExtensionsKt.scrollOnLayout(chat, 1);
        return;
    }
  }

  public ActionRunnable(RecyclerView target) {
    this.kind = 6;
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
