/*
 * Binds the settings screen: the toolbar, a title showing the fragment's version text, a
 * RecyclerView fed by the fragment's settings LiveData, and an included item_setting binding that
 * shows the logout setting. setVariable stores the fragment, and onFieldChange records changes
 * from the LiveData and the child binding. executeBindings then applies only the outputs whose
 * dirty bits are set and flushes the child last. Bits are 1 for the child changing, 2 for the
 * settings LiveData, 4 for the fragment being set and 8 for a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import app.adapter.ItemBinding;
import bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.Setting;
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class SettingsBinding2 extends SettingsBinding implements ClickHandler.Listener {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        // Root layout index 0 includes item_setting, whose binding lands in mapped slot 4.
        INCLUDES.setIncludes(0, new String[]{"item_setting"}, new int[]{4}, new int[]{R.layout.item_setting});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The app bar has an id but no expression and is mapped to slot 5.
        VIEWS_WITH_IDS.put(R.id.appBar, 5);
    }

    public final RecyclerView settingsList;

    public final View.OnClickListener mCallback8;
    public long mDirtyFlags = -1;

    public SettingsBinding2(DataBindingComponent bindingComponent, View root) {
        // The six slots are 0 root, 1 toolbar, 2 settings list, 3 title, 4 included setting
        // binding and 5 app bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    // Receives the views mapped once by the public constructor.
    private SettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 means slot 0 watches the included binding and slot 1 watches
        // the settings LiveData.
        super(bindingComponent, root, 2, (AppBarLayout) bindings[5], (AbstractSettingBinding) bindings[4],
                (Toolbar) bindings[1], (TextView) bindings[3]);
        // Registers the included binding as a child, so its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.mContent);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.settingsList = (RecyclerView)bindings[2];
        this.settingsList.setTag(null);
        this.mToolbar.setTag(null);
        this.mTitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Navigation click handler, attached to the toolbar only in a pass with bit 8.
        this.mCallback8 = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData in the included layout follows the same lifecycle.
        this.mContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 51 is the fragment; any other id returns false.
        if (51 == variableId) {
            this.mFragment = (SettingsFragment)variable;
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            this.notifyPropertyChanged(51);
            this.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SettingsFragment mFragment = this.mFragment;
        boolean hasActivity = false;
        boolean hasFragment;
        if (mFragment != null) {
            hasFragment = true;
        } else {
            hasFragment = false;
        }

        if (hasFragment) {
            ComponentActivity activity = mFragment.getActivity();
            if (activity != null) {
                hasActivity = true;
            }

            if (hasActivity) {
                activity.onBackPressed();
            }
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SettingsFragment mFragment = this.mFragment;
        int hasFragment = 0;
        ItemBinding<Setting> settingItemBinding = null;
        List list;
        String text = null;
        Setting logoutSetting = null;
        // Mask 14 is bits 2, 4 and 8, so any of them rereads the list. Mask 12 limits the fragment
        // fields to a fragment change or a full invalidate.
        if ((14L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 12L) != 0L) {
                if (mFragment != null) {
                    hasFragment = 1;
                }

                if (hasFragment != 0) {
                    logoutSetting = mFragment.logoutSetting;
                    text = mFragment.version;
                }

                // Called with the fragment even when it is null.
                settingItemBinding = Setting.Companion.getBindingV2(mFragment);
            }

            LiveData liveData;
            if (mFragment != null) {
                liveData = mFragment.settingsLiveData;
            } else {
                liveData = null;
            }

            // Registering again on each pass moves the observer to the fragment's current
            // LiveData, or drops it when there is none. A later emission then sets bit 2 through
            // onFieldChange.
            this.updateLiveDataRegistration(1, liveData);
            if (liveData != null) {
                list = (List) liveData.getValue();
            } else {
                list = null;
            }
        } else {
            list = null;
        }

        // Example: a settings emission sets only bit 2, so 12 & 2 is 0. The title, logout row and
        // item binding keep their earlier values, while updateItems still runs.
        if ((dirtyFlags & 12L) != 0L) {

            this.mContent.setSetting(logoutSetting);
            ViewBindingsKt.bindRecyclerItems(this.settingsList, settingItemBinding);
            TextBindingAdapter.setText(this.mTitleView, text);
        }

        // One-time view setup on a full invalidate. Nested scrolling is switched off only on API
        // 21 and up, where View has that method.
        if ((dirtyFlags & 8L) != 0L) {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.settingsList.setNestedScrollingEnabled(false);
            }

            this.settingsList.setHasFixedSize(false);
            Toolbar toolbar = this.mToolbar;
            ViewBindingsKt.setNavigationIconTint(toolbar, ViewDataBinding.getColorFromResource(toolbar, R.color.toolbar_title));
            ViewBindingsKt.setNavigationClickListener(this.mToolbar, this.mCallback8);
        }

        if ((dirtyFlags & 14L) != 0L) {
            ViewBindingsKt.updateItems(this.settingsList, list, false, false);
        }

        // The included binding is flushed last, so it applies the setting given to it above in the
        // same pass.
        executeBindingsOn(this.mContent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included binding counts as pending for this binding.
        if (this.mContent.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        // The child is invalidated too, so both layouts rebind fully on the next pass.
        this.mContent.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 marks a change: slot 0 sets bit 1 and slot 1 sets bit 2. Other field ids
        // return false and cause no rebind.
        boolean result = false;
        switch(localFieldId) {
            case 0:
                AbstractSettingBinding settingBinding = (AbstractSettingBinding)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1;
                    }

                    result = true;
                }
                break;
            case 1:
                LiveData liveData = (LiveData)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 2;
                    }

                    result = true;
                }
                break;
            default:
                return false;
        }

        return result;
    }
}
