package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base for a header binding with avatar, title and subtitle. The int passed to super is the count
 * of local observables.
 */
public abstract class AbstractUserHeaderBinding extends ViewDataBinding {
	public LiveData<String> titleData;
	public LiveData<String> subtitleData;
	public String label;
	public final CircleImageView avatarView;
	public final AppCompatTextView subtitleView;
	public final AppCompatTextView titleView;

	public abstract void setTitleData(LiveData<String> liveData);

	public abstract void setSubtitleData(LiveData<String> liveData);

	public abstract void setLabel(String label);

	/** {@link #setTitleData} under the name the including layouts call. */
	public void setPrimaryText(LiveData<String> liveData) {
		setTitleData(liveData);
	}

	/** {@link #setSubtitleData} under the name the including layouts call. */
	public void setSecondaryText(LiveData<String> liveData) {
		setSubtitleData(liveData);
	}

	/** {@link #setLabel} (the avatar's URL) under the name the including layouts call. */
	public void setAvatarUrl(String avatarUrl) {
		setLabel(avatarUrl);
	}

	/**
	 * Views arrive in the order avatar, title, subtitle.
	 */
	public AbstractUserHeaderBinding(Object obj, View view, int i, CircleImageView circleImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
		super(obj, view, i);
		this.avatarView = circleImageView;
		this.titleView = appCompatTextView;
		this.subtitleView = appCompatTextView2;
	}
}
