/*
 * Abstract data-binding base for a level layout: the constructor forwards the binding component,
 * root view and local-field count to ViewDataBinding, then keeps final references to the included
 * avatar binding and to the image, progress and text views so callers can reach them without
 * lookups. The bound level and two no-argument callbacks are public mutable fields paired with
 * abstract setters, so a concrete subclass decides how setting them reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import actions.NoArgCallback;
import de.hdodenhof.circleimageview.CircleImageView;

import se.velrivik.pitch.gwen.model.Level;

public abstract class LevelBinding extends ViewDataBinding {

	public Level level;

	public NoArgCallback awayClub;

	public NoArgCallback homeClub;

	public final AvatarBinding headerBinding;

	public final CircleImageView avatarImage;

	public final AppCompatTextView titleText;

	public final AppCompatImageView iconImage;

	public final ProgressBar progressBar;

	public final AppCompatTextView nameText;

	public final AppCompatTextView ratingText;

	public final AppCompatTextView positionText;

	public final AppCompatTextView subtitleText;

	public final AppCompatTextView countText;

	public LevelBinding(
		Object _bindingComponent,
		View _root,
		int _localFieldCount,
		AvatarBinding headerBinding,
		CircleImageView avatarImage,
		AppCompatImageView extraImage,
		AppCompatTextView titleText,
		AppCompatImageView iconImage,
		Barrier barrier,
		ProgressBar progressBar,
		AppCompatTextView nameText,
		AppCompatTextView ratingText,
		AppCompatTextView positionText,
		AppCompatTextView subtitleText,
		AppCompatTextView extraText,
		AppCompatTextView countText) {

		// ViewDataBinding has to be constructed first; the local-field count tells it how many
		// observable slots the concrete binding will track.
		super(_bindingComponent, _root, _localFieldCount);
		this.headerBinding = headerBinding;

		this.avatarImage = avatarImage;

		this.titleText = titleText;

		this.iconImage = iconImage;

		this.progressBar = progressBar;

		this.nameText = nameText;

		this.ratingText = ratingText;

		this.positionText = positionText;

		this.subtitleText = subtitleText;

		this.countText = countText;
	}

	/**
	 * Each setter is left to the concrete binding; nothing in this class calls them.
	 */
	public abstract void setLevel(Level level);

	public abstract void setAwayClub(NoArgCallback awayClub);

	public abstract void setHomeClub(NoArgCallback homeClub);
}
