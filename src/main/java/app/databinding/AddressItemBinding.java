/*
 * Binds an address row to the address LiveData of an AddressHolder and to two callbacks.
 * setVariable stores actionButton, sectionB or sectionA, sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the dirty bits under the lock and refreshes only the views
 * whose bits were set. The address LiveData is observed in field slot 0, so each new value reaches
 * onFieldChange, sets bit 1 and leads to a fresh read. Clicks pass through two ClickHandler
 * instances to _internalCallbackOnClick, which reads the variables at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import actions.NoArgCallback;
import actions.ObjectCallback;
import adapters.TextBindingAdapter;
import callback.ClickHandler;
import checkout.AddressHolder;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.shop.Address;
import se.velrivik.pitch.utils.ObservedMutableLiveData;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class AddressItemBinding extends ProfileInfoBinding implements ClickHandler.Listener {
    // The texts and buttons this layout binds (the base keeps them in generic slots).
    public final Object emailText;
    public final Object labelText;
    public final Object valueText;
    public final Object phoneText;
    public final Object addressText;
    public final Object avatarView;
    // Variables: the address holder, the address callback and the change callback.
    public AddressHolder actionButton;
    public ObjectCallback sectionB;
    public NoArgCallback sectionA;
    /**
     * Maps the ids of views that have no binding expression to slots 9–12 of the bindings array,
     * which the private constructor passes to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit set of bindings that still have to be evaluated.
    public long dirtyFlags = -1L;
    @NonNull
    public final TextView fullNameView;
    @NonNull
    public final LinearLayout addressContainer;
    @NonNull
    public final View.OnClickListener onChangeClickListener;
    @NonNull
    public final View.OnClickListener onAddClickListener;

    static {
        sViewsWithIds.put(R.id.address_top_edge, 9);
        sViewsWithIds.put(R.id.address_title, 10);
        sViewsWithIds.put(R.id.address_add_change_barrier, 11);
        sViewsWithIds.put(R.id.address_bottom_edge, 12);
    }

    public AddressItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots are indexes 0 to 12: the root, tagged views 1–8 and the four id-mapped
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private AddressItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the number of observed fields this binding uses, here only the address
        // LiveData.
        super(
                bindingComponent,
                root,
                1,
                (Barrier) bindings[11],
                (View) bindings[12],
                (TextView) bindings[10],
                (View) bindings[9],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[8],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7]);

        // The same slot objects are kept as Object fields and cast to TextView at each use.
        this.emailText = bindings[1];
        this.labelText = bindings[2];
        this.valueText = bindings[5];
        this.phoneText = bindings[6];
        this.addressText = bindings[7];
        this.avatarView = bindings[8];
        ((TextView) this.emailText).setTag(null);
        ((TextView) this.labelText).setTag(null);
        ((TextView) this.valueText).setTag(null);
        ((TextView) this.phoneText).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.fullNameView = (TextView) bindings[3];
        this.fullNameView.setTag(null);
        this.addressContainer = (LinearLayout) bindings[4];
        this.addressContainer.setTag(null);
        ((TextView) this.addressText).setTag(null);
        ((TextView) this.avatarView).setTag(null);
        // Tagging the root with this binding lets the data binding library find it again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // The ids 2 and 1 come back as sourceId: 2 runs sectionA, and 1 passes the address to
        // sectionB.
        this.onChangeClickListener = new ClickHandler(this, 2);
        this.onAddClickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Each id is matched to one variable; an unknown id returns false so the caller knows this
        // layout does not use it.
        if (5 == variableId) {
            this.actionButton = (AddressHolder) value;
            // The lock guards dirtyFlags, because executeBindings reads and clears the flags under
            // the same lock.
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(5);
            this.requestRebind();
        } else if (97 == variableId) {
            this.sectionB = (ObjectCallback) value;
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(97);
            this.requestRebind();
        } else if (88 == variableId) {
            this.sectionA = (NoArgCallback) value;
            synchronized(this) {
                this.dirtyFlags |= 8L;
            }
            this.notifyPropertyChanged(88);
            this.requestRebind();
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Taking a snapshot and then clearing means that any change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AddressHolder holder = this.actionButton;

        boolean isGone = false;
        String districtCityCountryInfo = null;
        // 0x13 is bits 1, 2 and 16, so the address views refresh when the value changes, when the
        // holder is replaced, or after invalidateAll.
        long addressDirty = 0x13L & dirty;
        boolean isAddressEmpty;
        String formattedPhone;
        String address;
        String fullName;

        if (addressDirty != 0L) {
            LiveData addressLiveData =
                    (holder != null) ? holder.getAddress() : null;

            // Moves the observation to the current holder's LiveData, or drops it when the holder
            // is null, so onFieldChange follows the right source.
            updateLiveDataRegistration(0, addressLiveData);
            Address addressData = addressLiveData != null ? (Address) addressLiveData.getValue() : null;

            // isGone and isAddressEmpty are always opposites here. With an address, setGone gets
            // true for emailText and fullNameView and false for labelText and addressContainer;
            // with a null address it is the reverse.
            isAddressEmpty = addressData == null;
            if (addressData != null) {
                isGone = true;
            }

            if (addressData != null) {
                fullName = addressData.getFullName();
                formattedPhone = addressData.getMobilePhone();
                address = addressData.getAddress();
                districtCityCountryInfo = addressData.getDistrictCityCountryInfo();
            } else {
                fullName = null;
                formattedPhone = null;
                address = null;
            }
        } else {
            // These defaults are never displayed, because the view block below is skipped when
            // addressDirty is 0.
            fullName = null;
            formattedPhone = null;
            address = null;
            isAddressEmpty = false;
        }

        if (addressDirty != 0L) {
            ViewBindingsKt.setGone((TextView) this.emailText, isGone);
            ViewBindingsKt.setGone((TextView) this.labelText, isAddressEmpty);
            TextBindingAdapter.setText((TextView) this.valueText, districtCityCountryInfo);
            TextBindingAdapter.setText((TextView) this.phoneText, fullName);
            ViewBindingsKt.setGone(this.fullNameView, isGone);
            ViewBindingsKt.setGone(this.addressContainer, isAddressEmpty);
            ViewBindingsKt.setFormattedPhone((TextView) this.addressText, formattedPhone);
            TextBindingAdapter.setText((TextView) this.avatarView, address);
        }

        // The listeners are fixed objects, so they are attached only on the invalidation bit
        // rather than on every pass.
        if ((dirty & 0x10L) != 0L) {
            ((TextView) this.emailText).setOnClickListener(this.onChangeClickListener);
            ((TextView) this.labelText).setOnClickListener(this.onAddClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch(sourceId) {
            case 1:
                // Needs sectionB, actionButton and its LiveData to be non-null; the value passed
                // to accept can still be null if the LiveData holds none.
                AddressHolder holder = this.actionButton;
                ObjectCallback addressCallback = this.sectionB;
                if (addressCallback != null && holder != null) {
                    LiveData addressLiveData = holder.getAddress();
                    if (addressLiveData != null) {
                        addressCallback.accept((Address) addressLiveData.getValue());
                    }
                }
                break;
            case 2:
                NoArgCallback changeCallback = this.sectionA;
                if (changeCallback != null) {
                    changeCallback.run();
                }
                break;
            default:
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 16; because 0x13 includes 16, the address views and the listeners are
            // both refreshed.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the address LiveData, is observed. fieldId 0 means its whole value changed,
        // which sets bit 1, and returning true asks for a rebind.
        if (localFieldId != 0) {
            return false;
        }
        ObservedMutableLiveData observedMutableLiveData = (ObservedMutableLiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
