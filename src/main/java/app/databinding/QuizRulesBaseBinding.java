package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Base of the quiz rules binding. It is an AppBarBinding, the type the rules screen uses, and adds
 * the navigation button, the rules holder and the fragment variable.
 */
public abstract class QuizRulesBaseBinding extends AppBarBinding {

    public final LinearLayout holderRules;

    public final View navButton;

    public Object mFragment;

    public QuizRulesBaseBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout holderRules, AppCompatImageView navButton) {
        super(bindingComponent, root, localFieldCount, holderRules, navButton);
        this.holderRules = holderRules;
        this.navButton = navButton;
    }
}
