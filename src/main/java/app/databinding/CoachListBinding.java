/*
 * Abstract data-binding base for a coach list layout. The constructor hands the binding arguments
 * to ViewDataBinding and keeps the coach RecyclerView. The coach list and its item binding are
 * plain public fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.ItemBinding;
import se.velrivik.pitch.model.entities.team.Coach;

public abstract class CoachListBinding extends ViewDataBinding {

  public final RecyclerView coachRecycler;

  public List<Coach> coaches;

  public ItemBinding<Coach> coachesLiveData;

  // both variants of this constructor initialise the binding the same way
  public CoachListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView coachRecycler, int variant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coachRecycler = coachRecycler;
  }
}
