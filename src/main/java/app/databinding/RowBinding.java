/*
 * Abstract base shared by row layouts of several shapes. Each constructor takes one shape's views
 * and stores them in generic Object fields, so callers cast a field to the view type used by the
 * constructor that built the object. Parameter names are slot names, not view kinds: the first
 * constructor, for example, puts a Barrier in badgeImage and an image view in container.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.custom.ExtendedCardView;
import se.velrivik.pitch.ui.custom.ForegroundImageView;

public abstract class RowBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public Object title;
    public Object value;
    /**
     * badgeImage, titleText and subtitleText are final and set by every constructor. The other
     * fields are set only by some constructors and stay null otherwise.
     */
    public final Object badgeImage;
    public final Object titleText;
    public final Object subtitleText;
    public Object valueText;
    public Object container;
    public Object labelText;
    public Object footerText;

    /**
     * Takes seven views, and it is the only constructor that sets footerText.
     */
    public RowBinding(Object bindingComponent, View root, int localFieldCount, Barrier badgeImage, AppCompatImageView container, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView labelText, AppCompatTextView valueText, AppCompatTextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.badgeImage = badgeImage;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    /**
     * Takes four views. valueText is set here and in the first constructor only.
     */
    public RowBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout badgeImage, Barrier titleText, TextView subtitleText, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    /**
     * title and titleText hold the same view, as do value and subtitleText. Only this constructor
     * sets title and value.
     */
    public RowBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText, AppCompatTextView subtitleText, FrameLayout badgeImage) {
        super(bindingComponent, root, localFieldCount);
        this.title = titleText;
        this.value = subtitleText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
    }

    public RowBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton titleText, MaterialButton subtitleText, ForegroundImageView badgeImage) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
    }

    /**
     * Here container holds a LinearLayout. The first constructor stores an image view in it, and
     * the last one stores a RecyclerView.
     */
    public RowBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, ExtendedCardView subtitleText, ConstraintLayout badgeImage, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
        this.container = container;
    }

    /**
     * labelText is set here as a plain TextView and in the first constructor as an
     * AppCompatTextView.
     */
    public RowBinding(Object bindingComponent, View root, int localFieldCount, Barrier subtitleText, View badgeImage, AppCompatTextView titleText, RecyclerView container, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.container = container;
        this.labelText = labelText;
    }
}
