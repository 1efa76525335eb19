/*
 * Base for a generated data binding over one setting row: it holds the bound Setting, the row's
 * position and the list's item count, and the constructor keeps the icon, image, label and switch
 * views, while subclasses implement setSetting to bind a new Setting.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import se.velrivik.pitch.model.entities.Setting;

public abstract class AbstractSettingBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public Integer mPendingSelection;
    /**
     * Both pending fields are Integer, so they can hold null as well as a number.
     */
    public Integer mPendingValue;
	public Setting setting;
	public int position;
	public int itemCount;
	public final AppCompatImageView iconView;
	public final ImageView imageView;
	public final TextView labelView;
	public final View rootView;
	public final SwitchMaterial switchView;

	public abstract void setSetting(Setting setting);

	public AbstractSettingBinding(Object obj, View view, int i, Barrier barrier, View view2, FrameLayout frameLayout, AppCompatImageView appCompatImageView, ImageView imageView2, TextView textView, SwitchMaterial switchMaterial) {
		super(obj, view, i);
		// rootView comes from the separate view2 argument, not from the root view handed to the
		// superclass.
		this.rootView = view2;
		this.iconView = appCompatImageView;
		this.imageView = imageView2;
		this.labelView = textView;
		this.switchView = switchMaterial;
	}
}
