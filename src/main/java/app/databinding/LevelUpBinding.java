/*
 * Declares the views of a level-up layout (two buttons, a LinearLayout and a title text) and
 * leaves binding a LevelUpdate.LevelUpUpdate to subclasses through setLevelUpdate.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.gwen.model.socket.LevelUpdate;

public abstract class LevelUpBinding extends ViewDataBinding {
    /** Same view as titleView, under the name the layout's binding uses. */
    public final AppCompatTextView levelText;
    /** Same view as container, under the name the layout's binding uses. */
    public final LinearLayout xpLayout;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final LinearLayout container;
    public final AppCompatTextView titleView;

    /**
     * Subclasses decide how the given update reaches the views; this class only declares the entry
     * point.
     */
    public abstract void setLevelUpdate(LevelUpdate.LevelUpUpdate levelUpUpdate);

    public LevelUpBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton primaryButton, MaterialButton secondaryButton, LinearLayout container, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        // localFieldCount sizes the slots the base class keeps for observed values.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.container = container;
        // The alias fields refer to the very same view objects, so a change made through either
        // name affects one widget.
        this.xpLayout = this.container;
        this.titleView = titleView;
        this.levelText = this.titleView;
    }

    public LevelUpdate.LevelUpUpdate levelUpdate;
}
