/*
 * Binds one poll answer row. The Poll.PollAnswer's state, user-answer flag, percentage and text,
 * together with the current user's premium access, decide the text, colours, progress value and
 * which of two buttons is shown. setVariable stores the entity, two callbacks and an id predicate,
 * and onFieldChange turns changes in LiveData slots 0–3 into bits 1, 2, 4 and 8. executeBindings
 * takes and clears the bits under the lock, recomputes only the values whose masks are hit and
 * pushes them to the views. Clicks on the two buttons come back through _internalCallbackOnClick.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import actions.NoArgCallback;
import actions.ObjectCallback;
import actions.ObjectPredicate;
import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.social.Poll;
import se.velrivik.pitch.ui.custom.ProgressConstraintLayout;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class PollAnswerBinding extends PollBinding2 implements ClickHandler.Listener {
    public final FrameLayout answerContainer;
    /**
     * Click listener with id 1, attached to styleConservative. Its clicks reach the pollListener
     * branch of _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback143;
    /**
     * Click listener with id 2, attached to styleNovel. Its clicks run the answer callback.
     */
    public final View.OnClickListener mCallback144;
    /**
     * Bits 0x1–0x8 mark changes in LiveData slots 0–3. Bit 0x10 is the answer entity, 0x20 the
     * answer callback, 0x40 the id predicate, 0x80 the poll listener and 0x100 a full
     * invalidation. Bits above 0x100 are only set inside executeBindings, as markers of which
     * branch a step took.
     */
    public long mDirtyFlags;
    public final ProgressConstraintLayout progressLayout;
    public final MaterialButton styleConservative;
    public final MaterialButton styleNovel;

    public PollAnswerBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, null));
    }

    private PollAnswerBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 4 is the number of LiveData slots used by updateLiveDataRegistration (0–3). Slots 5
        // and 4 of the mapped bindings become the parent's two text views.
        super(dataBindingComponent, view, 4, (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4]);
        // The value -1 holds only until invalidateAll at the end of this constructor sets 0x100.
        this.mDirtyFlags = -1;
        this.question.setTag(null);
        this.votes.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.answerContainer = frameLayout;
        frameLayout.setTag(null);
        MaterialButton materialButton = (MaterialButton) bindings[1];
        this.styleConservative = materialButton;
        materialButton.setTag(null);
        MaterialButton materialButton2 = (MaterialButton) bindings[2];
        this.styleNovel = materialButton2;
        materialButton2.setTag(null);
        ProgressConstraintLayout progressConstraintLayout = (ProgressConstraintLayout) bindings[3];
        this.progressLayout = progressConstraintLayout;
        progressConstraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback143 = new ClickHandler(this, 1);
        this.mCallback144 = new ClickHandler(this, 2);
        invalidateAll();
    }

    /**
     * Only field id 0 marks the binding dirty; any other id returns false and is ignored. A true
     * result tells the base class to request a rebind.
     */
    private boolean onChangeAnswerPollState(androidx.lifecycle.MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 1 maps to bit 2, which recomputes the bold styling of the question and votes views.
     */
    private boolean onChangeAnswerUserAnswer(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 2 maps to bit 4, which recomputes the percentage text and the progress value.
     */
    private boolean onChangeAnswerPoint(LiveData<Integer> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 3 maps to bit 8, which belongs to mask 0x119, so a user change redoes the state and
     * visibility steps.
     */
    private boolean onChangeUserUser(LiveData<User> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Swapping the bits out under the lock means a LiveData change during this pass sets new
        // bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Poll.PollAnswer pollAnswer = this.answerEntity;
        ObjectPredicate<Long> idSource = this.idSource;
        User user = null;
        int answerBackgroundTint;
        boolean hasAnswered;
        boolean isShared;
        boolean isUserAnswer;
        String percentText;
        String text;
        int progressValue;
        long parentPollId;
        boolean notShared;
        // Mask 0x15f covers every input that feeds a computed value. If only the two callbacks
        // changed (0x20, 0x80), the defaults are used, because those callbacks are read only when
        // a button is clicked.
        if ((dirtyFlags & 0x15fL) != 0L) {
            // Mask 0x119 covers poll state, current user, entity and invalidation. The user bit is
            // included because the visibility values below depend on both the state and the user.
            if ((dirtyFlags & 0x119L) != 0L) {
                LiveData pollStateLiveData;
                if (pollAnswer != null) {
                    pollStateLiveData = pollAnswer.getPollState();
                } else {
                    pollStateLiveData = null;
                }
                // Registering slot 0, even with null, moves the observer to the current entity's
                // state LiveData, so an entity that has been replaced stops feeding this row.
                updateLiveDataRegistration(0, pollStateLiveData);
                Poll.PollState pollState;
                if (pollStateLiveData != null) {
                    pollState = (Poll.PollState) pollStateLiveData.getValue();
                } else {
                    pollState = null;
                }
                long answerStateChanged = dirtyFlags & 0x111L;
                if (answerStateChanged != 0L) {
                    // A null state counts as not shared here and as answered below. So with no
                    // entity, the progress layout shows and styleNovel is gone.
                    notShared = pollState != Poll.PollState.SHARED;
                    boolean isAnswered = pollState == Poll.PollState.ANSWERED;
                    if (answerStateChanged != 0L) {
                        dirtyFlags |= isAnswered ? 16384L : 8192L;
                    }
                    // Answered rows give styleConservative the answered background colour; every
                    // other state gets a transparent tint.
                    answerBackgroundTint = ViewDataBinding.getColorFromResource(this.styleConservative,
                            isAnswered ? R.color.poll_answered_answer_background : android.R.color.transparent);
                } else {
                    answerBackgroundTint = 0;
                    notShared = false;
                }
                hasAnswered = pollState != Poll.PollState.UNANSWERED;
                isShared = pollState == Poll.PollState.SHARED;
                // Marker 0x80000 (unanswered) and marker 0x800000 (not shared) are tested by the
                // premium step further down.
                if ((dirtyFlags & 0x119L) != 0L) {
                    if (hasAnswered) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x119L) != 0L) {
                    dirtyFlags = isShared ? dirtyFlags | 0x1000000L : dirtyFlags | 0x800000L;
                }
            } else {
                isShared = false;
                answerBackgroundTint = 0;
                notShared = false;
                hasAnswered = false;
            }
            if ((dirtyFlags & 0x112L) != 0L) {
                LiveData<Boolean> userAnswer = pollAnswer != null ? pollAnswer.isUserAnswer() : null;
                updateLiveDataRegistration(1, userAnswer);
                isUserAnswer = ViewDataBinding.safeUnbox(userAnswer != null ? userAnswer.getValue() : null);
            } else {
                isUserAnswer = false;
            }
            if ((dirtyFlags & 0x114L) != 0L) {
                LiveData<Integer> percentageAnswered = pollAnswer != null ? pollAnswer.getPercentageAnswered() : null;
                updateLiveDataRegistration(2, percentageAnswered);
                Integer percentage;
                if (percentageAnswered != null) {
                    percentage = percentageAnswered.getValue();
                } else {
                    percentage = null;
                }
                // safeUnbox turns a missing percentage into progress 0, while the formatted text
                // receives the raw Integer.
                progressValue = ViewDataBinding.safeUnbox(percentage);
                percentText = String.format(this.question.getResources().getString(R.string.number_percents), percentage);
            } else {
                percentText = null;
                progressValue = 0;
            }
            // parentPollId feeds only the id test, so it is read only when the entity, the
            // predicate or invalidation changed.
            parentPollId = (dirtyFlags & 0x150L) != 0L && pollAnswer != null ? pollAnswer.getParentPollId() : 0L;
            if ((dirtyFlags & 0x110L) != 0L && pollAnswer != null) {
                text = pollAnswer.getText();
            } else {
                text = null;
            }
        } else {
            percentText = null;
            text = null;
            parentPollId = 0L;
            isShared = false;
            answerBackgroundTint = 0;
            isUserAnswer = false;
            notShared = false;
            hasAnswered = false;
            progressValue = 0;
        }
        // Mask 0x150 covers entity, id predicate and invalidation. The predicate result chooses
        // between two colour sets, and a null predicate counts as no match.
        long idSourceChanged = dirtyFlags & 0x150L;
        int votesTextColor;
        int questionTextColor;
        int conservativeTextColor;
        int containerColor;
        if (idSourceChanged != 0L) {
            boolean matchesId;
            if (idSource != null) {
                matchesId = idSource.test(parentPollId);
            } else {
                matchesId = false;
            }
            if (idSourceChanged != 0L) {
                if (matchesId) {
                    dirtyFlags |= 1024;
                    dirtyFlags |= 4096;
                    dirtyFlags |= 262144;
                } else {
                    dirtyFlags |= 512;
                    dirtyFlags |= 2048;
                    dirtyFlags |= 131072;
                }
                dirtyFlags = matchesId ? dirtyFlags | 67108864 : dirtyFlags | 33554432;
            }
            // On a match, text views use poll_answer_text and the container uses
            // poll_answer_background. Otherwise they use the poll_imaged_* colours, with
            // styleConservative taking poll_imaged_title_text.
            conservativeTextColor = matchesId
                    ? getColorFromResource(this.styleConservative, R.color.poll_answer_text)
                    : getColorFromResource(this.styleConservative, R.color.poll_imaged_title_text);
            votesTextColor = matchesId
                    ? getColorFromResource(this.votes, R.color.poll_answer_text)
                    : getColorFromResource(this.votes, R.color.poll_imaged_answer_text);
            if (matchesId) {
                questionTextColor = getColorFromResource(this.question, R.color.poll_answer_text);
            } else {
                questionTextColor = getColorFromResource(this.question, R.color.poll_imaged_answer_text);
            }
            containerColor = getColorFromResource(this.answerContainer,
                    matchesId ? R.color.poll_answer_background : R.color.poll_imaged_answer_background);
        } else {
            questionTextColor = 0;
            containerColor = 0;
            conservativeTextColor = 0;
            votesTextColor = 0;
        }
        boolean premium;
        boolean answeredOrNotPremium;
        // This step runs when the row is unanswered or not shared. Being premium sets marker
        // 0x400000 (otherwise 0x200000), and for unanswered rows answeredOrNotPremium starts as
        // !premium.
        if ((dirtyFlags & 0x880000L) != 0L) {
            if (pollAnswer != null) {
                premium = pollAnswer.isPremium();
            } else {
                premium = false;
            }
            if ((dirtyFlags & 0x800000L) != 0L) {
                dirtyFlags = premium ? dirtyFlags | 0x400000L : dirtyFlags | 0x200000L;
            }
            if ((dirtyFlags & 0x80000L) != 0L) {
                answeredOrNotPremium = !premium;
            } else {
                answeredOrNotPremium = false;
            }
        } else {
            premium = false;
            answeredOrNotPremium = false;
        }
        // After this step, answeredOrNotPremium equals hasAnswered || !premium. When it is false,
        // marker 0x8000 makes the next step read the current user.
        long answerStateFlags = dirtyFlags & 0x119L;
        if (answerStateFlags != 0L) {
            if (hasAnswered) {
                answeredOrNotPremium = true;
            }
            if (answerStateFlags != 0L) {
                dirtyFlags = answeredOrNotPremium ? dirtyFlags | 65536L : dirtyFlags | 32768L;
            }
        } else {
            answeredOrNotPremium = false;
        }
        boolean canAccessPremiumContent;
        boolean cannotAccessPremium;
        // CurrentUser.INSTANCE.getUserLiveData() is registered in slot 3 only on passes that need premium access. From
        // then on its changes (bit 8) rerun the visibility steps.
        if ((dirtyFlags & 0x408000L) != 0L) {
            LiveData<User> currentUser = CurrentUser.INSTANCE.getUserLiveData();
            updateLiveDataRegistration(3, currentUser);
            if (currentUser != null) {
                user = currentUser.getValue();
            }
            // A missing user value counts as no premium access.
            if (user != null) {
                canAccessPremiumContent = user.getCanAccessPremiumContent();
            } else {
                canAccessPremiumContent = false;
            }
            if ((dirtyFlags & 0x400000L) != 0L) {
                cannotAccessPremium = !canAccessPremiumContent;
            } else {
                cannotAccessPremium = false;
            }
        } else {
            canAccessPremiumContent = false;
            cannotAccessPremium = false;
        }
        // canAccessPremiumContent becomes true when the row is answered or not premium; otherwise
        // it is the user's own access flag. A true value hides styleNovel.
        long visibilityChanged = dirtyFlags & 0x119L;
        if (visibilityChanged != 0L) {
            if (answeredOrNotPremium) {
                canAccessPremiumContent = true;
            }
        } else {
            canAccessPremiumContent = false;
        }
        // Example: an unanswered, not shared, premium row with a user lacking access gives
        // hideConservative true and canAccessPremiumContent false, so only styleNovel shows. With
        // access the two swap. A shared state hides both buttons, because hasAnswered is also true
        // then.
        boolean hideConservative = visibilityChanged != 0L
                ? isShared ? true : (dirtyFlags & 0x800000L) == 0L || !premium ? false : cannotAccessPremium
                : false;
        if ((dirtyFlags & 0x112L) != 0L) {
            // Both text views turn bold when this answer is the user's own answer; a missing value
            // counts as false.
            ViewBindingsKt.setBoldText(this.question, isUserAnswer);
            ViewBindingsKt.setBoldText(this.votes, isUserAnswer);
        }
        if ((dirtyFlags & 0x114L) != 0L) {
            // The question view receives the formatted percentage and the progress layout receives
            // the unboxed value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.question, percentText);
            ProgressConstraintLayout layout = this.progressLayout;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layout, "<this>");
            layout.setValue(progressValue);
        }
        if ((dirtyFlags & 0x150L) != 0L) {
            this.question.setTextColor(questionTextColor);
            this.votes.setTextColor(votesTextColor);
            this.answerContainer.setBackground(new ColorDrawable(containerColor));
            this.styleConservative.setTextColor(conservativeTextColor);
        }
        if ((dirtyFlags & 0x110L) != 0L) {
            // The answer text goes to the votes view and onto both buttons.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.votes, text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.styleConservative, text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.styleNovel, text);
        }
        // Mask 0x111 covers state, entity and invalidation. It drives the tint and makes the
        // progress layout's visibility follow notShared.
        if ((dirtyFlags & 0x111L) != 0L) {
            // Build SDK level as seen by the binding library
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.styleConservative.setBackgroundTintList(ColorStateList.valueOf(answerBackgroundTint));
            }
            ViewBindingsKt.setVisibilityAnimated(this.progressLayout, notShared, false);
        }
        if (visibilityChanged != 0L) {
            ViewBindingsKt.setGone(this.styleConservative, hideConservative);
            ViewBindingsKt.setGone(this.styleNovel, canAccessPremiumContent);
        }
        // Listeners are attached only when 0x100 is set, which the constructor's invalidateAll
        // guarantees on the first pass, so they are set once and then reused.
        if ((dirtyFlags & 256) != 0) {
            this.styleConservative.setOnClickListener(this.mCallback143);
            this.styleNovel.setOnClickListener(this.mCallback144);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x100 alone is enough for a full pass, because every step keyed on input bits
            // includes it in its mask.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The slot numbers match the updateLiveDataRegistration calls: 0 poll state, 1 user
        // answer, 2 percentage, 3 current user.
        if (i == 0) {
            return onChangeAnswerPollState((androidx.lifecycle.MutableLiveData) obj, i2);
        }
        if (i == 1) {
            return onChangeAnswerUserAnswer((LiveData) obj, i2);
        }
        if (i == 2) {
            return onChangeAnswerPoint((LiveData) obj, i2);
        }
        if (i != 3) {
            return false;
        }
        return onChangeUserUser((LiveData) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        if (66 == i) {
            this.answerEntity = (Poll.PollAnswer) obj;
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            notifyPropertyChanged(66);
            requestRebind();
        } else if (146 == i) {
            this.answer = (NoArgCallback) obj;
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            notifyPropertyChanged(146);
            requestRebind();
        } else if (59 == i) {
            this.idSource = (ObjectPredicate) obj;
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            notifyPropertyChanged(59);
            requestRebind();
        } else {
            // Any other variable id returns false to tell the caller that this layout has no such
            // variable.
            if (92 != i) {
                return false;
            }
            this.pollListener = (ObjectCallback) obj;
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            notifyPropertyChanged(92);
            requestRebind();
        }
        return true;
    }

    @Override // callback.ClickHandler.Listener
    public final void _internalCallbackOnClick(int i, View view) {
        // Id 1 passes the current entity, possibly null, to pollListener, and id 2 runs the answer
        // callback. A null callback makes the click do nothing.
        if (i == 1) {
            Poll.PollAnswer pollAnswer = this.answerEntity;
            ObjectCallback objectCallback = this.pollListener;
            if (objectCallback != null) {
                objectCallback.accept(pollAnswer);
            }
        } else if (i == 2) {
            NoArgCallback noArgCallback = this.answer;
            if (noArgCallback != null) {
                noArgCallback.run();
            }
        }
    }
}
