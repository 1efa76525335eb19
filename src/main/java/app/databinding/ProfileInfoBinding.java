/*
 * Base for profile info layouts, built through one of two constructor overloads. The seven final
 * view fields are typed Object because the two overloads store different view types in them.
 * firstVariable and secondVariable are not assigned in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ProfileInfoBinding extends ViewDataBinding {

    public Object firstVariable;
    public Object secondVariable;
    public final Object nameLabel;
    public final Object emailLabel;
    public final Object info;
    public final Object name;
    public final Object space;
    public final Object emailImage;
    public final Object nameImage;
    /**
     * Only the first constructor sets action; with the second it stays null.
     */
    public Object action;

    public ProfileInfoBinding(Object bindingComponent, View root, int localFieldCount
        , Barrier barrier
        , Barrier secondBarrier
        , Barrier thirdBarrier
        , AppCompatTextView nameLabel
        , AppCompatTextView emailLabel
        , Space space
        , AppCompatImageView emailImage
        , AppCompatImageView nameImage
        , AppCompatTextView info
        , MaterialButton action
        , AppCompatTextView name
    ) {
        // The label, image, space, info, action and name views of the first layout shape are
        // stored under matching field names.
        super(bindingComponent, root, localFieldCount);
        this.nameLabel = nameLabel;
        this.emailLabel = emailLabel;
        this.space = space;
        this.emailImage = emailImage;
        this.nameImage = nameImage;
        this.info = info;
        this.action = action;
        this.name = name;
    }

    /**
     * Here the names do not match the stored types: space, emailImage and nameImage receive text
     * views, and nameLabel accepts any View. Java requires both overloads to assign all seven
     * final fields.
     */
    public ProfileInfoBinding(Object bindingComponent, View root, int localFieldCount
        , Barrier barrier
        , View extraView
        , TextView extraTextView
        , View nameLabel
        , TextView emailLabel
        , TextView info
        , TextView name
        , TextView space
        , TextView emailImage
        , TextView nameImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameLabel = nameLabel;
        this.emailLabel = emailLabel;
        this.info = info;
        this.name = name;
        this.space = space;
        this.emailImage = emailImage;
        this.nameImage = nameImage;
    }

}
