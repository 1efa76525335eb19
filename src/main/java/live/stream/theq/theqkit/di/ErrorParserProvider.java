/*
 * Supplies the ErrorParser bean by reading it from TheQKit.Companion.getInstance() each time it is
 * invoked. The parameter list is checked for null but otherwise ignored.
 */
package live.stream.theq.theqkit.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import live.stream.theq.theqkit.TheQKit;

import live.stream.theq.theqkit.api.ErrorParser;

import org.koin.core.parameter.ParameterList;

final class ErrorParserProvider extends Lambda<ErrorParser> implements Function1<ParameterList, ErrorParser> {
    /**
     * Shared instance with no state; RepositoryModule registers it as the ErrorParser provider.
     */
    public static final ErrorParserProvider INSTANCE = new ErrorParserProvider();

    @Override // kotlin.jvm.functions.Function1
    public final ErrorParser invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return TheQKit.Companion.getInstance().getErrorParser();
    }

    public ErrorParserProvider() {
        super(1);
    }
}
