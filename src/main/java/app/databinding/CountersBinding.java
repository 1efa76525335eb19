/*
 * Abstract data-binding base that shows a counters container on three buttons held in a
 * LinearLayout. The subclass constructor passes in the four views, the nullable mCounters holds
 * the bound value, and setFeed forwards to the abstract setCounters.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class CountersBinding extends ViewDataBinding {
	@androidx.annotation.NonNull
	public final com.google.android.material.button.MaterialButton firstButton;
	@androidx.annotation.NonNull
	public final android.widget.LinearLayout buttonsContainer;
	@androidx.annotation.NonNull
	public final com.google.android.material.button.MaterialButton secondButton;
	@androidx.annotation.NonNull
	public final com.google.android.material.button.MaterialButton thirdButton;
	/**
	 * Nullable, so the layout must cope with no counters being set.
	 */
	@androidx.annotation.Nullable
	public se.velrivik.pitch.model.entities.CountersContainer mCounters;
	/**
	 * Keeps the four given views; the base class takes the component, the root and the local field
	 * count.
	 */
	public CountersBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, com.google.android.material.button.MaterialButton firstButton, android.widget.LinearLayout buttonsContainer, com.google.android.material.button.MaterialButton secondButton, com.google.android.material.button.MaterialButton thirdButton) {
		super(_bindingComponent, _root, _localFieldCount);
		this.firstButton = firstButton;
		this.buttonsContainer = buttonsContainer;
		this.secondButton = secondButton;
		this.thirdButton = thirdButton;
	}
	public abstract void setCounters(@androidx.annotation.Nullable se.velrivik.pitch.model.entities.CountersContainer Counters);
	/**
	 * {@link #setCounters} under the name the feed detail layout calls (a feed item is its own
	 * counters container).
	 */
	public void setFeed(@androidx.annotation.Nullable se.velrivik.pitch.model.entities.CountersContainer feed) {
		setCounters(feed);
	}
}
