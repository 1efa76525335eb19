/*
 * Abstract data-binding base for the premium check screen. The constructor passes the binding
 * component, root and local field count to ViewDataBinding. It keeps the two jersey card
 * sub-bindings, the pages list, the continue button and the slider layout as final fields. A
 * mutable mFragment field of the fragment type sits alongside them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.ui.custom.SliderLayout;
import se.velrivik.pitch.ui.fragment.onboarding.v2.CheckPremiumFragment;

public abstract class CheckPremiumBinding extends ViewDataBinding {
  public CheckPremiumFragment mFragment;

  public final JerseyCardBinding topBinding;

  public final RecyclerView pagesList;

  public final RoundCornersButton continueButton;

  public final JerseyCardBinding bottomBinding;

  public final SliderLayout sliderLayout;

  public CheckPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JerseyCardBinding topBinding, RecyclerView pagesList, RoundCornersButton continueButton,
      JerseyCardBinding bottomBinding, SliderLayout sliderLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBinding = topBinding;
    this.pagesList = pagesList;
    this.continueButton = continueButton;
    this.bottomBinding = bottomBinding;
    this.sliderLayout = sliderLayout;
  }
}
