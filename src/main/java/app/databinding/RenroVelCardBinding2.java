/*
 * Binds a quiz card layout to a LiveData<RenroVel>, the current user's LiveData and three
 * callbacks, and sends clicks on three buttons to those callbacks. Setters and LiveData change
 * handlers only OR bits into dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates only the views whose inputs changed. Bit 1
 * is the quiz, 2 its timer, 4 the user, 8, 16 and 32 the answer, timeout and skip callbacks, and
 * 64 a full refresh. The timer and user LiveData are registered inside executeBindings, so their
 * observers follow whichever quiz and user are current.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import actions.NoArgCallback;
import actions.ObjectCallback;
import adapters.TextBindingAdapter;
import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.renrovel.RenroVel;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.utils.StringExtensionsKt;
import se.velrivik.pitch.utils.ViewBindingsKt;

/**
 * The source ids 1, 2 and 3 given to the ClickHandler instances in the constructor match the cases
 * handled in _internalCallbackOnClick.
 */
public class RenroVelCardBinding2 extends RenroVelBaseBinding2 implements ClickHandler.Listener {
  /**
   * Maps layout ids of views that carry no binding expression to their slots in the array built by
   * mapBindings; slots 10 to 13 are handed to the super constructor.
   */
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final View.OnClickListener callback2;

  @NonNull
  public final View.OnClickListener callback3;

  @NonNull
  public final View.OnClickListener callback1;

