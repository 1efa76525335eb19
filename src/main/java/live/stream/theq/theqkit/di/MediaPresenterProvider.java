/*
 * Gives the dependency registry a factory function from a parameter list to a MediaPresenter, so
 * callers depend on the interface while this provider picks the loader.
 */
package live.stream.theq.theqkit.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import live.stream.theq.theqkit.ui.game.GameWinnerImageLoader;
import live.stream.theq.theqkit.ui.game.MediaPresenter;

import org.koin.core.parameter.ParameterList;

/**
 * Binds MediaPresenter to GameWinnerImageLoader. Each invocation constructs a new loader, and the
 * parameters are ignored.
 */
final class MediaPresenterProvider extends Lambda<MediaPresenter> implements Function1<ParameterList, MediaPresenter> {
    public static final MediaPresenterProvider INSTANCE = new MediaPresenterProvider();

    @Override // kotlin.jvm.functions.Function1
    public final MediaPresenter invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new GameWinnerImageLoader();
    }

    public MediaPresenterProvider() {
        // Kotlin's Lambda base records the arity; 1 matches the single ParameterList argument of
        // invoke.
        super(1);
    }
}
