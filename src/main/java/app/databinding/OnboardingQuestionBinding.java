/*
 * Holds the four views of a question layout, each under two names, plus variables for a question,
 * its answer handler, an image loader, a question count and a selected index.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.chat.QuestionStateSource;
import se.velrivik.pitch.model.entities.response.onboarding.Question;
import se.velrivik.pitch.utils.StringCallback;

public abstract class OnboardingQuestionBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final CircleImageView avatarImage;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    public QuestionStateSource mAnswerHandler;
    public StringCallback mImageLoader;
    /**
     * These two int variables default to 0 and are not set in this class, so a binding reads 0 for
     * both until a caller assigns them.
     */
    public int mQuestionCount;
    public int mSelectedIndex;
    public Question mQuestion;
    public final CircleImageView avatar;
    public final AppCompatImageView imageView11;
    public final AppCompatTextView textView11;
    public final AppCompatTextView textView12;

    public OnboardingQuestionBinding(Object bindingComponent, View root, int localFieldCount
        , CircleImageView avatar
        , AppCompatImageView imageView11
        , AppCompatTextView textView11
        , AppCompatTextView textView12
    ) {
        // avatarImage and avatar, iconImage and imageView11, subtitleText and textView11, and
        // titleText and textView12 are each set from one argument, so each pair refers to the same
        // view.
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatar;
        this.iconImage = imageView11;
        this.subtitleText = textView11;
        this.titleText = textView12;
        this.avatar = avatar;
        this.imageView11 = imageView11;
        this.textView11 = textView11;
        this.textView12 = textView12;
    }

}
