package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dd.ShadowLayout;

import se.velrivik.pitch.model.entities.team.Coach;

/**
 * Abstract base for a coach row; the concrete binding implements setCoach. The container argument
 * is not kept.
 */
public abstract class CoachBinding2 extends ViewDataBinding {
    /** Same view as roleText, under the name the layout's binding uses. */
    public final TextView playerRole;
    /** Same view as nameText, under the name the layout's binding uses. */
    public final TextView playerName;

    public final TextView nameText;
    public final TextView roleText;
    public Coach coach;

    public CoachBinding2(Object bindingComponent, View root, int localFieldCount, ShadowLayout container, TextView nameText, TextView roleText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.playerName = this.nameText;
        this.roleText = roleText;
        this.playerRole = this.roleText;
    }

    public abstract void setCoach(Coach coach);
}
