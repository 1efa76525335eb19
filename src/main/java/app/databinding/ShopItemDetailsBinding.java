/*
 * Abstract data-binding base for the shop item details layout. A subclass inflates the views and
 * passes them in, and this class keeps most of them in final fields for the fragment to use,
 * together with a settable fragment reference.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView;

import se.velrivik.pitch.ui.custom.ExpandableTextView;
import se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionView;
import se.velrivik.pitch.ui.fragment.shop.ShopItemDetailsFragment;

@SuppressWarnings("unchecked")
public abstract class ShopItemDetailsBinding extends ViewDataBinding {
    /**
     * A plain public field with no setter here, so assigning it triggers no rebind in this class.
     */
    public ShopItemDetailsFragment fragment;
    /**
     * Arguments are positional and many share a type, such as six MaterialButtons and nine
     * AppCompatTextViews. A swapped argument in a subclass still compiles but stores the wrong
     * view.
     */
    public ShopItemDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, MaterialButton buyButton, MaterialButton cartButton, MaterialButton galleryButton, ConstraintLayout itemDetailsContentLayout, NestedScrollView itemDetailsScrollView, RelativeLayout itemHeaderLayout, LinearLayout itemSizeButtonsLayout, AppCompatTextView itemTeamNameText, AppCompatTextView itemTitleText, MaterialButton primaryActionButton, MaterialButton secondaryActionButton, JerseyEditInscriptionView selectionInputLayout, AppCompatTextView selectionSubtitle, AppCompatTextView signature, LinearLayout sizeButtonsLayout, LinearLayout sizeLayout, LinearLayout groupMembershipDisclaimer, ImageView gweratingImage, MaterialButton tertiaryActionButton, AppCompatTextView itemPriceText, AppCompatTextView itemRetailPriceText, ExpandableTextView gweratingText, RecyclerView gweratingTime, AppCompatTextView gallery, AppCompatTextView featuresText, TextView moneyInput, PageIndicatorView pageIndicator, RecyclerView jerseyEditSizeButtons, SwipeRefreshLayout itemInfoText, TextView itemCoverImage, AppCompatTextView toolbarTitleText, Toolbar progressImage, ViewPager softcodeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.buyButton = buyButton;
        this.cartButton = cartButton;
        this.galleryButton = galleryButton;
        this.itemHeaderLayout = itemHeaderLayout;
        this.itemTeamNameText = itemTeamNameText;
        this.itemTitleText = itemTitleText;
        this.primaryActionButton = primaryActionButton;
        this.secondaryActionButton = secondaryActionButton;
        this.selectionInputLayout = selectionInputLayout;
        this.sizeButtonsLayout = sizeButtonsLayout;
        this.sizeLayout = sizeLayout;
        this.groupMembershipDisclaimer = groupMembershipDisclaimer;
        this.gweratingImage = gweratingImage;
        this.tertiaryActionButton = tertiaryActionButton;
        this.itemPriceText = itemPriceText;
        this.itemRetailPriceText = itemRetailPriceText;
        this.gweratingText = gweratingText;
        this.gweratingTime = gweratingTime;
        this.gallery = gallery;
        this.moneyInput = moneyInput;
        this.jerseyEditSizeButtons = jerseyEditSizeButtons;
        this.itemInfoText = itemInfoText;
        this.itemCoverImage = itemCoverImage;
        this.progressImage = progressImage;
        this.softcodeText = softcodeText;
    }
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final MaterialButton buyButton;
    @NonNull
    public final MaterialButton cartButton;
    @NonNull
    public final MaterialButton galleryButton;
    @NonNull
    public final RelativeLayout itemHeaderLayout;
    @NonNull
    public final AppCompatTextView itemTeamNameText;
    @NonNull
    public final AppCompatTextView itemTitleText;
    @NonNull
    public final MaterialButton primaryActionButton;
    @NonNull
    public final MaterialButton secondaryActionButton;
    /**
     * Kept as the custom JerseyEditInscriptionView type, so its own methods are reachable without
     * a cast.
     */
    @NonNull
    public final JerseyEditInscriptionView selectionInputLayout;
    @NonNull
    public final LinearLayout sizeButtonsLayout;
    @NonNull
    public final LinearLayout sizeLayout;
    @NonNull
    public final LinearLayout groupMembershipDisclaimer;
    @NonNull
    public final ImageView gweratingImage;
    @NonNull
    public final MaterialButton tertiaryActionButton;
    @NonNull
    public final AppCompatTextView itemPriceText;
    @NonNull
    public final AppCompatTextView itemRetailPriceText;
    /**
     * Typed as the custom ExpandableTextView, not a plain TextView.
     */
    @NonNull
    public final ExpandableTextView gweratingText;
    /**
     * Typed as a RecyclerView.
     */
    @NonNull
    public final RecyclerView gweratingTime;
    /**
     * An AppCompatTextView, separate from the galleryButton MaterialButton.
     */
    @NonNull
    public final AppCompatTextView gallery;
    @NonNull
    public final TextView moneyInput;
    @NonNull
    public final RecyclerView jerseyEditSizeButtons;
    /**
     * Typed as a SwipeRefreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout itemInfoText;
    /**
     * Typed as a plain TextView.
     */
    @NonNull
    public final TextView itemCoverImage;
    /**
     * Typed as the platform android.widget.Toolbar, not the androidx Toolbar, so only the platform
     * Toolbar API applies.
     */
    @NonNull
    public final Toolbar progressImage;
    /**
     * Typed as a ViewPager.
     */
    @NonNull
    public final ViewPager softcodeText;
}
