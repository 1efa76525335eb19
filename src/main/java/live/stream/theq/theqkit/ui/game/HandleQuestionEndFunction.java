/*
 * Callable reference bound to a QuestionFragment that runs the fragment's handleQuestionEnd when
 * invoked.
 */
package live.stream.theq.theqkit.ui.game;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class HandleQuestionEndFunction extends FunctionReference implements Function0 {
    public HandleQuestionEndFunction(QuestionFragment questionFragment) {
        // Arity 0, with the fragment stored as the bound receiver.
        super(0, questionFragment);
    }

    /**
     * Name, owner and signature describe the referenced method to Kotlin reflection and to
     * reference equality checks.
     */
    @Override
    public final String getName() {
        return "handleQuestionEnd";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(QuestionFragment.class);
    }

    @Override
    public final String getSignature() {
        return "handleQuestionEnd()V";
    }

    /**
     * Returns Unit, as a Function0 wrapping a void method must.
     */
    @Override
    public Object invoke() {
        handleQuestionEnd();
        return Unit.INSTANCE;
    }

    public final void handleQuestionEnd() {
        ((QuestionFragment) this.receiver).handleQuestionEnd();
    }
}
