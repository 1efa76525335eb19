/*
 * Abstract data binding for an achievement tier item. It keeps final references to two buttons, an
 * icon, a container and a title view. It also holds a nullable TierCompletedUpdate that a concrete
 * subclass binds through setTierCompleted.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.gwen.model.socket.AchievementUpdate;

public abstract class AchievementTierBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView titleView;
    /**
     * The constructor does not set this, so it starts null.
     */
    @Nullable
    public AchievementUpdate.TierCompletedUpdate tierCompleted;

    public AchievementTierBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton primaryButton, MaterialButton secondaryButton, AppCompatImageView iconView, LinearLayout container, AppCompatTextView titleView, AppCompatTextView pointsView) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        this.container = container;
        this.titleView = titleView;
    }

    /**
     * The concrete subclass decides how the update reaches the views.
     */
    public abstract void setTierCompleted(@Nullable AchievementUpdate.TierCompletedUpdate tierCompletedUpdate);
}
