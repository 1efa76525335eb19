/*
 * Continuation that holds the suspended state of the view model's cashout request and re-enters
 * requestCashOut when it is resumed.
 */
package live.stream.theq.theqkit.ui.cashout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Records the source file, line and method name that coroutine debug output shows for this
 * continuation.
 */
@DebugMetadata(c = "live.stream.theq.theqkit.ui.cashout.CashOutViewModel", f = "CashOutViewModel.kt", l = 106, m = "submitCashoutRequest")
final class SubmitCashoutRequestContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final CashOutViewModel viewModel;

    public SubmitCashoutRequestContinuation(CashOutViewModel cashoutViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = cashoutViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label tells the suspend method it is being resumed with this
        // object rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.requestCashOut(null, this);
    }
}
