/*
 * Concrete data binding for the level-up card: it maps the inflated views into a slot array, takes
 * a LevelUpUpdate through setVariable or setLevelUpdate, and on rebind writes the level text, the
 * earned-XP text and whether the XP row is hidden. A dirty-flag long guarded by the object's lock
 * records what changed; setters set a bit and request a rebind, and executeBindings takes and
 * clears the flags before reading the update. Nothing is observed, so only setter calls or
 * invalidateAll cause work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import se.velrivik.pitch.gwen.model.Level;
import se.velrivik.pitch.gwen.model.socket.LevelUpdate;
import se.velrivik.pitch.gwen.model.socket.SLevelIncreasedUpdate;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class LevelUpBinding2 extends LevelUpBinding {

    /**
     * Slots 4 to 6 are filled by id lookup through this map; the views in slots 0 to 3 get their
     * tags cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    public final AppCompatTextView earnedXpText;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvNewLevelTitle, 4);
        sViewsWithIds.put(R.id.btnTellFriends, 5);
        sViewsWithIds.put(R.id.btnGotIt, 6);
    }

    public LevelUpBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7
                , null, sViewsWithIds));
    }

    private LevelUpBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[6]
            , (MaterialButton) bindings[5]
            , (LinearLayout) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[4]);
        // Overwritten by invalidateAll at the end of the constructor, which leaves only the
        // full-refresh bit 2 set.
        this.mDirtyFlags = -1;
        this.xpLayout.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.earnedXpText = (AppCompatTextView) bindings[3];
        this.earnedXpText.setTag(null);
        this.levelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 74 returns false, so the caller knows this layout has no such
        // variable.
        if (74 == variableId) {
            setLevelUpdate((LevelUpdate.LevelUpUpdate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLevelUpdate(LevelUpdate.LevelUpUpdate levelUpdate) {
        this.levelUpdate = levelUpdate;
        synchronized (this) {
            // The lock is needed because executeBindings reads and clears the same field.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SLevelIncreasedUpdate envTextviewVisibilityScheckLevelUpDatalevelIncreasedUpdate = null;
        String earnedXp = null;
        boolean earnedXpMissing = false;
        Level textLevelDescriptionEnvLevelLevel = null;

        LevelUpdate.LevelUpUpdate levelUpdate = this.levelUpdate;

        // Mask 3 covers the levelUpdate bit 1 and the full-refresh bit 2, so a full refresh also
        // recomputes from the current levelUpdate.
        if ((dirtyFlags & 3L) != 0) {


                if (levelUpdate != null) {
                    // read levelUpdate.levelIncreasedUpdate
                    envTextviewVisibilityScheckLevelUpDatalevelIncreasedUpdate = levelUpdate.getLevelIncreasedUpdate();
                    // read levelUpdate.level
                    textLevelDescriptionEnvLevelLevel = levelUpdate.getLevel();
                }


                if (envTextviewVisibilityScheckLevelUpDatalevelIncreasedUpdate != null) {
                    // read levelUpdate.levelIncreasedUpdate.earnedXp
                    earnedXp = envTextviewVisibilityScheckLevelUpDatalevelIncreasedUpdate.getEarnedXp();
                }


                // A null update or null levelIncreasedUpdate leaves earnedXp null, so the XP row
                // is hidden and its text set to null; an earnedXp of "50" shows the row.
                earnedXpMissing = earnedXp == null;
        }
        if ((dirtyFlags & 3L) != 0) {
            ViewBindingsKt.setGone(this.xpLayout,
                    earnedXpMissing);
            TextViewBindingAdapter.setText(this.earnedXpText,
                    earnedXp);
            ViewBindingsKt.setLevelText(this.levelText,
                    textLevelDescriptionEnvLevelLevel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2 rather than adding it; since executeBindings tests mask 3, pending
            // bit-1 work is still covered.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The local field count is 0, so no observable is registered and there is nothing to react
        // to.
        return false;
    }
}
