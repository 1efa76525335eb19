package app.db;

import com.google.android.exoplayer2.drm.DefaultDrmSession;
import com.google.android.exoplayer2.source.dash.DashMediaSource;

import java.util.Collections;

import app.databinding.ActivityMainBinding;
import app.main.MainActivityRunnable;

import se.velrivik.pitch.ui.activity.MainActivity;
import se.velrivik.pitch.ui.custom.pin.PinCodeTextView;

/**
 * Each kind runs a different action on target. The PinCodeTextView constructor sets 7, which the
 * default branch handles.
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
        ((ActivityMainBinding) activity.getBinding()).titleText.setVisibility(8);
        // The follow-up action is posted to the UI handler and runs 1500 ms later. A reference to
        // the activity is held until then.
        activity.getUiHandler().postDelayed(new MainActivityRunnable(activity), 1500L);
        return;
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

  public CallbackRunnable(DefaultDrmSession target) {
    this.kind = 3;
    this.target = target;
  }

  public CallbackRunnable(DashMediaSource target) {
    this.kind = 4;
    this.target = target;
  }

  public CallbackRunnable(com.google.android.exoplayer2.source.rtsp.i_2 target) {
    this.kind = 5;
    this.target = target;
  }

  public CallbackRunnable(com.google.android.exoplayer2.x_2 target) {
    this.kind = 2;
    this.target = target;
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
