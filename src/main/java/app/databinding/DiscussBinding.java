/*
 * Base type for the discussion screen's binding. It keeps final references to the app bar,
 * toolbar, card, three buttons and ElementsListView, which a subclass passes in once through the
 * constructor, plus a DiscussFragment variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.fragment.discuss.DiscussFragment;

public abstract class DiscussBinding extends ViewDataBinding {
  // views
  public final AppBarLayout appBar;

  public final MaterialButton postButton;

  public final MaterialCardView cardView;

  public final MaterialButton sortButton;

  public final MaterialButton moreButton;

  public final Toolbar toolbar;

  public final ElementsListView elementsList;

  // variables
  public DiscussFragment mDiscussFragment;
  /**
   * Hands bindingComponent, root and localFieldCount to ViewDataBinding, then stores each view as
   * given. The Card argument goes into cardView.
   */
  public DiscussBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, AppBarLayout AppBar, MaterialButton PostButton, MaterialCardView Card,
      MaterialButton SortButton, MaterialButton MoreButton, Toolbar Toolbar,
      ElementsListView ElementsList) {
    super(bindingComponent, root, localFieldCount);
    this.appBar = AppBar;
    this.postButton = PostButton;
    this.cardView = Card;
    this.sortButton = SortButton;
    this.moreButton = MoreButton;
    this.toolbar = Toolbar;
    this.elementsList = ElementsList;
  }
}
