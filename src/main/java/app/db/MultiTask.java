package app.db;

import app.zenraria.RenroVelUpdater;
import io.reactivex.rxjava3.disposables.Disposable;
import se.velrivik.pitch.utils.FlavorConfig;
import se.velrivik.pitch.utils.LoggerKt;

/**
 * The live-quiz updater's retry step (RenroVelUpdater.retryRunnable): clears the started flag so
 * the next scheduled update runs again, and stops the running update.
 *
 * R8 had merged this with other runnables (Room's invalidation tracker and query logging, ExoPlayer
 * media sources, DRM sessions and surfaces, the socket reconnect, MainActivity's title, the
 * profile list scroll, the paged adapter update); none of those is constructed any more (the
 * library cases are the libraries' own code, the socket reconnect is SocketRepository's
 * ConnectTask), so only the updater's step is left here.
 */
public final class MultiTask implements Runnable {
  public final RenroVelUpdater target;

  public MultiTask(RenroVelUpdater target) {
    this.target = target;
  }

  @Override
  public void run() {
    RenroVelUpdater updater = target;
    updater.setQuizStarted(false);
    LoggerKt.logger(updater).getChannel().log("<----------------- Stop Live Quiz Update.");
    // quizStarted is cleared and logged either way. The running update is stopped only when the
    // flavor settings enable live quiz.
    if (FlavorConfig.instance.config().getRenroVelEnabled()) {
      Disposable running = updater.getUpdateSubscription();
      if (running != null) {
        running.dispose();
      }
    }
  }
}
