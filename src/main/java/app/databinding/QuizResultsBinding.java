/*
 * Binds a quiz results screen. From the fragment's view model it reads the quiz and its score to
 * fill the rank, result, correct-answer, better-than and timing texts, to show or hide the share
 * button, answers container, better-than text and progress bar, and to pass the quiz view state to
 * an included view_state layout. Three click callbacks go back, share the quiz, or open the
 * answers sheet. mDirtyFlags uses bit 1 for a quiz change, bit 2 for a state change, bit 4 for a
 * new fragment and bit 8 for a full invalidation. The included binding is kept in step through
 * setLifecycleOwner, invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;

import pl.pawelkleczkowski.customgauge.CustomGauge;

import bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import app.events.ViewState;
import app.quiz.QuizAnswerBottomSheet;
import app.quiz.QuizViewModel;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.firebase.FirebaseEvents;
import se.velrivik.pitch.model.entities.social.Quiz;
import se.velrivik.pitch.model.entities.social.QuizQuestion;
import se.velrivik.pitch.model.entities.social.QuizScore;
import se.velrivik.pitch.ui.fragment.social.QuizResultsFragment;
import se.velrivik.pitch.utils.ContextExtensionsKt;
import se.velrivik.pitch.utils.ViewBindingsKt;
import app.share.ShareHelper;
import app.share.ShareItem;
import app.share.ShareLinkCallback;

public class QuizResultsBinding extends QuizResultsBinding2 implements ClickHandler.Listener {
    /**
     * Declares that the root in slot 0 includes the view_state layout into slot 11; the
     * constructor reads that slot as the nested ModelBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with no binding tag are found by id and placed in slots 12 to 17; with the include at
     * 11, that makes up the 18 slots mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public long mDirtyFlags;
    public final ModelBinding mboundView01;
    public final AppCompatTextView rankTextView;
    public final AppCompatTextView resultTextView;
    public final AppCompatTextView betterThanTextView;
    public final ProgressBar progressBar;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"view_state"}, new int[]{11}, new int[]{R.layout.view_state});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.facebook.stetho.R.id.title, 12);
        sViewsWithIds.put(R.id.holder_result, 13);
        sViewsWithIds.put(R.id.progress_correct_area, 14);
        sViewsWithIds.put(R.id.progress_correct, 15);
        sViewsWithIds.put(R.id.progress_circles_bottom, 16);
        sViewsWithIds.put(R.id.progress_labels_bottom, 17);
    }

    public QuizResultsBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 18, sIncludes, sViewsWithIds));
    }

    private QuizResultsBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Two local fields, for the quiz and quiz-state LiveData registered as ids 0 and 1; the
        // other arguments hand the views in their slots to the base binding.
        super(_bindingComponent, _root, 2, (MaterialButton) bindings[9], (LinearLayout) bindings[10], (ConstraintLayout) bindings[13], (AppCompatImageView) bindings[1], (Barrier) bindings[16], (CustomGauge) bindings[15], (FrameLayout) bindings[14], (AppCompatTextView) bindings[5], (Barrier) bindings[17], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6], (LinearLayout) bindings[12]);
        this.mDirtyFlags = -1;
        this.button.setTag(null);
        this.container.setTag(null);
        this.image.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView01 = (ModelBinding) bindings[11];
        // Registers the included view_state binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.rankTextView = (AppCompatTextView) bindings[2];
        this.rankTextView.setTag(null);
        this.resultTextView = (AppCompatTextView) bindings[3];
        this.resultTextView.setTag(null);
        this.betterThanTextView = (AppCompatTextView) bindings[7];
        this.betterThanTextView.setTag(null);
        ProgressBar progressBar = (ProgressBar) bindings[8];
        this.progressBar = progressBar;
        progressBar.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.footer.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // The callback id decides the click: 1 on the image navigates up, 2 on the button shares,
        // 3 on the container opens the answers sheet; the listeners are attached when bit 8 is
        // set.
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback1 = new ClickHandler(this, 1);
        // Sets the flags to 8, invalidates the included binding and requests a rebind, so the
        // first pass attaches the listeners and computes every quiz and state value.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included binding as well, so its LiveData follows the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 51 is handled; it sets the fragment and marks bit 4, which both masks
        // 13 and 14 include.
        if (51 != variableId) {
            return false;
        }
        this.fragment = (QuizResultsFragment) variable;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
        return true;
    }

    @Override // callback.ClickHandler.Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The source id is the one each ClickHandler was built with in the constructor.
        if (sourceId == 1) {
            QuizResultsFragment fragment = this.fragment;
            boolean fragmentBoolean = fragment != null;
            if (fragmentBoolean) {
                NavController findNavController = NavHostFragment.findNavController(fragment);
                // Moves up one step in the navigation graph of the NavController that hosts this
                // fragment.
                findNavController.navigateUp();
            }
        } else if (sourceId == 2) {
            QuizResultsFragment fragment2 = this.fragment;
            boolean fragmentBoolean2 = fragment2 != null;
            if (fragmentBoolean2) {
                // The quiz value at click time is what gets shared; if no quiz is loaded, the
                // click does nothing.
                ShareItem shareItem = (Quiz) fragment2.getViewModel().quiz.getValue();
                if (shareItem != null) {
                    FragmentActivity requireActivity = fragment2.requireActivity();
                    FirebaseEvents.SharedEventNames eventName = FirebaseEvents.SharedEventNames.QUIZ_SHARED;
                    Unit shared = null;
                    String overrideLink = shareItem.getOverrideLink();
                    // An override link is shared at once and sets shared, which skips creating a
                    // link below.
                    if (overrideLink != null) {
                        ShareHelper.INSTANCE.shareLink(requireActivity, shareItem, eventName, overrideLink);
                        shared = Unit.INSTANCE;
                    }
                    // Without an override link, a link is created first and shared from the callback
                    if (shared == null) {
                        ShareHelper.INSTANCE.createBranchLink(requireActivity, shareItem, new ShareLinkCallback(requireActivity, shareItem, eventName));
                    }
                }
            }
        } else if (sourceId == 3) {
            QuizResultsFragment fragment3 = this.fragment;
            boolean fragmentBoolean3 = fragment3 != null;
            if (fragmentBoolean3) {
                // Each click shows a new sheet instance; the tag names it in the parent fragment
                // manager.
                new QuizAnswerBottomSheet().show(fragment3.getParentFragmentManager(), "quiz_bottom_sheet_answers");
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the lock, so changes that arrive during this pass set
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        QuizResultsFragment fragment = this.fragment;
        int quizFragmentResultText;
        String quizFragmentTimeString;
        String quizFragmentTourTimeText;
        boolean quizViewModelQuizIsNull;
        boolean quizViewModelQuizQuestionsSizeBoolean;
        String quizResultsViewModelQuizScoreBetterThanText;
        boolean quizViewModelQuizScoreBetterThenExists;
        String quizResultsViewModelQuizScoreCorrectAnswersText;
        ViewState viewState;
        String quizResultsViewModelQuizQuestionsObjects;
        boolean quizViewModelQuizScoreBetterThenIsNull;
        // Masks: 13 (bits 1, 4 and 8) covers values from the quiz, 14 (2, 4 and 8) the view state,
        // and 8 the click listeners.
        if ((dirtyFlags & 15) != 0) {
            // The rank text and completion time read the quiz directly. They are recomputed under
            // bits 1, 4 and 8.
            if ((dirtyFlags & 13) != 0) {
                // These reads go straight to the quiz value and are not observed here; the
                // registration of the same LiveData further down is what brings quiz changes back
                // as bit 1.
                if (fragment != null) {
                    Quiz resultQuiz = (Quiz) fragment.getViewModel().quiz.getValue();
                    // With no quiz loaded, the rank falls back to the not_bad_result string;
                    // otherwise the quiz supplies its own string resource id.
                    quizFragmentResultText = resultQuiz == null ? R.string.not_bad_result : resultQuiz.getResultText();
                    Context context = fragment.requireContext();
                    Locale locale = ContextExtensionsKt.getDefaultLocale(context);
                    // Formats the completion time as minutes and seconds; setting the zone to GMT
                    // makes the date read as elapsed time, not a local clock time. Example: a
                    // completion time of 75000 becomes new Date(75000), printed as 1:15.
                    SimpleDateFormat format = new SimpleDateFormat("m:ss", locale);
                    format.setTimeZone(TimeZone.getTimeZone("GMT"));
                    Quiz timedQuiz = (Quiz) fragment.getViewModel().quiz.getValue();
                    QuizScore timedScore;
                    Integer completionTime;
                    long completionMillis;
                    if (timedQuiz != null && (timedScore = timedQuiz.getScore()) != null
                            && (completionTime = timedScore.getCompletionTime()) != null) {
                        completionMillis = completionTime.intValue();
                    } else {
                        // A missing quiz, score or completion time formats as 0:00.
                        completionMillis = 0L;
                    }
                    quizFragmentTimeString = format.format(new Date(completionMillis));
                } else {
                    // Without a fragment the rank id is 0 and the time string is null; the footer
                    // is still formatted below.
                    quizFragmentResultText = 0;
                    quizFragmentTimeString = null;
                }
                // The footer text is the quiz_tour_time resource with the formatted time inserted.
                quizFragmentTourTimeText = String.format(this.footer.getResources().getString(R.string.quiz_tour_time), quizFragmentTimeString);
            } else {
                quizFragmentResultText = 0;
                quizFragmentTimeString = null;
                quizFragmentTourTimeText = null;
            }
            QuizViewModel viewModel = null;
            if (fragment != null) {
                viewModel = fragment.getViewModel();
            }
            if ((dirtyFlags & 13) != 0) {
                LiveData quizLiveData = null;
                if (viewModel != null) {
                    quizLiveData = viewModel.quiz;
                }
                // Registers the quiz LiveData as local field 0, so its changes reach
                // onChangeViewModelQuiz and set bit 1.
                updateLiveDataRegistration(0, quizLiveData);
                Quiz quiz2 = null;
                if (quizLiveData != null) {
                    quiz2 = (Quiz) quizLiveData.getValue();
                }
                List<QuizQuestion> fragmentViewModelQuizQuestions;
                QuizScore fragmentViewModelQuizScore;
                if (quiz2 != null) {
                    fragmentViewModelQuizQuestions = quiz2.getSteps();
                    fragmentViewModelQuizScore = quiz2.getScore();
                } else {
                    fragmentViewModelQuizQuestions = null;
                    fragmentViewModelQuizScore = null;
                }
                // Visibility inputs: the share button follows whether the quiz is null, and the
                // answers container follows whether it has no steps, with null steps counted as 0.
                quizViewModelQuizIsNull = quiz2 == null;
                int quizResultsViewModelQuizQuestionsSizeInt = fragmentViewModelQuizQuestions != null ? fragmentViewModelQuizQuestions.size() : 0;
                int viewModelQuizScorePercentageBetterThan;
                int viewModelQuizScoreTotalAnswers;
                Double viewModelQuizScoreBetterThen;
                int viewModelQuizScoreCorrectAnswers;
                // A missing score leaves every count at 0 and the better-than value null. Example:
                // 7 correct of 10 gives resultTextView the text 7/10 and passes 7 and 10 to the
                // quiz_correct_answers string.
                if (fragmentViewModelQuizScore != null) {
                    viewModelQuizScorePercentageBetterThan = fragmentViewModelQuizScore.getPercentageBetterThan();
                    viewModelQuizScoreTotalAnswers = fragmentViewModelQuizScore.getTotalAnswers();
                    viewModelQuizScoreBetterThen = fragmentViewModelQuizScore.getBetterThen();
                    viewModelQuizScoreCorrectAnswers = fragmentViewModelQuizScore.getCorrectAnswers();
                } else {
                    viewModelQuizScoreCorrectAnswers = 0;
                    viewModelQuizScorePercentageBetterThan = 0;
                    viewModelQuizScoreTotalAnswers = 0;
                    viewModelQuizScoreBetterThen = null;
                }
                quizViewModelQuizQuestionsSizeBoolean = quizResultsViewModelQuizQuestionsSizeInt == 0;
                quizResultsViewModelQuizScoreBetterThanText = String.format(this.betterThanTextView.getResources().getString(R.string.quiz_better_than_result), Integer.valueOf(viewModelQuizScorePercentageBetterThan));
                // Both sides of the better-than check are kept: the text's animated visibility
                // takes the is-null value, and the progress bar's gone state takes the exists
                // value.
                quizViewModelQuizScoreBetterThenExists = viewModelQuizScoreBetterThen != null;
                quizViewModelQuizScoreBetterThenIsNull = viewModelQuizScoreBetterThen == null;
                quizResultsViewModelQuizScoreCorrectAnswersText = String.format(this.title.getResources().getString(R.string.quiz_correct_answers), Integer.valueOf(viewModelQuizScoreCorrectAnswers), Integer.valueOf(viewModelQuizScoreTotalAnswers));
                quizResultsViewModelQuizQuestionsObjects = String.format("%d/%d", Integer.valueOf(viewModelQuizScoreCorrectAnswers), Integer.valueOf(viewModelQuizScoreTotalAnswers));
            } else {
                quizResultsViewModelQuizScoreCorrectAnswersText = null;
                quizResultsViewModelQuizQuestionsObjects = null;
                quizViewModelQuizIsNull = false;
                quizViewModelQuizQuestionsSizeBoolean = false;
                quizResultsViewModelQuizScoreBetterThanText = null;
                quizViewModelQuizScoreBetterThenExists = false;
                quizViewModelQuizScoreBetterThenIsNull = false;
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData quizStateLiveData = null;
                if (viewModel != null) {
                    quizStateLiveData = viewModel.quizState;
                }
                // Registers the view-state LiveData as local field 1, which feeds bit 2 through
                // onChangeViewModelQuizState.
                updateLiveDataRegistration(1, quizStateLiveData);
                if (quizStateLiveData != null) {
                    viewState = (ViewState) quizStateLiveData.getValue();
                } else {
                    viewState = null;
                }
            } else {
                viewState = null;
            }
        } else {
            viewState = null;
            quizResultsViewModelQuizScoreCorrectAnswersText = null;
            quizViewModelQuizScoreBetterThenIsNull = false;
            quizFragmentResultText = 0;
            quizFragmentTimeString = null;
            quizFragmentTourTimeText = null;
            quizViewModelQuizIsNull = false;
            quizViewModelQuizQuestionsSizeBoolean = false;
            quizResultsViewModelQuizScoreBetterThanText = null;
            quizViewModelQuizScoreBetterThenExists = false;
            quizResultsViewModelQuizQuestionsObjects = null;
        }
        // Listeners are attached only under bit 8, which only invalidateAll sets.
        if ((8 & dirtyFlags) != 0) {
            this.button.setOnClickListener(this.mCallback2);
            this.container.setOnClickListener(this.mCallback3);
            this.image.setOnClickListener(this.mCallback1);
        }
        // Visibility and texts derived from the quiz and score are applied together whenever bit
        // 1, 4 or 8 is set.
        if ((13 & dirtyFlags) != 0) {
            ViewBindingsKt.setVisibilityAnimated(this.button, quizViewModelQuizIsNull, false);
            ViewBindingsKt.setVisibilityAnimated(this.container, quizViewModelQuizQuestionsSizeBoolean, false);
            TextBindingAdapter.setText(this.resultTextView, quizResultsViewModelQuizQuestionsObjects);
            TextBindingAdapter.setText(this.betterThanTextView, quizResultsViewModelQuizScoreBetterThanText);
            ViewBindingsKt.setVisibilityAnimated(this.betterThanTextView, quizViewModelQuizScoreBetterThenIsNull, false);
            ViewBindingsKt.setGone(this.progressBar, quizViewModelQuizScoreBetterThenExists);
            TextBindingAdapter.setText(this.title, quizResultsViewModelQuizScoreCorrectAnswersText);
        }
        if ((14 & dirtyFlags) != 0) {
            // Hands the view state to the included layout's model; its own views update when it
            // executes at the end of this pass.
            this.mboundView01.setModel(viewState);
        }
        if ((13 & dirtyFlags) != 0) {
            ViewBindingsKt.setTextRes(this.rankTextView, quizFragmentResultText);
            TextBindingAdapter.setText(this.subtitle, quizFragmentTimeString);
            TextBindingAdapter.setText(this.footer, quizFragmentTourTimeText);
        }
        // Runs the included binding's pending work in this same pass, so the model set above is
        // applied now rather than on a separate rebind.
        ViewDataBinding.executeBindingsOn(this.mboundView01);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        // Invalidates the included binding too, so a full refresh also redraws the view_state
        // layout.
        this.mboundView01.invalidateAll();
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelQuiz((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelQuizState((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelQuiz(LiveData<Quiz> liveData, int fieldId) {
        // Only field id 0 counts as a change of the quiz value and marks bit 1; the view state
        // below follows the same rule with bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelQuizState(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
}
