package app.data;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.zenraria.RenroVelUpdater;
import collections.CollectionUtils2;
import live.stream.theq.theqkit.data.sdk.GameResponse;

import reporting.CrashReporter;
import rx.Consumer;
import se.velrivik.pitch.model.GwenAuthError;
import se.velrivik.pitch.model.entities.story.StoryItem;
import se.velrivik.pitch.utils.NavigationUtils;
import text.StringUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 records a token refresh error, and kind 1 rolls back like counts. Any other kind
 * schedules the next live quiz poll.
 */
public final class ResultHandler implements Consumer {
    public final Object first;
    public final Object second;
    public final int kind;

    public ResultHandler(String first, UserSessionRepository second) {
        this.kind = 0;
        this.first = first;
        this.second = second;
    }

    public ResultHandler(List first, ArrayList second) {
        this.kind = 1;
        this.first = first;
        this.second = second;
    }

    public ResultHandler(RenroVelUpdater first, RenroVelUpdater.UpdateRunnable second) {
        this.kind = 2;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                String previousToken = (String) first;
                UserSessionRepository self = (UserSessionRepository) second;
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(previousToken, "$gwenToken");
                Intrinsics.checkNotNullParameter(self, "this$0");
                // Only whether the previous token was blank is recorded, never the token itself.
                String message = "Failed to update gwen token: prevTokenBlank=" + StringUtils.isBlank(previousToken) + ", msg: " + error.getMessage();
                CrashReporter analyticsInstance = CrashReporter.getInstance();
                analyticsInstance.recordException(new GwenAuthError(message, error));
                NavigationUtils.getLoggers(self).errorLog.log(Intrinsics.stringPlus("Gwen auth error: ", error));
                return;
            }

            case 1: {
                Iterable items = (List) first;
                List oldLikesCount = (ArrayList) second;
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(items, "$items");
                Intrinsics.checkNotNullParameter(oldLikesCount, "$oldLikesCount");
                // Put back the like counts that were shown before the request.
                int i = 0;
                for (Object obj : items) {
                    int i2 = i + 1;
                    // The index goes negative only after more than Integer.MAX_VALUE items. The
                    // loop then throws.
                    if (i < 0) {
                        androidx.biometric.p_2.u();
                        throw null;
                    }
                    StoryItem storyItem = (StoryItem) obj;
                    Object likes;
                    // Items with a saved count get it back. Others drop their current count by
                    // one, or get 0 when none is set. Example: a current 7 with no saved entry
                    // becomes 6.
                    if (i >= 0 && i <= androidx.biometric.p_2.h(oldLikesCount)) {
                        likes = oldLikesCount.get(i);
                    } else {
                        Long current = (Long) storyItem.getLikes().getValue();
                        likes = current == null ? 0L : current.longValue() - 1L;
                    }
                    long longValue = ((Number) likes).longValue();
                    storyItem.getLikes().postValue(longValue);
                    i = i2;
                }
                return;
            }

            default: {
                RenroVelUpdater self = (RenroVelUpdater) first;
                Runnable updateRunnable = (RenroVelUpdater.UpdateRunnable) second;
                List games = (List) value;
                Intrinsics.checkNotNullParameter(self, "this$0");
                Intrinsics.checkNotNullParameter(updateRunnable, "this$1");
                Intrinsics.checkNotNullParameter(games, "games");
                // When the live quiz is disabled nothing is posted, so polling stops here.
                if (self.renroVelApi.get().isEnabled()) {
                    // Only the first game decides the delay. An empty list keeps five minutes.
                    GameResponse game = (GameResponse) CollectionUtils2.firstOrNull(games);
                    // Poll every five minutes, every ten seconds close to or during a game.
                    long millis = 300000L;
                    if (game != null) {
                        TimeUnit unit = TimeUnit.MINUTES;
                        // Ten seconds applies when the two-minute check is not positive or the
                        // game is active.
                        if (androidx.biometric.i_2.j(game, unit.toMillis(2L)) > 0L && !game.getActive()) {
                            // Otherwise the delay becomes the two-minute value, if the five-minute
                            // check is not positive while the two-minute one is. Two minutes is
                            // 120000 ms and five is 300000 ms.
                            if (androidx.biometric.i_2.j(game, unit.toMillis(5L)) <= 0L
                                    && androidx.biometric.i_2.j(game, unit.toMillis(2L)) > 0L) {
                                millis = androidx.biometric.i_2.j(game, unit.toMillis(2L));
                            }
                        } else {
                            millis = 10000L;
                        }
                    }
                    self.handler.postDelayed(updateRunnable, millis);
                }
                return;
            }
        }
    }
}
