/*
 * Logs a list of basketball matches received from the remote source as a single message under
 * BasketballRepositoryImpl's tag, with each match rendered by MatchFormatter.
 */
package app.data;

import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.utils.Logger2;
import se.velrivik.pitch.utils.Loggers;

public final class BasketballLogger implements Consumer {
    public static final BasketballLogger INSTANCE = new BasketballLogger();

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        BasketballRepositoryImpl.Companion companion = BasketballRepositoryImpl.Companion;
        MatchFormatter matchFormatter = MatchFormatter.INSTANCE;
        Logger2 logger2 = Loggers.INSTANCE.getLogger();
        StringBuilder sb = new StringBuilder();
        sb.append((Object) "GOT BASKETBALL MATCHES FROM REMOTE: \n\t");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // A limit of -1 means no truncation, so every match is printed and the "..." marker is
        // never used.
        sb.append((Object) kotlin.collections.CollectionsKt.joinToString(list, ", ", "", "", -1, "...", matchFormatter));
        logger2.log(sb.toString(), BasketballRepositoryImpl.TAG);
    }
}
