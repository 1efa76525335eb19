/*
 * Binds a screen that tells the user to watch on a computer: a toolbar whose navigation icon is
 * tinted and leads back, and a button that navigates up. The fragment variable sets bit 1 and
 * invalidateAll sets the full-refresh bit 2. executeBindings works only on a full refresh, since
 * both click actions read the fragment when the click happens, and no LiveData is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import app.callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.ui.fragment.WatchOnComputerFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class WatchOnComputerBinding3
extends WatchOnComputerBinding
implements ClickHandler.Listener {
    /**
     * Maps views that have no binding expressions to slots 3 to 10 for mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final MaterialButton mboundView2;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback11;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.icon_computer, 4);
        sViewsWithIds.put(R.id.left_guide, 5);
        sViewsWithIds.put(R.id.right_guilde, 6);
        sViewsWithIds.put(R.id.bottom_guide, 7);
        sViewsWithIds.put(R.id.top_guide, 8);
        sViewsWithIds.put(R.id.text1, 9);
        sViewsWithIds.put(com.facebook.stetho.R.id.text2, 10);
    }

    public WatchOnComputerBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    /**
     * No observed fields are declared. Slot 0 is the root LinearLayout, slot 1 the toolbar and
     * slot 2 the button kept as mboundView2, while mCallback11 carries id 1 and mCallback10 id 2
     * for _internalCallbackOnClick.
     */
    private WatchOnComputerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout)bindings[3], (Guideline)bindings[7], (AppCompatImageView)bindings[4], (Guideline)bindings[5], (Guideline)bindings[6], (TextView)bindings[9], (TextView)bindings[10], (Toolbar)bindings[1], (Guideline)bindings[8]);
        ((LinearLayout)bindings[0]).setTag(null);
        this.mboundView2 = (MaterialButton)bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback11 = new ClickHandler(this, 1);
        this.mCallback10 = new ClickHandler(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit executeBindings checks, so only a full invalidation runs its setup
            // again.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        if (51 == variableId) {
            // Stored for click handling; the rebind it requests finds no bit-1 work in
            // executeBindings.
            this.mFragment = (WatchOnComputerFragment)object;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(51);
            this.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((l & 2L) != 0L) {
            // The button gets callback id 2 and the toolbar navigation gets id 1; the tint color
            // is resolved through the toolbar.
            this.mboundView2.setOnClickListener(this.mCallback10);
            ViewBindingsKt.setNavigationClickListener(this.toolbar, this.mCallback11);
            ViewBindingsKt.setNavigationIconTint(this.toolbar, ViewDataBinding.getColorFromResource(this.toolbar, R.color.navigation_button_tint));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        // Id 2 (the button) navigates up through the fragment's NavController, and id 1 (toolbar
        // navigation) calls onBackPressed on the fragment's activity. Either does nothing while
        // the fragment is unset, and id 1 also does nothing when the fragment has no activity.
        if (callbackId != 1) {
            if (callbackId != 2) return;
            WatchOnComputerFragment watchOnComputerFragment2 = this.mFragment;
            boolean bl = watchOnComputerFragment2 != null;
            if (!bl) return;
            NavController navController = NavHostFragment.findNavController(watchOnComputerFragment2);
            navController.navigateUp();
            return;
        }
        WatchOnComputerFragment watchOnComputerFragment3 = this.mFragment;
        boolean bl = watchOnComputerFragment3 != null;
        if (!bl) return;
        FragmentActivity fragmentActivity = watchOnComputerFragment3.getActivity();
        boolean bl2 = fragmentActivity != null;
        if (!bl2) return;
        fragmentActivity.onBackPressed();
    }
}
