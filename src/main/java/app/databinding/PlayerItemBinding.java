/*
 * Abstract binding for a player card that holds the avatar, card, name and subtitle views and a
 * player variable, with setPlayer left for a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.dd.ShadowLayout;

import se.velrivik.pitch.model.entities.response.Player;

public abstract class PlayerItemBinding extends ViewDataBinding {
    public final AppCompatImageView avatarView;
    public final ShadowLayout cardLayout;
    public final TextView nameView;
    public final TextView subtitleView;
    /**
     * Not set by the constructor, so it is null until assigned.
     */
    public Player player;

    /**
     * Keeps the avatar, card, name and subtitle views as fields so callers can reach them
     * directly.
     */
    public PlayerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ShadowLayout shadowLayout, Barrier barrier, AppCompatImageView avatarView, ShadowLayout cardLayout, TextView nameView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.cardLayout = cardLayout;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
    }

    public abstract void setPlayer(Player player);
}
