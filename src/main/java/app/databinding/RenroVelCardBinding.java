/*
 * Drives a live quiz card. It shows the quiz title and start time, a countdown once the start is
 * near, and an action button whose text and visibility depend on whether the quiz is running and
 * whether the current user may access premium content. Three LiveData sources are observed in
 * fixed slots: the quiz (0), the quiz's timer (1) and the current user (2). Their changes, like
 * the setters, only set dirty bits under the instance lock and request a rebind. executeBindings
 * then takes the bits, records helper bits for the intermediate booleans and updates only the
 * views whose inputs changed, while clicks reach _internalCallbackOnClick through ClickHandler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import callback.ClickHandler;
import actions.NoArgCallback;
import actions.ObjectCallback;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.renrovel.RenroVel;
import se.velrivik.pitch.model.entities.response.User;

public class RenroVelCardBinding extends RenroVelBaseBinding implements ClickHandler.Listener {

    /**
     * Views that have ids but no binding expressions, mapped to their slots in the 11-entry
     * bindings array so mapBindings can place them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toLeaderboard, 7);
        sViewsWithIds.put(R.id.barrierTop, 8);
        sViewsWithIds.put(com.facebook.stetho.R.id.title, 9);
        sViewsWithIds.put(R.id.cardFooter, 10);
    }
    /**
     * Input bits are 0x1 quiz source, 0x2 timer value, 0x4 user, 0x8 answer callback, 0x10 click
     * handler, 0x20 answer handler and 0x40 full invalidation. Higher bits (0x80 to 0x10000) are
     * only set on the local copy inside executeBindings, to record which branch a derived boolean
     * took.
     */
    public long mDirtyFlags = -1L;
    // views
    public final MaterialCardView mboundView0;
    public final AppCompatTextView mboundView4;
    public final AppCompatTextView mboundView5;
    // listeners
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback9;

    public RenroVelCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private RenroVelCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observed local fields: the quiz LiveData, its timer LiveData and the
        // user LiveData.
        super(bindingComponent, root, 3
            , (Barrier) bindings[8]
            , (FrameLayout) bindings[10]
            , (MaterialButton) bindings[6]
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[1]
            , (LinearLayout) bindings[9]
            , (AppCompatTextView) bindings[7]
            );
        this.mAnswerUrl.setTag(null);
        this.mAnswerUrlAlt.setTag(null);
        this.mAnswerUrlAltSecond.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback10 = new ClickHandler(this, 2);
        mCallback9 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings includes 0x40, so a full invalidation
            // recomputes every view on the next pass.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls: 0 is the quiz source, 1 the timer and
        // 2 the current user.
        switch (localFieldId) {
            case 0 :
                return onChangeQuizSource((LiveData<RenroVel>) object, fieldId);
            case 1 :
                return onChangeQuizSourceTimer((LiveData<Long>) object, fieldId);
            case 2 :
                return onChangeUserLiveData((LiveData<User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuizSource(LiveData<RenroVel> QuizSource, int fieldId) {
        // Only field id 0, the LiveData's own value, counts as a change; the timer and user
        // handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuizSourceTimer(LiveData<Long> QuizSourceTimer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserLiveData(LiveData<User> UserLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unrecognized ids return false so callers know this layout has no such variable.
        if (168 == variableId) {
            setQuizSource((LiveData<RenroVel>) variable);
        }
        else if (144 == variableId) {
            setAnswerHandler((ObjectCallback<RenroVel>) variable);
        }
        else if (146 == variableId) {
            setClickHandler((NoArgCallback) variable);
        }
        else if (122 == variableId) {
            setAnswerCallback((ObjectCallback<RenroVel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuizSource(LiveData<RenroVel> QuizSource) {
        // Registering before storing moves observation from any previous LiveData to the new one,
        // so later emissions reach onChangeQuizSource.
        updateLiveDataRegistration(0, QuizSource);
        this.mQuizSource = QuizSource;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    @Override
    public void setAnswerHandler(ObjectCallback<RenroVel> AnswerHandler) {
        // Handlers and callbacks are read at click time rather than in executeBindings, whose
        // masks do not include 0x8, 0x10 or 0x20.
        this.mAnswerHandler = AnswerHandler;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(NoArgCallback ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setAnswerCallback(ObjectCallback<RenroVel> AnswerCallback) {
        this.mAnswerCallback = AnswerCallback;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LiveData<RenroVel> quizSource = this.mQuizSource;
        RenroVel quiz;
        String title;
        String formattedQuizStart;
        LiveData<Long> timer;
        Long timerValue;
        int moreThanTwoMinutes;
        boolean withinTwoMinutes;
        boolean active;
        boolean titleEmpty;
        boolean inactive;
        // The quiz is read when the quiz, timer, user or everything changed. A user-only change
        // still needs it to compute active for the button.
        if ((dirtyFlags & 0x47L) != 0L) {
            if (quizSource != null) {
                quiz = quizSource.getValue();
            } else {
                quiz = null;
            }
            if ((dirtyFlags & 0x41L) != 0L) {
                if (quiz != null) {
                    title = quiz.getTitle();
                    formattedQuizStart = quiz.getFormattedQuizStart(getRoot().getContext());
                } else {
                    formattedQuizStart = null;
                    title = null;
                }
                titleEmpty = android.text.TextUtils.isEmpty(title);
            } else {
                formattedQuizStart = null;
                title = null;
                titleEmpty = false;
            }
            // Timer-derived values are refreshed only for quiz, timer or full changes. The timer
            // LiveData belongs to the current quiz, so a new quiz also re-points observation slot
            // 1.
            long timerFlags = dirtyFlags & 0x43L;
            if (timerFlags != 0L) {
                if (quiz != null) {
                    timer = quiz.getTimer();
                } else {
                    timer = null;
                }
                updateLiveDataRegistration(1, timer);
                if (timer != null) {
                    timerValue = timer.getValue();
                } else {
                    timerValue = null;
                }
                // remaining time until the quiz starts, compared against two minutes
                long remaining = ViewDataBinding.safeUnbox(timerValue);
                if (remaining > 120000L) {
                    moreThanTwoMinutes = 1;
                } else {
                    moreThanTwoMinutes = 0;
                }
                if (remaining <= 120000L) {
                    withinTwoMinutes = true;
                } else {
                    withinTwoMinutes = false;
                }
                if (timerFlags != 0L) {
                    // Records the branch in local derived bits. For example, remaining 300000
                    // gives moreThanTwoMinutes 1 and bit 0x1000, then withinTwoMinutes false and
                    // bit 0x2000.
                    dirtyFlags |= moreThanTwoMinutes != 0 ? 4096L : 2048L;
                }
                if ((dirtyFlags & 0x43L) != 0L) {
                    if (withinTwoMinutes) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                timer = null;
                timerValue = null;
                moreThanTwoMinutes = 0;
                withinTwoMinutes = false;
            }
            if (quiz != null) {
                active = quiz.isActive();
            } else {
                active = false;
            }
            if ((dirtyFlags & 0x47L) != 0L) {
                // Bit 0x8000, meaning the quiz is not active, later decides whether the premium
                // re-check and the no-premium timer path run.
                if (active) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0L) {
                inactive = !active;
            } else {
                inactive = false;
            }
        } else {
            formattedQuizStart = null;
            quiz = null;
            title = null;
            timer = null;
            timerValue = null;
            active = false;
            moreThanTwoMinutes = 0;
            withinTwoMinutes = false;
            titleEmpty = false;
            inactive = false;
        }
        long userFlags = dirtyFlags & 0x44L;
        User user;
        boolean canAccessPremiumContent;
        String buttonText;
        if (userFlags != 0L) {
            // The user comes from the shared CurrentUser singleton rather than a variable, and is
            // observed in slot 2 so premium changes redraw the button.
            LiveData<User> userLiveData = CurrentUser.INSTANCE.getUserLiveData();
            updateLiveDataRegistration(2, userLiveData);
            if (userLiveData != null) {
                user = userLiveData.getValue();
            } else {
                user = null;
            }
            if (user != null) {
                canAccessPremiumContent = user.getCanAccessPremiumContent();
            } else {
                canAccessPremiumContent = false;
            }
            if (userFlags != 0L) {
                if (canAccessPremiumContent) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Premium users get the regular button text; everyone else, including when no user is
            // loaded, gets the subscribe text.
            buttonText = canAccessPremiumContent ? mAnswerUrl.getResources().getString(R.string.live_quiz_card_button)
                    : mAnswerUrl.getResources().getString(R.string.live_quiz_card_subscribe);
        } else {
            buttonText = null;
            user = null;
            canAccessPremiumContent = false;
        }
        // The countdown is hidden when more than two minutes remain or the quiz is already active.
        // For example, 60000 ms left on an inactive quiz shows it.
        boolean countdownGone = (dirtyFlags & 0x43L) != 0L ? moreThanTwoMinutes != 0 ? true : active : false;
        boolean noPremiumAccess;
        // This runs only for an inactive quiz. The user is read again because a quiz or timer
        // change without 0x4 skips the block above, which would otherwise leave
        // canAccessPremiumContent false.
        if ((dirtyFlags & 0x8000L) != 0L) {
            LiveData<User> userLiveData = CurrentUser.INSTANCE.getUserLiveData();
            updateLiveDataRegistration(2, userLiveData);
            if (userLiveData != null) {
                user = userLiveData.getValue();
            }
            if (user != null) {
                canAccessPremiumContent = user.getCanAccessPremiumContent();
            }
            if ((dirtyFlags & 0x44L) != 0L) {
                if (canAccessPremiumContent) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            noPremiumAccess = !canAccessPremiumContent;
            if ((dirtyFlags & 0x8000L) != 0L) {
                if (noPremiumAccess) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            noPremiumAccess = false;
        }
        // For an inactive quiz and a user without premium, the timer is re-read so
        // withinTwoMinutes is set even when only the user changed (0x4) and the timer block above
        // was skipped.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (quizSource != null) {
                quiz = quizSource.getValue();
            }
            if (quiz != null) {
                timer = quiz.getTimer();
            }
            updateLiveDataRegistration(1, timer);
            if (timer != null) {
                timerValue = timer.getValue();
            }
            if (ViewDataBinding.safeUnbox(timerValue) <= 120000L) {
                withinTwoMinutes = true;
            } else {
                withinTwoMinutes = false;
            }
            if ((dirtyFlags & 0x43L) != 0L) {
                dirtyFlags |= withinTwoMinutes ? 16384L : 8192L;
            }
        }
        // True only for an inactive quiz, a user without premium and two minutes or less left.
        boolean startingSoonWithoutPremium = (dirtyFlags & 0x8000L) != 0L ? noPremiumAccess ? withinTwoMinutes : false : false;
        long quizFlags = 0x47L & dirtyFlags;
        boolean startInfoGone;
        boolean actionButtonGone;
        if (quizFlags != 0L) {
            startInfoGone = true;
            // The action button shows when the quiz is active or a non-premium user faces a start
            // within two minutes. For example, an inactive quiz, no premium and 90000 ms left give
            // actionButtonGone false with the subscribe text.
            actionButtonGone = !(active ? true : startingSoonWithoutPremium);
        } else {
            startInfoGone = true;
            actionButtonGone = false;
        }
        // When the timer inputs changed, the start-time text and the view in slot 1 show only if
        // more than two minutes remain and the quiz is not active. For example, 300000 ms left on
        // an inactive quiz shows them, while 60000 ms hides them and the countdown appears
        // instead.
        long timerFlags = dirtyFlags & 0x43L;
        if (timerFlags != 0L) {
            if (!withinTwoMinutes) {
                startInfoGone = active;
            }
        } else {
            startInfoGone = false;
        }
        // batch finished
        if (quizFlags != 0L) {
            se.velrivik.pitch.utils.ViewBindingsKt.setGone(this.mAnswerUrl, actionButtonGone);
        }
        if ((0x40L & dirtyFlags) != 0L) {
            // Listeners are attached only on full invalidation; they need no refresh because the
            // callbacks are looked up at click time.
            this.mAnswerUrl.setOnClickListener(mCallback10);
            this.mboundView0.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mAnswerUrl, buttonText);
        }
        if ((dirtyFlags & 0x41L) != 0L) {
            // The first alternate button is hidden while the quiz is inactive, and the title view
            // is hidden when the title is null or empty.
            se.velrivik.pitch.utils.ViewBindingsKt.setGone(this.mAnswerUrlAlt, inactive);
            se.velrivik.pitch.utils.ViewBindingsKt.setGone(this.mboundView4, titleEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, formattedQuizStart);
        }
        if (timerFlags != 0L) {
            se.velrivik.pitch.utils.ViewBindingsKt.setGone(this.mAnswerUrlAltSecond, countdownGone);
            Button countdownButton = this.mAnswerUrlAltSecond;
            // Renders the remaining timer value into the countdown button using the start-in
            // format string from resources.
            se.velrivik.pitch.utils.ViewBindingsKt.setFormattedDate(countdownButton, timerValue, null, null,
                    countdownButton.getResources().getString(R.string.live_quiz_start_in_format));
            se.velrivik.pitch.utils.ViewBindingsKt.setGone(this.mboundView5, startInfoGone);
            se.velrivik.pitch.utils.ViewBindingsKt.setGone(this.mboundView1, startInfoGone);
        }
    }

    // source 1: the card itself, source 2: the action button
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // For the action button, premium users get answerHandler with the current quiz value and
        // others get clickHandler. Nothing happens while no user is loaded, or for any source id
        // other than 1 and 2.
        if (sourceId != 1) {
            if (sourceId == 2) {
                LiveData<RenroVel> QuizSource = this.mQuizSource;
                ObjectCallback<RenroVel> answerHandler = mAnswerHandler;
                NoArgCallback clickHandler = mClickHandler;
                LiveData<User> userLiveData = CurrentUser.INSTANCE.getUserLiveData();
                if (userLiveData != null) {
                    User user = userLiveData.getValue();
                    if (user != null) {
                        if (user.getCanAccessPremiumContent()) {
                            if (answerHandler != null && QuizSource != null) {
                                answerHandler.accept(QuizSource.getValue());
                            }
                        } else if (clickHandler != null) {
                            clickHandler.run();
                        }
                    }
                }
            }
        } else {
            // answerCallback receives the quiz value, which is null if the LiveData has no value
            // yet.
            LiveData<RenroVel> QuizSource = this.mQuizSource;
            ObjectCallback<RenroVel> answerCallback = mAnswerCallback;
            if (answerCallback != null && QuizSource != null) {
                answerCallback.accept(QuizSource.getValue());
            }
        }
    }
}
