/*
 * Abstract data-binding base for the video details screen. The constructor passes the binding
 * arguments to ViewDataBinding and stores each view, with four of them kept under two field names
 * each. The fragment is a plain public field with no setter here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.kennyc.view.MultiStateView;

import se.velrivik.pitch.ui.custom.EmojiList;
import se.velrivik.pitch.ui.custom.PullToRefresh;
import se.velrivik.pitch.ui.fragment.VideoDetailsFragment;

public abstract class VideoDetailsBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final ConstraintLayout commentLayout;
    public final PlayerView player;
    public final PullToRefresh swipeRefreshLayout;
    public final MaterialButton sendButton;

  public final RecyclerView recyclerView;

  public final EmojiList emojiList;

  public final AppCompatEditText commentInput;

  public final ConstraintLayout rootLayout;

  public final PlayerView playerView;

  public final PullToRefresh pullToRefresh;

  public final MaterialButton retryButton;

  public final MultiStateView stateView;

  /**
   * Assigning this field directly does not request a rebind.
   */
  public VideoDetailsFragment videoDetailsFragment;

  public VideoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, EmojiList emojiList, AppCompatEditText commentInput,
      ConstraintLayout rootLayout, PlayerView playerView, PullToRefresh pullToRefresh,
      MaterialButton retryButton, MultiStateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
        // These four aliases hold the same instances as fields set below: commentLayout is
        // rootLayout, player is playerView, swipeRefreshLayout is pullToRefresh and sendButton is
        // retryButton, so a change made through either name reaches the same view.
        this.commentLayout = rootLayout;
        this.player = playerView;
        this.swipeRefreshLayout = pullToRefresh;
        this.sendButton = retryButton;
    this.recyclerView = recyclerView;
    this.emojiList = emojiList;
    this.commentInput = commentInput;
    this.rootLayout = rootLayout;
    this.playerView = playerView;
    this.pullToRefresh = pullToRefresh;
    this.retryButton = retryButton;
    this.stateView = stateView;
  }
}
