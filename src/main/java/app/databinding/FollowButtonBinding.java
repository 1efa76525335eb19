/*
 * Abstract data-binding base for a follow button layout. It keeps only the button view and
 * declares setters for the follow state and the callback, leaving subclasses to decide how they
 * reach the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import actions.NoArgCallback;

public abstract class FollowButtonBinding extends ViewDataBinding {

  public final MaterialButton followButton;

  public NoArgCallback playerState;

  public Boolean isFollowing;

  public FollowButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameText, MaterialButton followButton,
      AppCompatTextView teamInfoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followButton = followButton;
  }

  public abstract void setPlayerState(NoArgCallback playerState);

  public abstract void setIsFollowing(Boolean isFollowing);

  /**
   * Forwards to the abstract setter, so callers using either name run the same subclass logic.
   */
  public void setFollowing(Boolean following) {
    setIsFollowing(following);
  }
}
