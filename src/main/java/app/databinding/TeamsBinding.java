/*
 * Binds the teams screen, whose toolbar is an included layout with its own binding
 * (includedToolbar). The parent forwards invalidation, the lifecycle owner and the fragment
 * variable to that child, and reports the child's pending bindings as its own. It also runs the
 * child's bindings at the end of each of its own passes. In dirtyFlags, bit 1 marks a change in
 * the included binding, bit 2 the fragment and bit 4 a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.config.AppConfig.TeamTabFeatures;
import app.config.Sport;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.ui.fragment.team.TeamsFragment;
import se.velrivik.pitch.utils.FlavorConfig;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class TeamsBinding extends TeamsFragmentBinding {
	/**
	 * Slot 1 (the ConstraintLayout) includes include_toolbar_teams, whose binding lands in slot 3;
	 * the pager id maps to slot 4.
	 */
	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	public static final SparseIntArray viewIdMap;
	static {
		includedLayouts = new ViewDataBinding.IncludedLayouts(5);
		TeamsBinding.includedLayouts.setIncludes(1, new String[]{"include_toolbar_teams"}, new int[]{3}, new int[]{R.layout.include_toolbar_teams});
		viewIdMap = new SparseIntArray();
		TeamsBinding.viewIdMap.put(R.id.pager, 4);
	}
	public long dirtyFlags;
	public TeamsBinding(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 5, includedLayouts, viewIdMap));
	}
	// Receives the views mapped once by the public constructor.
	private TeamsBinding(DataBindingComponent component, View view, Object[] bindings) {
		super(component, view, 1, (ConstraintLayout) bindings[1], (TeamsFragmentBinding2) bindings[3], (ViewPager) bindings[4], (TabLayout) bindings[2]);
		this.dirtyFlags = -1L;
		rootLayout.setTag(null);
		// Registers the child so it is bound as part of this binding rather than on its own.
		if (includedToolbar != null)
			setContainedBinding(includedToolbar);
		LinearLayout linearLayout = ((LinearLayout) bindings[0]);
		linearLayout.setTag(null);
		tabLayout.setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 4L;
		}
		// The child is invalidated too, so a full rebind also redraws the toolbar.
		includedToolbar.invalidateAll();
		requestRebind();
	}
	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwarding keeps the child's LiveData observers tied to the same lifecycle.
		includedToolbar.setLifecycleOwner(lifecycleOwner);
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0)
				return true;
		}
		if (includedToolbar.hasPendingBindings())
			return true;
		return false;
	}
	@Override
	public boolean setVariable(int variableId, Object variableObject) {
		boolean setVariable = true;
		if (51 == variableId) {
			TeamsFragment teamsFragment;
			teamsFragment = (TeamsFragment) variableObject;
			mFragment = teamsFragment;
			synchronized (this) {
				this.dirtyFlags = this.dirtyFlags | 2L;
			}
			notifyPropertyChanged(51);
			requestRebind();
		} else
			setVariable = false;
		return setVariable;
	}
	@Override
	public boolean onFieldChange(int fieldId, Object object, int fieldChangeId) {
		switch (fieldId) {
			case 0:
				return onChangeIncludedToolbar((TeamsFragmentBinding2) object, fieldChangeId);
			default:
				return false;
		}
	}
	/**
	 * Sets bit 1, which makes hasPendingBindings true. executeBindings tests only bits 4 and 2;
	 * the child's own update runs through executeBindingsOn.
	 */
	private boolean onChangeIncludedToolbar(TeamsFragmentBinding2 fragment, int changeId) {
		boolean teamsFragmentTrue;
		teamsFragmentTrue = true;
		if (changeId == 0) {
			synchronized (this) {
				this.dirtyFlags = this.dirtyFlags | 1L;
			}
			return teamsFragmentTrue;
		}
		return false;
	}
	@Override
	public void executeBindings() {
		long l = 0L;
		synchronized (this) {
			l = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		boolean teamsFragment;
		List<Sport> sportA1 = null;
		TeamsFragment fragment = this.mFragment;
		boolean teamsFragmentNonNull = false;
		TeamTabFeatures teamsFragmentNonNull2;
		teamsFragment = false;
		// Tab visibility depends only on the flavor configuration, so it is computed on a full
		// rebind only.
		if ((l & 4) != 0) {
			teamsFragmentNonNull2 = ((FlavorConfig) FlavorConfig.defaultFlavor).getTeamTabFeatures();
			teamsFragmentNonNull = teamsFragmentNonNull2 != null;
			if (teamsFragmentNonNull) {
				sportA1 = teamsFragmentNonNull2.branches;
			}
			int intSize = sportA1 != null ? sportA1.size() : 0;
			// setGone gets true only when exactly one branch is configured. One branch gives size
			// 1 and true; two branches, or missing features, give false.
			teamsFragment = intSize == 1;
		}
		// 6 is bits 2 and 4, so a new fragment or a full rebind passes the fragment to the
		// toolbar.
		if ((l & 6) != 0)
			includedToolbar.setFragment(fragment);
		if ((l & 4) != 0)
			ViewBindingsKt.setGone(tabLayout, teamsFragment);
		// Runs last and on every pass, so the child applies whatever the calls above marked on it.
		executeBindingsOn(includedToolbar);
	}
}
