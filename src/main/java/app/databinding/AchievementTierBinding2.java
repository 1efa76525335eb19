/*
 * Fills an achievement tier-completed card from one TierCompletedUpdate. The badge icon and tier
 * title come from the achievement's latest completed tier, and the earned-XP text comes from the
 * nested SAchTierCompletedUpdate. setTierCompleted (or setVariable) stores the update and marks
 * dirty bit 0x1, while invalidateAll marks bit 0x2; both request a rebind. executeBindings later
 * takes and clears those bits under the object lock and writes the views only when either bit was
 * set. A null at any level of the chain yields null icon and text values rather than an exception.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.adapters.TextBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import se.velrivik.pitch.gwen.model.Achievement;
import se.velrivik.pitch.gwen.model.Tier;
import se.velrivik.pitch.gwen.model.socket.AchievementUpdate;
import se.velrivik.pitch.gwen.model.socket.SAchTierCompletedUpdate;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class AchievementTierBinding2 extends AchievementTierBinding {

    /**
     * Views that have ids but no binding expressions, placed in slots 5–7 of the eight-entry
     * bindings array; slots 0–4 are the tagged views whose tags the constructor resets.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, so the binding already counts as pending before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public final AppCompatTextView mboundView4;

    static {
        sViewsWithIds.put(R.id.tvBadgeTitle, 5);
        sViewsWithIds.put(R.id.btnTellFriends, 6);
        sViewsWithIds.put(R.id.btnGotIt, 7);
    }

    public AchievementTierBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an eight-entry array indexed by binding slot, and the private
        // constructor then casts each slot to the view type it expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // The views are mapped before the super constructor needs them
    private AchievementTierBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (MaterialButton) bindings[7]
        , (MaterialButton) bindings[6]
        , (AppCompatImageView) bindings[1]
        , (LinearLayout) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[5]
        );
        // The layout tags only served mapBindings in locating these views, so they are reset to
        // null once the views are held in fields.
        this.iconView.setTag(null);
        this.container.setTag(null);
            ((MaterialCardView) bindings[0]).setTag(null);
            this.mboundView4 = (AppCompatTextView) bindings[4];
            this.mboundView4.setTag(null);
            this.titleView.setTag(null);
        // Tagging the root under R.id.dataBinding lets this binding be retrieved later from the
        // root view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind; no view is written until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 lies inside the 0x3 mask that executeBindings
                // tests, so on its own it forces every view to be rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Variable id 1 is the only id this layout accepts; any other id returns false and
            // leaves the binding unchanged.
            if (1 == variableId) {
                setTierCompleted((AchievementUpdate.TierCompletedUpdate) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setTierCompleted(AchievementUpdate.TierCompletedUpdate TierCompleted) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads the new update.
        this.tierCompleted = TierCompleted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers no observable fields (count 0), so there is never a field
        // change to handle here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during the pass sets fresh
            // bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AchievementUpdate.TierCompletedUpdate tierCompleted = this.tierCompleted;
        boolean earnedXpMissing = false;
        String tierCompletedEarnedXp = null;
        long tierCompletedDirtyFlags = dirtyFlags & 0x3L;
        String tierCompletedAchievementLatestCompletedTierTitle;
        String tierCompletedAchievementLatestCompletedTierIcon;

        if (tierCompletedDirtyFlags != 0) {
                Achievement achievement;
                SAchTierCompletedUpdate tierCompletedAchTierCompletedUpdate;
                // Each step falls back to null: a null update gives a null achievement, then a
                // null tier, and therefore a null icon and a null title.
                if (tierCompleted != null) {
                    achievement = tierCompleted.getAchievement();
                    tierCompletedAchTierCompletedUpdate = tierCompleted.getAchTierCompletedUpdate();
                } else {
                    achievement = null;
                    tierCompletedAchTierCompletedUpdate = null;
                }
                Tier achievementLatestCompletedTier;
                if (achievement != null) {
                    achievementLatestCompletedTier = achievement.getLatestCompletedTier();
                } else {
                    achievementLatestCompletedTier = null;
                }
                String earnedXp;
                if (tierCompletedAchTierCompletedUpdate != null) {
                    earnedXp = tierCompletedAchTierCompletedUpdate.getEarnedXp();
                } else {
                    earnedXp = null;
                }
                if (achievementLatestCompletedTier != null) {
                    tierCompletedAchievementLatestCompletedTierIcon = achievementLatestCompletedTier.getIcon();
                    tierCompletedAchievementLatestCompletedTierTitle = achievementLatestCompletedTier.getTitle();
                } else {
                    tierCompletedAchievementLatestCompletedTierIcon = null;
                    tierCompletedAchievementLatestCompletedTierTitle = null;
                }
                // Only the XP value decides the container flag: an earnedXp of "50" passes false
                // to setGone and shows "50", while a missing update or a missing XP passes true.
                if (earnedXp == null) {
                    earnedXpMissing = true;
                }
                tierCompletedEarnedXp = earnedXp;
        } else {
                tierCompletedAchievementLatestCompletedTierTitle = null;
                tierCompletedAchievementLatestCompletedTierIcon = null;
        }
        if (tierCompletedDirtyFlags != 0) {
                ImageView iconView = this.iconView;
                // The same ic_badge_placeholder drawable, resolved through AppCompatResources from
                // the icon view's context, is passed for both drawable arguments, and a null icon
                // string is handed to loadImageAny unchanged.
                ViewBindingsKt.loadImageAny(iconView, tierCompletedAchievementLatestCompletedTierIcon, AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_badge_placeholder), AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_badge_placeholder), null, null);
                ViewBindingsKt.setGone(this.container, earnedXpMissing);
                TextBindingAdapter.setText(this.mboundView4, tierCompletedEarnedXp);
                TextBindingAdapter.setText(this.titleView, tierCompletedAchievementLatestCompletedTierTitle);
        }
    }
}
