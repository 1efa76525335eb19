/*
 * Binds a teams screen: setting the TeamsFragment variable marks bit 2 and requests a rebind, and
 * executeBindings reads the fragment's view model, observes its sport trends LiveData and feeds
 * that list to the recycler view along with the fragment's item binding. A change in the
 * LiveData's value comes back through onFieldChange as bit 1, which refreshes only the list. Bit
 * 4, set by invalidateAll, also runs one-time setup of the recycler view, empty text and toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.ItemBinding;
import app.viewmodel2.TeamsViewModel;
import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.ui.fragment.team.TeamsFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class TeamsBinding2 extends TeamsFragmentBinding2 {

	public static final SparseIntArray SPARSE_VIEWS;

	static {
		SPARSE_VIEWS = new SparseIntArray();
		// club_logo only needs an id, so it is mapped straight into slot 3 of the bindings array.
		SPARSE_VIEWS.put(R.id.club_logo, 3);
	}

	public long dirtyFlags = -1;

	public TeamsBinding2(DataBindingComponent dataBindingComponent, View view) {
		this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, SPARSE_VIEWS));
	}

	private TeamsBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
		super(dataBindingComponent, view, 1, (ImageView) bindings[3], (RecyclerView) bindings[1], (TextView) bindings[2], (Toolbar) bindings[0]);
		this.recyclerView.setTag(null);
		this.emptyText.setTag(null);
		this.toolbar.setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int i, Object obj) {
		if (51 != i) {
			return false;
		}
		setFragment((TeamsFragment) obj);
		return true;
	}

	@Override
	public void setFragment(TeamsFragment teamsFragment) {
		this.fragment = teamsFragment;
		synchronized (this) {
			this.dirtyFlags |= 2;
		}
		notifyPropertyChanged(51);
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long j;
		synchronized (this) {
			j = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		TeamsFragment teamsFragment = this.fragment;
		List list;
		ItemBinding itemBinding;
		// Mask 7 is any of the three bits; a null fragment or view model registers null in local
		// field 0 and leaves the list null.
		if ((j & 7) != 0) {
			LiveData<TeamsViewModel.SportTrends> liveData = null;
			TeamsViewModel viewModel = teamsFragment != null ? teamsFragment.getViewModel() : null;
			if (viewModel != null) {
				liveData = viewModel.sportTrendsLive;
			}
			updateLiveDataRegistration(0, liveData);
			TeamsViewModel.SportTrends value = liveData != null ? liveData.getValue() : null;
			list = value != null ? value.items : null;
			// The item binding is read only when bit 2 or 4 is set; a LiveData-only pass (bit 1)
			// leaves it null but also skips bindRecyclerItems below.
			itemBinding = (j & 6) != 0 && teamsFragment != null ? (ItemBinding) teamsFragment.matchResultBuilder.getValue() : null;
		} else {
			itemBinding = null;
			list = null;
		}
		if ((j & 6) != 0) {
			ViewBindingsKt.bindRecyclerItems(this.recyclerView, itemBinding);
		}
		if ((j & 4) != 0) {
			// Example: the constructor's invalidateAll sets dirtyFlags to 4, so the first pass
			// runs this setup and both recycler steps, while a later setFragment (bit 2) reruns
			// only the item binding and list steps.
			this.recyclerView.setHasFixedSize(true);
			ViewBindingsKt.setOnClickAction(this.emptyText, 0, null, null, null, null, null, null);
			Intrinsics.checkNotNullParameter(this.emptyText, "<this>");
			ViewBindingsKt.setSelectedWithListener(this.toolbar, true, null, null);
			if (android.os.Build.VERSION.SDK_INT >= 21) {
				this.recyclerView.setNestedScrollingEnabled(false);
			}
		}
		if ((j & 7) != 0) {
			ViewBindingsKt.updateItems(this.recyclerView, list, false, false);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags == 0) {
				return false;
			}
			return true;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int i, Object obj, int i2) {
		if (i != 0) {
			return false;
		}
		return onChangePlayersLive((LiveData) obj, i2);
	}

	private boolean onChangePlayersLive(LiveData<TeamsViewModel.SportTrends> liveData, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		return true;
	}
}
