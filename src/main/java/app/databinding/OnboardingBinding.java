/*
 * Binds MainActivity's onboarding screen. Once the activity variable is set, the binding reads the
 * activity's onboarding view model, shows the current step's progress percentage on the circular
 * progress bar and passes the subtitle LiveData value to the avatar image loader. setActivity and
 * the two LiveData observers set bits in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and refreshes only the views whose bits are set,
 * re-registering LiveData slot 0 (step) and slot 1 (subtitle) on each matching pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import app.onboarding3.OnboardingViewModel;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.onboarding.OnboardingStep;
import se.velrivik.pitch.ui.activity.MainActivity;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class OnboardingBinding extends ActivityMainBinding  {

    // The avatar and progress views (slots 1 and 2) and the activity variable under the names
    // this binding reads; ActivityMainBinding, its base, does not keep them.
    public final CircleImageView avatarImage;
    public final CircularProgressBar progressBar;
    public MainActivity activity;

    // View ids mapped to their slots in the bindings array
    public static final SparseIntArray sViewsWithIds;

    // Bit 0: onboarding step, bit 1: subtitle, bit 2: activity, bit 3: invalidate all
    public long dirtyFlags = -1L;

    static {
        // Slots 0 to 2 are not in this map; mapBindings finds them by their binding tags, which
        // the constructor then clears.
        SparseIntArray sparseintarray = new SparseIntArray();
        sparseintarray.put(R.id.nav_host_fragment, 3);
        sparseintarray.put(R.id.chatBubble, 4);
        sparseintarray.put(R.id.chat_bubble_message, 5);
        sparseintarray.put(R.id.avatar_container, 6);
        sparseintarray.put(R.id.bottomNavigation, 7);
        sViewsWithIds = sparseintarray;
    }
    public OnboardingBinding(DataBindingComponent databindingcomponent, View view) {
        // Eight slots: the three tagged views plus the five ids above.
        this(databindingcomponent, view, ViewDataBinding.mapBindings(databindingcomponent, view, 8, null, sViewsWithIds));
    }

    private OnboardingBinding(DataBindingComponent databindingcomponent, View view, Object[] bindings) {
        // localFieldCount is 2, one slot per LiveData registration made in executeBindings.
        super(databindingcomponent, view, 2, (FrameLayout)bindings[6], (BottomNavigationView)bindings[7], (CircleImageView)bindings[1], (ConstraintLayout)bindings[4], (TextView)bindings[5], (CircularProgressBar)bindings[2], (FragmentContainerView)bindings[3], (ConstraintLayout)bindings[0]);
        this.avatarImage = (CircleImageView) bindings[1];
        this.progressBar = (CircularProgressBar) bindings[2];

        // The binding tags are cleared once mapping is done, and the root instead carries this
        // binding under R.id.dataBinding.
        avatarImage.setTag(null);
        progressBar.setTag(null);
        contentLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // invalidateAll replaces the -1 initial flags with the full-refresh bit 8 and schedules
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean flag = true;
        // 3 is the only variable id this binding accepts; any other id returns false so the caller
        // knows it was not handled.
        if(3 == i) {
            setActivity((MainActivity)obj);
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public void setActivity(@Nullable MainActivity mainactivity) {
        activity = mainactivity;
        synchronized(this) {
            // Only the activity bit is set, and executeBindings treats it as affecting both the
            // step and the subtitle.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        String subtitle;
        float progress;
        progress = 0.0F;
        synchronized(this) {
            // Snapshot and reset under the lock, so changes that arrive during the rebind set
            // fresh bits for the next pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        subtitle = null;
        MainActivity mainactivity = activity;
        if ((0xfL & flags) != 0L) {
            OnboardingViewModel onboardingviewmodel = null;
            if(mainactivity != null)
                onboardingviewmodel = mainactivity.getOnboardingViewModel();
            // 0xd selects the step, activity and full-refresh bits, so a step change alone (bit 1)
            // refreshes progress but not the subtitle.
            if ((0xdL & flags) != 0L) {
                LiveData<OnboardingStep> livedata = null;
                if(onboardingviewmodel != null)
                    livedata = onboardingviewmodel.getOnboardingStep();
                // When the activity or model is missing, null is registered, which drops any
                // earlier observer in slot 0; with no step value, progress stays 0.
                updateLiveDataRegistration(0, livedata);
                OnboardingStep onboardingstep = null;
                if(livedata != null)
                    onboardingstep = livedata.getValue();
                if(onboardingstep != null)
                    progress = onboardingstep.getProgressPercentage();
            }
            // 0xe selects the subtitle, activity and full-refresh bits; with no LiveData or no
            // value, subtitle stays null.
            if ((0xeL & flags) != 0L) {
                LiveData<String> subtitleData = null;
                if(onboardingviewmodel != null)
                    subtitleData = onboardingviewmodel.getSubtitle();
                updateLiveDataRegistration(1, subtitleData);
                if(subtitleData != null)
                    subtitle = subtitleData.getValue();
            }
        }
        // The subtitle string is the image source, and the same placeholder drawable is passed in
        // both drawable arguments.
        if ((0xeL & flags) != 0L)
            ViewBindingsKt.loadImage(avatarImage, subtitle, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.chat_opponent_placeholder), androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.chat_opponent_placeholder), null, null);
        if ((0xdL & flags) != 0L)
            progressBar.setProgress(progress);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, counts as pending.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j) {
        switch(i) {
            case 0:
                // Local field 0 is the step LiveData and 1 the subtitle LiveData, matching the
                // slots passed to updateLiveDataRegistration.
                return onChangeActivitySessionOnboardingStep((LiveData)obj, j);

            case 1:
                return onChangeActivitySessionSubtitle((LiveData)obj, j);
        }
        return false;
    }

    private boolean onChangeActivitySessionOnboardingStep(LiveData<OnboardingStep> livedata, int i) {
        // Only change id 0 marks bit 1; any other id returns false and leaves the flags alone.
        if ( i == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeActivitySessionSubtitle(LiveData<String> livedata, int i) {
        // Same rule for the subtitle, marking bit 2.
        if( i == 0) {
            synchronized(this) {
                dirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }
}
