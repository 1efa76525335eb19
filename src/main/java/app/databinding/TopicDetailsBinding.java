/*
 * Abstract binding for a topic details screen that keeps references to its views and to the feeds,
 * pinned feeds, handler and fragment variables. The constructor receives the views from a subclass
 * and stores them, some under more than one field name. The three abstract setters are left to the
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import actions.LongCharSequenceCallback;
import actions.ViewObjectBinder;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.ui.custom.CountdownTextView;
import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.custom.EmojiList;
import se.velrivik.pitch.ui.custom.PullToRefresh;
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment;

public abstract class TopicDetailsBinding
    extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final AppCompatEditText etComment;
    /**
     * Same object as etComment and msgText, since all three are assigned from the msgText
     * parameter.
     */
    public final AppCompatEditText commentInput;
    /**
     * Same list as elementsList, since both are assigned from the elementsList parameter.
     */
    public final ElementsListView commentsList;
  /**
   * Unlike the other three variables, no abstract setter is declared here for it.
   */
  public TopicDetailsFragment mFragment;

  /**
   * Paired with the abstract setFeeds, which takes the same ViewObjectBinder<Feed> type.
   */
  public ViewObjectBinder<Feed> mFeeds;

  /**
   * Paired with the abstract setPinnedFeeds, which takes the same type as mFeeds.
   */
  public ViewObjectBinder<Feed> mPinnedFeeds;

  /**
   * Paired with the abstract setHandler.
   */
  public LongCharSequenceCallback mHandler;

  public final MaterialButton firstButton;

  public final ElementsListView elementsList;

  public final FrameLayout container;

  public final EmojiList emojiList;

  public final AppCompatEditText msgText;

  public final ConstraintLayout contentLayout;

  public final AppBarLayout appBar;

  public final ImageView image;

  public final AppCompatImageView iconImage;

  public final MaterialButton secondButton;

  public final TextView firstText;

  public final PullToRefresh pullToRefresh;

  public final MaterialButton thirdButton;

  public final CountdownTextView countdownText;

  public final TextView secondText;

  public final Toolbar toolbar;

  public final TextView thirdText;

  public TopicDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, FrameLayout frameLayout, MaterialButton firstButton,
      ElementsListView elementsList, FrameLayout container, View firstView, View secondView,
      EmojiList emojiList, AppCompatEditText msgText, ConstraintLayout contentLayout,
      AppBarLayout appBar, ImageView image, AppCompatImageView iconImage,
      MaterialButton secondButton, TextView firstText, PullToRefresh pullToRefresh,
      MaterialButton thirdButton, CountdownTextView countdownText, TextView textView,
      TextView secondText, Toolbar toolbar, TextView thirdText) {
    // The view fields are final, so each one must be assigned exactly once in this constructor,
    // after the super call.
    super(_bindingComponent, _root, _localFieldCount);
        this.etComment = msgText;
        this.commentInput = msgText;
        this.commentsList = elementsList;
    this.firstButton = firstButton;
    this.elementsList = elementsList;
    this.container = container;
    this.emojiList = emojiList;
    this.msgText = msgText;
    this.contentLayout = contentLayout;
    this.appBar = appBar;
    this.image = image;
    this.iconImage = iconImage;
    this.secondButton = secondButton;
    this.firstText = firstText;
    this.pullToRefresh = pullToRefresh;
    this.thirdButton = thirdButton;
    this.countdownText = countdownText;
    this.secondText = secondText;
    this.toolbar = toolbar;
    this.thirdText = thirdText;
  }

  /**
   * Takes the same ViewObjectBinder<Feed> type held in mFeeds.
   */
  public abstract void setFeeds(ViewObjectBinder<Feed> Feeds);

  public abstract void setHandler(LongCharSequenceCallback Handler);

  public abstract void setPinnedFeeds(ViewObjectBinder<Feed> PinnedFeeds);
}
