/*
 * Abstract data binding base that keeps three layout variables in public fields: a LiveData table,
 * a loading flag and a click listener. It declares a setter for each, and concrete bindings
 * implement them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import se.velrivik.pitch.model.entities.team.Table;

public abstract class TeamTableBinding extends ViewDataBinding {

	public LiveData<Table> table;

	public Boolean loading;

	public View.OnClickListener clickListener;

	public TeamTableBinding(Object obj, View view, int localFieldCount) {
		super(obj, view, localFieldCount);
	}

	public abstract void setTable(LiveData<Table> liveData);

	public abstract void setLoading(Boolean bool);

	public abstract void setClickListener(View.OnClickListener onClickListener);
}
