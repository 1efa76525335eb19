/*
 * Abstract data-binding base that keeps two views handed in by a subclass constructor, a circular
 * avatar image and a name text, and declares setViewModel for attaching a NoArgCallback; the
 * binding logic itself lives in subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import actions.NoArgCallback;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AvatarBinding extends ViewDataBinding {

    public final AppCompatTextView nameText;
    public final CircleImageView avatarImage;
    public NoArgCallback viewModel;

    public AvatarBinding(Object bindingComponent, View view, int localFieldCount, CircleImageView avatarImage, AppCompatTextView goalStatusText, AppCompatTextView statisticsText, AppCompatTextView nameText) {
        super(bindingComponent, view, localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

    public abstract void setViewModel(NoArgCallback viewModel);
}
