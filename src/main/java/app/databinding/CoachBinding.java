/*
 * Binds an app-bar screen that includes an item_coach_view layout and a view whose visibility
 * follows the selected tab. The coach variable is pushed down to the included CoachBinding2, and
 * tab 0 shows the extra view with an animated visibility change. Full invalidation,
 * pending-binding checks and the lifecycle owner are all forwarded to the included binding.
 * executeBindings ends by running that binding's own pending work, so both update in the same
 * pass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.team.Coach;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class CoachBinding extends app.databinding.AppBarBinding {

    /**
     * The include at slot 2 sits inside the view at slot 0, so mapBindings builds a CoachBinding2
     * there instead of returning a plain view.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new java.lang.String[] {"item_coach_view"}
            , new int[] {2}
            , new int[] {R.layout.item_coach_view});
    }
    public final app.databinding.CoachBinding2 coachView;
    // The coach, old-version flag and tab variables; the base keeps none of them.
    public Object coach;
    public Object hasOldVersion;
    public Object tab;
    public final View mboundView1;

    public CoachBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private CoachBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 4);
        this.coachView = (app.databinding.CoachBinding2) bindings[2];
        // Registering the included binding as contained lets its rebinds follow this binding.
        setContainedBinding(this.coachView);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Masks 0x9 and 0xc both contain it, so a refresh
                // pushes the coach and recomputes visibility.
                mDirtyFlags = 0x8L;
        }
        coachView.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout counts as pending for this binding too.
        if (coachView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        coachView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            this.coach = (Coach) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(22);
            super.requestRebind();
        }
        else if (68 == variableId) {
            // The old-version value is only stored. No dirty bit is set, no rebind is requested,
            // and executeBindings does not read it.
            this.hasOldVersion = (java.lang.Integer) variable;
        }
        else if (158 == variableId) {
            this.tab = (java.lang.Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(158);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Coach coach = (Coach) this.coach;
        java.lang.Integer tab = (java.lang.Integer) this.tab;
        // tab == 0
        boolean tabBoolean = false;
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null tab into 0, so with no tab set the view counts as being on
            // the first tab; tab 2, for example, gives false.
            tabBoolean = ViewDataBinding.safeUnbox(tab) == 0;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.coachView.setCoach(coach);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingsKt.setVisibilityAnimated(this.mboundView1, tabBoolean, false);
        }
        // Runs the included binding's pending work now, after its coach was set above, rather than
        // on its own later frame.
        executeBindingsOn(this.coachView);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coach
        flag 2 (0x4L): tab
        flag 3 (0x8L): null
    flag mapping end*/
}
