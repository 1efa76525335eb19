/*
 * Binds one Coach to a card layout. setCoach, or setVariable with id 22, stores the coach and
 * marks bit 0x1 dirty. executeBindings later copies the coach's full name, position and image
 * resource name into two text views and a shimmer avatar. invalidateAll marks bit 0x2, so the
 * first pass binds every view even before a coach is set. Dirty bits are read and cleared under
 * the object's lock. Nothing is observed, so only setter calls or invalidation start a new pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dd.ShadowLayout;

import io.intercom.android.R;

import se.velrivik.pitch.model.entities.team.Coach;
import se.velrivik.pitch.utils.ShimmerImageView;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class CoachItemBinding extends CoachBinding2 {

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    public final ShimmerImageView avatar;
    public long mDirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // mapBindings fills slot 4 of the five-element bindings array with the view whose id is
        // R.id.avatar; the other slots come from the layout's binding tags.
        VIEWS_WITH_IDS.put(R.id.avatar, 4);
    }

    public CoachItemBinding(@NonNull DataBindingComponent boundComponent, @NonNull View root) {
        this(boundComponent, root, ViewDataBinding.mapBindings(boundComponent, root, 5, (ViewDataBinding.IncludedLayouts) null, VIEWS_WITH_IDS));
    }

    private CoachItemBinding(@NonNull DataBindingComponent boundComponent, @NonNull View root, Object[] bindings) {
        // The 0 passed to the base is the number of observed fields; this binding registers none,
        // which is why onFieldChange always returns false.
        super(boundComponent, root, 0, (ShadowLayout) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        this.avatar = (ShimmerImageView) bindings[1];
        this.avatar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.playerName.setTag(null);
        this.playerRole.setTag(null);
        root.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Coach coach = this.coach;
        String imageRes = null;
        // Mask 3 covers both bit 0x1 from setCoach and bit 0x2 from invalidateAll. With a null
        // coach the three values stay null and null is still passed to all three views.
        long coachFlags = dirtyFlags & 3L;
        String position;
        String fullName;
        if (coachFlags != 0L && coach != null) {
            fullName = coach.getFullName();
            position = coach.getPosition();
            imageRes = coach.getImageRes();
        } else {
            fullName = null;
            position = null;
        }
        if (coachFlags != 0L) {
            ViewBindingsKt.setShimmerResourceByName(this.avatar, imageRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerName, fullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerRole, position);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 22 is accepted and any other id returns false; a value that is not a
        // Coach throws ClassCastException at the cast.
        if (22 != variableId) {
            return false;
        }
        setCoach((Coach) variable);
        return true;
    }

    @Override
    public void setCoach(@Nullable Coach Coach) {
        this.coach = Coach;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }
}
