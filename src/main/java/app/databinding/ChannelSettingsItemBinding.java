/*
 * Binds one notification-channel row: a card with a title, a description and a switch, fed by a
 * channel data holder and an app-preferences object. setVariable and the two LiveData callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits and uses them to decide which views to rewrite. Card clicks arrive through a ClickHandler
 * and flip the stored enabled value for the holder's channel id. The switch is only set in
 * executeBindings, from the preference LiveData values.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import app.prefs.AppPreferences;
import app.prefs.BasePreferences;

import callback.ClickHandler;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.NotificationChannel2;
import se.velrivik.pitch.utils.ViewBindingsKt;

/**
 * Observes two LiveData objects (local field ids 0 and 1), both obtained from the preferences
 * object, and dims the whole row when user-wide notifications are off.
 */
public class ChannelSettingsItemBinding extends CommonItemBinding
        implements ClickHandler.Listener {

    public final MaterialCardView cardView;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener cardClickListener;
    // The description text (the base's valueView) and the preferences variable.
    public final Object descriptionView;
    /**
     * Set through setVariable with id 160 and cast to AppPreferences wherever it is read; a null
     * value leaves the row with default texts and a disabled, unchecked switch.
     */
    public Object appPrefs;

    public ChannelSettingsItemBinding(DataBindingComponent bindingComponent, View root) {
        // The layout maps into five slots: slot 0 is the card and slot 1 the constraint layout,
        // while slots 3, 2 and 4 go to the base class as its title, value and switch views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private ChannelSettingsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData field slots this binding can observe, matching the ids 0
        // and 1 used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (SwitchMaterial) bindings[4]
            );
        // The description shares the base's valueView, so any write to descriptionView shows up
        // there.
        this.descriptionView = this.valueView;
        ((TextView) this.descriptionView).setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        ((TextView) this.titleView).setTag(null);
        ((SwitchMaterial) this.toggleView).setTag(null);
        // Stores the binding on its root view under R.id.dataBinding, so code holding only the
        // view can get the binding back.
        root.setTag(R.id.dataBinding, this);
        // Source id 1 identifies the card when the click reaches _internalCallbackOnClick.
        this.cardClickListener = new ClickHandler(this, 1);
        // Forces a first full pass, so the click listener and all texts are set before any
        // variable arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means rebind everything; it lies inside each mask that executeBindings
                // tests (0x1f, 0x14, 0x19), so every view is written on the next pass.
                mDirtyFlags = 0x10L;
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
        // Id 66 (data holder) marks bit 0x4 and id 160 (preferences) marks bit 0x8; any other id
        // returns false so the caller knows it was not handled.
        if (66 == variableId) {
            this.dataHolder = (NotificationChannel2) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(66);
            requestRebind();
        }
        else if (160 == variableId) {
            this.appPrefs = (AppPreferences) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(160);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the user-wide notifications LiveData; a change sets bit 0x1.
                return onChangeAppPrefsAreUserNotificationsEnabledLiveData((LiveData<Boolean>) object, fieldId);
            case 1 :
                // Slot 1 is the per-channel enabled LiveData; a change sets bit 0x2.
                return onChangeAppPrefsChannelEnabledPreferenceAsLiveData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppPrefsAreUserNotificationsEnabledLiveData(LiveData<Boolean> AppPrefsAreUserNotificationsEnabledLiveData, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, marks the row dirty; other ids return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppPrefsChannelEnabledPreferenceAsLiveData(LiveData<Boolean> AppPrefsChannelEnabledPreferenceAsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means any change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationChannel2 dataHolder = (NotificationChannel2) this.dataHolder;
        AppPreferences appPrefs = (AppPreferences) this.appPrefs;
        Boolean appPrefsAreUserNotificationsEnabledLiveDataGetValue = null;
        LiveData<Boolean> appPrefsAreUserNotificationsEnabledLiveData = null;
        boolean toggleViewChecked = false;
        // Bits 0x1 to 0x10 are the input bits (notifications value, channel value, holder, prefs,
        // full rebind); bits 0x20 to 0x100 are set below during this pass to record the branch
        // taken for the two booleans.
        long channelDirtyFlags = dirtyFlags & 0x1fL;
        int dataHolderChannelDescription;
        int dataHolderChannelName;
        boolean appPrefsChannelEnabledGetValue;
        boolean appPrefsAreUserNotificationsEnabled;
        float rootLayoutAlpha;

        if (channelDirtyFlags != 0) {
            // Texts only change when the holder or the full-rebind bit is set; with a null holder
            // both resource ids become 0.
            if ((dirtyFlags & 0x14L) != 0 && dataHolder != null) {
                dataHolderChannelDescription = dataHolder.getChannelDescription();
                dataHolderChannelName = dataHolder.getChannelName();
            } else {
                dataHolderChannelDescription = 0;
                dataHolderChannelName = 0;
            }
            // The channel id comes from the current holder and can be null, in which case the
            // preference is still looked up with null.
            String dataHolderChannelId = dataHolder != null ? dataHolder.getChannelId() : null;
            BasePreferences.Preference<Boolean> appPrefsChannelEnabledPreference;
            if (appPrefs != null) {
                appPrefsChannelEnabledPreference = appPrefs.getChannelEnabledPreference(dataHolderChannelId);
            } else {
                appPrefsChannelEnabledPreference = null;
            }
            LiveData appPrefsChannelEnabledPreferenceAsLiveData;
            if (appPrefsChannelEnabledPreference != null) {
                appPrefsChannelEnabledPreferenceAsLiveData = ((BasePreferences.Preference) appPrefsChannelEnabledPreference).asLiveData();
            } else {
                appPrefsChannelEnabledPreferenceAsLiveData = null;
            }
            // Re-registering slot 1 on every pass ties the observer to the preference of the
            // current channel id, so setting a new holder drops the old channel's LiveData.
            updateLiveDataRegistration(1, appPrefsChannelEnabledPreferenceAsLiveData);
            // safeUnbox turns a missing LiveData or a null value into false, so an unknown channel
            // counts as disabled.
            appPrefsChannelEnabledGetValue = ViewDataBinding.safeUnbox(appPrefsChannelEnabledPreferenceAsLiveData != null ? (Boolean) appPrefsChannelEnabledPreferenceAsLiveData.getValue() : null);
            if (channelDirtyFlags != 0) {
                if (appPrefsChannelEnabledGetValue) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Mask 0x19 covers the notifications LiveData, a new preferences object, or a full
            // rebind; a channel-only or holder-only change skips this block.
            long notificationsDirtyFlags = dirtyFlags & 0x19L;
            if (notificationsDirtyFlags != 0) {
                if (appPrefs != null) {
                    appPrefsAreUserNotificationsEnabledLiveData = appPrefs.getAreUserNotificationsEnabledLiveData();
                } else {
                    appPrefsAreUserNotificationsEnabledLiveData = null;
                }
                updateLiveDataRegistration(0, appPrefsAreUserNotificationsEnabledLiveData);
                if (appPrefsAreUserNotificationsEnabledLiveData != null) {
                    appPrefsAreUserNotificationsEnabledLiveDataGetValue = appPrefsAreUserNotificationsEnabledLiveData.getValue();
                }
                appPrefsAreUserNotificationsEnabled = ViewDataBinding.safeUnbox(appPrefsAreUserNotificationsEnabledLiveDataGetValue);
                if (notificationsDirtyFlags != 0) {
                    if (appPrefsAreUserNotificationsEnabled) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // Example: notifications off gives alpha 0.5 and a disabled switch; notifications
                // on gives alpha 1.0.
                rootLayoutAlpha = appPrefsAreUserNotificationsEnabled ? 1.0F : 0.5F;
            } else {
                appPrefsAreUserNotificationsEnabledLiveDataGetValue = null;
                // These defaults are never applied, because the alpha and enabled writes below
                // need the same 0x19 bits that were absent here.
                rootLayoutAlpha = 0.0F;
                appPrefsAreUserNotificationsEnabled = false;
            }
        } else {
            appPrefsAreUserNotificationsEnabledLiveDataGetValue = null;
            appPrefsChannelEnabledGetValue = false;
            rootLayoutAlpha = 0.0F;
            appPrefsAreUserNotificationsEnabled = false;
            dataHolderChannelDescription = 0;
            dataHolderChannelName = 0;
        }

        // an enabled channel also needs the user-wide notification setting for its checked state
        if ((dirtyFlags & 0x40L) != 0) {
            // When the channel is enabled, the notifications LiveData is fetched and registered in
            // slot 0 even if 0x19 was clear, so a channel-only change still reads the current
            // user-wide value for the checked state.
            if (appPrefs != null) {
                appPrefsAreUserNotificationsEnabledLiveData = appPrefs.getAreUserNotificationsEnabledLiveData();
            }
            updateLiveDataRegistration(0, appPrefsAreUserNotificationsEnabledLiveData);
            // If the LiveData is missing, the value read earlier in this pass is unboxed instead,
            // and null becomes false.
            appPrefsAreUserNotificationsEnabled = ViewDataBinding.safeUnbox(appPrefsAreUserNotificationsEnabledLiveData != null ? appPrefsAreUserNotificationsEnabledLiveData.getValue() : appPrefsAreUserNotificationsEnabledLiveDataGetValue);
            if ((dirtyFlags & 0x19L) != 0) {
                if (appPrefsAreUserNotificationsEnabled) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        long checkedDirtyFlags = 0x1fL & dirtyFlags;
        // The switch is checked only when both values are true. Example: channel enabled with
        // notifications off leaves toggleViewChecked false; a disabled channel leaves it false
        // whatever the notifications value.
        if (checkedDirtyFlags != 0 && appPrefsChannelEnabledGetValue) {
            toggleViewChecked = appPrefsAreUserNotificationsEnabled;
        }

        if ((dirtyFlags & 0x14L) != 0) {
                ViewBindingsKt.setTextRes((TextView) this.descriptionView, dataHolderChannelDescription);
                ViewBindingsKt.setTextRes((TextView) this.titleView, dataHolderChannelName);
        }
        // The listener is attached only on a full rebind; the fields cleared to 0 do not affect
        // it.
        if ((0x10L & dirtyFlags) != 0) {
            this.cardView.setOnClickListener(cardClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                if (android.os.Build.VERSION.SDK_INT >= 11) {
                    // The SDK check guards setAlpha, which needs API 11.
                    this.rootLayout.setAlpha(rootLayoutAlpha);
                }
                ((SwitchMaterial) this.toggleView).setEnabled(appPrefsAreUserNotificationsEnabled);
        }
        if (checkedDirtyFlags != 0) {
            CompoundButtonBindingAdapter.setChecked((SwitchMaterial) this.toggleView, toggleViewChecked);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        NotificationChannel2 dataHolder = (NotificationChannel2) this.dataHolder;
        AppPreferences appPrefs = (AppPreferences) this.appPrefs;
        // Nothing happens unless both variables are set. The switch is not touched here; it only
        // changes when executeBindings runs again.
        if (appPrefs != null && dataHolder != null) {
            String channelId = dataHolder.getChannelId();
            // Reads the current stored state and negates it. Example: a channel stored as enabled
            // is written back as false.
            boolean channelEnabled = !appPrefs.isChannelEnabled(channelId);
            BasePreferences.Preference<Boolean> appPrefsChannelEnabledPreference = appPrefs.getChannelEnabledPreference(channelId);
            Boolean value = channelEnabled;
            ((BasePreferences.BooleanPreference) appPrefsChannelEnabledPreference).setValue(value);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
