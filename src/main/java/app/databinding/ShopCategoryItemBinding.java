/*
 * Abstract binding for a shop category item that holds its image and title views and a category
 * variable wrapped in TabItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.model.entities.response.shop.ShopCategory;
import se.velrivik.pitch.utils.ViewBindingsKt;

abstract public class ShopCategoryItemBinding extends ViewDataBinding {
    public final ImageView imageView;
    /**
     * Not final and not set by the constructor, so it is null until assigned.
     */
    public se.velrivik.pitch.utils.TabItem<ShopCategory> category;
    public final AppCompatTextView titleView;

    public ShopCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
    }
}
