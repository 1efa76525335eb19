/*
 * Abstract binding for a screen with an app bar, header texts, an item list, two view pagers with
 * a dots indicator and an action button; the constructor stores each kept view in a public final
 * field. Four extra fields alias views that are already held: viewPagerAppBar, closeButton,
 * continueButton and detailsButton refer to the same objects as secondPager, logoImage,
 * actionButton and headerTitle. A change made through either name therefore affects the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import app.binding2.PremiumFragment;
import se.velrivik.pitch.ui.custom.WrapContentViewPager;

public abstract class MainScreenBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final WrapContentViewPager viewPagerAppBar;

    // The names the generated binding (and its screen) use for these views and variables.
    public final ImageView closeButton;
    public final MaterialButton continueButton;
    public final AppCompatTextView detailsButton;
  // views
  public final MaterialButton actionButton;

  public final AppBarLayout appBar;

  public final WormDotsIndicator dotsIndicator;

  public final CoordinatorLayout coordinatorLayout;

  public final WrapContentViewPager firstPager;

  public final AppCompatTextView firstLabel;

  public final AppCompatTextView headerSubtitle;

  public final AppCompatTextView headerTitle;

  public final RecyclerView itemsRecycler;

  public final ImageView logoImage;

  public final AppCompatTextView secondLabel;

  public final WrapContentViewPager secondPager;
  // variables
  public PremiumFragment viewModel;

  public MainScreenBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, ImageView logoImage, MaterialButton actionButton, ConstraintLayout constraintLayout, CoordinatorLayout coordinatorLayout, AppCompatTextView headerTitle, AppCompatTextView headerSubtitle, RecyclerView itemsRecycler, WormDotsIndicator dotsIndicator, LinearLayout linearLayout, AppCompatTextView firstLabel, AppCompatTextView secondLabel, WrapContentViewPager firstPager, WrapContentViewPager secondPager) {
    // The base call must come first, as Java requires, and receives the root view and the
    // observed-field count.
    super(bindingComponent, root, localFieldCount);
        // These aliases are assigned before the plain fields, but both sets read only constructor
        // arguments, so the order does not change the result.
        this.viewPagerAppBar = secondPager;
        this.closeButton = logoImage;
        this.continueButton = actionButton;
        this.detailsButton = headerTitle;
    this.appBar = appBar;
    this.logoImage = logoImage;
    this.actionButton = actionButton;
    this.coordinatorLayout = coordinatorLayout;
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.itemsRecycler = itemsRecycler;
    this.dotsIndicator = dotsIndicator;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.firstPager = firstPager;
    this.secondPager = secondPager;
  }
}
