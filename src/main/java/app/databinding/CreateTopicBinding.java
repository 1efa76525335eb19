/*
 * Abstract holder for the create-topic layout's views, filled in by a subclass through the
 * constructor. The root and both input layouts are accepted but not stored, and each of the two
 * edit texts is kept under two field names.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import se.velrivik.pitch.ui.fragment.CreateTopicFragment;

public abstract class CreateTopicBinding extends ViewDataBinding {
    /** Same view as topicText, under the name the layout's binding uses. */
    public final AppCompatEditText textInput;
    /** Same view as title, under the name the layout's binding uses. */
    public final AppCompatEditText titleInput;

    /**
     * Not assigned in this class; a subclass or caller must set it.
     */
    public CreateTopicFragment fragment;
    public final AppCompatEditText title;
    public final AppCompatEditText topicText;
    public final Toolbar toolbar;
    public final TextView messageText;

    public CreateTopicBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout createRoot
        , TextInputLayout inputHeaderLayout
        , AppCompatEditText title
        , TextInputLayout inputMessageLayout
        , AppCompatEditText topicText
        , Toolbar toolbar
        , TextView messageText
        ) {
        // localFieldCount tells the base class how many observer slots to reserve.
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.titleInput = this.title;
        this.topicText = topicText;
        this.textInput = this.topicText;
        this.toolbar = toolbar;
        this.messageText = messageText;
    }
}
