/*
 * Fills one standings row from a table entry and four other variables. Each setter stores its
 * value, sets its own dirty bit and requests a rebind. executeBindings takes and clears the bits
 * under the lock and updates only the view groups whose inputs changed: the entry's texts and
 * style, the divider from position and count, and the games-back column from its flag. The row's
 * click listener is attached once, on full rebind, and reads the current callback and entry when
 * tapped.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.Locale;

import actions.ObjectCallback;
import se.velrivik.pitch.model.entities.team.basketball.BasketballTableEntry;
import se.velrivik.pitch.utils.ViewBindingsKt;

/**
 * Binding for item_basketball_table_entry, one row of a basketball standings table. Variables: 42
 * entry, 158 position, 68 item count, 60 showLastPlayed (shows the games-back column), 118 the
 * row click callback. The favourite team is shown in bold, and every row but the last has a
 * divider. Dirty bits: 0x1 entry, 0x2 position, 0x4 item count, 0x8 showLastPlayed, 0x10
 * callback, 0x20 full rebind.
 */
public class ItemBasketballTableEntryBindingImpl extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final AppCompatTextView rankText;
    @NonNull
    public final AppCompatImageView teamBadge;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView playedText;
    @NonNull
    public final AppCompatTextView wonText;
    @NonNull
    public final AppCompatTextView lostText;
    @NonNull
    public final AppCompatTextView percentageText;
    @NonNull
    public final AppCompatTextView gamesBackText;
    @NonNull
    public final AppCompatTextView pointsText;
    @NonNull
    public final View divider;

    @Nullable
    public BasketballTableEntry mEntry;
    @Nullable
    public Integer mPosition;
    @Nullable
    public Integer mItemCount;
    @Nullable
    public Boolean mShowLastPlayed;
    @Nullable
    public ObjectCallback<BasketballTableEntry> mOnClick;

    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * All bits are set at construction; invalidateAll in the constructor resets this to the
     * full-rebind bit 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBasketballTableEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven views: the root and ten children, indexed as the constructor below reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemBasketballTableEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each setTag(null) clears the tag mapBindings used to find that view.
        this.mboundView0.setTag(null);
        this.rankText = (AppCompatTextView) bindings[1];
        this.rankText.setTag(null);
        this.teamBadge = (AppCompatImageView) bindings[2];
        this.teamBadge.setTag(null);
        this.nameText = (AppCompatTextView) bindings[3];
        this.nameText.setTag(null);
        this.playedText = (AppCompatTextView) bindings[4];
        this.playedText.setTag(null);
        this.wonText = (AppCompatTextView) bindings[5];
        this.wonText.setTag(null);
        this.lostText = (AppCompatTextView) bindings[6];
        this.lostText.setTag(null);
        this.percentageText = (AppCompatTextView) bindings[7];
        this.percentageText.setTag(null);
        this.gamesBackText = (AppCompatTextView) bindings[8];
        this.gamesBackText.setTag(null);
        this.pointsText = (AppCompatTextView) bindings[9];
        this.pointsText.setTag(null);
        this.divider = (View) bindings[10];
        this.divider.setTag(null);
        setRootTag(root);
        // Source id 1 is the row.
        this.mCallback1 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _internalCallbackOnClick(1, view);
            }
        };
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x20, which every mask in executeBindings includes, so all
            // views are set again.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids are checked against the generated variable ids; an unknown id returns false, so the
        // caller knows the variable does not belong to this layout.
        if (42 == variableId) {
            setEntry((BasketballTableEntry) variable);
        } else if (158 == variableId) {
            setPosition((Integer) variable);
        } else if (68 == variableId) {
            setItemCount((Integer) variable);
        } else if (60 == variableId) {
            setShowLastPlayed((Boolean) variable);
        } else if (118 == variableId) {
            // The cast is unchecked, so the callback's element type is not verified when it is
            // set.
            setOnClick((ObjectCallback<BasketballTableEntry>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEntry(@Nullable BasketballTableEntry entry) {
        this.mEntry = entry;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    public void setItemCount(@Nullable Integer itemCount) {
        this.mItemCount = itemCount;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    public void setShowLastPlayed(@Nullable Boolean showLastPlayed) {
        this.mShowLastPlayed = showLastPlayed;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public void setOnClick(@Nullable ObjectCallback<BasketballTableEntry> onClick) {
        this.mOnClick = onClick;
        // Bit 0x10 appears in no mask of executeBindings: the listener reads mOnClick when tapped,
        // so a new callback needs no view update.
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding sets a bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        BasketballTableEntry entry = this.mEntry;
        String rank = null;
        String badgeUrl = null;
        String name = null;
        String played = null;
        String won = null;
        String lost = null;
        String percentage = null;
        String gamesBack = null;
        String points = null;
        // These defaults apply when the entry is null: every text becomes null, and the name and
        // points are drawn in normal weight.
        boolean favorite = false;

        // 0x21 is the entry bit plus the full-rebind bit.
        if ((dirtyFlags & 0x21L) != 0) {
            if (entry != null) {
                rank = String.valueOf(entry.getRank());
                badgeUrl = entry.getTeamBadgeUrl();
                name = entry.getContestantClubName();
                played = String.valueOf(entry.getMatchesPlayed());
                won = String.valueOf(entry.getMatchesWon());
                lost = String.valueOf(entry.getMatchesLost());
                // Formatted with the device locale, so the decimal separator follows it; for
                // example, 0.625 shows as 0.625 in English and as 0,625 where a comma is the
                // separator.
                percentage = String.format(Locale.getDefault(), "%.3f", entry.getWinPercentage());
                // One decimal place; for example, 2.5 games back shows as 2.5, and 0 shows as 0.0.
                gamesBack = String.format(Locale.getDefault(), "%.1f", entry.getGamesBack());
                points = String.valueOf(entry.getPoints());
                favorite = entry.getFavoriteTeam();
            }
        }
        // The last row has no divider; unknown positions keep it.
        boolean lastRow = false;
        // 0x26 covers position, item count and full rebind, since a change to either number can
        // change which row is last.
        if ((dirtyFlags & 0x26L) != 0) {
            // For example, position 9 with 10 items makes this the last row; position 3 of 10, or
            // a null position or count, does not.
            lastRow = mPosition != null && mItemCount != null
                    && safeUnbox(mPosition) == safeUnbox(mItemCount) - 1;
        }
        boolean showGamesBack = false;
        if ((dirtyFlags & 0x28L) != 0) {
            // safeUnbox turns a null flag into false, which hides the column until the flag is
            // set.
            showGamesBack = safeUnbox(mShowLastPlayed);
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on full rebind; the same listener serves every later entry and
            // callback.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.rankText, rank);
            // Reloaded whenever the entry changes, including with a null URL when there is no
            // entry.
            ViewBindingsKt.loadImage(this.teamBadge, badgeUrl, null, null, null, null);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.playedText, played);
            TextViewBindingAdapter.setText(this.wonText, won);
            TextViewBindingAdapter.setText(this.lostText, lost);
            TextViewBindingAdapter.setText(this.percentageText, percentage);
            TextViewBindingAdapter.setText(this.gamesBackText, gamesBack);
            TextViewBindingAdapter.setText(this.pointsText, points);
            // The favourite team's name and points are bold; the style is reset to normal for
            // other entries, so a row reused for another entry does not stay bold.
            int style = favorite ? Typeface.BOLD : Typeface.NORMAL;
            this.nameText.setTypeface(null, style);
            this.pointsText.setTypeface(null, style);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // GONE, not INVISIBLE, so the last row leaves no space for a divider.
            this.divider.setVisibility(lastRow ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // GONE when hidden, which frees the column's space in the row.
            this.gamesBackText.setVisibility(showGamesBack ? View.VISIBLE : View.GONE);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ObjectCallback<BasketballTableEntry> onClick = this.mOnClick;
        if (onClick != null) {
            // Passes the entry bound at tap time, which is null if none was set, so the callback
            // must allow null.
            onClick.accept(this.mEntry);
        }
    }
    /* flag mapping
        flag 0 (0x1L): entry
        flag 1 (0x2L): position
        flag 2 (0x4L): itemCount
        flag 3 (0x8L): showLastPlayed
        flag 4 (0x10L): onClick
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
