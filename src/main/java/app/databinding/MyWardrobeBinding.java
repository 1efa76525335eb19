/*
 * Holds the views and the MyWardrobeFragment variable of a wardrobe screen for subclasses. The
 * constructor receives four text views, one RecyclerView and a toolbar, and stores them under
 * several field names.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.velrivik.pitch.ui.fragment.shop.MyWardrobeFragment;

public abstract class MyWardrobeBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final RecyclerView recyclerViewProducts;

    // The names the generated binding (and its screen) use for these views and variables.
    public final AppCompatTextView actionText;
    public final AppCompatTextView emptyText;
    public final AppCompatTextView imageView;
    public final AppCompatTextView subtitleText;
    public final RecyclerView myWardrobeList;
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;
    public final AppCompatTextView fourthText;
    public final RecyclerView itemsList;
    public final Toolbar toolbar;
    /**
     * This field is not final and has no setter here, so it stays null until something assigns it.
     */
    public MyWardrobeFragment fragment;

    public MyWardrobeBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, RecyclerView recyclerView, Toolbar toolbar) {
        super(obj, view, i);
        // The same RecyclerView is stored as recyclerViewProducts, myWardrobeList and itemsList,
        // so all three fields refer to one view.
        this.recyclerViewProducts = recyclerView;
        this.actionText = appCompatTextView;
        this.emptyText = appCompatTextView2;
        this.imageView = appCompatTextView3;
        this.subtitleText = appCompatTextView4;
        this.myWardrobeList = recyclerView;
        // Each text view is reachable under two names: actionText and firstText share the first
        // argument, emptyText and secondText the second, imageView and thirdText the third, and
        // subtitleText and fourthText the fourth.
        this.firstText = appCompatTextView;
        this.secondText = appCompatTextView2;
        this.thirdText = appCompatTextView3;
        this.fourthText = appCompatTextView4;
        this.itemsList = recyclerView;
        this.toolbar = toolbar;
    }
}
