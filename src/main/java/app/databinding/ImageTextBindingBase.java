/*
 * Abstract binding base holding a title text view, left and right icon views and two NoArgCallback
 * variables; concrete subclasses implement setFirstModel and setSecondModel to store those
 * callbacks.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import actions.NoArgCallback;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBindingBase extends ViewDataBinding {
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView titleText;
    public NoArgCallback mSecondModel;
    public NoArgCallback mFirstModel;

    public ImageTextBindingBase(Object bindingComponent, View view, int localFieldCount,
                                   ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.titleText = textView;
    }

    public abstract void setFirstModel(NoArgCallback model);

    public abstract void setSecondModel(NoArgCallback model);
}
