/*
 * Binds a reaction message row from a Question: the avatar, an optional image, the opponent name,
 * the time, and a text subtitle that can be blurred and carries HTML links. setVariable sets five
 * variables. Three LiveData are observed: slot 0 is the required flag, slot 1 the visibility, and
 * slot 2 the blur flag from the question. executeBindings takes a snapshot of the dirty bits and
 * computes each value only when its group's bits are set. While it runs it also ORs in higher
 * branch bits, which record whether an answer handler or text is present, so later steps read only
 * the LiveData that applies.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

import adapters.TextBindingAdapter;
import app.chat.QuestionStateSource;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.onboarding.Question;
import se.velrivik.pitch.model.entities.response.onboarding.Reaction;
import se.velrivik.pitch.utils.StringCallback;
import se.velrivik.pitch.utils.ViewBindingsKt;
import ui.BlurTextRunnable;

public class ReactionMessageBinding extends OnboardingQuestionBinding {

    // Bit set of bindings that still have to be evaluated.
    public long dirtyFlags = -1L;

    @NonNull
    public final FlexboxLayout reactionsLayout;
    @NonNull
    public final AppCompatTextView timeLabel;

    public ReactionMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root and six tagged views; there is no id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private ReactionMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots handled in onFieldChange.
        super(bindingComponent, root, 3, (CircleImageView) bindings[1], (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5]);
        this.avatarImage.setTag(null);
        this.iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.reactionsLayout = (FlexboxLayout) bindings[4];
        this.reactionsLayout.setTag(null);
        this.timeLabel = (AppCompatTextView) bindings[6];
        this.timeLabel.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 256L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed slot sets its own bit: slot 0 (required) sets 1, slot 1 (visibility) sets
        // 2, slot 2 (blur) sets 4. Any other slot, or a fieldId other than 0, returns false.
        switch(localFieldId) {
            default: {
                return false;
            }
            case 2: {
                LiveData<?> liveData = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
                break;
            }
            case 1: {
                LiveData<?> liveData = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                break;
            }
            case 0: {
                LiveData<?> liveData = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                break;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // An unrecognized variable id returns false; each recognized one sets its bit from 8 to
        // 0x80.
        if (66 == variableId) {
            this.mQuestion = (Question) value;
            synchronized(this) {
                this.dirtyFlags |= 8L;
            }
            this.notifyPropertyChanged(66);
            this.requestRebind();
        } else if (51 == variableId) {
            this.mAnswerHandler = (QuestionStateSource) value;
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(51);
            this.requestRebind();
        } else if (124 == variableId) {
            this.mImageLoader = (StringCallback) value;
            synchronized(this) {
                this.dirtyFlags |= 0x20L;
            }
            this.notifyPropertyChanged(124);
            this.requestRebind();
        } else if (158 == variableId) {
            this.mSelectedIndex = (Integer) value;
            synchronized(this) {
                this.dirtyFlags |= 0x40L;
            }
            this.notifyPropertyChanged(158);
            this.requestRebind();
        } else if (68 == variableId) {
            this.mQuestionCount = (Integer) value;
            synchronized(this) {
                this.dirtyFlags |= 0x80L;
            }
            this.notifyPropertyChanged(68);
            this.requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Question question = this.mQuestion;
        QuestionStateSource answerHandler = this.mAnswerHandler;
        StringCallback imageLoader = this.mImageLoader;

        // Both Integers are unboxed on every pass, so mSelectedIndex and mQuestionCount must be
        // set before the first executeBindings.
        int intSelectedIndex = this.mSelectedIndex;
        int intQuestionCount = this.mQuestionCount;
        int gone = 8;

        String text;
        boolean textNull;
        String opponentName;
        String opponentAvatarUrl;
        String imageUrl;
        int imageVisibility;
        Date createdAt;
        boolean isImageType;
        String textFillLinks;
        boolean shouldBlurText;
        // 0x12c is bits 4, 8, 0x20 and 0x100, which are every change that needs fields read from
        // the question.
        if ((0x12cL & dirty) != 0L) {
            // 0x108 means the question was replaced or everything was invalidated.
            long questionDirty = dirty & 0x108L;
            if (questionDirty != 0L) {
                Reaction.Type type;
                if (question != null) {
                    imageUrl = question.getImageUrl();
                    createdAt = question.getCreatedAt();
                    opponentName = question.getOpponentName();
                    text = question.getText();
                    opponentAvatarUrl = question.getOpponentAvatarUrl();
                    type = question.getType();
                } else {
                    imageUrl = null;
                    createdAt = null;
                    type = null;
                    opponentName = null;
                    text = null;
                    opponentAvatarUrl = null;
                }
                boolean imageUrlNull = imageUrl == null;
                textNull = text == null;
                isImageType = type == Reaction.Type.IMAGE;
                if (questionDirty != 0L) {
                    dirty |= imageUrlNull ? 262144L : 131072L;
                }
                // A null text sets 0x1000 and any other text sets 0x800, which later gates the
                // blank-text check.
                if ((dirty & 0x108L) != 0L) {
                    if (textNull) {
                        dirty |= 0x1000L;
                    } else {
                        dirty |= 0x800L;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so the image is hidden when there is no
                // URL.
                imageVisibility = imageUrlNull ? 8 : 0;
            } else {
                imageUrl = null;
                createdAt = null;
                isImageType = false;
                imageVisibility = 0;
                opponentName = null;
                text = null;
                opponentAvatarUrl = null;
                textNull = false;
            }
            // 0x10c adds the blur LiveData bit to question and invalidation. Registering slot 2
            // makes the binding follow the current question's blur LiveData.
            if ((dirty & 0x10cL) != 0L) {
                LiveData<Boolean> blurTextData = question != null ?
                        question.getShouldBlurText() : null;
                updateLiveDataRegistration(2, blurTextData);
                // safeUnbox turns a missing or null value into false.
                shouldBlurText = ViewDataBinding.safeUnbox(blurTextData != null ? blurTextData.getValue() : null);
            } else {
                shouldBlurText = false;
            }
            // The imageLoader bit is included because setHtmlText below uses both textFillLinks
            // and imageLoader.
            if ((dirty & 0x128L) != 0L && question != null) {
                textFillLinks = question.getTextFillLinks();
            } else {
                textFillLinks = null;
            }
        } else {
            imageVisibility = 0;
            imageUrl = null;
            isImageType = false;
            textFillLinks = null;
            shouldBlurText = false;
            createdAt = null;
            text = null;
            textNull = false;
            opponentName = null;
            opponentAvatarUrl = null;
        }

        boolean hasAnswerHandler;
        // 0x1db covers every bit that affects avatar or title visibility, so hasAnswerHandler is
        // computed only when one of them changed.
        if ((dirty & 0x1dbL) != 0L) {
            hasAnswerHandler = answerHandler != null;
            // 0x11a is bits 2, 8, 0x10 and 0x100 (avatar visibility). With a handler, 0x400
            // selects reading the visibility LiveData; without one, 0x200 is set instead.
            if ((dirty & 0x11aL) != 0L) {
                if (hasAnswerHandler) {
                    dirty |= 0x400L;
                } else {
                    dirty |= 0x200L;
                }
            }
            // 0x1d9 is bits 1, 8, 0x10, 0x40, 0x80 and 0x100 (title visibility). With a handler,
            // 0x100000 selects the required LiveData; without one, 0x80000 selects the
            // last-question rule.
            if ((dirty & 0x1d9L) != 0L) {
                if (hasAnswerHandler) {
                    dirty |= 0x100000L;
                } else {
                    dirty |= 0x80000L;
                }
            }
        } else {
            hasAnswerHandler = false;
        }

        boolean titleVisible;
        Integer visibilityValue;
        // Only the LiveData for the branch chosen above are registered and read; with no handler
        // neither is touched.
        if ((dirty & 0x100400L) != 0L) {
            if ((dirty & 0x100000L) != 0L) {
                LiveData<Boolean> requiredLiveData = answerHandler != null ?
                        answerHandler.observeRequired(question) : null;
                updateLiveDataRegistration(0, requiredLiveData);
                titleVisible = ViewDataBinding.safeUnbox(requiredLiveData != null ? requiredLiveData.getValue() : null);
            } else {
                titleVisible = false;
            }
            if ((dirty & 0x400L) != 0L) {
                LiveData<Integer> visLiveData = answerHandler != null ?
                        answerHandler.observeVisibility(question) : null;
                updateLiveDataRegistration(1, visLiveData);
                visibilityValue = visLiveData != null ? visLiveData.getValue() : null;
            } else {
                visibilityValue = null;
            }
        } else {
            visibilityValue = null;
            titleVisible = false;
        }

        boolean isEmpty;
        // 0x800 is set only for non-null text, so whitespace-only text like "  " trims to empty
        // and counts as empty.
        if ((0x800L & dirty) != 0L) {
            String trimmedText = text != null ? text.trim() : null;
            isEmpty = trimmedText != null ? trimmedText.isEmpty() : false;
        } else {
            isEmpty = false;
        }

        // Example: selectedIndex 4 with questionCount 5 makes last true, and selectedIndex 3 makes
        // it false.
        boolean last = (dirty & 0x80000L) != 0L && intSelectedIndex == intQuestionCount - 1;
        // Without a handler the avatar gets 4 (View.INVISIBLE). With a handler it gets the
        // visibility LiveData value, and safeUnbox turns a null value into 0.
        int avatarVisibility = (dirty & 0x11aL) != 0L ?
                ViewDataBinding.safeUnbox(hasAnswerHandler ? visibilityValue : Integer.valueOf(4)) : 0;

        long textDirty = dirty & 0x108L;
        int responsesVisibility;
        if (textDirty != 0L) {
            // Null text counts as empty too, so the subtitle gets visibility 8 both when the text
            // is missing and when it is blank.
            if (textNull) {
                isEmpty = true;
            }
            if (textDirty != 0L) {
                dirty |= isEmpty ? 65536L : 32768L;
            }
            responsesVisibility = isEmpty ? 8 : 0;
        } else {
            responsesVisibility = 0;
        }

        long titleDirty = dirty & 0x1d9L;
        int titleVisibility;
        if (titleDirty != 0L) {
            // Without an answer handler the title is shown only for the last question.
            if (!hasAnswerHandler) {
                titleVisible = last;
            }
            if (titleDirty != 0L) {
                dirty |= titleVisible ? 16384L : 8192L;
            }
            // gone holds 8, so a false titleVisible hides the title.
            titleVisibility = titleVisible ? 0 : gone;
        } else {
            titleVisibility = 0;
        }

        if ((dirty & 0x11aL) != 0L) {
            this.avatarImage.setVisibility(avatarVisibility);
        }
        // Question-derived views are set together whenever the question changes or everything is
        // invalidated.
        if ((dirty & 0x108L) != 0L) {
            ViewBindingsKt.loadImage(this.avatarImage, opponentAvatarUrl, null, null, null, null);
            this.iconImage.setVisibility(imageVisibility);
            ViewBindingsKt.loadImage(this.iconImage, imageUrl, null, null, null, null);
            ViewBindingsKt.setGone(this.reactionsLayout, isImageType);
            ViewBindingsKt.setDate(this.timeLabel, createdAt, "h:mm", "HH:mm", null);
            TextBindingAdapter.setText(this.titleText, opponentName);
            this.subtitleText.setVisibility(responsesVisibility);
        }
        if ((dirty & 0x1d9L) != 0L) {
            this.titleText.setVisibility(titleVisibility);
        }
        // The blur runnable is queued with post, so it runs after this pass, once setHtmlText
        // below has set the subtitle text.
        if ((dirty & 0x10cL) != 0L) {
            TextView subtitleText = this.subtitleText;
            subtitleText.post(new BlurTextRunnable(subtitleText, shouldBlurText));
        }
        if ((dirty & 0x128L) != 0L) {
            // Rebinds when either the question or imageLoader changes, since both feed
            // setHtmlText.
            ViewBindingsKt.setHtmlText(this.subtitleText, textFillLinks, imageLoader);
        }
    }
}
