package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import actions.NoArgCallback;

import com.google.android.material.button.MaterialButton;

/**
 * Base for a layout with a confirm button, a title and error text. Title, subtitle and country are
 * binding variables set through the abstract setters.
 */
public abstract class LoginSubmitBinding extends ViewDataBinding {

	public final MaterialButton confirmButton;

	public final TextView titleView;

	public final TextView errorView;

	public String title;

	public String subtitle;

	public NoArgCallback country;

	public LoginSubmitBinding(Object obj, View view, int localFieldCount, MaterialButton materialButton, TextView titleView2, TextView titleView, TextView errorView2, TextView subtitleView) {
		super(obj, view, localFieldCount);
		this.confirmButton = materialButton;
		this.titleView = titleView;
		this.errorView = errorView2;
	}

	public abstract void setTitle(String str);

	public abstract void setSubtitle(String str);

	public abstract void setCountry(NoArgCallback callback);

	/** The jersey card's names for these variables: the inscription (title) and the player (subtitle). */
	public void setInscriptionData(String inscription) {
		setTitle(inscription);
	}

	public void setPlayerData(String player) {
		setSubtitle(player);
	}

	/** The jersey card's edit button: the same callback as the button's. */
	public void setEditCallback(NoArgCallback callback) {
		setCountry(callback);
	}
}
