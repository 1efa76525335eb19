/*
 * Abstract poll binding that keeps two text views, each under two field names, plus public
 * variable fields of Poll.PollAnswer and callback types for subclasses to fill and read.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.model.entities.social.Poll;

public abstract class PollBinding2 extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final AppCompatTextView question;
    public final AppCompatTextView votes;
    public Poll.PollAnswer answerEntity;
  public actions.ObjectPredicate<Long> idSource;
  public actions.NoArgCallback answer;
  public actions.ObjectCallback pollListener;
  public actions.NoArgCallback answerListener;

  public PollBinding2(@androidx.annotation.Nullable Object _bindingComponent, @androidx.annotation.NonNull View _root, int _localFieldCount
      , AppCompatTextView questionView
      , AppCompatTextView votesView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
        this.question = questionView;
        this.votes = votesView;
    // questionView and votesView are the same instances as question and votes, so writes through
    // either name reach one widget.
    this.questionView = questionView;
    this.votesView = votesView;
  }

  public final AppCompatTextView questionView;
  public final AppCompatTextView votesView;
}
