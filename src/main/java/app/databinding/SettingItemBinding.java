/*
 * Binds one settings row to a Setting and two Integer variables through the androidx data binding
 * library. setSetting and setVariable store values and set dirty bits. executeBindings registers
 * the Setting's enabled and toggle-value LiveData, so their changes come back through
 * onFieldChange, and it pushes the icon, label, switch state, alpha and enabled state to the row.
 * A click on the row layout runs the Setting's own onClick function.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.switchmaterial.SwitchMaterial;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.Setting;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class SettingItemBinding extends AbstractSettingBinding implements ClickHandler.Listener {

    /**
     * Slots 7 and 8 hold the icon container and the barrier, which are views with ids but no
     * expressions; mapBindings is sized 9 to fit slot 8.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 enabled value, 0x2 toggle value, 0x4 setting, 0x8 pending selection, 0x10 pending
     * value and 0x20 full rebind. Bits 0x40 to 0x200 are branch markers set only on the local copy
     * in executeBindings.
     */
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flContainerSettingsIcon, 7);
        sViewsWithIds.put(R.id.barrier, 8);
    }

    public SettingItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SettingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots: enabled and toggle value.
        super(bindingComponent, root, 2
                , (Barrier) bindings[8]
                , (View) bindings[6]
                , (FrameLayout) bindings[7]
                , (AppCompatImageView) bindings[2]
                , (ImageView) bindings[5]
                , (TextView) bindings[3]
                , (SwitchMaterial) bindings[4]
        );
        this.mDirtyFlags = -1L;
        this.rootView.setTag(null);
        this.imageView.setTag(null);
        this.iconView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        this.switchView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.mCallback2 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Setting setting = this.setting;
        // safeUnbox gives 0 for a null Integer, so an unset selection and value compare as 0 and
        // -1 below.
        int pendingSelection = ViewDataBinding.safeUnbox(mPendingSelection);
        int pendingValue = ViewDataBinding.safeUnbox(mPendingValue);
        int settingIcon = 0;
        boolean settingTitleResIdSet = false;
        boolean settingToggleValueUnboxed = false;
        boolean settingEnabledUnboxed = false;
        boolean settingNotToggle = false;
        boolean settingTitleResIdZero = false;
        int settingTitleResId = 0;
        boolean settingToggle = false;
        float settingEnabledAlpha = 0.0f;

        if ((dirtyFlags & 0x27L) != 0) {
                if ((dirtyFlags & 0x24L) != 0) {
                    // With a null setting, the defaults make the row a non-toggle with title id 0
                    // and icon 0.
                    if (setting != null) {
                        settingToggle = setting.isToggle();
                        settingTitleResId = setting.getTitleResId();
                        settingIcon = setting.getIcon();
                    }
                    settingNotToggle = !settingToggle;
                    settingTitleResIdZero = settingTitleResId == 0;
                    settingTitleResIdSet = settingTitleResId != 0;
                    if((dirtyFlags & 0x24L) != 0) {
                        if(settingTitleResIdSet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    LiveData<Boolean> settingEnabled = null;
                    if (setting != null) {
                        settingEnabled = setting.isEnabled();
                    }
                    updateLiveDataRegistration(0, settingEnabled);
                    settingEnabledUnboxed = ViewDataBinding.safeUnbox(settingEnabled != null ? settingEnabled.getValue() : null);
                    if((dirtyFlags & 0x25L) != 0) {
                        if(settingEnabledUnboxed) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // Example: enabled true gives alpha 1.0. False, a null LiveData or a null
                    // value gives 0.5, and setEnabledState then receives false.
                    settingEnabledAlpha = settingEnabledUnboxed ? 1.0f : 0.5f;
                }
                if ((dirtyFlags & 0x26L) != 0) {
                    LiveData<Boolean> settingToggleValue = null;
                    if (setting != null) {
                        settingToggleValue = setting.getToggleValue();
                    }
                    updateLiveDataRegistration(1, settingToggleValue);
                    settingToggleValueUnboxed = ViewDataBinding.safeUnbox(settingToggleValue != null ? settingToggleValue.getValue() : null);
                }
        }
        // the last item (position == count - 1) is flagged
        boolean isLastItem = (dirtyFlags & 0x38L) != 0 ? pendingSelection == --pendingValue : false;
        // The title is loaded from the root context only when its resource id is non-zero (marker
        // 0x200), so a zero id never reaches getText. In that case the label gets null text and is
        // hidden.
        CharSequence settingTitleFromRes = (dirtyFlags & 0x200L) != 0 ? getRoot().getContext().getText(settingTitleResId) : null;
        CharSequence settingTitleText = (dirtyFlags & 0x24L) != 0 && settingTitleResIdSet ? settingTitleFromRes : null;

        // Example: selection 4 and value 5 give 4 == 4, so true goes to setVisibilityAnimated for
        // rootView. Both null give 0 == -1, so false. The decrement changes only the local copy.
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingsKt.setVisibilityAnimated(this.rootView, isLastItem, false);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                // The icon, image, label and switch all get the same alpha so the whole row dims
                // together; the enabled state goes to the layout separately.
                this.imageView.setAlpha(settingEnabledAlpha);
                this.iconView.setAlpha(settingEnabledAlpha);
                this.labelView.setAlpha(settingEnabledAlpha);
                this.switchView.setAlpha(settingEnabledAlpha);
            }
            ViewBindingsKt.setEnabledState(this.rootLayout, settingEnabledUnboxed);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ViewBindingsKt.setImageFromAny(this.imageView, settingIcon);
            // iconView is hidden for toggles and switchView for non-toggles, so a row shows only
            // one of the two.
            ViewBindingsKt.setGone(this.iconView, settingToggle);
            ViewBindingsKt.setGone(this.labelView, settingTitleResIdZero);
            TextBindingAdapter.setText(this.labelView, settingTitleText);
            ViewBindingsKt.setGone(this.switchView, settingNotToggle);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Set once, on a full rebind. The click reads setting at click time, so a later
            // setting still gets its own handler.
            this.rootLayout.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // A null toggle value unboxes to false, which leaves the switch unchecked.
            CompoundButtonBindingAdapter.setChecked(this.switchView, settingToggleValueUnboxed);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean _isChanged = false;
        if (66 == variableId) {
            _isChanged = true;
            setSetting((Setting) variable);
        }
        else if (158 == variableId) {
            _isChanged = true;
            this.mPendingSelection = (Integer) variable;
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(158);
            requestRebind();
        }
        else if (68 == variableId) {
            _isChanged = true;
            this.mPendingValue = (Integer) variable;
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(68);
            requestRebind();
        }
        return _isChanged;
    }

    @Override
    public void setSetting(Setting Setting) {
        this.setting = Setting;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    private boolean onChangeSettingEnabled(LiveData<Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingGetToggleValue(LiveData<Boolean> GetToggleValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettingEnabled((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeSettingGetToggleValue((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        Setting setting = this.setting;
        if (setting != null) {
            Function1<Setting, Unit> settingOnClick = setting.getOnClick();
            if (settingOnClick != null) {
                settingOnClick.invoke(setting);
            }
        }
    }
}
