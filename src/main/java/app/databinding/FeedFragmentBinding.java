package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base holding the feed screen's views. setFragment is left to subclasses.
 */
public abstract class FeedFragmentBinding extends ViewDataBinding {
    /** Same view as bannerListView, under the name the layout's binding uses. */
    public final se.velrivik.pitch.ui.custom.ElementsListView feedList;
    /** Same view as toolbarTitle, under the name the layout's binding uses. */
    public final android.widget.TextView titleView;
    /** Same view as elementsListView, under the name the layout's binding uses. */
    public final se.velrivik.pitch.ui.custom.ElementsListView thirdList;
    /** Same view as listView, under the name the layout's binding uses. */
    public final se.velrivik.pitch.ui.custom.ElementsListView secondList;
    /** Same view as buttonsContainer, under the name the layout's binding uses. */
    public final com.google.android.material.button.MaterialButton actionButton;
    /** Same view as bannerListView, under the name the layout's binding uses. */
    public final se.velrivik.pitch.ui.custom.ElementsListView firstList;

    // views
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final de.hdodenhof.circleimageview.CircleImageView avatarView;
    public final se.velrivik.pitch.ui.custom.ElementsListView bannerListView;
    public final com.google.android.material.button.MaterialButton buttonsContainer;
    public final se.velrivik.pitch.ui.custom.ElementsListView listView;
    public final se.velrivik.pitch.ui.custom.ElementsListView elementsListView;
    public final se.velrivik.pitch.ui.custom.PullToRefresh refreshLayout;
    public final android.widget.TextView toolbarTitle;
    // variables
    public se.velrivik.pitch.ui.fragment.FeedFragment fragment;

    public FeedFragmentBinding(
          Object _bindingComponent
        , View _root
        , int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar2
        , de.hdodenhof.circleimageview.CircleImageView avatarView3
        , se.velrivik.pitch.ui.custom.ElementsListView bannerListView4
        , com.google.android.material.button.MaterialButton buttonsContainer5
        , se.velrivik.pitch.ui.custom.ElementsListView listView6
        , se.velrivik.pitch.ui.custom.ElementsListView elementsListView7
        , se.velrivik.pitch.ui.custom.PullToRefresh refreshLayout8
        , androidx.appcompat.widget.Toolbar toolbar9
        , android.widget.ImageView toolbarImageView10
        , android.widget.TextView toolbarTitle11
        ) {
        // The three ElementsListView fields have the same type. Swapping their constructor
        // arguments would silently swap the lists.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar2;
        this.avatarView = avatarView3;
        this.bannerListView = bannerListView4;
        this.feedList = this.bannerListView;
        this.firstList = this.bannerListView;
        this.buttonsContainer = buttonsContainer5;
        this.actionButton = this.buttonsContainer;
        this.listView = listView6;
        this.secondList = this.listView;
        this.elementsListView = elementsListView7;
        this.thirdList = this.elementsListView;
        this.refreshLayout = refreshLayout8;
        this.toolbarTitle = toolbarTitle11;
        this.titleView = this.toolbarTitle;
    }

    public abstract void setFragment(se.velrivik.pitch.ui.fragment.FeedFragment fragment);
}
