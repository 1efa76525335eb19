/*
 * Provides a shared data-binding base for several layouts, holding up to four views in untyped
 * Object slots. Each constructor passes the binding component, root and local field count to
 * ViewDataBinding, then stores the views it receives in the slots and leaves the rest null. The
 * overload is picked by the static types of the views passed, so the same slot can hold a
 * different view type depending on which constructor built the instance.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ViewBindingBase2 extends ViewDataBinding {
  /**
   * The slots are typed Object, so code that reads them must cast them back to the view type the
   * chosen constructor stored.
   */
  public Object firstView;
  public Object secondView;
  public Object thirdView;
  /**
   * No constructor assigns extraView; it starts null.
   */
  public Object extraView;
  public ViewBindingBase2(Object bindingComponent, View root, int localFieldCount, LinearLayout firstView) {
    super(bindingComponent, root, localFieldCount);
    this.firstView = firstView;
  }
  public ViewBindingBase2(Object bindingComponent, View root, int localFieldCount, MaterialButton firstView, TextInputLayout secondView, TextView thirdView) {
    super(bindingComponent, root, localFieldCount);
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }
  /**
   * Overloads are resolved by static argument types: AppCompatTextView arguments pick this
   * constructor over the TextView one below, which stores its text views in the opposite slots.
   */
  public ViewBindingBase2(Object bindingComponent, View root, int localFieldCount, AppCompatImageView firstView, AppCompatTextView secondView, AppCompatTextView thirdView) {
    super(bindingComponent, root, localFieldCount);
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }
  public ViewBindingBase2(Object bindingComponent, View root, int localFieldCount, RecyclerView firstView) {
    super(bindingComponent, root, localFieldCount);
    this.firstView = firstView;
  }
  /**
   * Here the second view argument goes into thirdView and the third into secondView.
   */
  public ViewBindingBase2(Object bindingComponent, View root, int localFieldCount, AppCompatImageView firstView, TextView secondView, TextView thirdView) {
    super(bindingComponent, root, localFieldCount);
    this.firstView = firstView;
    this.thirdView = secondView;
    this.secondView = thirdView;
  }
  public ViewBindingBase2(Object bindingComponent, View root, int localFieldCount, AppCompatTextView firstView, AppCompatTextView secondView) {
    super(bindingComponent, root, localFieldCount);
    this.firstView = firstView;
    this.secondView = secondView;
  }
  public ViewBindingBase2(Object bindingComponent, View root, int localFieldCount, CircleImageView firstView, AppCompatTextView secondView) {
    super(bindingComponent, root, localFieldCount);
    this.firstView = firstView;
    this.secondView = secondView;
  }
  /**
   * The arguments come in the order image, button, text, but the button lands in firstView and the
   * image in secondView.
   */
  public ViewBindingBase2(Object bindingComponent, View root, int localFieldCount, CircleImageView secondView, MaterialButton firstView, AppCompatTextView thirdView) {
    super(bindingComponent, root, localFieldCount);
    this.secondView = secondView;
    this.firstView = firstView;
    this.thirdView = thirdView;
  }
  /**
   * secondView is left null.
   */
  public ViewBindingBase2(Object bindingComponent, View root, int localFieldCount, CircularProgressBar firstView, TextView thirdView) {
    super(bindingComponent, root, localFieldCount);
    this.firstView = firstView;
    this.thirdView = thirdView;
  }
  public ViewBindingBase2(Object bindingComponent, View root, int localFieldCount, Barrier firstView, ImageView secondView, TextView thirdView) {
    super(bindingComponent, root, localFieldCount);
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }
  /**
   * Leaves every slot null.
   */
  public ViewBindingBase2(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
