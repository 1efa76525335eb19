/*
 * Base class shared by several layout bindings. Each constructor takes a different set of views,
 * stores them in shared Object fields and passes the root and the observable count on to
 * ViewDataBinding. Because the fields are typed Object, subclasses cast them back to the view or
 * variable type they expect. leftView and rightView are final and set by every constructor; the
 * other view fields stay null unless the chosen constructor assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import se.velrivik.pitch.ui.custom.RoundCornersButton;

public abstract class ContentLayoutBinding extends ViewDataBinding {

    // The names the sticker item binding (ShopStickerItemBinding) uses for its views and variables.
    public Object fab;
    public Object priceText;
    public Object titleText;
    public Object fabClickCallback;
    public Object sticker;
    public Object addClickCallback;
    public Object selectedStickers;
    // ... and the names the table entry rows (TableEntryRowBinding, TableRowBinding) use.
    public Object changes;
    public Object rank;
    public Object action;
    public Object forPosition;
    public Object footer;
    public Object model;
    public Object showLastPlayed;
    public Object teamPosition;
    // ... and the gift item's (PurchasedGiftItemBinding) item variable.
    public Object dataHolder;

    /**
     * No constructor here assigns viewModel, so it stays null until it is set elsewhere.
     */
    public Object viewModel;
    public final Object leftView;
    public final Object rightView;

    public Object actionView;
    public Object iconView;
    public Object labelView;
    public Object extraView;
    public Object footerView;

    /**
     * In this constructor the parameter named view goes into rightView, and the TextView named
     * rightView goes into labelView; footerView stays null.
     */
    public ContentLayoutBinding(Object o, View root, int n, TextView leftView, View view, RoundCornersButton actionView, ImageView iconView, TextView rightView, TextView extraView) {
        super(o, root, n);
        this.leftView = leftView;
        this.rightView = view;
        this.actionView = actionView;
        this.iconView = iconView;
        this.labelView = rightView;
        this.extraView = extraView;
    }

    /**
     * Takes three MaterialButtons and two LinearLayouts; extraView and footerView stay null.
     */
    public ContentLayoutBinding(Object o, View root, int n, MaterialButton leftView, MaterialButton rightView, LinearLayout actionView, LinearLayout iconView, MaterialButton labelView) {
        super(o, root, n);
        this.leftView = leftView;
        this.rightView = rightView;
        this.actionView = actionView;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    /**
     * Fills all seven view fields, as the AppBarLayout constructor below also does.
     */
    public ContentLayoutBinding(Object o, View root, int n, AppCompatImageButton leftView, TextView rightView, ImageView actionView, TextView iconView, TextView labelView, MaterialButton extraView, Space footerView) {
        super(o, root, n);
        this.leftView = leftView;
        this.rightView = rightView;
        this.actionView = actionView;
        this.iconView = iconView;
        this.labelView = labelView;
        this.extraView = extraView;
        this.footerView = footerView;
    }

    /**
     * The same objects also go into fab, priceText and titleText, so either name reaches the same
     * view. iconView, labelView and extraView stay null.
     */
    public ContentLayoutBinding(Object o, View root, int n, FloatingActionButton leftView, MaterialCardView rightView, AppCompatTextView footerView, AppCompatTextView actionView) {
        super(o, root, n);
        this.leftView = leftView;
        this.rightView = rightView;
        this.footerView = footerView;
        this.actionView = actionView;
        this.fab = leftView;
        this.priceText = footerView;
        this.titleText = actionView;
    }

    /**
     * Takes the app bar, two frames, an image, a constraint layout, a toolbar and a text view, in
     * that order, and fills every view field.
     */
    public ContentLayoutBinding(Object o, View root, int n, AppBarLayout leftView, FrameLayout rightView, FrameLayout actionView, AppCompatImageView iconView, ConstraintLayout labelView, Toolbar extraView, AppCompatTextView footerView) {
        super(o, root, n);
        this.leftView = leftView;
        this.rightView = rightView;
        this.actionView = actionView;
        this.iconView = iconView;
        this.labelView = labelView;
        this.extraView = extraView;
        this.footerView = footerView;
    }

    /**
     * The list and the text view are also stored as changes and rank, aliasing leftView and
     * rightView; the other view fields stay null.
     */
    public ContentLayoutBinding(Object o, View view, int n, RecyclerView leftView, TextView rightView) {
        super(o, view, n);
        this.leftView = leftView;
        this.rightView = rightView;
        this.changes = leftView;
        this.rank = rightView;
    }
}