  /**
   * Pending-change bits, guarded by synchronized(this) in the setters, change handlers and
   * executeBindings.
   */
  public long dirtyFlags;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final AppCompatTextView startDateView;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final AppCompatTextView titleView;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.barrierTop, 10);
    sViewsWithIds.put(com.facebook.stetho.R.id.title, 11);
    sViewsWithIds.put(R.id.cardFooter, 12);
    sViewsWithIds.put(R.id.separator, 13);
  }

  public RenroVelCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view into a 14-slot array, indexed by binding tags and by
    // sViewsWithIds; the private constructor then casts each slot to its view type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, RenroVelCardBinding2.sViewsWithIds));
  }

  // The views are mapped once and shared between the super constructor and this one.
  private RenroVelCardBinding2(DataBindingComponent bindingComponent, View root, Object[] arr) {
    super(bindingComponent, root, 3
        , (Barrier) arr[10],
        (LinearLayout) arr[12],
        (MaterialButton) arr[7],
        (MaterialButton) arr[2],
        (MaterialButton) arr[4],
        (MaterialButton) arr[1],
        (View) arr[13],
        (LinearLayout) arr[11],
        (AppCompatTextView) arr[3]);
    // All bits set keeps the binding marked dirty until invalidateAll at the end of the
    // constructor replaces them with the full-refresh bit.
    this.dirtyFlags = -1L;
    // The tags mapBindings read to find these views are cleared once the views are captured.
    this.answerButton.setTag(null);
    this.secondButton.setTag(null);
    this.thirdButton.setTag(null);
    LinearLayout card = (LinearLayout) arr[0];
    card.setTag(null);
    this.titleView = (AppCompatTextView) arr[5];
    this.titleView.setTag(null);
    this.startDateView = (AppCompatTextView) arr[6];
    this.startDateView.setTag(null);
    this.primaryButton = (MaterialButton) arr[8];
    this.primaryButton.setTag(null);
    this.secondaryButton = (MaterialButton) arr[9];
    this.secondaryButton.setTag(null);
    this.fourthButton.setTag(null);
    this.questionText.setTag(null);
    // Storing the binding on its root view lets the library find it again from that view.
    root.setTag(R.id.dataBinding, this);
    // Source 1 is attached to answerButton, 2 to primaryButton and 3 to secondaryButton in
    // executeBindings.
    this.callback2 = new ClickHandler(this, 2);
    this.callback3 = new ClickHandler(this, 3);
    this.callback1 = new ClickHandler(this, 1);
    // Runs last, after every field above is assigned, so the first pass sees a complete binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 64 is the full-refresh bit and every mask in executeBindings includes it, so every view is
      // bound on the next pass; assigning instead of OR-ing drops other pending bits, which 64
      // already covers.
      this.dirtyFlags = 64L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the full-refresh bit, means executeBindings still has work to do.
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    // Returns false for ids this layout does not declare, so callers can tell the variable was not
    // taken; each known id is cast to the type its setter expects.
    boolean variableSet = true;
    if (168 == variableId) {
      setQuiz((LiveData<RenroVel>) variable);
    } else if (122 == variableId) {
      setOnAnswer((ObjectCallback<RenroVel>) variable);
    } else if (146 == variableId) {
      setOnTimeout((NoArgCallback) variable);
    } else if (144 == variableId) {
      setOnSkip((ObjectCallback<RenroVel>) variable);
    } else variableSet = false;
    return variableSet;
  }

  @Override
  public void setOnAnswer(@Nullable final ObjectCallback<RenroVel> onAnswer) {
    // The listener is read only at click time in _internalCallbackOnClick; bit 8 and the property
    // notice just record that it changed.
    this.onAnswerListener = onAnswer;
    synchronized (this) {
      this.dirtyFlags |= 8L;
    }
    notifyPropertyChanged(122);
    requestRebind();
  }

  @Override
  public void setOnSkip(@Nullable final ObjectCallback<RenroVel> onSkip) {
    this.onSkipListener = onSkip;
    synchronized (this) {
      this.dirtyFlags |= 32L;
    }
    notifyPropertyChanged(144);
    requestRebind();
  }

  @Override
  public void setOnTimeout(@Nullable final NoArgCallback onTimeout) {
    this.onTimeoutListener = onTimeout;
    synchronized (this) {
      this.dirtyFlags |= 16L;
    }
    notifyPropertyChanged(146);
    requestRebind();
  }

  @Override
  public void setQuiz(@Nullable final LiveData<RenroVel> quiz) {
    // Registering under local id 0 replaces any quiz LiveData observed earlier under that id and
    // routes later changes to onFieldChange case 0.
    updateLiveDataRegistration(0, quiz);
    this.quiz = quiz;
    synchronized (this) {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(168);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 the quiz, 1 the quiz's
    // timer, 2 the current user. Returning true tells the library the change needs a rebind.
    switch (localFieldId) {
      case 0:
        return this.onChangeQuiz((LiveData<RenroVel>) object, fieldId);
      case 1:
        return this.onChangeQuiz2Timer((LiveData<Long>) object, fieldId);
      case 2:
        return this.onChangeQuizVMUser((LiveData<User>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeQuiz(LiveData<RenroVel> quizData, final int fieldId) {
    // fieldId 0 is the whole-value change a LiveData reports; it sets bit 1 so the quiz-dependent
    // views rebind.
    if (fieldId == 0) {
      synchronized(this) {
          this.dirtyFlags |= 1L;
        }
      return true;
    }
    return false;
  }

  private boolean onChangeQuiz2Timer(LiveData<Long> timerData, final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 2 feeds the 0x43 mask, which drives the timer button and the start-info
          // visibility.
          this.dirtyFlags |= 2L;
        }
      return true;
    }
    return false;
  }

  private boolean onChangeQuizVMUser(LiveData<User> userData, final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 4 feeds the 0x44 mask for the answer button text, and the 0x47 visibility mask.
          this.dirtyFlags |= 4L;
        }
      return true;
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
    switch (sourceId) {
      // answerButton: a gold member triggers onSkip with the quiz's current value, provided onSkip
      // and the quiz LiveData are both set; any other user triggers onTimeout if it is set. If the
      // user LiveData or its value is null, nothing runs.
      case 1: {
        LiveData<RenroVel> vmQuiz = this.quiz;
        ObjectCallback<RenroVel> callbackOnSkip = this.onSkipListener;
        NoArgCallback callbackOnTimeout = this.onTimeoutListener;
        // The user is read at click time rather than taken from the last bound value, so the
        // choice follows the latest membership state.
        LiveData<User> vMUser = CurrentUser.INSTANCE.getUserLiveData();
        boolean vMUserNull = vMUser != null;
        boolean vMUserGetIsGoldMember = false;
        if(vMUserNull) {
            User user = vMUser.getValue();
            vMUserNull = user != null;
            if(vMUserNull) {
                vMUserGetIsGoldMember = user.isGoldMember();
                if(vMUserGetIsGoldMember) {
                    vMUserNull = callbackOnSkip != null;
                    vMUserGetIsGoldMember = vMUserNull && (vmQuiz != null);
                    if(vMUserGetIsGoldMember) {
                    callbackOnSkip.accept(vmQuiz.getValue());
                }
                } else {
                    vMUserNull = callbackOnTimeout != null;
                    if(vMUserNull) {
                        callbackOnTimeout.run();
                    }
                }
            }
        }
        break;
      }
      // primaryButton: passes the quiz's current value to onAnswer, but only when both onAnswer
      // and the quiz LiveData are set; the value passed may still be null.
      case 2: {
        LiveData<RenroVel> vmQuiz = this.quiz;
        ObjectCallback<RenroVel> callbackOnAnswer = this.onAnswerListener;
        boolean callbackOnAnswerNull = callbackOnAnswer != null;
        boolean vmQuizNull = false;
        if(callbackOnAnswerNull) {
          vmQuizNull = vmQuiz != null;
        }
        if (vmQuizNull) {
          callbackOnAnswer.accept(vmQuiz.getValue());
        }
        break;
      }
      // secondaryButton: behaves exactly like case 2.
      case 3: {
        LiveData<RenroVel> vmQuiz = this.quiz;
        ObjectCallback<RenroVel> callbackOnAnswer = this.onAnswerListener;
        boolean callbackOnAnswerNull = callbackOnAnswer != null;
        boolean vmQuizNull = false;
        if(callbackOnAnswerNull) {
          vmQuizNull = vmQuiz != null;
        }
        if (vmQuizNull) {
          callbackOnAnswer.accept(vmQuiz.getValue());
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the bits under the lock means changes that arrive during this pass set
    // fresh bits and cause another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    LiveData<RenroVel> vmQuiz = this.quiz;
    RenroVel vmquiz;
    String vMQuizGetTitle;
    String stringFormatQuizTitlestartdate6;
    LiveData<Long> vmQuiz2Timer;
    Long vmQuiz2TimerGet;
    boolean vMTimerUnboxingGreaterThan120000;
    boolean vMTimerUnboxingLessThan120000;
    boolean vmQuizIsActive;
    boolean isBlankOrNull;
    boolean inactiveVmQuizIsActive;
    // 0x47 means quiz, timer, user or full refresh; the quiz value is read once here and reused by
    // the title, timer and active-state steps.
    if ((dirtyFlags & 0x47L) != 0L) {
      if (vmQuiz != null) {
        vmquiz = vmQuiz.getValue();
      } else {
        vmquiz = null;
      }
      // 0x41 means quiz or full refresh: the title, the formatted start date, and whether the
      // title is blank, which hides titleView.
      if ((dirtyFlags & 0x41L) != 0L) {
        if (vmquiz != null) {
          vMQuizGetTitle = vmquiz.getTitle();
          stringFormatQuizTitlestartdate6 = vmquiz.getFormattedQuizStart(getRoot().getContext());
        } else {
          stringFormatQuizTitlestartdate6 = null;
          vMQuizGetTitle = null;
        }
        isBlankOrNull = StringExtensionsKt.isBlankOrNull(vMQuizGetTitle);
      } else {
        stringFormatQuizTitlestartdate6 = null;
        vMQuizGetTitle = null;
        isBlankOrNull = false;
      }
      // 0x43 adds the timer bit; registering the quiz's timer under local id 1 on each such pass
      // moves the observer when the quiz is replaced.
      long timerFlags = dirtyFlags & 0x43L;
      if (timerFlags != 0L) {
        if (vmquiz != null) {
          vmQuiz2Timer = vmquiz.getTimer();
        } else {
          vmQuiz2Timer = null;
        }
        updateLiveDataRegistration(1, vmQuiz2Timer);
        if (vmQuiz2Timer != null) {
          vmQuiz2TimerGet = vmQuiz2Timer.getValue();
        } else {
          vmQuiz2TimerGet = null;
        }
        // safeUnbox turns a null timer into 0, so a missing timer counts as at or under 120000.
        // Example: 150000 gives greater true and less false; 60000 or null gives greater false and
        // less true.
        long remaining = ViewDataBinding.safeUnbox(vmQuiz2TimerGet);
        vMTimerUnboxingGreaterThan120000 = remaining > 120000L;
        vMTimerUnboxingLessThan120000 = remaining <= 120000L;
        if (timerFlags != 0L) {
          dirtyFlags |= vMTimerUnboxingGreaterThan120000 ? 16384L : 8192L;
        }
        if ((dirtyFlags & 0x43L) != 0L) {
          if (vMTimerUnboxingLessThan120000) {
            dirtyFlags |= 0x10000L;
          } else {
            dirtyFlags |= 0x8000L;
          }
        }
      } else {
        vmQuiz2Timer = null;
        vmQuiz2TimerGet = null;
        vMTimerUnboxingGreaterThan120000 = false;
        vMTimerUnboxingLessThan120000 = false;
      }
      // An inactive or null quiz sets the local bit 0x200, which later brings the user's
      // membership into primaryButton's visibility.
      if (vmquiz != null) {
        vmQuizIsActive = vmquiz.isActive();
      } else {
        vmQuizIsActive = false;
      }
      if ((dirtyFlags & 0x47L) != 0L) {
        if (vmQuizIsActive) {
          dirtyFlags |= 0x400L;
        } else {
          dirtyFlags |= 0x200L;
        }
      }
      if ((dirtyFlags & 0x41L) != 0L) {
        // secondButton is hidden when the quiz is not active, including when the quiz value is
        // null.
        inactiveVmQuizIsActive = !vmQuizIsActive;
      } else {
        inactiveVmQuizIsActive = false;
      }
    } else {
      stringFormatQuizTitlestartdate6 = null;
      vmquiz = null;
      vMQuizGetTitle = null;
      vmQuiz2Timer = null;
      vmQuiz2TimerGet = null;
      vmQuizIsActive = false;
      vMTimerUnboxingGreaterThan120000 = false;
      vMTimerUnboxingLessThan120000 = false;
      isBlankOrNull = false;
      inactiveVmQuizIsActive = false;
    }

    // 0x44 means user or full refresh; registering the user LiveData under local id 2 routes
    // membership changes to onChangeQuizVMUser.
    long userFlags = dirtyFlags & 0x44L;
    User vmUser;
    boolean vMUserGetIsGoldMember;
    String stringFormatButtonStringValue;
    if (userFlags != 0L) {
      LiveData<User> userLiveData = CurrentUser.INSTANCE.getUserLiveData();
      updateLiveDataRegistration(2, userLiveData);
      if (userLiveData != null) {
        vmUser = userLiveData.getValue();
      } else {
        vmUser = null;
      }
      if (vmUser != null) {
        vMUserGetIsGoldMember = vmUser.isGoldMember();
      } else {
        vMUserGetIsGoldMember = false;
      }
      if (userFlags != 0L) {
        if (vMUserGetIsGoldMember) {
          dirtyFlags |= 0x1000L;
        } else {
          dirtyFlags |= 0x800L;
        }
      }
      // Gold members see live_quiz_card_button on answerButton and others see
      // live_quiz_card_subscribe; a null user counts as non-gold.
      stringFormatButtonStringValue = vMUserGetIsGoldMember
          ? this.answerButton.getResources().getString(R.string.live_quiz_card_button)
          : this.answerButton.getResources().getString(R.string.live_quiz_card_subscribe);
    } else {
      stringFormatButtonStringValue = null;
      vmUser = null;
      vMUserGetIsGoldMember = false;
    }

    // thirdButton is hidden when the timer is above 120000 or the quiz is active. Example: 60000
    // on an inactive quiz shows it, and 150000 hides it.
    boolean timerButtonGone = (dirtyFlags & 0x43L) != 0L ? vMTimerUnboxingGreaterThan120000 ? true : vmQuizIsActive : false;

    boolean notGoldMember;
    // Bit 0x200 is set only earlier in this pass, for an inactive quiz. The user is read again
    // because the 0x44 block may not have run, and a non-gold user then sets local bit 0x100.
    if ((dirtyFlags & 0x200L) != 0L) {
      LiveData<User> userLiveData = CurrentUser.INSTANCE.getUserLiveData();
      updateLiveDataRegistration(2, userLiveData);
      if (userLiveData != null) {
        vmUser = userLiveData.getValue();
      }
      if (vmUser != null) {
        vMUserGetIsGoldMember = vmUser.isGoldMember();
      }
      if ((dirtyFlags & 0x44L) != 0L) {
        if (vMUserGetIsGoldMember) {
          dirtyFlags |= 0x1000L;
        } else {
          dirtyFlags |= 0x800L;
        }
      }
      notGoldMember = !vMUserGetIsGoldMember;
      if ((dirtyFlags & 0x200L) != 0L) {
        if (notGoldMember) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      }
    } else {
      notGoldMember = false;
    }

    boolean startInfoGone;
    // Bit 0x100 means an inactive quiz and a non-gold user; the timer is read again because the
    // 0x43 block is skipped when only the user changed.
    if ((dirtyFlags & 0x100L) != 0L) {
      if (vmQuiz != null) {
        vmquiz = vmQuiz.getValue();
      }
      if (vmquiz != null) {
        vmQuiz2Timer = vmquiz.getTimer();
      }
      startInfoGone = true;
      updateLiveDataRegistration(1, vmQuiz2Timer);
      if (vmQuiz2Timer != null) {
        vmQuiz2TimerGet = vmQuiz2Timer.getValue();
      }
      if (ViewDataBinding.safeUnbox(vmQuiz2TimerGet) <= 120000L) {
        vMTimerUnboxingLessThan120000 = true;
      } else {
        vMTimerUnboxingLessThan120000 = false;
      }
      if ((dirtyFlags & 0x43L) != 0L) {
        dirtyFlags |= vMTimerUnboxingLessThan120000 ? 65536L : 32768L;
      }
    } else {
      startInfoGone = true;
    }

    boolean primaryButtonGone;
    // For an inactive quiz and a non-gold user, primaryButton is hidden while the timer is at or
    // under 120000; in every other case it stays visible here.
    if ((dirtyFlags & 0x200L) != 0L && notGoldMember) {
      primaryButtonGone = vMTimerUnboxingLessThan120000;
    } else {
      primaryButtonGone = false;
    }
    long visibilityFlags = 0x47L & dirtyFlags;
    boolean answerButtonGone;
    if (visibilityFlags != 0L) {
      // An active quiz hides primaryButton whatever the user and timer are.
      if (vmQuizIsActive) {
        primaryButtonGone = true;
      }
      // answerButton and secondaryButton take the opposite visibility of primaryButton. Example:
      // inactive quiz, non-gold user, timer 60000 hides primaryButton and shows the other two;
      // with 150000 primaryButton shows and they hide.
      answerButtonGone = !primaryButtonGone;
    } else {
      primaryButtonGone = false;
      answerButtonGone = false;
    }
    // startDateView, fourthButton and questionText share startInfoGone: hidden while the timer is
    // at or under 120000, otherwise hidden only when the quiz is active.
    long timerDirty = dirtyFlags & 0x43L;
    if (timerDirty != 0L) {
      if (!vMTimerUnboxingLessThan120000) {
        startInfoGone = vmQuizIsActive;
      }
    } else {
      startInfoGone = false;
    }

    if (visibilityFlags != 0L) {
      ViewBindingsKt.setGone(this.answerButton, answerButtonGone);
      ViewBindingsKt.setGone(this.primaryButton, primaryButtonGone);
      ViewBindingsKt.setGone(this.secondaryButton, answerButtonGone);
    }
    // The click listeners depend on no variable, so they are attached only on the full-refresh
    // pass.
    if ((0x40L & dirtyFlags) != 0L) {
      this.answerButton.setOnClickListener(this.callback1);
      this.primaryButton.setOnClickListener(this.callback2);
      this.secondaryButton.setOnClickListener(this.callback3);
    }
    if ((dirtyFlags & 0x44L) != 0L) {
      TextBindingAdapter.setText(this.answerButton, stringFormatButtonStringValue);
    }
    if ((dirtyFlags & 0x41L) != 0L) {
      ViewBindingsKt.setGone(this.secondButton, inactiveVmQuizIsActive);
      ViewBindingsKt.setGone(this.titleView, isBlankOrNull);
      TextBindingAdapter.setText(this.titleView, vMQuizGetTitle);
      TextBindingAdapter.setText(this.startDateView, stringFormatQuizTitlestartdate6);
    }
    if (timerDirty != 0L) {
      ViewBindingsKt.setGone(this.thirdButton, timerButtonGone);
      Button timerButton = this.thirdButton;
      ViewBindingsKt.setFormattedDate(timerButton, vmQuiz2TimerGet, null, null,
          timerButton.getResources().getString(R.string.live_quiz_start_in_format));
      ViewBindingsKt.setGone(this.startDateView, startInfoGone);
      ViewBindingsKt.setGone(this.fourthButton, startInfoGone);
      ViewBindingsKt.setGone(this.questionText, startInfoGone);
    }
  }
}
