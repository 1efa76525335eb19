/*
 * Binds one poll card to a Poll and to the current user, and routes the card's clicks to
 * callbacks. setVariable and the LiveData change handlers set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits, works out the premium, lock and answer
 * state, then updates only the view groups whose inputs changed. The callback fields are not bound
 * to views: four ClickHandler listeners call _internalCallbackOnClick, which reads those fields
 * when the click arrives. The full-rebind bit 0x400 is part of every mask, so invalidateAll
 * refreshes every view group.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import actions.NoArgCallback;
import actions.ObjectCallback;
import app.adapter.ItemBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import androidx.appcompat.content.res.AppCompatResources;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.social.Poll;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class PollItemBinding extends PollBinding implements ClickHandler.Listener {
  /**
   * Views with no binding expression get fixed slots 14–17 in the array that mapBindings fills;
   * the constructor casts those slots by the same indexes.
   */
  public static final SparseIntArray sViewIndexes = new SparseIntArray();
  static {
    sViewIndexes.put(se.velrivik.pitch.kbfc.R.id.gradient_separator, 14);
    sViewIndexes.put(se.velrivik.pitch.kbfc.R.id.tv_badge, 15);
    sViewIndexes.put(se.velrivik.pitch.kbfc.R.id.iv_question_photo, 16);
    sViewIndexes.put(se.velrivik.pitch.kbfc.R.id.separator, 17);
  }
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  /**
   * It only receives a background colour, which depends on whether the poll has an image.
   */
  public final android.view.View mboundView4;
  // listeners
  public final android.view.View.OnClickListener mShareClickListener;
  /**
   * The listeners are created once per binding and attached only on a full rebind (bit 0x400), so
   * replacing a callback variable never re-attaches them.
   */
  public final android.view.View.OnClickListener mCardClickListener;
  public final android.view.View.OnClickListener mAnswerClickListener;
  public final android.view.View.OnClickListener mVoteClickListener;

  public PollItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 18 slots: the views found by mapBindings sit at their own indexes, and the four views in
    // sViewIndexes sit at 14–17.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewIndexes));
  }

  private PollItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 is the number of observed LiveData slots, matching localFieldId 0–4 in onFieldChange.
    super(bindingComponent, root, 5
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.constraintlayout.widget.Barrier) bindings[10]
        , (com.google.android.material.button.MaterialButton) bindings[11]
        , (android.view.View) bindings[14]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.view.View) bindings[17]
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // Each tag is cleared once mapBindings has used it to find the view.
    this.avatarImage.setTag(null);
    this.optionsBarrier.setTag(null);
    this.voteButton.setTag(null);
    this.optionsContainer.setTag(null);
    this.pollIcon.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.mboundView4 = (android.view.View) bindings[4];
    this.mboundView4.setTag(null);
    this.optionsList.setTag(null);
    this.secondaryButton.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.countText.setTag(null);
    this.dateText.setTag(null);
    this.statusText.setTag(null);
    // Storing the binding under the dataBinding id lets it be looked up from the root view later.
    root.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);
    // listeners
    mShareClickListener = new ClickHandler(this, 4);
    mCardClickListener = new ClickHandler(this, 1);
    mAnswerClickListener = new ClickHandler(this, 2);
    mVoteClickListener = new ClickHandler(this, 3);
    // Marks everything dirty so the first executeBindings attaches the listeners and sets every
    // view's state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so any pending bits are absorbed into 0x400, which every
        // mask in executeBindings includes.
        mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit counts, including the callback bits 0x40, 0x80 and 0x200, which executeBindings
      // never acts on.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Each accepted id stores the value, sets that variable's own bit (poll 0x20, pollHandler
    // 0x40, pollVotesAbove 0x80, pollOptions 0x100, pollVotesBelow 0x200), notifies with the same
    // id and requests a rebind. Unknown ids change nothing and return false.
    if (66 == variableId) {
      this.poll = (se.velrivik.pitch.model.entities.social.Poll) variable;
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(66);
      requestRebind();
    }
    else if (146 == variableId) {
      // Callbacks are read only when a click arrives, so their dirty bits trigger no view update.
      this.pollHandler = (actions.NoArgCallback) variable;
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(146);
      requestRebind();
    }
    else if (143 == variableId) {
      this.pollVotesAbove = (actions.ObjectCallback<se.velrivik.pitch.model.entities.social.Poll>) variable;
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      notifyPropertyChanged(143);
      requestRebind();
    }
    else if (14 == variableId) {
      this.pollOptions = (app.adapter.ItemBinding) variable;
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      notifyPropertyChanged(14);
      requestRebind();
    }
    else if (141 == variableId) {
      this.pollVotesBelow = (actions.ObjectCallback<se.velrivik.pitch.model.entities.social.Poll>) variable;
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      notifyPropertyChanged(141);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 shareGone, 1 hintText, 2
    // current user, 3 questions, 4 state. Each slot maps to one bit, from 0x1 to 0x10.
    switch (localFieldId) {
      case 0 :
        return onChangePollHideShareButton((androidx.lifecycle.LiveData) object, fieldId);
      case 1 :
        return onChangePollHintText((androidx.lifecycle.LiveData) object, fieldId);
      case 2 :
        return onChangeUserCanAccessPremiumContent((androidx.lifecycle.LiveData) object, fieldId);
      case 3 :
        return onChangePollQuestions((androidx.lifecycle.LiveData) object, fieldId);
      case 4 :
        return onChangePollState((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangePollHideShareButton(androidx.lifecycle.LiveData PollHideShareButton, int fieldId) {
    // Only fieldId 0, a whole-value change, marks the slot dirty. Any other id returns false, so
    // no rebind is requested.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePollHintText(androidx.lifecycle.LiveData PollHintText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeUserCanAccessPremiumContent(androidx.lifecycle.LiveData UserCanAccessPremiumContent, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePollQuestions(androidx.lifecycle.LiveData PollQuestions, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePollState(androidx.lifecycle.MutableLiveData PollState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a change that arrives during this bind
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Poll poll = this.poll;
    ItemBinding pollOptions = this.pollOptions;
    String statusVotedText;
    List questionList;
    int hintTextRes;
    int titleTextColor;
    int subtitleTextColor;
    int optionsBackground;
    int countTextColor;
    String subtitle;
    boolean defaultPoll;
    boolean premium;
    Drawable backgroundOptions;
    String imageUrl;
    float titleTopMargin;
    int dateTextColor;
    boolean shareHidden;
    Poll.PollState pollState;
    LiveData state;
    boolean unansweredPoll;
    boolean notAnswered;
    // 0x43f covers the five LiveData bits, the poll variable and a full rebind. If none of these
    // is set, every derived value falls to its default.
    if ((dirtyFlags & 0x43fL) != 0L) {
      // 0x434 means user, state, poll or full rebind. Bits added to this local copy never reach
      // mDirtyFlags. They record the branch taken, so later masks can select it: premium sets
      // 0x100000000 and 0x800, non-premium sets 0x80000000 and 0x1000.
      long premiumFlags = dirtyFlags & 0x434L;
      if (premiumFlags != 0L) {
        if (poll != null) {
          premium = poll.getPremium();
        } else {
          premium = false;
        }
        if (premiumFlags != 0L) {
          if (premium) {
            dirtyFlags |= 0x100000000L;
          } else {
            dirtyFlags |= 0x80000000L;
          }
        }
        defaultPoll = !premium;
        if ((dirtyFlags & 0x434L) != 0L) {
          dirtyFlags |= defaultPoll ? 0x1000L : 0x800L;
        }
        // With state, poll or full rebind dirty, a non-premium poll sets 0x10000000 and a premium
        // one sets 0x8000000. The latter makes the status-text block re-read the state.
        if ((dirtyFlags & 0x430L) != 0L) {
          if (defaultPoll) {
            dirtyFlags |= 0x10000000L;
          } else {
            dirtyFlags |= 0x8000000L;
          }
        }
      } else {
        premium = false;
        defaultPoll = false;
      }
      if ((dirtyFlags & 0x421L) != 0L) {
        LiveData<Boolean> shareGone;
        if (poll != null) {
          shareGone = poll.getShareGone();
        } else {
          shareGone = null;
        }
        // Slot 0 now observes this poll's shareGone. A null poll registers null, and safeUnbox
        // turns the missing value into false.
        updateLiveDataRegistration(0, shareGone);
        shareHidden = ViewDataBinding.safeUnbox(shareGone != null ? shareGone.getValue() : null);
      } else {
        shareHidden = false;
      }
      if ((dirtyFlags & 0x422L) != 0L) {
        LiveData<Integer> hintText;
        if (poll != null) {
          hintText = poll.getHintText();
        } else {
          hintText = null;
        }
        updateLiveDataRegistration(1, hintText);
        // A null LiveData or a null value gives resource id 0.
        hintTextRes = ViewDataBinding.safeUnbox(hintText != null ? hintText.getValue() : null);
      } else {
        hintTextRes = 0;
      }
      long pollFlags = dirtyFlags & 0x420L;
      // This block depends only on the poll variable (bit 0x20 or a full rebind). withImage
      // selects the image-styled colours, drawable and top margin; otherwise the plain set is
      // used.
      if (pollFlags != 0L) {
        int participantsCount;
        boolean withImage;
        if (poll != null) {
          imageUrl = poll.getBackgroundImage();
          participantsCount = poll.calculateParticipantsCount();
          subtitle = poll.getTitle();
          withImage = poll.getWithImage();
        } else {
          imageUrl = null;
          participantsCount = 0;
          subtitle = null;
          withImage = false;
        }
        if (pollFlags != 0L) {
          if (withImage) {
            dirtyFlags = dirtyFlags | 0x4000L | 0x10000L | 0x40000L | 0x400000L | 0x1000000L | 0x40000000L | 0x400000000L;
          } else {
            dirtyFlags = dirtyFlags | 0x2000L | 0x8000L | 0x20000L | 0x200000L | 0x800000L | 0x20000000L | 0x200000000L;
          }
        }
        // The participant count fills the social_voted format; for example, a count of 12 is
        // passed as Integer 12.
        statusVotedText = String.format(statusText.getResources().getString(se.velrivik.pitch.kbfc.R.string.social_voted), Integer.valueOf(participantsCount));
        titleTopMargin = optionsContainer.getResources().getDimension(withImage ? se.velrivik.pitch.kbfc.R.dimen.item_pollWithImage_title_marginTop : se.velrivik.pitch.kbfc.R.dimen.item_poll_title_marginTop);
        dateTextColor = withImage ? ViewDataBinding.getColorFromResource(dateText, se.velrivik.pitch.kbfc.R.color.poll_imaged_answered_answered_share_skip) : ViewDataBinding.getColorFromResource(dateText, se.velrivik.pitch.kbfc.R.color.poll_answered_skip_text);
        if (withImage) {
          optionsBackground = ViewDataBinding.getColorFromResource(mboundView4, se.velrivik.pitch.kbfc.R.color.poll_imaged_answer_background);
        } else {
          optionsBackground = ViewDataBinding.getColorFromResource(mboundView4, se.velrivik.pitch.kbfc.R.color.poll_answer_background);
        }
        countTextColor = withImage ? ViewDataBinding.getColorFromResource(countText, se.velrivik.pitch.kbfc.R.color.poll_imaged_answered_answered_share_hint_text) : ViewDataBinding.getColorFromResource(countText, se.velrivik.pitch.kbfc.R.color.poll_answered_share_hint_text);
        backgroundOptions = AppCompatResources.getDrawable(optionsContainer.getContext(), withImage ? se.velrivik.pitch.kbfc.R.drawable.bg_dark_gradient : se.velrivik.pitch.kbfc.R.drawable.bg_transparent);
        if (withImage) {
          titleTextColor = ViewDataBinding.getColorFromResource(titleText, se.velrivik.pitch.kbfc.R.color.poll_imaged_title_text);
        } else {
          titleTextColor = ViewDataBinding.getColorFromResource(titleText, se.velrivik.pitch.kbfc.R.color.poll_title_text);
        }
        subtitleTextColor = withImage ? ViewDataBinding.getColorFromResource(subtitleText, se.velrivik.pitch.kbfc.R.color.poll_imaged_title_text) : ViewDataBinding.getColorFromResource(subtitleText, se.velrivik.pitch.kbfc.R.color.poll_title_text);
      } else {
        dateTextColor = 0;
        backgroundOptions = null;
        titleTopMargin = 0.0F;
        optionsBackground = 0;
        statusVotedText = null;
        countTextColor = 0;
        titleTextColor = 0;
        imageUrl = null;
        subtitle = null;
        subtitleTextColor = 0;
      }
      if ((dirtyFlags & 0x428L) != 0L) {
        LiveData<List<Poll.PollAnswer>> questions;
        if (poll != null) {
          questions = poll.getQuestions();
        } else {
          questions = null;
        }
        updateLiveDataRegistration(3, questions);
        if (questions != null) {
          questionList = questions.getValue();
        } else {
          questionList = null;
        }
      } else {
        questionList = null;
      }
      if ((dirtyFlags & 0x430L) != 0L) {
        if (poll != null) {
          // Slot 4 is registered here, and again below when later branches need the state value.
          state = poll.getState();
        } else {
          state = null;
        }
        updateLiveDataRegistration(4, state);
        if (state != null) {
          pollState = (Poll.PollState) state.getValue();
        } else {
          pollState = null;
        }
        if (pollState == Poll.PollState.UNANSWERED) {
          unansweredPoll = true;
        } else {
          unansweredPoll = false;
        }
        // UNANSWERED gives unansweredPoll true and notAnswered true. SHARED gives false and true.
        // ANSWERED gives false and false. A null state counts as not answered.
        notAnswered = pollState != Poll.PollState.ANSWERED;
      } else {
        notAnswered = false;
        pollState = null;
        state = null;
        unansweredPoll = false;
      }
    } else {
      subtitleTextColor = 0;
      countTextColor = 0;
      dateTextColor = 0;
      titleTextColor = 0;
      backgroundOptions = null;
      premium = false;
      defaultPoll = false;
      shareHidden = false;
      optionsBackground = 0;
      statusVotedText = null;
      subtitle = null;
      notAnswered = false;
      titleTopMargin = 0.0F;
      pollState = null;
      state = null;
      imageUrl = null;
      unansweredPoll = false;
      hintTextRes = 0;
      questionList = null;
    }
    boolean premiumLocked;
    boolean canAccessPremiumContent;
    // Both bits are set only for premium polls, so the current user's LiveData is registered and
    // read only then. A null user gives canAccessPremiumContent false.
    if ((dirtyFlags & 0x100000800L) != 0L) {
      LiveData<User> user = CurrentUser.INSTANCE.getUserLiveData();
      updateLiveDataRegistration(2, user);
      User currentUser;
      if (user != null) {
        currentUser = user.getValue();
      } else {
        currentUser = null;
      }
      if (currentUser != null) {
        canAccessPremiumContent = currentUser.getCanAccessPremiumContent();
      } else {
        canAccessPremiumContent = false;
      }
      if ((dirtyFlags & 0x100000000L) != 0L) {
        // A premium poll is locked when its user cannot access premium content.
        premiumLocked = !canAccessPremiumContent;
      } else {
        premiumLocked = false;
      }
    } else {
      canAccessPremiumContent = false;
      premiumLocked = false;
    }
    boolean statusGone;
    // Bit 0x8000000 marks a premium poll with state, poll or full rebind dirty. Status text then
    // shows only in SHARED state: SHARED gives statusGone false, and ANSWERED gives true.
    if ((dirtyFlags & 0x8000000L) != 0L) {
      if (poll != null) {
        state = poll.getState();
      }
      updateLiveDataRegistration(4, state);
      if (state != null) {
        pollState = (Poll.PollState) state.getValue();
      }
      if (pollState != Poll.PollState.SHARED) {
        statusGone = true;
      } else {
        statusGone = false;
      }
    } else {
      statusGone = false;
    }
    long premiumBindFlags = dirtyFlags & 0x434L;
    if (premiumBindFlags != 0L) {
      // A non-premium poll counts as accessible and never locked, whatever the user. For example,
      // premium false gives canAccessPremiumContent true and premiumLocked false, which sets bits
      // 0x4000000 and 0x80000.
      if (defaultPoll) {
        canAccessPremiumContent = true;
      }
      if (!premium) {
        premiumLocked = false;
      }
      if (premiumBindFlags != 0L) {
        if (canAccessPremiumContent) {
          dirtyFlags |= 0x4000000L;
        } else {
          dirtyFlags |= 0x2000000L;
        }
      }
      if ((dirtyFlags & 0x434L) != 0L) {
        if (premiumLocked) {
          dirtyFlags |= 0x100000L;
        } else {
          dirtyFlags |= 0x80000L;
        }
      }
    } else {
      canAccessPremiumContent = false;
      premiumLocked = false;
    }
    long stateBindFlags = dirtyFlags & 0x430L;
    if (stateBindFlags != 0L) {
      // A non-premium poll always hides the status text, even when SHARED.
      if (defaultPoll) {
        statusGone = true;
      }
    } else {
      statusGone = false;
    }
    boolean alreadyAnswered;
    // No access (0x2000000) or locked (0x100000) needs the state value even when only the user
    // changed, so the state is re-read here instead of relying on the state block above.
    if ((dirtyFlags & 0x2100000L) != 0L) {
      LiveData stateData = poll != null ? poll.getState() : state;
      updateLiveDataRegistration(4, stateData);
      if (stateData != null) {
        pollState = (Poll.PollState) stateData.getValue();
      }
      if ((dirtyFlags & 0x100000L) != 0L) {
        unansweredPoll = pollState == Poll.PollState.UNANSWERED;
      }
      if ((dirtyFlags & 0x2000000L) != 0L) {
        alreadyAnswered = pollState != Poll.PollState.UNANSWERED;
      } else {
        alreadyAnswered = false;
      }
    } else {
      alreadyAnswered = false;
    }
    long cardFlags = dirtyFlags & 0x434L;
    boolean secondaryGone;
    boolean cardClickable;
    if (cardFlags != 0L) {
      // For a premium poll, a user without access, and state UNANSWERED: alreadyAnswered is false,
      // so the secondary button shows. premiumLocked and unansweredPoll are both true, so the card
      // is clickable. Any accessible poll hides the secondary button and leaves the card
      // unclickable.
      secondaryGone = canAccessPremiumContent ? true : alreadyAnswered;
      // the card itself is only clickable for a locked premium poll that is still unanswered
      cardClickable = premiumLocked ? unansweredPoll : false;
    } else {
      cardClickable = false;
      secondaryGone = false;
    }
    if ((dirtyFlags & 0x420L) != 0L) {
      // These views depend only on poll fields, so they refresh only on bit 0x20 or a full rebind.
      ViewBindingsKt.loadImage(avatarImage, imageUrl, null, null, null, null);
      this.optionsContainer.setBackground(backgroundOptions);
      ViewBindingsKt.setMarginDimens(optionsContainer, null, titleTopMargin, null, null);
      this.mboundView4.setBackground(new ColorDrawable(optionsBackground));
      this.titleText.setTextColor(titleTextColor);
      TextViewBindingAdapter.setText(this.subtitleText, subtitle);
      this.subtitleText.setTextColor(subtitleTextColor);
      this.countText.setTextColor(countTextColor);
      this.dateText.setTextColor(dateTextColor);
      TextViewBindingAdapter.setText(this.statusText, statusVotedText);
    }
    if (stateBindFlags != 0L) {
      // notAnswered hides most header views until the state is ANSWERED, while countText is hidden
      // only while UNANSWERED.
      ViewBindingsKt.setGone(optionsBarrier, notAnswered);
      ViewBindingsKt.setGone(pollIcon, notAnswered);
      ViewBindingsKt.setGone(titleText, notAnswered);
      ViewBindingsKt.setGone(countText, unansweredPoll);
      ViewBindingsKt.setGone(dateText, notAnswered);
      ViewBindingsKt.setGone(statusText, statusGone);
    }
    if ((dirtyFlags & 0x421L) != 0L) {
      // The poll's shareGone value controls whether voteButton is shown.
      ViewBindingsKt.setGone(voteButton, shareHidden);
    }
    if ((dirtyFlags & 0x400L) != 0L) {
      // Listeners and nested scrolling never change, so they are set only on a full rebind.
      // setNestedScrollingEnabled exists on View only from API 21.
      this.voteButton.setOnClickListener(mVoteClickListener);
      this.secondaryButton.setOnClickListener(mAnswerClickListener);
      this.dateText.setOnClickListener(mShareClickListener);
      if (getBuildSdkInt() >= 21) {
        this.optionsList.setNestedScrollingEnabled(false);
      }
    }
    if (cardFlags != 0L) {
      // The listener is always attached, so focusable and clickable carry the decision.
      // setClickable comes after setOnClickListener, which itself marks a view clickable, so the
      // computed value wins.
      this.rootLayout.setFocusable(cardClickable);
      this.rootLayout.setOnClickListener(mCardClickListener);
      this.rootLayout.setClickable(cardClickable);
      ViewBindingsKt.setGone(secondaryButton, secondaryGone);
    }
    if ((dirtyFlags & 0x500L) != 0L) {
      // 0x500 is pollOptions or a full rebind. This runs before updateItems, so on a full rebind
      // the list has its item binding before it receives items.
      ViewBindingsKt.bindRecyclerItems(optionsList, pollOptions);
    }
    if ((dirtyFlags & 0x428L) != 0L) {
      ViewBindingsKt.updateItems(optionsList, questionList, false, false);
    }
    if ((dirtyFlags & 0x422L) != 0L) {
      // hintTextRes is 0 when the hint LiveData or its value is null.
      ViewBindingsKt.setTextRes(countText, hintTextRes);
    }
  }

  /**
   * sourceId is the number each ClickHandler was built with in the constructor. The callback
   * fields are read at click time, so the latest variables apply, and a null callback makes the
   * click do nothing. Source 4 passes the poll to pollVotesAbove, source 3 passes it to
   * pollVotesBelow, and sources 1 and 2 both run pollHandler.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    se.velrivik.pitch.model.entities.social.Poll poll = this.poll;
    boolean pollVotesAboveJavaLangObjectNull = false;
    boolean pollHandlerJavaLangObjectNull = false;
    actions.ObjectCallback<se.velrivik.pitch.model.entities.social.Poll> pollVotesAbove = this.pollVotesAbove;
    boolean pollVotesBelowJavaLangObjectNull = false;
    actions.NoArgCallback pollHandler = this.pollHandler;
    boolean pollHandlerJavaLangObjectNull1 = false;
    actions.ObjectCallback<se.velrivik.pitch.model.entities.social.Poll> pollVotesBelow = this.pollVotesBelow;

    switch(sourceId) {
            case 4: {
                pollVotesAboveJavaLangObjectNull = (pollVotesAbove) != (null);
                if (pollVotesAboveJavaLangObjectNull) {
                    pollVotesAbove.accept(poll);
                }
                break;
            }
            case 1: {
                pollHandlerJavaLangObjectNull = (pollHandler) != (null);
                if (pollHandlerJavaLangObjectNull) {
                    pollHandler.run();
                }
                break;
            }
            case 2: {
                    pollHandlerJavaLangObjectNull1 = (pollHandler) != (null);
                    if (pollHandlerJavaLangObjectNull1) {
                        pollHandler.run();
                    }

                break;
            }
            case 3: {
                pollVotesBelowJavaLangObjectNull = (pollVotesBelow) != (null);
                if (pollVotesBelowJavaLangObjectNull) {
                    pollVotesBelow.accept(poll);
                }
                break;
            }
    }
  }
  // dirty flag
  public long mDirtyFlags = -1L;
}
