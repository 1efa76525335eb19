/*
 * Binds one purchased-gift row: duration, purchase date, status icon and label, an extra text and
 * an action button. A gift-details data holder and an object callback arrive through setVariable.
 * executeBindings uses the holder's used flag to choose each visual state: green icon and the
 * recipient's name for a used gift, orange icon and the selectable branch link for an unused one.
 * The button is wired once on a full rebind, and its clicks pass the current holder to the
 * callback. No LiveData is observed, so views change only when a variable is set or everything is
 * invalidated.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import actions.ObjectCallback;

import callback.ClickHandler;

import java.util.Date;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.billing.Gift;
import se.velrivik.pitch.model.entities.response.giftsubscription.PurchasedGiftDetails;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class PurchasedGiftItemBinding extends ContentLayoutBinding
        implements ClickHandler.Listener {

    /**
     * Views found by id rather than tag; the separator lives in slot 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
     */
    public long mDirtyFlags = -1L;
    public final TextView insertedAtView;
    public final View.OnClickListener clickListener;

    static {
        sViewsWithIds.put(R.id.separator, 7);
    }

    public PurchasedGiftItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: slot 0 is the root layout, slot 2 the insertedAt text, and slots 1, 7, 4,
        // 5, 6 and 3 go to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private PurchasedGiftItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero LiveData slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (View) bindings[7]
            , (RoundCornersButton) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        ((TextView) this.leftView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.insertedAtView = (TextView) bindings[2];
        this.insertedAtView.setTag(null);
        ((RoundCornersButton) this.actionView).setTag(null);
        ((ImageView) this.iconView).setTag(null);
        ((TextView) this.labelView).setTag(null);
        ((TextView) this.extraView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 tags the action button click when it reaches _internalCallbackOnClick.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit; it lies in the masks 0x5 and 0x4 used by
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // Id 66 (data holder) sets bit 0x1 and id 140 (callback) sets bit 0x2; any other id
        // returns false.
        if (66 == variableId) {
            this.dataHolder = (PurchasedGiftDetails) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(66);
            requestRebind();
        }
        else if (140 == variableId) {
            // Bit 0x2 matches no mask in executeBindings; the callback is read at click time, so
            // setting it needs no view change.
            this.viewModel = (ObjectCallback) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(140);
            requestRebind();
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
        PurchasedGiftDetails dataHolder = (PurchasedGiftDetails) this.dataHolder;
        // Mask 0x5 is a new holder or a full rebind; only then are the holder-based views
        // recomputed and written.
        long dataHolderDirtyFlags = dirtyFlags & 0x5L;
        Date dataHolderInsertedAt;
        Drawable iconViewDrawable;
        int dataHolderDurationGetStringRes;
        boolean extraViewTextIsSelectable;
        String labelViewText;
        boolean dataHolderUsed;

        if (dataHolderDirtyFlags != 0) {
                Gift.Duration dataHolderDuration;
                if (dataHolder != null) {
                    dataHolderInsertedAt = dataHolder.getInsertedAt();
                    dataHolderUsed = dataHolder.isUsed();
                    dataHolderDuration = dataHolder.getDuration();
                } else {
                    dataHolderInsertedAt = null;
                    dataHolderUsed = false;
                    dataHolderDuration = null;
                }
                if (dataHolderDirtyFlags != 0) {
                    if (dataHolderUsed) {
                            // Branch bits: used sets 0x10, 0x40 and 0x100, unused sets 0x8, 0x20
                            // and 0x80; only 0x100 (recipient) and 0x80 (branch link) are read
                            // below.
                            dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x100L;
                    }
                    else {
                            dirtyFlags = dirtyFlags | 0x8L | 0x20L | 0x80L;
                    }
                }
                labelViewText = ((TextView) this.labelView).getResources()
                        .getString(dataHolderUsed ? R.string.subscription_gift_activated : R.string.subscription_gift_not_activated);
                iconViewDrawable = dataHolderUsed ? AppCompatResources.getDrawable(((ImageView) this.iconView).getContext(), R.drawable.status_icon_green)
                        : AppCompatResources.getDrawable(((ImageView) this.iconView).getContext(), R.drawable.status_icon_orange);
                // Only the branch link of an unused gift is selectable text; a recipient name is
                // not.
                extraViewTextIsSelectable = !dataHolderUsed;
                // A null holder or duration gives resource id 0 for the duration text.
                dataHolderDurationGetStringRes = dataHolderDuration != null ? dataHolderDuration.getStringRes() : 0;
        } else {
            iconViewDrawable = null;
            labelViewText = null;
            dataHolderInsertedAt = null;
            extraViewTextIsSelectable = false;
            dataHolderUsed = false;
            dataHolderDurationGetStringRes = 0;
        }
        String extraViewText;
        // The recipient lookup runs only for a used gift, and a missing recipient gives null text.
        if ((0x100L & dirtyFlags) != 0) {
                PurchasedGiftDetails.Recipient dataHolderRecipient;
                if (dataHolder != null) {
                    dataHolderRecipient = dataHolder.getRecipient();
                } else {
                    dataHolderRecipient = null;
                }
                if (dataHolderRecipient != null) {
                    extraViewText = dataHolderRecipient.getFullName();
                } else {
                    extraViewText = null;
                }
        } else {
            extraViewText = null;
        }
        // The branch link is read only for an unused gift, so the two texts never both come from
        // the holder.
        String dataHolderBranchLink = (0x80L & dirtyFlags) != 0 && dataHolder != null ? dataHolder.getBranchLink() : null;
        long bindingDirtyFlags = 0x5L & dirtyFlags;
        // a used gift shows its recipient, an unused one its branch link
        if (bindingDirtyFlags != 0) {
            // Example: used gives the recipient's full name with a green icon; unused gives the
            // branch link with an orange icon. A null holder counts as unused.
            if (!dataHolderUsed) {
                extraViewText = dataHolderBranchLink;
            }
        } else {
            extraViewText = null;
        }

        if (bindingDirtyFlags != 0) {
            ViewBindingsKt.setTextRes((TextView) this.leftView, dataHolderDurationGetStringRes);
            // The insertion date is formatted with the pattern "MMM dd".
            ViewBindingsKt.setDate(this.insertedAtView, dataHolderInsertedAt, null, null, "MMM dd");
            // Passes the used flag to setGone, so the button's visibility follows whether the gift
            // is used.
            ViewBindingsKt.setGone((RoundCornersButton) this.actionView, dataHolderUsed);
            ViewBindingsKt.setAnimatedDrawable((ImageView) this.iconView, iconViewDrawable);
            TextViewBindingAdapter.setText((TextView) this.labelView, labelViewText);
            TextViewBindingAdapter.setText((TextView) this.extraView, extraViewText);

        if (android.os.Build.VERSION.SDK_INT >= 11) {
            ((TextView) this.extraView).setTextIsSelectable(extraViewTextIsSelectable);
        }

        }
        // The click listener is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            ((RoundCornersButton) this.actionView).setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PurchasedGiftDetails cReportNotificationsDataHolder;
        ObjectCallback cCReportNotificationsViewModel;
        cReportNotificationsDataHolder = (PurchasedGiftDetails) dataHolder;
        cCReportNotificationsViewModel = (ObjectCallback) viewModel;

        // With no callback set, the click does nothing; the holder passed along can be null.
        if (cCReportNotificationsViewModel != null) {

            cCReportNotificationsViewModel.accept(cReportNotificationsDataHolder);
        }
    }
}
