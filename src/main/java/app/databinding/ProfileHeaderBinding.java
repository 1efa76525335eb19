/*
 * Abstract binding for a profile header. It keeps the avatar, follow button, name and subtitle
 * views and holds the user callback and the follower, post and following values, while subclasses
 * supply the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import actions.NoArgCallback;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public final CircleImageView avatar;
    public final MaterialButton followButton;
    public final TextView nameText;
    public final TextView subtitleText;
    public NoArgCallback user;
    public Integer followers;
    public Integer posts;
    /**
     * No setter for this value is declared here.
     */
    public Boolean following;

    /**
     * The barrier, count text, badge and count label are accepted but not kept in fields.
     */
    public ProfileHeaderBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrier, AppCompatTextView countText, CircleImageView avatar, MaterialButton followButton, TextView nameText, ImageView badge, TextView subtitleText, AppCompatTextView countLabel) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.followButton = followButton;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }

    public abstract void setFollowers(Integer followers);
    public abstract void setPosts(Integer posts);
    public abstract void setUser(NoArgCallback user);
}
