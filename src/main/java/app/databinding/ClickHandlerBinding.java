/*
 * Abstract data-binding base that pairs a nullable public clickListener field with an abstract
 * setter for it; the constructor forwards only the component, root view and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickHandlerBinding extends ViewDataBinding {

    @Nullable
    public View.OnClickListener clickListener;

    public ClickHandlerBinding(Object object, View view, int i, ImageView clickIcon, TextView clickText) {
        super(object, view, i);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);

}
