/*
 * Binds a profile loyalty card: the available amount, total points from the fragment's
 * GwenViewModel, a transactions list, a toggle button label and three click actions. Four setters
 * store the fragment, the loyalty data and two callbacks, each marking its own dirty bit. Three
 * LiveData sources (progression, transactions, toggle label) are observed as local fields 0 to 2,
 * and their changes reach onFieldChange, which sets bits 0x1, 0x2 and 0x4. executeBindings takes
 * and clears dirtyFlags, recomputes only the values whose bits are set, then writes them to the
 * views. Click listeners read their callbacks at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import actions.NoArgCallback;
import app.adapter.ItemBinding;
import bindings.TextBindingAdapter;
import callback.ClickHandler;
import app.gwen.GwenViewModel;
import loyalty.LoyaltyViewModel;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.ProfileCard;
import se.velrivik.pitch.model.entities.response.GwenUserProgression;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class ProfileLoyaltyBinding extends ProfileCardBinding2 implements ClickHandler.Listener {
    /**
     * View ids with no binding tag and their array slots 8 to 12; tagged views fill slots 0 to 7.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TextView amountText;
    public final MaterialButton detailsButton;
    /**
     * Dirty bits: 0x1 progression, 0x2 transactions, 0x4 toggle label, 0x8 fragment, 0x10
     * secondary action, 0x20 primary action, 0x40 loyalty, 0x80 full rebind. Each mask in
     * executeBindings joins a source bit with 0x80, and for fragment-derived values also with
     * 0x08. For example, 0x8a means transactions, fragment or full rebind.
     */
    public long dirtyFlags;
    /**
     * ClickHandler source 2, attached to button; runs primaryAction.
     */
    public final View.OnClickListener detailsClickListener;
    /**
     * ClickHandler source 1, attached to title; runs secondaryAction.
     */
    public final View.OnClickListener cardClickListener;
    /**
     * ClickHandler source 3, attached to detailsButton; flips the loyalty view model's expanded
     * flag.
     */
    public final View.OnClickListener balanceToggleListener;

    static {
        sViewsWithIds = new SparseIntArray();
        ProfileLoyaltyBinding.sViewsWithIds.put(R.id.card_balance_title, 8);
        ProfileLoyaltyBinding.sViewsWithIds.put(R.id.balance_block_new, 9);
        ProfileLoyaltyBinding.sViewsWithIds.put(R.id.card_balance_grey_title, 10);
        ProfileLoyaltyBinding.sViewsWithIds.put(R.id.card_balance_grey_points, 11);
        ProfileLoyaltyBinding.sViewsWithIds.put(R.id.loyalty_points_image, 12);
    }

    public ProfileLoyaltyBinding(final DataBindingComponent dataBindingComponent, final View root) {
        // Fills 13 slots from the layout tags and sViewsWithIds and passes them on to the private
        // constructor.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 13, null, ProfileLoyaltyBinding.sViewsWithIds));
    }

    private ProfileLoyaltyBinding(final DataBindingComponent dataBindingComponent, final View root, final Object[] bindings) {
        // The local field count of 3 matches the three LiveData registrations made in
        // executeBindings, ids 0 to 2.
        super(dataBindingComponent, root, 3, (MaterialButton) bindings[4], (ConstraintLayout) bindings[9], (TextView) bindings[11], (TextView) bindings[10], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[8], (ImageView) bindings[12], (RecyclerView) bindings[6], (TextView) bindings[5], (TextView) bindings[3]);
        // All bits set at first; invalidateAll at the end of the constructor replaces them with
        // 0x80.
        this.dirtyFlags = -1L;
        this.button.setTag((Object) null);
        this.title.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        (this.amountText = (TextView) bindings[2]).setTag((Object) null);
        (this.detailsButton = (MaterialButton) bindings[7]).setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        this.subtitle.setTag((Object) null);
        this.caption.setTag((Object) null);
        // Registering this binding on the root view under R.id.dataBinding lets it be looked up
        // from the view later.
        root.setTag(R.id.dataBinding, this);
        // The number given to each ClickHandler is the sourceId that _internalCallbackOnClick
        // switches on.
        this.detailsClickListener = new ClickHandler(this, 2);
        this.cardClickListener = new ClickHandler(this, 1);
        this.balanceToggleListener = new ClickHandler(this, 3);
        // Sets 0x80, so the first executeBindings computes every value and attaches the click
        // listeners.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Dispatches by variable id to the matching setter; an unknown id returns false and
        // changes nothing.
        if (51 == variableId) {
            this.setFragment((ProfileFragment) variable);
        } else if (125 == variableId) {
            this.setSecondaryAction((NoArgCallback) variable);
        } else if (90 == variableId) {
            this.setPrimaryAction((NoArgCallback) variable);
        } else {
            if (81 != variableId) {
                return false;
            }
            this.setLoyalty((ProfileCard.Loyalty) variable);
        }
        return true;
    }

    /**
     * Bit 0x8 feeds every fragment-derived value (progression, transactions, toggle label, item
     * binding), so a new fragment makes the next pass look up fresh view models and re-register
     * all three LiveData observers.
     */
    @Override
    public void setFragment(final ProfileFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(51);
        this.requestRebind();
    }

    /**
     * Bit 0x40 drives only the amount text, through the mask 0xc0.
     */
    @Override
    public void setLoyalty(final ProfileCard.Loyalty loyalty) {
        this.loyalty = loyalty;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(81);
        this.requestRebind();
    }

    /**
     * Bit 0x20 is in none of executeBindings' masks: the listener reads primaryAction when
     * clicked, so a new callback works without redrawing any view.
     */
    @Override
    public void setPrimaryAction(final NoArgCallback primaryAction) {
        this.primaryAction = primaryAction;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(90);
        this.requestRebind();
    }

    /**
     * Like setPrimaryAction, bit 0x10 triggers no view work; the title's listener picks up the new
     * callback on its next click.
     */
    @Override
    public void setSecondaryAction(final NoArgCallback secondaryAction) {
        this.secondaryAction = secondaryAction;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(125);
        this.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg) {
        // A null callback, fragment or view model makes the click do nothing.
        switch (sourceId) {
            case 1: {
                final NoArgCallback secondaryActionCallbackSyntheticAccess = this.secondaryAction;
                if (secondaryActionCallbackSyntheticAccess != null) {
                    secondaryActionCallbackSyntheticAccess.run();
                    break;
                }
                break;
            }
            case 2: {
                final NoArgCallback primaryActionCallbackSyntheticAccess = this.primaryAction;
                if (primaryActionCallbackSyntheticAccess != null) {
                    primaryActionCallbackSyntheticAccess.run();
                    break;
                }
                break;
            }
            case 3: {
                final ProfileFragment fragmentCallbackSyntheticAccess = this.fragment;
                if (fragmentCallbackSyntheticAccess != null) {
                    final LoyaltyViewModel loyaltyViewModel = fragmentCallbackSyntheticAccess.getLoyaltyViewModel();
                    if (loyaltyViewModel != null) {
                        final androidx.lifecycle.MutableLiveData<Boolean> expanded = loyaltyViewModel.getExpanded();
                        final Boolean value = expanded.getValue();
                        // A null expanded value counts as false, so the first tap posts true and
                        // each later tap flips it. postValue delivers the new value to observers
                        // later, on the main thread, not during this call.
                        expanded.postValue(!(value == null ? Boolean.FALSE : value));
                        break;
                    }
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Takes and clears the dirty bits in one locked step, so bits set while this pass runs are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ProfileFragment fragmentFragment = this.fragment;
        final ProfileCard.Loyalty loyaltyLoyalty = this.loyalty;
        String amountString = null;
        String totalPoints;
        List list;
        int toggleLabelRes;
        ItemBinding itemBinding;
        int visibility;
        // 0x8f gathers every bit that feeds a fragment-derived value; when none is set, all of
        // them default to null or 0.
        if ((0x8fL & dirtyFlags) != 0x0L) {
            // Progression is recomputed on its own change (0x1), a new fragment or a full rebind.
            if ((dirtyFlags & 0x89L) != 0x0L) {
                GwenViewModel gwenViewModel = null;
                if (fragmentFragment != null) {
                    gwenViewModel = fragmentFragment.getGwenViewModel();
                }
                LiveData liveData = null;
                if (gwenViewModel != null) {
                    liveData = gwenViewModel.progression;
                }
                // Registering as local field 0 makes later progression changes call onFieldChange
                // with id 0, which sets 0x1. Passing null drops the previous observer when the
                // fragment or view model is gone.
                this.updateLiveDataRegistration(0, liveData);
                GwenUserProgression gwenUserProgression = null;
                if (liveData != null) {
                    gwenUserProgression = (GwenUserProgression) liveData.getValue();
                }
                // A missing fragment, view model, LiveData or value all give 0 points, so the
                // caption reads "0" rather than staying blank. A total of 1250 gives "1250".
                int n = 0;
                if (gwenUserProgression != null) {
                    n = gwenUserProgression.getTotalPoints();
                }
                totalPoints = String.valueOf(n);
            } else {
                totalPoints = null;
            }
            // The loyalty view model is looked up once and shared by the transactions and
            // toggle-label steps.
            if ((dirtyFlags & 0x8eL) != 0x0L) {
                LoyaltyViewModel loyaltyViewModel = null;
                if (fragmentFragment != null) {
                    loyaltyViewModel = fragmentFragment.getLoyaltyViewModel();
                }
                final long transactionsDirty = dirtyFlags & 0x8aL;
                if (transactionsDirty != 0x0L) {
                    LiveData liveData2 = null;
                    if (loyaltyViewModel != null) {
                        liveData2 = loyaltyViewModel.getTransactions();
                    }
                    // Registered as local field 1; its changes set bit 0x2.
                    this.updateLiveDataRegistration(1, liveData2);
                    if (liveData2 != null) {
                        list = (List) liveData2.getValue();
                    } else {
                        list = null;
                    }
                    int intValue = 0;
                    if (list != null) {
                        intValue = list.size();
                    }
                    final boolean hasTransactions = intValue > 0;
                    if (transactionsDirty != 0x0L) {
                        if (hasTransactions) {
                            dirtyFlags |= 0x800L;
                        } else {
                            dirtyFlags |= 0x400L;
                        }
                    }
                    // 0 is View.VISIBLE and 8 is View.GONE. A list of 3 transactions shows the
                    // list, subtitle and details button, while a null or empty list hides all
                    // three.
                    visibility = hasTransactions ? 0 : 8;
                } else {
                    list = null;
                    visibility = 0;
                }
                if ((dirtyFlags & 0x8cL) != 0x0L) {
                    LiveData<Integer> data = null;
                    if (loyaltyViewModel != null) {
                        data = loyaltyViewModel.getToggleLabel();
                    }
                    // Registered as local field 2; its changes set bit 0x4.
                    this.updateLiveDataRegistration(2, data);
                    // safeUnbox turns a null label into 0, which is passed on to setTextRes as it
                    // is.
                    toggleLabelRes = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                } else {
                    toggleLabelRes = 0;
                }
            } else {
                list = null;
                toggleLabelRes = 0;
                visibility = 0;
            }
            // The item binding is read from the fragment only on a fragment change or full rebind;
            // no observer is registered for it.
            if ((dirtyFlags & 0x88L) != 0x0L && fragmentFragment != null) {
                itemBinding = (ItemBinding) fragmentFragment.itemBinding.getValue();
            } else {
                itemBinding = null;
            }
        } else {
            itemBinding = null;
            totalPoints = null;
            list = null;
            toggleLabelRes = 0;
            visibility = 0;
        }
        // The amount depends only on the loyalty (0x40) and on a full rebind (0x80).
        final long loyaltyDirty = dirtyFlags & 0xc0L;
        String availableLimit;
        boolean hasAvailableLimit;
        if (loyaltyDirty != 0x0L) {
            if (loyaltyLoyalty != null) {
                availableLimit = loyaltyLoyalty.getAvailableLimit();
            } else {
                availableLimit = null;
            }
            hasAvailableLimit = availableLimit != null;
            if (loyaltyDirty != 0x0L) {
                if (hasAvailableLimit) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            availableLimit = null;
            hasAvailableLimit = false;
        }
        final long amountDirty = dirtyFlags & 0xc0L;
        if (amountDirty != 0x0L) {
            // A missing available limit is shown as "0.0". Otherwise the limit string is passed as
            // the format argument of the loyalty_amount resource, so "250" is formatted into it.
            final String limit = !hasAvailableLimit ? "0.0" : availableLimit;
            amountString = this.amountText.getResources().getString(R.string.loyalty_amount, limit);
        }
        // The listeners never change, so they are attached only on a full rebind, which the
        // constructor triggers.
        if ((0x80L & dirtyFlags) != 0x0L) {
            this.button.setOnClickListener(this.detailsClickListener);
            this.title.setOnClickListener(this.cardClickListener);
            this.detailsButton.setOnClickListener(this.balanceToggleListener);
        }
        if (amountDirty != 0x0L) {
            TextBindingAdapter.setText(this.amountText, amountString);
        }
        if ((0x8cL & dirtyFlags) != 0x0L) {
            ViewBindingsKt.setTextRes(this.detailsButton, toggleLabelRes);
        }
        // The list, its subtitle and the details button share one visibility, so they appear or
        // hide together; updateItems gets the same list, null included.
        if ((0x8aL & dirtyFlags) != 0x0L) {
            this.detailsButton.setVisibility(visibility);
            this.recyclerView.setVisibility(visibility);
            ViewBindingsKt.updateItems(this.recyclerView, list, false, false);
            this.subtitle.setVisibility(visibility);
        }
        // bindRecyclerItems receives null when no fragment is set.
        if ((0x88L & dirtyFlags) != 0x0L) {
            ViewBindingsKt.bindRecyclerItems(this.recyclerView, itemBinding);
        }
        if ((dirtyFlags & 0x89L) != 0x0L) {
            // The caption follows the progression, fragment and full-rebind bits, matching how
            // totalPoints was computed.
            TextBindingAdapter.setText(this.caption, totalPoints);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; 0x80 alone is enough because every mask in
            // executeBindings includes it.
            this.dirtyFlags = 0x80L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId names the LiveData that changed (0 progression, 1 transactions, 2 toggle
        // label), and fieldId 0 is a change of its value. Returning true makes the framework
        // schedule a rebind with the bit just set; other ids are ignored.
        switch (localFieldId) {
            case 0: {
                final androidx.lifecycle.MutableLiveData mData2 = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                final androidx.lifecycle.LiveData mData1 = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                final LiveData data = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }
}
