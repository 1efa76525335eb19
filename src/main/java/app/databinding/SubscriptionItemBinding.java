/*
 * Binds one subscription option card. The Subscription variable supplies the badge, months,
 * period, benefits and price. The PremiumFragment supplies the selected subscription, held as a
 * LiveData in its SubscriptionViewModel, and the benefit adapter. executeBindings compares this
 * item's subscription with the selected one to set elevation, stroke colour, badge visibility and
 * padding, and falls back from the payment price to the subscription's own price. Clicking the
 * card posts this subscription as the selection, and the slot 1 registration then marks each
 * binding observing that LiveData dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemBinding;
import app.binding2.PremiumFragment;
import app.config.SubscriptionPeriod;
import app.transition.ViewVisibilityListener;
import app.viewmodel2.SubscriptionViewModel;
import go.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.billing.PaymentDetails;
import se.velrivik.pitch.model.entities.billing.Subscription;
import se.velrivik.pitch.ui.custom.ExtendedCardView;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class SubscriptionItemBinding extends SubscriptionBaseBinding implements ClickHandler.Listener {
    /**
     * Dirty bits: 1 is the payment details LiveData, 2 the selected subscription LiveData, 4 the
     * subscription variable, 8 the fragment variable and 32 a full rebind. Higher bits are set
     * only during executeBindings, to record which branch applies.
     */
    public long dirtyFlags = -1L;
    public final TextView monthsText;
    public final TextView periodText;
    public final TextView priceText;
    public final RecyclerView benefitsList;
    /**
     * This is a single ClickHandler with id 1, attached to the card only on a full rebind.
     */
    public final View.OnClickListener clickListener;

    public SubscriptionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    // Takes the views found once by mapBindings.
    private SubscriptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight slots are used. Slots 0, 1, 2 and 7 go to the superclass as a ConstraintLayout,
        // the card, a LinearLayout and a TextView; slots 3 to 6 are kept in this class's own
        // fields.
        super(bindingComponent, root, 2, (TextView) bindings[7], (ExtendedCardView) bindings[1], (ConstraintLayout) bindings[0], (LinearLayout) bindings[2]);
        ((TextView) this.titleText).setTag(null);
        ((ExtendedCardView) this.subtitleText).setTag(null);
        ((ConstraintLayout) this.badgeImage).setTag(null);
        ((LinearLayout) this.container).setTag(null);
        this.monthsText = (TextView) bindings[3];
        this.monthsText.setTag(null);
        this.periodText = (TextView) bindings[4];
        this.periodText.setTag(null);
        this.priceText = (TextView) bindings[5];
        this.priceText.setTag(null);
        this.benefitsList = (RecyclerView) bindings[6];
        this.benefitsList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // _internalCallbackOnClick ignores the id and handles every click the same way.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        Subscription subscription = (Subscription) this.labelText;
        PremiumFragment premiumFragment = (PremiumFragment) this.valueText;
        boolean z = true;
        // Nothing happens unless both the fragment and its view model are present.
        if (!(premiumFragment != null)) {
            z = false;
        }
        if (z) {
            SubscriptionViewModel subscriptionViewModel = premiumFragment.getSubscriptionViewModel();
            if (!(subscriptionViewModel != null)) {
                z = false;
            }
            if (z) {
                // The subscription must be non-null here, because the Kotlin check throws
                // otherwise.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscription, "sub");
                // postValue delivers the new selection later on the main thread, so the selected
                // state updates in a following binding pass rather than during this click.
                subscriptionViewModel.getYearlySubscription().postValue(subscription);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 186 and 51 set the subscription and the fragment and request a rebind. Id 54 only
        // stores the listener, without marking anything dirty. Other ids return false.
        if (186 == variableId) {
            this.labelText = (Subscription) variable;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(186);
            requestRebind();
        } else if (51 == variableId) {
            this.valueText = (PremiumFragment) variable;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            notifyPropertyChanged(51);
            requestRebind();
        } else if (54 != variableId) {
            return false;
        } else {
            this.footerText = (ViewVisibilityListener) variable;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Subscription subscription = (Subscription) this.labelText;
        PremiumFragment premiumFragment = (PremiumFragment) this.valueText;
        boolean noPaymentPrice;
        int badge;
        String periodString;
        boolean noBenefits;
        boolean badgeFixed;
        int months;
        String paymentPrice;
        String[] benefits;
        if ((0x2fL & flags) != 0L) {
            // 0x25 covers the payment details, the subscription and a full rebind.
            long priceFlags = flags & 0x25L;
            if (priceFlags != 0L) {
                LiveData paymentDetailsLive;
                if (subscription != null) {
                    paymentDetailsLive = subscription.getPaymentDetails();
                } else {
                    paymentDetailsLive = null;
                }
                updateLiveDataRegistration(0, paymentDetailsLive);
                PaymentDetails paymentDetails;
                if (paymentDetailsLive != null) {
                    paymentDetails = (PaymentDetails) paymentDetailsLive.getValue();
                } else {
                    paymentDetails = null;
                }
                if (paymentDetails != null) {
                    paymentPrice = paymentDetails.getPrice();
                } else {
                    paymentPrice = null;
                }
                // Bit 0x80 marks a missing payment price, so the subscription's own price is
                // fetched below; 0x40 marks a present one.
                noPaymentPrice = paymentPrice == null;
                if (priceFlags != 0L) {
                    if (noPaymentPrice) {
                        flags |= 0x80L;
                    } else {
                        flags |= 0x40L;
                    }
                }
            } else {
                paymentPrice = null;
                noPaymentPrice = false;
            }
            // 0x24 means the subscription or a full rebind, the only cases in which its fixed
            // fields are re-read.
            if ((flags & 0x24L) != 0L) {
                SubscriptionPeriod subscriptionPeriod;
                if (subscription != null) {
                    subscriptionPeriod = subscription.getDuration();
                    months = subscription.getMonths();
                    benefits = subscription.getBenefits();
                    badge = subscription.getBadge();
                } else {
                    benefits = null;
                    badge = 0;
                    subscriptionPeriod = null;
                    months = 0;
                }
                int monthCount;
                if (subscriptionPeriod != null) {
                    monthCount = subscriptionPeriod.getMonthCount();
                } else {
                    monthCount = 0;
                }
                // Example: a twelve-month duration picks the period_months plural form for 12 and
                // passes 12 as its argument, while no duration gives the form for 0.
                int benefitCount = benefits != null ? benefits.length : 0;
                String quantityString = this.periodText.getResources().getQuantityString(R.plurals.period_months, monthCount, Integer.valueOf(monthCount));
                this.periodText.getResources().getQuantityString(R.plurals.period_months, monthCount, Integer.valueOf(monthCount));
                periodString = quantityString;
                // A null or empty benefits array counts as no benefits, and the benefits list is
                // then gone.
                noBenefits = benefitCount == 0;
            } else {
                periodString = null;
                noBenefits = false;
                benefits = null;
                badge = 0;
                months = 0;
            }
            // 0x2e covers the selection LiveData, the subscription and the fragment. A badge that
            // is not fixed sets 0x400, which enables the hasBadge check below.
            long badgeFixedFlags = flags & 0x2eL;
            if (badgeFixedFlags != 0L) {
                if (subscription != null) {
                    badgeFixed = subscription.getBadgeFixed();
                } else {
                    badgeFixed = false;
                }
                if (badgeFixedFlags != 0L) {
                    if (badgeFixed) {
                        flags |= 2048L;
                    } else {
                        flags |= 1024L;
                    }
                }
            } else {
                badgeFixed = false;
            }
        } else {
            periodString = null;
            noBenefits = false;
            paymentPrice = null;
            noPaymentPrice = false;
            badgeFixed = false;
            months = 0;
            benefits = null;
            badge = 0;
        }
        long selectionFlags = flags & 0x2eL;
        int strokeColor;
        float badgeElevation;
        Subscription selectedSubscription;
        SubscriptionViewModel subscriptionViewModel;
        float cardElevation;
        ItemBinding itemBinding;
        LiveData selectedLive;
        boolean isSelected;
        if (selectionFlags != 0L) {
            if (premiumFragment != null) {
                subscriptionViewModel = premiumFragment.getSubscriptionViewModel();
            } else {
                subscriptionViewModel = null;
            }
            if (subscriptionViewModel != null) {
                selectedLive = subscriptionViewModel.getYearlySubscription();
            } else {
                selectedLive = null;
            }
            updateLiveDataRegistration(1, selectedLive);
            if (selectedLive != null) {
                selectedSubscription = (Subscription) selectedLive.getValue();
            } else {
                selectedSubscription = null;
            }
            // Selection is by reference: this item counts as selected only when the view model
            // holds the very same Subscription object, which is what the click handler posts.
            isSelected = subscription == selectedSubscription;
            if (selectionFlags != 0L) {
                if (isSelected) {
                    flags = flags | 0x2000L | 0x8000L | 0x200000L;
                } else {
                    flags = flags | 0x1000L | 0x4000L | 0x100000L;
                }
            }
            // Selected items get the raised elevation on both the titleText view and the card,
            // plus a stroke from the selector colour. Other items get the default elevation and a
            // transparent stroke.
            if (isSelected) {
                badgeElevation = ((TextView) this.titleText).getResources().getDimension(R.dimen.premium_item_elevation_selected);
            } else {
                badgeElevation = ((TextView) this.titleText).getResources().getDimension(R.dimen.premium_item_elevation_default);
            }
            if (isSelected) {
                cardElevation = ((ExtendedCardView) this.subtitleText).getResources().getDimension(R.dimen.premium_item_elevation_selected);
            } else {
                cardElevation = ((ExtendedCardView) this.subtitleText).getResources().getDimension(R.dimen.premium_item_elevation_default);
            }
            if (isSelected) {
                strokeColor = ViewDataBinding.getColorFromResource((ExtendedCardView) this.subtitleText, R.color.color_subscription_stroke_selector);
            } else {
                strokeColor = ViewDataBinding.getColorFromResource((ExtendedCardView) this.subtitleText, android.R.color.transparent);
            }
            // The benefit adapter is read only when the fragment or a full rebind is dirty, even
            // though this block also runs for other changes.
            if ((flags & 0x28L) != 0L && premiumFragment != null) {
                itemBinding = (ItemBinding) premiumFragment.benefitAdapter.getValue();
            } else {
                itemBinding = null;
            }
        } else {
            strokeColor = 0;
            badgeElevation = 0.0F;
            itemBinding = null;
            cardElevation = 0.0F;
            subscriptionViewModel = null;
            isSelected = false;
            selectedSubscription = null;
            selectedLive = null;
        }
        String subscriptionPrice;
        boolean hasBadge;
        // 0x480 joins the missing payment price case (0x80) and the non-fixed badge case (0x400),
        // the only two that need the subscription's price or badge here.
        if ((flags & 0x480L) != 0L) {
            subscriptionPrice = (flags & 0x80L) != 0L && subscription != null ? subscription.getPrice() : null;
            long badgeFlags = flags & 0x400L;
            if (badgeFlags != 0L) {
                if (subscription != null) {
                    // hasBadge needs a Context, which is taken from the root view.
                    hasBadge = subscription.hasBadge(getRoot().getContext());
                } else {
                    hasBadge = false;
                }
                if (badgeFlags != 0L) {
                    if (hasBadge) {
                        flags |= 0x20000L;
                    } else {
                        flags |= 0x10000L;
                    }
                }
            } else {
                hasBadge = false;
            }
        } else {
            hasBadge = false;
            subscriptionPrice = null;
        }
        String priceString;
        if ((flags & 0x25L) != 0L) {
            // Example: payment details with a price show that price. With no details, or a null
            // price, the value from the subscription's getPrice is shown instead.
            priceString = !noPaymentPrice ? paymentPrice : subscriptionPrice;
        } else {
            priceString = null;
        }
        // Bit 0x20000 is set only when a badge that is not fixed exists; selection is then re-read
        // from the fragment's view model so showBadge uses the current value.
        if ((flags & 0x20000L) != 0L) {
            SubscriptionViewModel currentViewModel = premiumFragment != null ? premiumFragment.getSubscriptionViewModel() : subscriptionViewModel;
            if (currentViewModel != null) {
                selectedLive = currentViewModel.getYearlySubscription();
            }
            updateLiveDataRegistration(1, selectedLive);
            if (subscription == (selectedLive != null ? (Subscription) selectedLive.getValue() : selectedSubscription)) {
                isSelected = true;
            } else {
                isSelected = false;
            }
            if ((flags & 0x2eL) != 0L) {
                if (isSelected) {
                    flags = flags | 0x2000L | 0x8000L | 0x200000L;
                } else {
                    flags = flags | 0x1000L | 0x4000L | 0x100000L;
                }
            }
        }
        boolean showBadge;
        // A badge that is not fixed is shown only on the selected item, while a fixed badge
        // overrides this and is always shown.
        if ((flags & 0x400L) != 0L && hasBadge) {
            showBadge = isSelected;
        } else {
            showBadge = false;
        }
        long layoutFlags = flags & 0x2eL;
        int topSpaceRes;
        boolean hideBadge;
        int bottomSpaceRes;
        if (layoutFlags != 0L) {
            if (badgeFixed) {
                showBadge = true;
            }
            if (layoutFlags != 0L) {
                if (showBadge) {
                    flags = flags | 0x200L | 524288L;
                } else {
                    flags = flags | 0x100L | 262144L;
                }
            }
            // Example: a fixed badge makes showBadge true, giving premium_item_space_top_default
            // on top and space_semi_large below. Without a badge the values are
            // premium_item_space_top_selected and space_medium.
            topSpaceRes = showBadge ? R.dimen.premium_item_space_top_default : R.dimen.premium_item_space_top_selected;
            hideBadge = !showBadge;
            bottomSpaceRes = showBadge ? R.dimen.space_semi_large : R.dimen.space_medium;
        } else {
            bottomSpaceRes = 0;
            topSpaceRes = 0;
            hideBadge = false;
        }
        if ((flags & 0x2eL) != 0L) {
            // View.setElevation exists only from API 21, so older devices skip it.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                ((TextView) this.titleText).setElevation(badgeElevation);
            }
            // Visibility is driven by hideBadge, which is the inverse of showBadge.
            ViewBindingsKt.setVisibilityAnimated((TextView) this.titleText, hideBadge, false);
            ((ExtendedCardView) this.subtitleText).setStrokeColor(strokeColor);
            ((ExtendedCardView) this.subtitleText).setCardElevation(cardElevation);
            ViewBindingsKt.setSelectedWithListener((ExtendedCardView) this.subtitleText, isSelected, null, null);
            ViewBindingsKt.setPaddingDimens((ConstraintLayout) this.badgeImage, null, topSpaceRes, null, null);
            ViewBindingsKt.setPaddingDimens((LinearLayout) this.container, null, bottomSpaceRes, null, null);
        }
        // Content from the subscription is written only when the subscription or a full rebind
        // changed; the benefits list's visibility is set before its items are replaced.
        if ((0x24L & flags) != 0L) {
            ViewBindingsKt.setTextRes((TextView) this.titleText, badge);
            ViewBindingsKt.setTextRes(this.monthsText, months);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodText, periodString);
            ViewBindingsKt.setGone(this.benefitsList, noBenefits);
            ViewBindingsKt.updateItemsArray(this.benefitsList, benefits, false, false);
        }
        // The listener is attached only on a full rebind, because it never changes.
        if ((0x20L & flags) != 0L) {
            ((ExtendedCardView) this.subtitleText).setOnClickListener(this.clickListener);
        }
        // The price is rewritten when the payment details, the subscription or a full rebind
        // changed.
        if ((0x25L & flags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceString);
        }
        // The adapter's item binding is attached after the items were set above.
        if ((flags & 0x28L) != 0L) {
            ViewBindingsKt.bindRecyclerItems(this.benefitsList, itemBinding);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 on its own reaches every mask in executeBindings, including 0x20 for the
            // click listener, so one pass rewrites every view.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the payment details LiveData (bit 1) and slot 1 the selected subscription
        // LiveData (bit 2), matching the updateLiveDataRegistration calls; only fieldId 0 marks
        // the binding dirty.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
