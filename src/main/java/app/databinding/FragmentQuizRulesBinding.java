/*
 * Binds the quiz rules screen to a QuizRulesFragment and wires its back button and rules button to
 * click callbacks once the binding is invalidated. Both buttons use one listener class that
 * reports a source id, and _internalCallbackOnClick dispatches on it: id 1 navigates up, and id 2
 * opens the quiz content screen for the quiz held by the activity-scoped QuizViewModel. The
 * fragment variable is stored for these callbacks only; executeBindings never reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;

import app.callback.OnClickListener;
import app.quiz.ActionQuizFragmentToQuizContentFragment;
import app.quiz.QuizViewModel;
import kotlin.Unit;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.social.Quiz;
import se.velrivik.pitch.ui.fragment.social.QuizRulesFragment;
import se.velrivik.pitch.utils.NavigationUtilsKt;

public class FragmentQuizRulesBinding extends QuizRulesBaseBinding implements OnClickListener.Listener {

    /**
     * Maps the holder_rules view id to slot 3 of the four-slot view array that mapBindings fills,
     * so the constructor can read it as bindings[3].
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 1 marks a new fragment variable and bit 2 a full invalidation; the start value -1 sets
     * every bit, though the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    public final MaterialButton rulesButton;

    public final View.OnClickListener mCallback67;

    public final View.OnClickListener mCallback66;

    static {
        sViewsWithIds.put(R.id.holder_rules, 3);
    }

    public FragmentQuizRulesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views already mapped from the layout
    private FragmentQuizRulesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (AppCompatImageView) bindings[1]);
        ((AppCompatImageView) this.navButton).setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.rulesButton = (MaterialButton) bindings[2];
        this.rulesButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 2 stands for the rules button and id 1 for the back button in
        // _internalCallbackOnClick.
        this.mCallback67 = new OnClickListener(this, 2);
        this.mCallback66 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Only variable id 51 is accepted; any other id returns false so the caller knows it was
        // not set here.
        if (51 != variableId) {
            return false;
        }
        this.mFragment = (QuizRulesFragment) object;
        // The flag update is locked because executeBindings reads and clears the flags under the
        // same monitor.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Listeners are attached only on a full invalidation; setting the fragment alone (bit 1)
        // changes nothing here, since the callbacks read mFragment at click time.
        if ((dirtyFlags & 2L) != 0L) {
            ((AppCompatImageView) this.navButton).setOnClickListener(this.mCallback66);
            this.rulesButton.setOnClickListener(this.mCallback67);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceView, View view) {
        if (sourceView != 1) {
            if (sourceView == 2) {
                QuizRulesFragment fragment = (QuizRulesFragment) this.mFragment;
                if (fragment != null) {
                    // The view model is scoped to the fragment's activity, so this reads the same
                    // QuizViewModel instance that other users of that activity get.
                    Quiz quiz = ((QuizViewModel) new androidx.lifecycle.ViewModelProvider(fragment.requireActivity()).get(QuizViewModel.class)).quiz.getValue();
                    Unit unit = null;
                    if (quiz != null) {
                        NavController controller = NavHostFragment.findNavController(fragment);
                        controller.navigate(new ActionQuizFragmentToQuizContentFragment(quiz));
                        unit = Unit.INSTANCE;
                    }
                    // A missing quiz is treated as fatal: an Error is thrown instead of leaving
                    // the click without effect.
                    if (unit == null) {
                        throw new Error("empty quiz");
                    }
                }
            }
        } else {
            // Source id 1, the back button, pops the navigation stack; in both branches a null
            // fragment makes the click do nothing.
            QuizRulesFragment fragment2 = (QuizRulesFragment) this.mFragment;
            if (fragment2 != null) {
                NavController controller = NavHostFragment.findNavController(fragment2);
                controller.navigateUp();
            }
        }
    }
}
