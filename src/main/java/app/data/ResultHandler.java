/*
 * RxJava 3 Consumer holding three callbacks, selected by constructor. Kind 0 records a failed
 * token refresh. Kind 1 rolls back like counts after a failed like request. Kind 2 reschedules the
 * game poller after a list of games arrives. The first and second fields hold the two captured
 * objects, and accept casts them back by kind. Kind 2 always posts the retry runnable, but posts
 * the next update only when the flavor config enables the feature.
 */
package app.data;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.zenraria.RenroVelUpdater;
import live.stream.theq.theqkit.data.sdk.GameResponse;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import io.reactivex.rxjava3.functions.Consumer;
import se.velrivik.pitch.model.GwenAuthError;
import se.velrivik.pitch.model.entities.story.StoryItem;
import se.velrivik.pitch.utils.FlavorConfig;
import se.velrivik.pitch.utils.LoggerKt;

import kotlin.jvm.internal.Intrinsics;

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

    public ResultHandler(RenroVelUpdater first, Runnable second) {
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
                // Only whether the previous token was blank is reported, next to the error
                // message, so no token text is sent to Crashlytics.
                String message = "Failed to update gwen token: prevTokenBlank=" + kotlin.text.StringsKt.isBlank(previousToken) + ", msg: " + error.getMessage();
                FirebaseCrashlytics.getInstance().recordException(new GwenAuthError(message, error));
                LoggerKt.logger(self).getLog().log(Intrinsics.stringPlus("Gwen auth error: ", error));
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
                // i tracks each story's position so that it is paired with the saved count at the
                // same index; the negative check only trips if the counter wraps past
                // Integer.MAX_VALUE.
                for (Object obj : items) {
                    int i2 = i + 1;
                    if (i < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    StoryItem storyItem = (StoryItem) obj;
                    Object likes;
                    // Stories beyond the end of oldLikesCount fall back to their current count
                    // minus one, or to 0 when no value is set. For example, with three stories and
                    // two saved counts, a third story showing 5 is set to 4.
                    if (i >= 0 && i <= kotlin.collections.CollectionsKt.getLastIndex(oldLikesCount)) {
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
                Runnable updateRunnable = (Runnable) second;
                List games = (List) value;
                Intrinsics.checkNotNullParameter(self, "this$0");
                Intrinsics.checkNotNullParameter(updateRunnable, "this$1");
                Intrinsics.checkNotNullParameter(games, "games");
                // This update is over: the retry step clears its started flag, so the next poll (or a refresh) runs.
                self.getHandler().post(self.getRetryRunnable());
                if (FlavorConfig.instance.config().getRenroVelEnabled()) {
                    // Only the first game drives the delay; an empty list keeps the five-minute
                    // default.
                    GameResponse game = (GameResponse) kotlin.collections.CollectionsKt.firstOrNull(games);
                    // Poll every five minutes, every ten seconds close to or during a game.
                    long millis = 300000L;
                    if (game != null) {
                        TimeUnit unit = TimeUnit.MINUTES;
                        // With S as the scheduled start: if now is earlier than S minus 2 minutes
                        // and the game is not active, the code waits until S minus 2 minutes when
                        // now is already past S minus 5 minutes, and otherwise keeps 300000. At 3
                        // minutes before start that wait is 60000 ms. Within 2 minutes of the
                        // start, after it, or while the game is active, the delay is 10000 ms.
                        if (millisUntil(game, unit.toMillis(2L)) > 0L && !game.getActive()) {
                            if (millisUntil(game, unit.toMillis(5L)) <= 0L
                                    && millisUntil(game, unit.toMillis(2L)) > 0L) {
                                millis = millisUntil(game, unit.toMillis(2L));
                            }
                        } else {
                            millis = 10000L;
                        }
                    }
                    self.getHandler().postDelayed(updateRunnable, millis);
                }
                return;
            }
        }
    }

    /** Milliseconds from now until the given time before the game's scheduled start. */
    private static long millisUntil(GameResponse game, long before) {
        // The result turns negative once that moment has passed, which the caller's comparisons
        // treat as being inside the window.
        return game.getScheduled() - before - System.currentTimeMillis();
    }
}
