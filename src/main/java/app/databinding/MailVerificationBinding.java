/*
 * Holds the views of a mail verification screen, passed in by the constructor, plus a field for
 * the MailVerificationFragment. Of the eleven views passed, eight are kept. The image view named
 * button3, the RelativeLayout container and the app bar are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import se.velrivik.pitch.ui.fragment.settings.MailVerificationFragment;

public abstract class MailVerificationBinding extends ViewDataBinding {
    public final AppCompatTextView mTitleView;
    public final AppCompatEditText mEmailInput;
    public final FrameLayout mContainer;
    public final LinearLayout mInfoContainer;
    public final Toolbar mToolbar;
    public final AppCompatTextView mSubtitleView;
    public final AppCompatTextView mHintView;
    public final AppCompatTextView mMessageView;
    public MailVerificationFragment mFragment;

    public MailVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView titleView0, AppCompatEditText emailInput1,
        FrameLayout container2, AppCompatImageView button3,
        LinearLayout infoContainer4, RelativeLayout container5,
        AppBarLayout appBar6, Toolbar toolbar7,
        AppCompatTextView subtitleView8, AppCompatTextView hintView9,
        AppCompatTextView messageView10) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTitleView = titleView0;
        this.mEmailInput = emailInput1;
        // mContainer is the FrameLayout passed third; the RelativeLayout passed sixth is a
        // different view and is not kept.
        this.mContainer = container2;
        this.mInfoContainer = infoContainer4;
        // The toolbar arrives in eighth position, right after the app bar, which is not kept.
        this.mToolbar = toolbar7;
        this.mSubtitleView = subtitleView8;
        this.mHintView = hintView9;
        this.mMessageView = messageView10;
    }
}
