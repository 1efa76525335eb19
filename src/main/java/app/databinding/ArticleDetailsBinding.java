/*
 * Holds the views of an article-details layout as final references passed in through the
 * constructor, plus a fragment reference that callers assign later. It has no binding logic of its
 * own; dirty tracking and rebinding are left to ViewDataBinding and the concrete class built on
 * this one.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.custom.EmojiList;
import se.velrivik.pitch.ui.custom.ForegroundImageView;
import se.velrivik.pitch.ui.fragment.ArticleDetailsFragment;

public abstract class ArticleDetailsBinding extends ViewDataBinding {

    public final ForegroundImageView image;
    public final EmojiList emojis;
    public final AppCompatEditText commentInput;
    public final ConstraintLayout rootLayout;
    public final MaterialButton submitButton;
    public final Toolbar toolbar;
    /**
     * This is not final and the constructor does not set it, so it stays null until assigned, and
     * nothing here triggers a rebind when it changes.
     */
    public ArticleDetailsFragment fragment;

    public ArticleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ForegroundImageView image, EmojiList emojis, AppCompatEditText commentInput, ConstraintLayout rootLayout
            , MaterialButton submitButton, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.image = image;
        this.emojis = emojis;
        this.commentInput = commentInput;
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

}
