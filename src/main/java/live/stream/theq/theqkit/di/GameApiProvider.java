/*
 * Supplies GameApi by reading it, each time it is invoked, from the ErrorParser of the current
 * TheQKit set-up; the parameter list is only null-checked.
 */
package live.stream.theq.theqkit.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import live.stream.theq.theqkit.TheQKit;

import live.stream.theq.theqkit.api.GameApi;

import org.koin.core.parameter.ParameterList;

final class GameApiProvider extends Lambda<GameApi> implements Function1<ParameterList, GameApi> {
    public static final GameApiProvider INSTANCE = new GameApiProvider();

    @Override // kotlin.jvm.functions.Function1
    public final GameApi invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Throws IllegalStateException if TheQKit.init has not been called.
        return TheQKit.Companion.getInstance().getErrorParser().getGameApi();
    }

    public GameApiProvider() {
        super(1);
    }
}
