/*
 * Abstract base for a profile header binding that keeps four of the views its constructor receives
 * as public final fields. It declares setters for a location, a countdown time, a stats callback
 * and a user, whose storage fields are public here for a subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import java.util.Date;

import actions.ViewCallback;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.custom.CountdownTextView;

public abstract class ProfileHeaderBinding3 extends ViewDataBinding {

    public String mLocation;

    public Date mCountdownTime;

    public ViewCallback mStats;

    public User mUser;

    public ProfileHeaderBinding3(Object obj, View view,int localFieldCount, FrameLayout backgroundView, ImageView avatarImage, AppCompatImageView badgeImage, CountdownTextView countdownView, TextView locationText, TextView nameText) {
        // localFieldCount is handed to ViewDataBinding and sets how many observable slots a
        // subclass binding can register.
        super(obj, view, localFieldCount);
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.countdownView = countdownView;
        this.nameText = nameText;
    }

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final CountdownTextView countdownView;

    @NonNull
    public final TextView nameText;

    public abstract void setCountdownTime(Date countdownTime);

    public abstract void setStats(ViewCallback stats);

    public abstract void setLocation(String location);

    public abstract void setUser(User user);
}
