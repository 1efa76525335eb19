/*
 * Abstract data-binding class for a card layout that keeps final references to eleven views: the
 * card, two text-input layouts with their edit texts, title, subtitle, hint and footer texts, an
 * icon and an inner ConstraintLayout. It declares five bindable variables (a LiveData of Level and
 * the visible, scale, enabled and expanded values) and pairs each with an abstract setter that a
 * concrete subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import se.velrivik.pitch.gwen.model.Level;

@SuppressWarnings("unchecked")
public abstract class JerseyCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull

  public final AppCompatEditText nameInput;

  @NonNull

  public final AppCompatTextView titleText;

  @NonNull

  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextInputLayout numberLayout;

  @NonNull

  public final AppCompatEditText numberInput;

  @NonNull

  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * The only variable held as a LiveData rather than a plain value; the boxed scale and enabled
   * below can be null, unlike the primitive visible and expanded.
   */
  @Bindable
  public LiveData<Level> level;

  @Bindable
  public boolean visible;

  @Bindable
  public Float scale;

  @Bindable
  public Boolean enabled;

  @Bindable
  public boolean expanded;

  /**
   * The four Guideline arguments are accepted but not stored, so the guidelines are not exposed as
   * fields; the other eleven views become the final fields.
   */
  public JerseyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              MaterialCardView card, TextInputLayout nameLayout,
                              AppCompatEditText nameInput, Guideline startGuideline,
                              Guideline bottomGuideline, Guideline topGuideline,
                              Guideline endGuideline, AppCompatTextView titleText,
                              AppCompatTextView subtitleText, TextInputLayout numberLayout,
                              AppCompatEditText numberInput, AppCompatTextView hintText,
                              AppCompatImageView iconView, ConstraintLayout contentLayout,
                              AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.nameLayout = nameLayout;
    this.nameInput = nameInput;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.numberLayout = numberLayout;
    this.numberInput = numberInput;
    this.hintText = hintText;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
  }

  /**
   * Each of the five bindable variables has an abstract setter here, implemented by the concrete
   * subclass.
   */
  public abstract void setLevel(LiveData<Level> level);

  public abstract void setVisible(boolean visible);

  public abstract void setScale(Float scale);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setExpanded(boolean expanded);
}
