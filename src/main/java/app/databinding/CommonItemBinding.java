/*
 * Abstract base shared by several item bindings. Each constructor overload takes the views of one
 * layout and stores them in the generic titleView, toggleView and valueView slots; for some
 * layouts it also stores them under layout-specific alias fields. Overloads are chosen purely by
 * parameter types, so the order and types a subclass passes decide which slot each view lands in.
 * Every field is typed Object, so callers cast to the view type they expect.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import se.velrivik.pitch.ui.custom.RoundCornersButton;

abstract public class CommonItemBinding extends ViewDataBinding {

	// The names the wardrobe item binding (WardrobeItemBinding) uses for its views and variables.
	public Object actionButton;
	public Object card;
	public Object dateText;
	public Object mData;
	public Object mHandler;
	// ... and the squad order item's (SquadOrderBinding).
	public Object selector;
	public Object status;
	public Object value;
	public Object activity;
	public Object orderEntity;
	// ... and the mail confirmation's (MailConfirmedBinding).
	public Object validationButton;
	public Object mailText;
	/**
	 * The first text view becomes valueView and the second becomes titleView; no alias field is
	 * set.
	 */
	public CommonItemBinding(Object bindingComponent, View root, int localFieldCount, TextView textView, TextView textView2, SwitchMaterial switchMaterial) {
		super(bindingComponent, root, localFieldCount);
		this.valueView = textView;
		this.titleView = textView2;
		this.toggleView = switchMaterial;
	}
	/**
	 * The same three views also go to selector, status and value. Here the first image fills the
	 * title slot.
	 */
	public CommonItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, TextView textView) {
		super(bindingComponent, root, localFieldCount);
		this.titleView = appCompatImageView;
		this.valueView = appCompatImageView2;
		this.toggleView = textView;
		this.selector = appCompatImageView;
		this.status = appCompatImageView2;
		this.value = textView;
	}
	/**
	 * Fills the generic slots only, with the plain View as valueView.
	 */
	public CommonItemBinding(Object bindingComponent, View root, int localFieldCount, View view, LinearLayout linearLayout, TextView textView, int variant) {
		super(bindingComponent, root, localFieldCount);
		this.valueView = view;
		this.titleView = linearLayout;
		this.toggleView = textView;
	}
	public Object extraView;
	/**
	 * One of only two overloads that fill extraView; the button and the first text view are also
	 * aliased as validationButton and mailText.
	 */
	public CommonItemBinding(final Object bindingComponent, final View root, final int localFieldCount, final MaterialButton materialButton, final AppCompatImageView appCompatImageView, final AppCompatTextView appCompatTextView, final AppCompatTextView appCompatTextView2) {
		super(bindingComponent, root, localFieldCount);
		this.valueView = materialButton;
		this.titleView = appCompatImageView;
		this.toggleView = appCompatTextView;
		this.extraView = appCompatTextView2;
		this.validationButton = materialButton;
		this.mailText = appCompatTextView;
	}
	public CommonItemBinding(Object bindingComponent, View root, int localFieldCount, RoundCornersButton roundCornersButton, MaterialButton materialButton, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
		super(bindingComponent, root, localFieldCount);
		this.titleView = roundCornersButton;
		this.valueView = materialButton;
		this.toggleView = appCompatTextView;
		this.extraView = appCompatTextView2;
	}
	/**
	 * Also fills actionButton, card and dateText with the same three views.
	 */
	public CommonItemBinding(Object bindingComponent, View root, int localFieldCount, FloatingActionButton floatingActionButton, MaterialCardView materialCardView, AppCompatTextView appCompatTextView) {
		super(bindingComponent, root, localFieldCount);
		this.valueView = floatingActionButton;
		this.titleView = materialCardView;
		this.toggleView = appCompatTextView;
		this.actionButton = floatingActionButton;
		this.card = materialCardView;
		this.dateText = appCompatTextView;
	}
	/**
	 * Like mData, mHandler, activity and orderEntity, this is set by no constructor; it stays null
	 * until assigned.
	 */
	public Object dataHolder;
	/**
	 * Holds the bound variable of layouts that keep it in the base (BasketballTableBinding2: its
	 * table).
	 */
	public Object iconView;
	/**
	 * These are final, so every overload must assign all three; fields that no overload sets stay
	 * null.
	 */
	public final Object titleView;
	public final Object toggleView;
	public final Object valueView;
}
