/*
 * Binds one loyalty-card transaction to a row of views: an icon, a merchant label and an amount
 * label. The amount label's text and colour depend on whether the transaction type is in the
 * companion's income list or its outcome list. setVariable stores the transaction and sets a dirty
 * bit, requestRebind schedules executeBindings, and executeBindings takes the bits under the lock
 * and writes all the view properties in one pass. The dirtyFlags field is the state shared between
 * the setter and the binding pass.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.loyalty.LoyaltyCardTransaction;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class LoyaltyTransactionBinding extends ViewBindingBase2 {

    /**
     * Lets mapBindings put the barrier, which it finds by view id, into slot 4 of the bindings
     * array.
     */
    public static final SparseIntArray ids = new SparseIntArray();

    static {
        ids.put(R.id.barrier_amount, 4);
    }

    public final TextView merchantText;
    /**
     * Bit 1 marks a new transaction and bit 2 a full refresh. The constructor's invalidateAll call
     * replaces the starting value of -1 with 2.
     */
    public long dirtyFlags = -1;

    public LoyaltyTransactionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, ids));
    }

    private LoyaltyTransactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the icon, 2 the merchant text, 3 the amount text and 4 the barrier; slot 0 is
        // the root ConstraintLayout.
        super(bindingComponent, root, 0, (Barrier) bindings[4], (ImageView) bindings[1], (TextView) bindings[3]);
        ((ImageView) this.secondView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.merchantText = (TextView) bindings[2];
        this.merchantText.setTag(null);
        ((TextView) this.thirdView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows this binding has no such variable. A
        // value that is not a transaction throws ClassCastException on the cast.
        if (66 == variableId) {
            this.extraView = (LoyaltyCardTransaction) variable;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(66);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is nothing to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during the pass
        // marks a new rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoyaltyCardTransaction extraView = (LoyaltyCardTransaction) this.extraView;
        int amountColor = 0;
        String amountText = null;
        Object iconSource = null;
        String extraViewMerchant;
        if ((dirtyFlags & 0x3) != 0) {

            LoyaltyCardTransaction.TransactionType extraViewTransactionType;
            int extraViewAmount;
            // A null transaction goes on with a null type, a null merchant and an amount of 0.
            if (extraView != null) {

                extraViewTransactionType = extraView.getTransactionType();
                extraViewAmount = extraView.getAmount();
                extraViewMerchant = extraView.getMerchant();
            } else {
                extraViewTransactionType = null;
                extraViewMerchant = null;
                extraViewAmount = 0;
            }

            LoyaltyCardTransaction.TransactionType.Companion companion = LoyaltyCardTransaction.TransactionType.Companion;
            Integer iconRes = kotlin.collections.CollectionsKt.contains(companion.getINCOME_LIST(), extraViewTransactionType) ? Integer.valueOf(2131231320)
                    : kotlin.collections.CollectionsKt.contains(companion.getOUTCOME_LIST(), extraViewTransactionType) ? Integer.valueOf(2131231321) : null;

            Context context = ((TextView) this.thirdView).getContext();
            // Only types in the income list get support_green; outcome types and any other type
            // use text_01.
            amountColor = kotlin.collections.CollectionsKt.contains(companion.getINCOME_LIST(), extraViewTransactionType) ? androidx.core.content.ContextCompat.getColor(context, R.color.support_green) : androidx.core.content.ContextCompat.getColor(context, R.color.text_01);

            Context context1 = ((TextView) this.thirdView).getContext();
            Integer valInteger;
            if (kotlin.collections.CollectionsKt.contains(companion.getINCOME_LIST(), extraViewTransactionType)) {
                valInteger = R.string.loyalty_transaction_in;
            } else if (kotlin.collections.CollectionsKt.contains(companion.getOUTCOME_LIST(), extraViewTransactionType)) {
                valInteger = R.string.loyalty_transaction_out;
            } else {
                valInteger = null;
            }
            // Types in neither list leave amountText null. For example, an income transaction of
            // 50 formats loyalty_transaction_in with 50, is shown in support_green and takes the
            // first icon value.
            if (valInteger != null) {
                amountText = context1.getString(valInteger.intValue(), Integer.valueOf(extraViewAmount));
            }

            iconSource = iconRes;
        } else {
            amountText = null;
            extraViewMerchant = null;
        }
        // Runs for a new transaction or a full refresh and writes every view, so no view keeps a
        // value from an earlier transaction.
        if ((dirtyFlags & 0x3) != 0) {
            ViewBindingsKt.setImageFromAny((ImageView) this.secondView, iconSource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.merchantText, extraViewMerchant);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.thirdView, amountText);
            ((TextView) this.thirdView).setTextColor(amountColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

}
