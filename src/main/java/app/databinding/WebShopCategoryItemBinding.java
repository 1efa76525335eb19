package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base of the web shop category item binding: its image, button and title, and the category bound
 * as mView.
 */
public abstract class WebShopCategoryItemBinding extends ViewDataBinding {

    public final View image;

    public final View button;

    public final View title;

    public Object mView;

    public WebShopCategoryItemBinding(Object bindingComponent, View root, int localFieldCount,
            CircleImageView image, MaterialButton button, AppCompatTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.button = button;
        this.title = title;
    }
}
