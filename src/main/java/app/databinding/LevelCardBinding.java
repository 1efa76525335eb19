/*
 * Binds a level card for the current user: setters store a Level and two click callbacks, set bits
 * in dirtyFlags and request a rebind, and executeBindings copies and clears those bits to choose
 * which views to refresh. It shows level progress, XP and the gamification multiplier and
 * percentage, loads the favorite player's image, and, depending on whether the user's status is
 * onboarding, shows either the main container or an included no-level layout. Clicks route through
 * _internalCallbackOnClick to the stored callbacks, and the included binding shares the lifecycle
 * owner and is rebound at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import actions.NoArgCallback;
import callback.ClickHandler;
import de.hdodenhof.circleimageview.CircleImageView;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.gwen.model.Level;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.response.UserGamificationInfo;
import se.velrivik.pitch.model.entities.response.UserStatus;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class LevelCardBinding extends LevelBinding implements ClickHandler.Listener {
	// The retry and back action variables.
	public NoArgCallback onRetryAction;
	public NoArgCallback onBackAction;

	public static final ViewDataBinding.IncludedLayouts INCLUDES;
	public static final SparseIntArray VIEWS_WITH_IDS;
	/**
	 * Bits: 1 included avatar binding changed, 2 user LiveData changed, 4 back callback set, 8
	 * level set, 16 retry callback set, 32 full rebind; the constructor's invalidateAll replaces
	 * the initial -1 with 32.
	 */
	public long dirtyFlags = -1L;
	public final ConstraintLayout containerLayout;
	public final RelativeLayout backButton;
	public final View.OnClickListener onPrimaryClick;
	public final View.OnClickListener onSecondaryClick;

	static {
		INCLUDES = new ViewDataBinding.IncludedLayouts(16);
		// The root, slot 0, hosts one included layout whose binding is placed in slot 12 of the
		// 16-slot bindings array.
		INCLUDES.setIncludes(0, new String[]{"include_level_layout_no_level"}, new int[]{12}, new int[]{R.layout.include_level_layout_no_level});
		VIEWS_WITH_IDS = new SparseIntArray();
		// Views that only need an id, not a binding expression, are mapped into slots 13 to 15.
		VIEWS_WITH_IDS.put(R.id.tvTitlePoints, 13);
		VIEWS_WITH_IDS.put(R.id.ivCoinIcon, 14);
		VIEWS_WITH_IDS.put(R.id.multiplierBarrier, 15);
	}

	public LevelCardBinding(DataBindingComponent dataBindingComponent, View view) {
		this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 16, INCLUDES, VIEWS_WITH_IDS));
	}

	private LevelCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
		// The 2 given to super is the local field count: the avatar binding (field 0) and the
		// current user LiveData (field 1), matching onFieldChange.
		super(dataBindingComponent, view, 2, (AvatarBinding) objArr[12], (CircleImageView) objArr[10], (AppCompatImageView) objArr[14], (AppCompatTextView) objArr[6], (AppCompatImageView) objArr[5], (Barrier) objArr[15], (ProgressBar) objArr[7], (AppCompatTextView) objArr[11], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[8], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[13], (AppCompatTextView) objArr[2]);
		if (headerBinding != null) {
			setContainedBinding(headerBinding);
		}
		this.avatarImage.setTag(null);
		this.titleText.setTag(null);
		this.iconImage.setTag(null);
		((FrameLayout) objArr[0]).setTag(null);
		this.containerLayout = (ConstraintLayout) objArr[1];
		this.containerLayout.setTag(null);
		this.backButton = (RelativeLayout) objArr[9];
		this.backButton.setTag(null);
		this.progressBar.setTag(null);
		this.nameText.setTag(null);
		this.ratingText.setTag(null);
		this.positionText.setTag(null);
		this.subtitleText.setTag(null);
		this.countText.setTag(null);
		view.setTag(R.id.dataBinding, this);
		// Ids 1 and 2 are the values _internalCallbackOnClick branches on: 1 runs onRetryAction
		// and 2 runs onBackAction.
		this.onPrimaryClick = new ClickHandler(this, 1);
		this.onSecondaryClick = new ClickHandler(this, 2);
		invalidateAll();
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The included layout gets the same owner so its LiveData is observed on the same
		// lifecycle as this one.
		headerBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int i, Object obj) {
		// Variable id 129 sets the back callback, 31 the level and 116 the retry callback; any
		// other id returns false.
		if (129 == i) {
			setAwayClub((NoArgCallback) obj);
		} else if (31 == i) {
			setLevel((Level) obj);
		} else if (116 != i) {
			return false;
		} else {
			setHomeClub((NoArgCallback) obj);
		}
		return true;
	}

	@Override
	public void setLevel(Level level) {
		this.level = level;
		// Synchronized because executeBindings copies and clears dirtyFlags under the same lock,
		// so a bit set during a pass survives for the next one.
		synchronized (this) {
			this.dirtyFlags |= 8;
		}
		notifyPropertyChanged(31);
		requestRebind();
	}

	@Override
	public void setHomeClub(NoArgCallback noArgCallback) {
		// onRetryAction is used both by click id 1 and, through setViewModel, by the included
		// no-level layout.
		this.onRetryAction = noArgCallback;
		synchronized (this) {
			this.dirtyFlags |= 16;
		}
		notifyPropertyChanged(116);
		requestRebind();
	}

	@Override
	public void setAwayClub(NoArgCallback noArgCallback) {
		// Bit 4 is in none of the masks executeBindings checks; onBackAction is read only when
		// click id 2 fires.
		this.onBackAction = noArgCallback;
		synchronized (this) {
			this.dirtyFlags |= 4;
		}
		notifyPropertyChanged(129);
		requestRebind();
	}

	@Override
	public final void _internalCallbackOnClick(int i, View view) {
		if (i != 1) {
			if (i == 2) {
				NoArgCallback noArgCallback = this.onBackAction;
				boolean z = noArgCallback != null;
				if (z) {
					noArgCallback.run();
				}
			}
		} else {
			NoArgCallback noArgCallback2 = this.onRetryAction;
			boolean z2 = noArgCallback2 != null;
			if (z2) {
				noArgCallback2.run();
			}
		}
	}

	@Override
	public void executeBindings() {
		long j;
		synchronized (this) {
			j = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		Level level = this.level;
		NoArgCallback noArgCallback = this.onRetryAction;
		String imageUrl = (j & 32) != 0 ? CurrentUser.getUser().getFavoritePlayerImageUrl() : null;
		// Mask 40 is the level bit 8 or the full-rebind bit 32; a null level yields zero XP, zero
		// progress and no gamification info.
		long levelFlags = j & 40;
		boolean noGamificationInfo;
		int percentage;
		String percentageText;
		int levelProgressPercent;
		String xpText;
		boolean multiplierGone;
		String multiplierLabel;
		if (levelFlags != 0) {
			int xpGainedAllTime;
			UserGamificationInfo userGamificationInfo;
			if (level != null) {
				xpGainedAllTime = level.getXpGainedAllTime();
				levelProgressPercent = level.getLevelProgressPercent();
				userGamificationInfo = level.getUserGamificationInfo();
			} else {
				xpGainedAllTime = 0;
				levelProgressPercent = 0;
				userGamificationInfo = null;
			}
			xpText = String.valueOf(xpGainedAllTime);
			noGamificationInfo = userGamificationInfo == null;
			// Bits above the six dirty bits are set only in the local copy to record the branch
			// taken; 64 and 1024 mean info is present and gate the multiplier and percentage
			// checks below.
			if (levelFlags != 0) {
				if (noGamificationInfo) {
					j = j | 128 | 2048;
				} else {
					j = j | 64 | 1024;
				}
			}
			if (userGamificationInfo != null) {
				multiplierLabel = userGamificationInfo.getMultiplierLabel();
				percentage = userGamificationInfo.getPercentage();
			} else {
				multiplierLabel = null;
				percentage = 0;
			}
			multiplierGone = multiplierLabel == null;
			percentageText = this.nameText.getResources().getString(R.string.message_points_percentage, Integer.valueOf(percentage));
		} else {
			percentageText = null;
			xpText = null;
			levelProgressPercent = 0;
			multiplierGone = false;
			multiplierLabel = null;
			percentage = 0;
			noGamificationInfo = false;
		}
		long userFlags = j & 34;
		int noLevelVisibility;
		int containerVisibility;
		if (userFlags != 0) {
			LiveData<User> userLiveData = CurrentUser.INSTANCE.getUserLiveData();
			// Registering the LiveData as local field 1 makes a later value change call
			// onFieldChange, which sets bit 2 and triggers another pass.
			updateLiveDataRegistration(1, userLiveData);
			User value = userLiveData != null ? userLiveData.getValue() : null;
			UserStatus status = value != null ? value.getStatus() : null;
			UserStatus onboardingStatus = UserStatus.ONBOARDING;
			// A null user or status counts as not onboarding; visibility 0 is View.VISIBLE and 8
			// is View.GONE, so exactly one of the container and the no-level layout shows.
			boolean notOnboarding = status != onboardingStatus;
			boolean isOnboarding = status == onboardingStatus;
			if (userFlags != 0) {
				j |= notOnboarding ? 8192 : 4096;
			}
			if ((j & 34) != 0) {
				j |= isOnboarding ? 512 : 256;
			}
			containerVisibility = notOnboarding ? 0 : 8;
			noLevelVisibility = isOnboarding ? 0 : 8;
		} else {
			containerVisibility = 0;
			noLevelVisibility = 0;
		}
		boolean retryFlags = (j & 48) != 0;
		// Example: info present with a multiplier label and percentage 0 sets 64 and 1024, so both
		// flags are true and the icon and back button are hidden; with no info both are hidden as
		// well.
		boolean hasMultiplier = (j & 64) != 0 && multiplierLabel != null;
		boolean noPercentage = (j & 1024) != 0 && percentage == 0;
		boolean levelChanged = (j & 40) != 0;
		boolean iconGone;
		boolean percentageGone;
		if (levelChanged) {
			iconGone = noGamificationInfo ? true : hasMultiplier;
			percentageGone = noGamificationInfo ? true : noPercentage;
		} else {
			iconGone = false;
			percentageGone = false;
		}
		if ((j & 34) != 0) {
			this.headerBinding.getRoot().setVisibility(noLevelVisibility);
			this.containerLayout.setVisibility(containerVisibility);
		}
		if (retryFlags) {
			this.headerBinding.setViewModel(noArgCallback);
		}
		if ((j & 32) != 0) {
			ImageView avatarImage = this.avatarImage;
			ViewBindingsKt.loadImage(avatarImage, imageUrl, AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.chat_opponent_placeholder), AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.chat_opponent_placeholder), null, null);
			// Listeners are attached only on a full rebind; they read the callbacks at click time,
			// so later setters need no reattachment.
			this.iconImage.setOnClickListener(this.onSecondaryClick);
			this.countText.setOnClickListener(this.onPrimaryClick);
		}
		if (levelChanged) {
			ViewBindingsKt.setGone(this.titleText, multiplierGone);
			TextViewBindingAdapter.setText(this.titleText, multiplierLabel);
			ViewBindingsKt.setGone(this.iconImage, iconGone);
			ViewBindingsKt.setGone(this.backButton, percentageGone);
			this.progressBar.setProgress(levelProgressPercent);
			TextViewBindingAdapter.setText(this.nameText, percentageText);
			ViewBindingsKt.setLevelText(this.ratingText, level);
			TextView view = this.positionText;
			Intrinsics.checkNotNullParameter(view, "<this>");
			// With a null level the position text keeps what it showed before.
			if (level != null) {
				// Example: level 7 with a five-entry levels array uses the last name, and level -1
				// uses the first.
				int currentLevel = level.getCurrentLevel();
				String[] stringArray = view.getResources().getStringArray(R.array.levels);
				Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.levels)");
				// Out-of-range levels fall back to the first or last level name
				String levelName = currentLevel >= 0 && currentLevel < stringArray.length ? stringArray[currentLevel]
						: currentLevel < 0 ? ArraysKt.first(stringArray) : ArraysKt.last(stringArray);
				view.setText(view.getResources()
						.getString(R.string.level_left_to, Integer.valueOf(level.getXpRemainingOnCurrentLevel()), levelName));
			}
			ViewBindingsKt.setLevelText(this.subtitleText, level);
			// subtitleText first gets the level text and is then overwritten with the XP count in
			// the same pass.
			TextViewBindingAdapter.setText(this.subtitleText, xpText);
		}
		executeBindingsOn(this.headerBinding);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included layout counts too, even when this binding's own flags are
		// clear.
		return this.headerBinding.hasPendingBindings();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assignment, not OR: bit 32 belongs to masks 40, 34 and 48, so it alone refreshes
			// everything the other bits would.
			this.dirtyFlags = 32;
		}
		this.headerBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int i, Object obj, int i2) {
		// Only field id 0, a change of the whole observed object, marks a bit; other field ids
		// return false.
		if (i == 0) {
			return onChangeAvatarBinding((AvatarBinding) obj, i2);
		}
		if (i != 1) {
			return false;
		}
		return onChangeHeaderDataLiveData((LiveData) obj, i2);
	}

	private boolean onChangeAvatarBinding(AvatarBinding avatarBinding, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		return true;
	}

	private boolean onChangeHeaderDataLiveData(LiveData<User> liveData, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 2;
		}
		return true;
	}
}
