/*
 * Binds the loyalty username screen. Two text fields are kept in two-way sync with the firstName
 * and lastName LiveData of the fragment's username view model, the continue button is enabled from
 * its isValid LiveData, and an included loyalty card shows its loyalty value. setVariable stores
 * the fragment, onFieldChange marks bits when a watched LiveData changes, and executeBindings
 * rereads only the flagged values before rebinding the included card. Pressing continue copies
 * both names into the fragment's main view model and signals navigation back.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import callback.ClickHandler;
import app.loyalty2.LoyaltyViewModel;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.ProfileCard;
import se.velrivik.pitch.ui.fragment.loyalty.LoyaltyUsernameFragment;
import se.velrivik.pitch.utils.LiveDataExtKt;

public class LoyaltyUsernameBinding2 extends LoyaltyUsernameBinding implements ClickHandler.Listener {

    public static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Bits: 0x1 firstName, 0x2 isValid, 0x4 LiveData slot 2, 0x8 loyalty, 0x10 lastName, 0x20
     * fragment set, 0x40 full rebind. The constructor's invalidateAll replaces the starting -1
     * with 0x40.
     */
    public long dirtyFlags = -1L;

    public final View.OnClickListener saveClickListener;
    /**
     * Inverse listeners that write typed text back into the view model; they are attached on the
     * first full rebind.
     */
    public InverseBindingListener firstNameWatcher;
    public InverseBindingListener lastNameWatcher;

    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // include_loyalty_card sits inside mapped view 0 and fills index 4 of the five mapped
        // views, which the constructor passes on as headerLayout.
        includes.setIncludes(0, new String[]{"include_loyalty_card"}, new int[]{4}, new int[]{R.layout.include_loyalty_card});
    }

    public LoyaltyUsernameBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, null));
    }

    // Views are mapped once and handed to the real constructor
    private LoyaltyUsernameBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5, (AppCompatEditText) bindings[1], (AppCompatEditText) bindings[2], (LoyaltyCardBinding4) bindings[4], (MaterialButton) bindings[3]);
        this.firstNameWatcher = new InverseBindingListener() {

            @Override
            public void onChange() {
                // Reads usernameField's current text. It is written into firstName only when the
                // fragment, its username view model and firstName are all non-null; otherwise the
                // edit is dropped.
                final String a = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(LoyaltyUsernameBinding2.this.usernameField);
                boolean b = true;
                final LoyaltyUsernameFragment fragment = LoyaltyUsernameBinding2.this.fragment;
                boolean b2;
                if (fragment != null) {
                    b2 = true;
                } else {
                    b2 = false;
                }
                if (b2) {
                    final LoyaltyViewModel viewModel6 = fragment.getUsernameViewModel();
                    if (viewModel6 != null) {
                        b2 = true;
                    } else {
                        b2 = false;
                    }
                    if (b2) {
                        final MutableLiveData<String> g = viewModel6.firstName;
                        if (g != null) {
                            b2 = b;
                        } else b2 = false;
                        // Setting firstName marks bit 0x1, which calls setText with the same text.
                        // TextViewBindingAdapter.setText leaves unchanged text alone, so the edit
                        // does not loop.
                        if (b2) g.setValue(a);
                    }
                }
            }
        };
        this.lastNameWatcher = new InverseBindingListener() {

            @Override
            public void onChange() {
                // Same chain as firstNameWatcher, but it reads confirmField and writes lastName.
                final String a = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(LoyaltyUsernameBinding2.this.confirmField);
                boolean b = true;
                final LoyaltyUsernameFragment fragment = LoyaltyUsernameBinding2.this.fragment;
                boolean b2;
                if (fragment != null) {
                    b2 = true;
                } else {
                    b2 = false;
                }
                if (b2) {
                    final LoyaltyViewModel viewModel6 = fragment.getUsernameViewModel();
                    if (viewModel6 != null) {
                        b2 = true;
                    } else {
                        b2 = false;
                    }
                    if (b2) {
                        final MutableLiveData<String> h = viewModel6.lastName;
                        if (h != null) {
                            b2 = b;
                        } else b2 = false;
                        if (b2) h.setValue(a);
                    }
                }
            }
        };
        this.usernameField.setTag(null);
        this.confirmField.setTag(null);
        // Registers the included card as a child binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.headerLayout);
        this.continueButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.saveClickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the card's own LiveData bindings observe with the same
        // lifecycle.
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Only variable 51, the fragment, belongs here. Its bit 0x20 is in every mask in
        // executeBindings, so a new fragment rereads all values.
        if (51 == n) {
            this.fragment = (LoyaltyUsernameFragment) o;
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            this.notifyPropertyChanged(51);
            this.requestRebind();
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        final LoyaltyUsernameFragment fragment = this.fragment;
        final boolean b = fragment != null;
        if (b) {
            // The values are posted rather than set into the main view model's first and last
            // name, then navigateBack is signalled. Nothing happens when no fragment is bound, and
            // the click id is not checked.
            fragment.getViewModel().getUserInfo().getFirstName().postValue(fragment.getUsernameViewModel().firstName.getValue());
            fragment.getViewModel().getUserInfo().getLastName().postValue(fragment.getUsernameViewModel().lastName.getValue());
            LiveDataExtKt.signal(fragment.getViewModel().getNavigateBack());
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LoyaltyUsernameFragment fragment = this.fragment;
        String s;
        boolean b = false;
        ProfileCard.Loyalty value;
        String s2;
        // Mask 0x7b covers every bit except 0x4. Each inner mask joins one LiveData bit with 0x20
        // and 0x40; for example, 0x61 = 0x40 | 0x20 | 0x1 for firstName.
        if ((0x7bL & dirtyFlags) != 0x0L) {
            final LoyaltyViewModel viewModel6 = fragment != null ? fragment.getUsernameViewModel() : null;
            if ((dirtyFlags & 0x61L) != 0x0L) {
                final LiveData<String> g = viewModel6 != null ? viewModel6.firstName : null;
                // Re-registering on each pass moves the observer to whichever LiveData the current
                // view model holds, or clears it when there is none.
                this.updateLiveDataRegistration(0, g);
                s2 = g != null ? g.getValue() : null;
            } else {
                s2 = null;
            }
            if ((dirtyFlags & 0x62L) != 0x0L) {
                final LiveData<Boolean> b2 = (viewModel6 != null) ? viewModel6.isValid : null;
                this.updateLiveDataRegistration(1, b2);
                // A missing view model or a null isValid gives false, so the continue button is
                // disabled.
                b = ViewDataBinding.safeUnbox(b2 != null ? b2.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0x0L) {
                LiveData<ProfileCard.Loyalty> liveData;
                if (viewModel6 != null) {
                    liveData = viewModel6.loyalty;
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(3, liveData);
                value = liveData != null ? liveData.getValue() : null;
            } else {
                value = null;
            }
            if ((dirtyFlags & 0x70L) != 0x0L) {
                LiveData<String> liveData2;
                if (viewModel6 != null) {
                    liveData2 = viewModel6.lastName;
                } else {
                    liveData2 = null;
                }
                this.updateLiveDataRegistration(4, liveData2);
                s = liveData2 != null ? liveData2.getValue() : null;
            } else {
                s = null;
            }
        } else {
            s = null;
            s2 = null;
            value = null;
        }
        // Trace: typing in confirmField sets lastName, and onFieldChange(4, …, 0) adds 0x10. Of
        // the inner masks only 0x70 matches, so only confirmField's text is rebound; the button
        // and the card are left alone.
        if ((dirtyFlags & 0x61L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameField, s2);
        }
        // Watchers and the click listener are attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameField, null, null, null, this.firstNameWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmField, null, null, null, this.lastNameWatcher);
            this.continueButton.setOnClickListener(this.saveClickListener);
        }
        if ((dirtyFlags & 0x70L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmField, s);
        }
        if ((dirtyFlags & 0x68L) != 0x0L) {
            this.headerLayout.setLoyalty(value);
        }
        if ((dirtyFlags & 0x62L) != 0x0L) {
            this.continueButton.setEnabled(b);
        }
        // The included card runs its own pending bindings after setLoyalty has handed it the new
        // value.
        executeBindingsOn(this.headerLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included card also counts, so the screen is not reported settled
        // while the card still needs a pass.
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        this.headerLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // b starts true, and each case that marks a bit breaks out leaving it true. Field ids
        // other than 0, and unknown slots, return false.
        boolean b = true;
        switch (n) {
            default: {
                b = false;
                break;
            }
            case 0: {
                if (n2 != 0) {
                    b = false;
                    break;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    break;
                }
            }
            case 1: {
                if (n2 != 0) {
                    b = false;
                    break;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                    break;
                }
            }
            case 2: {
                if (n2 != 0) {
                    b = false;
                    break;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                    break;
                }
            }
            case 3: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                        break;
                    }
                }
                b = false;
                break;
            }
            case 4: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                        break;
                    }
                }
                b = false;
                break;
            }
        }
        return b;
    }
}
