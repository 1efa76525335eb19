package app.db;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;

import java.util.Arrays;
import java.util.List;

import app.data.SocketRepository;
import app.data.SocketErrorForwarder;
import app.data.SocketConnectAction;

import se.velrivik.pitch.ui.activity.MainActivity;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;
import se.velrivik.pitch.utils.adapter.FragmentPagedAdapter;
import se.velrivik.pitch.utils.FlavorConfig;
import se.velrivik.pitch.utils.NavigationUtils;
import se.velrivik.pitch.utils.ViewExtensionsKt;

import app.databinding.ActivityMainBinding;
import app.databinding.ProfileBinding5;

/**
 * Each kind runs a different action on target. The constructors set 2 to 11, and kind 11 falls to
 * the default branch.
 */
public final class MultiTask implements Runnable {
  public final int kind;
  public final Object target;

  @Override
  public final void run() {
    switch (kind) {
      default:
        final FragmentPagedAdapter adapter = (FragmentPagedAdapter) target;
        o3.j_2.e(adapter, "this$0");
        // The pending flag is cleared before f() runs, so the adapter no longer counts an update
        // as queued.
        adapter.updateScheduled = false;
        adapter.f();
        return;
      case 10:
        final ProfileFragment fragment = (ProfileFragment) target;
        List<ProfileFragment.ProfileItemType> list = ProfileFragment.itemTypes;
        o3.j_2.e(fragment, "this$0");
        // getBinding is only read while a binding is present; otherwise nothing scrolls.
        if (fragment.getHasBinding()) {
          RecyclerView recyclerView = ((ProfileBinding5) fragment.getBinding()).recyclerViewContent;
          o3.j_2.d(recyclerView, "binding.recyclerViewContent");
          ViewExtensionsKt.scrollOnLayoutThen(recyclerView, 0, null, 3);
        }
        return;
      case 9:
        final MainActivity activity = (MainActivity) target;
        MainActivity.Companion companion = MainActivity.Companion;
        o3.j_2.e(activity, "this$0");
        ((ActivityMainBinding) activity.getBinding()).titleText.setVisibility(8);
        return;
      case 8:
        app.zenraria.RenroVelUpdater updater = (app.zenraria.RenroVelUpdater) target;
        o3.j_2.e(updater, "this$0");
        updater.quizStarted = false;
        NavigationUtils.getLogger(updater).channel.log("<----------------- Stop Live Quiz Update.");
        // quizStarted is cleared and logged either way. The quiz API is stopped only when the
        // flavor settings enable live quiz.
        if (FlavorConfig.instance.getSettings().renroVelEnabled) {
          updater.renroVelApi.get().stop();
        }
        return;
      case 7:
        SocketRepository socketRepository = (SocketRepository) target;
        o3.j_2.e(socketRepository, "this$0");
        dg.c_2 socket = socketRepository.socket;
        // Any earlier subscription is disposed first, so socket only ever holds the newest one.
        if (socket != null) {
          socket.dispose();
        }
        ag.a_2 completable = new jg.d_2(new app.playback.CallbackWrapper(socketRepository)).e(socketRepository.joinLikesChannel());
        jg.e_2 action = new jg.e_2(completable, new app.paging.ActionRunner(socketRepository));
        socketRepository.socket = wg.c_2.d(action.r(xg.a_2.c), new SocketErrorForwarder(socketRepository), new SocketConnectAction(socketRepository));
        return;
      case 6:
        h7.j_2 surfaceTextureListener = (h7.j_2) target;
        Surface surface = surfaceTextureListener.i;
        if (surface != null) {
          // Listeners get the surface before it is released below.
          for (h7.j_2.b_2 listener : surfaceTextureListener.b) {
            listener.l(surface);
          }
        }
        SurfaceTexture surfaceTexture = surfaceTextureListener.h;
        if (surfaceTexture != null) {
          surfaceTexture.release();
        }

        if (surface != null) {
          surface.release();
        }
        // Clearing both fields makes a second run do nothing: no listeners are called and nothing
        // is released twice.
        surfaceTextureListener.h = null;
        surfaceTextureListener.i = null;
        return;
      case 5:
        ((com.google.android.exoplayer2.ui.b_2) target).c();
        return;
      case 4:
        SsMediaSource mediaSource = (SsMediaSource) target;
        int ssValue = SsMediaSource.A;
        mediaSource.z();
        return;
      case 3:
        DashMediaSource mediaSource1 = (DashMediaSource) target;
        int dashValue = DashMediaSource.P;
        mediaSource1.G();
        return;
      case 2:
        DefaultDrmSessionManager.d_2 manager = (DefaultDrmSessionManager.d_2) target;
        // d marks this manager as done, so a repeat run skips both the release and the removal
        // from n.
        if (!manager.d) {
          DrmSession mediaDrmSession = manager.c;
          if (mediaDrmSession != null) {
            mediaDrmSession.b(manager.b);
          }
          manager.this$0.n.remove(manager);
          manager.d = true;
          return;
        }
        return;
      case 1:
        QueryLoggingStatement target2 = (QueryLoggingStatement) target;
        // Forwards the statement's SQL and bound arguments to the query callback.
        target2.queryCallback.onQuery(target2.sql, target2.bindArgs);
        return;
      case 0:
        androidx.room.c_2 tracker = (androidx.room.c_2) target;
        // Locks are taken tracker first, then observer. Other code nesting these locks must use
        // the same order.
        synchronized (tracker) {
          tracker.f = false;
          androidx.room.c_2.b_2 observer = tracker.h;
          synchronized (observer) {
            // Every flag in b is reset to false, and d is set so the observer is marked as
            // changed.
            Arrays.fill(observer.b, false);
            observer.d = true;
          }
        }
        return;
    }
  }

  public MultiTask(DefaultDrmSessionManager.d_2 target) {
    this.kind = 2;
    this.target = target;
  }

  public MultiTask(DashMediaSource target) {
    this.kind = 3;
    this.target = target;
  }

  public MultiTask(SsMediaSource target) {
    this.kind = 4;
    this.target = target;
  }

  public MultiTask(com.google.android.exoplayer2.ui.b_2 target) {
    this.kind = 5;
    this.target = target;
  }

  public MultiTask(h7.j_2 target) {
    this.kind = 6;
    this.target = target;
  }

  public MultiTask(SocketRepository target) {
    this.kind = 7;
    this.target = target;
  }

  public MultiTask(app.zenraria.RenroVelUpdater target) {
    this.kind = 8;
    this.target = target;
  }

  public MultiTask(MainActivity target) {
    this.kind = 9;
    this.target = target;
  }

  public MultiTask(ProfileFragment target) {
    this.kind = 10;
    this.target = target;
  }

  public MultiTask(FragmentPagedAdapter target) {
    this.kind = 11;
    this.target = target;
  }
}
