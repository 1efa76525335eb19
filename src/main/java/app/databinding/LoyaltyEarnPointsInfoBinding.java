/*
 * Binds the loyalty earn-points screen to its fragment. The fragment's badge count sets a frame's
 * top padding, the progression total fills a text view, a gold-member flag goes to setGone on the
 * premium button, and the toolbar navigation and premium clicks go through ClickHandler listeners.
 * Three LiveData sources are observed under local field ids 0, 1 and 2; a change makes
 * onFieldChange OR bit 1, 2 or 4 into dirtyFlags. Setting the fragment ORs bit 8, and
 * invalidateAll sets bit 16. executeBindings rereads only the values whose mask overlaps the taken
 * bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import callback.ClickHandler;
import app.navigation.directions.ActionGlobalGoPremium;
import app.gwen.GwenViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.GwenUserProgression;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.fragment.loyalty.LoyaltyEarnPointsInfoFragment;
import se.velrivik.pitch.utils.NavigationUtils;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class LoyaltyEarnPointsInfoBinding extends ContentLayoutBinding implements ClickHandler.Listener {
	/**
	 * Four layout ids map to binding slots 5 to 8; slots 0 to 4 hold the ConstraintLayout, frame,
	 * toolbar, points text and premium button.
	 */
	public static final SparseIntArray viewIdIndex;
	public final MaterialButton premiumButton;
	public final View.OnClickListener premiumClickListener;
	public final View.OnClickListener backClickListener;
	public long dirtyFlags;
	static {
		viewIdIndex = new SparseIntArray();
		viewIdIndex.put(R.id.appBar, 5);
		viewIdIndex.put(R.id.rlContainerEarnedPoints, 6);
		viewIdIndex.put(R.id.ivToken, 7);
		viewIdIndex.put(R.id.button_area, 8);
	}
	public LoyaltyEarnPointsInfoBinding(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, viewIdIndex));
	}
	// Receives the views mapped once by the public constructor.
	private LoyaltyEarnPointsInfoBinding(DataBindingComponent component, View view, Object[] bindings) {
		// Three local fields are reserved for the LiveData registrations made in executeBindings.
		super(component, view, 3, (AppBarLayout) bindings[5], (FrameLayout) bindings[8], (FrameLayout) bindings[1], (AppCompatImageView) bindings[7], (ConstraintLayout) bindings[6], (Toolbar) bindings[2], (AppCompatTextView) bindings[3]);
		this.dirtyFlags = -1L;
		FrameLayout frameLayout = ((FrameLayout) actionView);
		frameLayout.setTag(null);
		ConstraintLayout constraintLayout = ((ConstraintLayout) bindings[0]);
		constraintLayout.setTag(null);
		MaterialButton materialButton = ((MaterialButton) bindings[4]);
		this.premiumButton = materialButton;
		materialButton.setTag(null);
		Toolbar toolbar = ((Toolbar) extraView);
		toolbar.setTag(null);
		AppCompatTextView appCompatTextView = ((AppCompatTextView) footerView);
		appCompatTextView.setTag(null);
		view.setTag(R.id.dataBinding, this);
		// The ids 2 and 1 given here match the premium and back cases of _internalCallbackOnClick.
		this.premiumClickListener = new ClickHandler(this, 2);
		this.backClickListener = new ClickHandler(this, 1);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 16 appears in every mask executeBindings tests, so it alone forces a full
			// rebind.
			this.dirtyFlags = 16L;
		}
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags == 0) return false;
			else return true;
		}
	}
	@Override
	public boolean setVariable(int variableId, Object variableObject) {
		boolean setVariable = true;
		// Id 51 takes the screen's fragment and stores it in viewModel. The cast throws
		// ClassCastException for any other type, and other ids return false.
		if (51 == variableId) {
			LoyaltyEarnPointsInfoFragment loyaltyEarnPointsInfoFragment;
			loyaltyEarnPointsInfoFragment = (LoyaltyEarnPointsInfoFragment) variableObject;
			this.viewModel = loyaltyEarnPointsInfoFragment;
			synchronized (this) {
				this.dirtyFlags = this.dirtyFlags | 8L;
			}
			notifyPropertyChanged(51);
			requestRebind();
		} else {
			setVariable = false;
		}
		return setVariable;
	}
	@Override
	public boolean onFieldChange(int fieldId, Object object, int fieldChangeId) {
		// Field ids match the updateLiveDataRegistration slots in executeBindings: 0 is the badge
		// count, 1 the progression and 2 the user.
		switch (fieldId) {
			case 0:
				return onChangeViewModelBadgeCount((androidx.lifecycle.MutableLiveData) object, fieldChangeId);
			case 1:
				return onChangeViewModelUserProgression((androidx.lifecycle.MutableLiveData) object, fieldChangeId);
			case 2:
				return onChangeUserLiveDataValue((LiveData<User>) object, fieldChangeId);
			default:
				return false;
		}
	}
	private boolean onChangeViewModelBadgeCount(androidx.lifecycle.MutableLiveData badgeCount, int changeId) {
		// Change id 0 means the LiveData value changed. Only then is the bit marked and true
		// returned, so a rebind follows.
		if (changeId == 0) {
			synchronized (this) {
				this.dirtyFlags = this.dirtyFlags | 1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelUserProgression(androidx.lifecycle.MutableLiveData progression, int changeId) {
		if (changeId == 0) {
			synchronized (this) {
				this.dirtyFlags = this.dirtyFlags | 2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeUserLiveDataValue(LiveData<User> userLiveDataValue, int changeId) {
		if (changeId == 0) {
			synchronized (this) {
				this.dirtyFlags = this.dirtyFlags | 4L;
			}
			return true;
		}
		return false;
	}
	@Override
	public final void _internalCallbackOnClick(int viewId, View view) {
		// Case 1 goes back; nothing happens if the fragment is unset or has no activity.
		switch (viewId) {
			case 1:
				LoyaltyEarnPointsInfoFragment loyaltyEarnPointsInfoFragment;
				loyaltyEarnPointsInfoFragment = (LoyaltyEarnPointsInfoFragment) viewModel;
				boolean loyaltyEarnPointsInfoFragmentNonNull;
				loyaltyEarnPointsInfoFragmentNonNull = loyaltyEarnPointsInfoFragment != null;
				if (loyaltyEarnPointsInfoFragmentNonNull) {
					Fragment fragment = (Fragment) loyaltyEarnPointsInfoFragment;
					ComponentActivity activity = fragment.getActivity();
					boolean activityNonNull;
					activityNonNull = activity != null;
					if (activityNonNull) {
						activity.onBackPressed();
					}
				}
				break;
			case 2:
				LoyaltyEarnPointsInfoFragment loyaltyEarnPointsInfoFragment2;
				loyaltyEarnPointsInfoFragment2 = (LoyaltyEarnPointsInfoFragment) viewModel;
				boolean loyaltyEarnPointsInfoFragmentNonNull2;
				loyaltyEarnPointsInfoFragmentNonNull2 = loyaltyEarnPointsInfoFragment2 != null;
				if (loyaltyEarnPointsInfoFragmentNonNull2) {
					// The Intrinsics checks throw NullPointerException if a value is null, and
					// findNavController throws if the fragment has no NavController.
					Intrinsics.checkNotNullParameter(loyaltyEarnPointsInfoFragment2, "$this$findNavController");
					NavController navController;
					navController = NavHostFragment.findNavController((Fragment) loyaltyEarnPointsInfoFragment2);
					Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
					SubscriptionSourceView premiumPath;
					premiumPath = SubscriptionSourceView.NO_ARGUMENT;
					Intrinsics.checkNotNullParameter(premiumPath, "premiumPath");
					ActionGlobalGoPremium globalGoPremium;
					globalGoPremium = new ActionGlobalGoPremium(premiumPath);
					// Opens the premium destination with the NO_ARGUMENT source and no navigation
					// options.
					NavigationUtils.navigateTo(navController, globalGoPremium, null);
				}
				break;
		}
	}
	@Override
	public void executeBindings() {
		int badgeCountVC;
		String stringValueOfInt;
		boolean userLiveDataValueGoldMember;
		long l = 0L;
		synchronized (this) {
			l = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		LoyaltyEarnPointsInfoFragment loyaltyEarnPointsInfoFragment = (LoyaltyEarnPointsInfoFragment) viewModel;
		boolean booleanValueIsGoldMember = false;
		// 27 is bits 1, 2, 8 and 16, every bit that feeds the padding or the points text; 25 and
		// 26 then split it. Example: a badge change gives l = 1. 1 & 25 rereads the count, while 1
		// & 26 is zero, so stringValueOfInt stays null, but the text is never set because it is
		// written only when l & 26 is nonzero.
		if ((l & 27) != 0) {
			if ((l & 25) != 0) {
				LiveData<Integer> badgeCountVC2;
				if (loyaltyEarnPointsInfoFragment != null)
					badgeCountVC2 = loyaltyEarnPointsInfoFragment.badgeCount;
				else badgeCountVC2 = null;
				// Registering on each pass keeps the observer on the current fragment's badge
				// LiveData; its changes come back through field id 0.
				updateLiveDataRegistration(0, badgeCountVC2);
				Integer badgeCountItemIntValue;
				if (badgeCountVC2 != null)
					badgeCountItemIntValue = (Integer) badgeCountVC2.getValue();
				else
					badgeCountItemIntValue = null;
				// A missing fragment, LiveData or value gives a padding of 0.
				badgeCountVC = ViewDataBinding.safeUnbox(badgeCountItemIntValue);
			} else badgeCountVC = 0;
			if ((l & 26) != 0) {
				GwenViewModel gwenViewModel;
				if (loyaltyEarnPointsInfoFragment != null)
					gwenViewModel = (GwenViewModel) loyaltyEarnPointsInfoFragment.viewModel.getValue();
				else gwenViewModel = null;
				LiveData<GwenUserProgression> progressionLiveData;
				if (gwenViewModel != null)
					progressionLiveData = gwenViewModel.progression;
				else progressionLiveData = null;
				updateLiveDataRegistration(1, progressionLiveData);
				GwenUserProgression userProgressionProgressionLiveDataValue;
				if (progressionLiveData != null)
					userProgressionProgressionLiveDataValue = (GwenUserProgression) progressionLiveData.getValue();
				else
					userProgressionProgressionLiveDataValue = null;
				// A missing progression shows "0"; otherwise the total is shown as a decimal, so
				// 120 points gives "120".
				stringValueOfInt = String.valueOf(userProgressionProgressionLiveDataValue != null ? userProgressionProgressionLiveDataValue.getTotalPoints() : 0);
			} else stringValueOfInt = null;
		} else {
			stringValueOfInt = null;
			badgeCountVC = 0;
		}
		// 20 is bits 4 and 16. The user comes from the CurrentUser singleton, not the fragment, so
		// setting the fragment (bit 8) does not reread it.
		if ((l & 20) != 0) {
			LiveData<User> userLiveData;
			userLiveData = CurrentUser.INSTANCE.getUserLiveData();
			updateLiveDataRegistration(2, userLiveData);
			User user = null;
			if (userLiveData != null)
				user = (User) userLiveData.getValue();
			// A missing user counts as not a gold member.
			if (user != null)
				booleanValueIsGoldMember = user.isGoldMember();
			userLiveDataValueGoldMember = booleanValueIsGoldMember;
		} else userLiveDataValueGoldMember = false;
		if ((l & 25) != 0)
			androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop((FrameLayout) actionView, badgeCountVC);
		if ((l & 20) != 0)
			ViewBindingsKt.setGone(premiumButton, userLiveDataValueGoldMember);
		// Listeners and the toolbar tint are set only on a full rebind, since they depend on no
		// variable or LiveData.
		if ((l & 16) != 0) {
			premiumButton.setOnClickListener(premiumClickListener);
			Toolbar view = (Toolbar) extraView;
			Toolbar toolbarExtraView = view;
			int intDefaultColor = ViewDataBinding.getColorFromResource(view, R.color.navigation_button_tint);
			ViewBindingsKt.setNavigationIconTint(toolbarExtraView, intDefaultColor);
			ViewBindingsKt.setNavigationClickListener((Toolbar) extraView, backClickListener);
		}
		if ((l & 26) != 0)
			TextViewBindingAdapter.setText((AppCompatTextView) footerView, stringValueOfInt);
	}
}
