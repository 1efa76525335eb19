/*
 * Binds a player list row to a Player. setPlayer stores the player and sets bit 1, and
 * invalidateAll sets bit 2. On either bit, executeBindings pushes the region flag, the photo, the
 * shirt number, the full name and the position label into the views. When there is no region flag
 * URL, cardLayout is hidden. photoView and shirtNumberText are captured in this class from slots 1
 * and 2, and the other views come through the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dd.ShadowLayout;

import io.intercom.android.R;

import adapters.TextBindingAdapter;
import se.velrivik.pitch.model.entities.response.Player;
import se.velrivik.pitch.model.entities.response.PlayerPosition;
import se.velrivik.pitch.model.entities.response.Region;
import se.velrivik.pitch.utils.ShimmerImageView;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class PlayerItemBindingImpl extends PlayerItemBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the player changed and bit 2 means a full rebind; the mask 3 in executeBindings
     * treats both the same.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ShimmerImageView photoView;
    @NonNull
    public final TextView shirtNumberText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.avatar, 7);
        sparseIntArray.put(se.velrivik.pitch.kbfc.R.id.barrier, 8);
    }

    public PlayerItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Nine slots: 0 to 6 come from tags and 7 to 8 come from sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, sViewsWithIds));
    }

    private PlayerItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // No observed fields, so only setPlayer and invalidateAll trigger rebinds.
        super(dataBindingComponent, view, 0, (ShadowLayout) bindings[7], (Barrier) bindings[8], (AppCompatImageView) bindings[4], (ShadowLayout) bindings[3], (TextView) bindings[5], (TextView) bindings[6]);
        this.avatarView.setTag(null);
        this.cardLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ShimmerImageView shimmerImageView = (ShimmerImageView) bindings[1];
        this.photoView = shimmerImageView;
        shimmerImageView.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.shirtNumberText = textView;
        textView.setTag(null);
        this.nameView.setTag(null);
        this.subtitleView.setTag(null);
        view.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i10, @Nullable Object obj) {
        boolean z10 = true;
        // Only variable id 154 is accepted, and it goes through setPlayer.
        if (154 != i10) {
            z10 = false;
        } else {
            setPlayer((Player) obj);
        }
        return z10;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i10, Object obj, int i11) {
        return false;
    }

    @Override
    public void setPlayer(@Nullable Player player) {
        this.player = player;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(154);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j10;
        CharSequence charSequence;
        boolean z10 = false;
        String str;
        String str2;
        String fullName;
        synchronized (this) {
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Player player = this.player;
        String str3 = null;
        // Nonzero on a player change or a full rebind; every view below is refreshed together.
        long j11 = j10 & 3;
        if (j11 != 0) {
            PlayerPosition position;
            int lineupShirtNumber;
            String photoThumbnailUrl;
            Region region;
            if (player != null) {
                position = player.getPosition();
                lineupShirtNumber = player.getLineupShirtNumber();
                photoThumbnailUrl = player.getPhotoThumbnailUrl();
                region = player.getRegion();
                fullName = player.getFullName();
            } else {
                position = null;
                photoThumbnailUrl = null;
                region = null;
                fullName = null;
                // A null player still shows text: the shirt number 0 becomes "0" through
                // String.valueOf.
                lineupShirtNumber = 0;
            }
            // The position label needs a Context, which is taken from the root view.
            charSequence = position != null ? position.getLabel(getRoot().getContext()) : null;
            str = String.valueOf(lineupShirtNumber);
            if (region != null) {
                str3 = region.getFlagThumbnailUrl();
            }
            // No region, or a region without a flag URL, sets z10, so cardLayout is gone.
            if (str3 == null) {
                z10 = true;
            }
            // str2 holds the flag url, str3 the player photo url
            str2 = str3;
            str3 = photoThumbnailUrl;
        } else {
            charSequence = null;
            str = null;
            fullName = null;
            str2 = null;
        }
        if (j11 != 0) {
            // avatarView receives the flag URL, and cardLayout is hidden whenever that URL is
            // null.
            ViewBindingsKt.loadImage(this.avatarView, str2, null, null, null, null);
            ViewBindingsKt.setGone(this.cardLayout, z10);
            this.photoView.setImageUrl(str3);
            TextBindingAdapter.setText(this.shirtNumberText, str);
            TextBindingAdapter.setText(this.nameView, fullName);
            TextBindingAdapter.setText(this.subtitleView, charSequence);
        }
    }
}
