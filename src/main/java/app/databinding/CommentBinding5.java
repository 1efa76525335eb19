/*
 * Abstract data-binding holder for a comment view. It keeps the container LinearLayout handed to
 * its constructor. It also declares bindable fields for a comment, an item adapter, two index
 * values and a list handler, which subclasses can assign and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import actions.ViewObjectBinder;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.utils.ViewBindingsKt;

public abstract class CommentBinding5 extends ViewDataBinding {

    @NonNull
    public final LinearLayout containerLayout;
    @Bindable
    public Comment mComment;
    @Bindable
    public app.adapter.ItemBinding<Comment> mCommentAdapter;
    @Bindable
    public Integer mMaxIndex;
    @Bindable
    public Integer mSelectedIndex;
    @Bindable
    public ViewObjectBinder<Comment> mCommentListHandler;

    public CommentBinding5(Object _bindingComponent, View _root, int _localFieldCount
            , @NonNull LinearLayout containerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only the container view is kept; the base constructor receives the binding component,
        // root and local field count unchanged.
        this.containerLayout = containerLayout;
    }
}
