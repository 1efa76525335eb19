/*
 * Abstract data binding base for a layout that holds one RecyclerView. It keeps that view from its
 * constructor and exposes two bindable variables for a concrete subclass to bind: a CheckinPlace
 * callback and a LifecycleOwner.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import actions.ObjectCallback;
import se.velrivik.pitch.model.entities.team.CheckinPlace;

public abstract class CheckinPlacesBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public ObjectCallback<CheckinPlace> mCheckinPlaces;
    @Bindable
    public LifecycleOwner mLifecycleOwner;

    public CheckinPlacesBinding(Object obj, View view, int i, RecyclerView recyclerView2) {
        super(obj, view, i);
        this.recyclerView = recyclerView2;
    }
}
