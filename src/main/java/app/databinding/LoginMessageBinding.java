/*
 * Binds a login greeting row: the first name from a User LiveData is formatted into the
 * shop_login_message string on the name text view. setUser registers and stores the LiveData, and
 * later value changes arrive through onFieldChange; both mark bit 0x1 for executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import io.intercom.android.R;

import se.velrivik.pitch.model.entities.response.User;

public class LoginMessageBinding extends UserInfoBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // bit 0: user changed, bit 1: full rebind
    public long mDirtyFlags = -1L;

    static {
        // The avatar has no binding expression, so it is found by view id and placed in slot 2;
        // its id comes from the io.intercom.android R class.
        sViewsWithIds.put(R.id.avatar, 2);
    }

    public LoginMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LoginMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 root LinearLayout, 1 name text, 2 avatar; the 1 is the observed field count.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (AppCompatTextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        root.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Variable id 198 is routed through setUser; any other id returns false.
        if (198 == variableId) {
            setUser((LiveData) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(LiveData<User> User) {
        // Registering before storing moves the observer from any previous LiveData to the new one
        // at field 0.
        updateLiveDataRegistration(0, User);
        this.user = User;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUser((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUser(LiveData User, int fieldId) {
        // fieldId 0 means the user value itself changed, so the greeting is rebuilt in the next
        // pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LiveData<User> user = this.user;
        String nameTextAndroidStringShopLoginMessageUserGetValueFirs = null;
        // 0x3 covers both the user bit and the full rebind bit.
        long userFlags = dirtyFlags & 0x3L;
        if (userFlags != 0L) {
            User userGetValue;
            if (user != null) {
                userGetValue = user.getValue();
            } else {
                userGetValue = null;
            }
            if (userGetValue != null) {
                // With no LiveData, no value or no user, the first name stays null, and null is
                // passed as the format argument.
                nameTextAndroidStringShopLoginMessageUserGetValueFirs = userGetValue.getFirstName();
            }
            nameTextAndroidStringShopLoginMessageUserGetValueFirs = nameText.getResources().getString(se.velrivik.pitch.kbfc.R.string.shop_login_message, nameTextAndroidStringShopLoginMessageUserGetValueFirs);
        }
        if (userFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextAndroidStringShopLoginMessageUserGetValueFirs);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full rebind bit, which the 0x3 mask in executeBindings includes.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
