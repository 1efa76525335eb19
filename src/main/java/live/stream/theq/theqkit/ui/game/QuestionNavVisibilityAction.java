/*
 * One-argument Kotlin lambda that shows or hides the question nav spacer and the status text
 * together, from a Boolean flag.
 */
package live.stream.theq.theqkit.ui.game;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import live.stream.theq.theqkit.R;

final class QuestionNavVisibilityAction extends Lambda implements Function1 {
    public final QuestionFragment fragment;

    public final void updateNavVisibility(boolean hidden) {
        // True hides both views with GONE; false makes them VISIBLE.
        int visibility = hidden ? View.GONE : View.VISIBLE;
        // Both views come from the fragment's root view, so this must run while that view exists.
        Space space = (Space) this.fragment.getView().findViewById(R.id.navSpacer);
        space.setVisibility(visibility);
        TextView textView = (TextView) this.fragment.getView().findViewById(R.id.questionStatus);
        textView.setVisibility(visibility);
    }

    public QuestionNavVisibilityAction(QuestionFragment questionFragment) {
        // Arity 1, so invoke takes exactly one argument.
        super(1);
        this.fragment = questionFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to Boolean, so any other type throws, and null fails on unboxing.
        updateNavVisibility(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
