package app.db;

import android.view.View;

import app.databinding.ActivityMainBinding;
import app.main.MainActivityRunnable;

import se.velrivik.pitch.ui.activity.MainActivity;
import se.velrivik.pitch.ui.custom.pin.PinCodeTextView;

/**
 * Each kind runs a different action on target. The PinCodeTextView constructor sets 7, which the
 * default branch handles. Kinds 0 to 5 (ExoPlayer's and Room's own runnables, merged into this class
 * by the shrinker) are kept apart, in holding, as this class's Library-prefixed copy.
 */
public final class CallbackRunnable implements Runnable {
  public final int kind;
  public final Object target;

  @Override
  public final void run() {
    switch (kind) {
      default:
        PinCodeTextView pinView = (PinCodeTextView) target;
        int defaultIndex = PinCodeTextView.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pinView, "this$0");
        // Clears the entered PIN by setting empty text on the edit field.
        pinView.getEditText().setText("");
        return;
      case 6:
        MainActivity activity = (MainActivity) target;
        MainActivity.Companion companion = MainActivity.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        ((ActivityMainBinding) activity.getBinding()).getChatBubbleMessage().setVisibility(View.GONE);
        // The follow-up action is posted to the UI handler and runs 1500 ms later. A reference to
        // the activity is held until then.
        activity.getUiHandler().postDelayed(new MainActivityRunnable(activity), 1500L);
        return;
    }
  }

  public CallbackRunnable(MainActivity target) {
    this.kind = 6;
    this.target = target;
  }

  public CallbackRunnable(PinCodeTextView target) {
    this.kind = 7;
    this.target = target;
  }
}
