/*
 * Data binding for a loyalty card view: it shows a card's number, expiry date, CVC and name,
 * reveals values on tap and can pop a tooltip under the card. Three bound variables and three
 * observed LiveData values each own one dirty bit, and invalidateAll owns bit 64. executeBindings
 * snapshots and clears those bits, then updates only the views whose bits are set. The card number
 * and CVC text come from LiveData the loyalty exposes, so onFieldChange marks them dirty when
 * those values change even if the loyalty itself is not replaced.
 */
package app.databinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.card.MaterialCardView;

import java.util.concurrent.TimeUnit;

import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.ProfileCard;
import se.velrivik.pitch.model.entities.TooltipData;
import se.velrivik.pitch.ui.custom.GradientTextView;
import se.velrivik.pitch.utils.StringExtensionsKt;
import com.github.florent37.viewtooltip.ViewTooltip;

public class LoyaltyCardBinding extends HeaderBinding implements ClickHandler.Listener {

    public final AppCompatTextView cardNumberText;
    public final LinearLayout cvcContainer;
    public final AppCompatTextView cvcText;
    /**
     * Bits: 1 displayed CVC LiveData, 2 displayed card number LiveData, 4 tooltip shouldShow
     * LiveData, 8 loyalty, 16 tooltipData, 32 isHighlighted, 64 full rebind.
     */
    public long dirtyFlags;
    public final LinearLayout expiryContainer;
    public final AppCompatTextView expiryText;
    public final LinearLayout nameContainer;
    public final AppCompatTextView nameText;
    /**
     * Created once in the constructor with source id 1; it is attached to the card only on a full
     * rebind.
     */
    public final View.OnClickListener revealListener;

    public LoyaltyCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }

    private LoyaltyCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 of the ten mapped views are the card and the gradient text, handed to the
        // base class as card and text. Slots 3 to 9 are the text fields and containers stored
        // below.
        super(bindingComponent, root, 3, (MaterialCardView) bindings[1], (GradientTextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.card.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.cardNumberText = (AppCompatTextView) bindings[3];
        this.cardNumberText.setTag((Object) null);
        this.expiryContainer = (LinearLayout) bindings[4];
        this.expiryContainer.setTag((Object) null);
        this.expiryText = (AppCompatTextView) bindings[5];
        this.expiryText.setTag((Object) null);
        this.cvcContainer = (LinearLayout) bindings[6];
        this.cvcContainer.setTag((Object) null);
        this.cvcText = (AppCompatTextView) bindings[7];
        this.cvcText.setTag((Object) null);
        this.nameContainer = (LinearLayout) bindings[8];
        this.nameContainer.setTag((Object) null);
        this.nameText = (AppCompatTextView) bindings[9];
        this.nameText.setTag((Object) null);
        this.text.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Routes card taps back to this binding's _internalCallbackOnClick.
        this.revealListener = new ClickHandler(this, 1);
        // Sets the flags to 64 in place of -1, which marks every view for the first bind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids 80, 191 and 197 select loyalty, tooltipData and isHighlighted; any other id returns
        // false and changes nothing.
        if (80 == variableId) {
            setLoyalty((ProfileCard.Loyalty) value);
        } else if (191 == variableId) {
            this.tooltipData = (TooltipData) value;
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            notifyPropertyChanged(191);
            requestRebind();
        } else if (197 != variableId) {
            return false;
        } else {
            this.isHighlighted = (Boolean) value;
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            notifyPropertyChanged(197);
            requestRebind();
        }
        return true;
    }

    @Override
    public void setLoyalty(ProfileCard.Loyalty loyalty) {
        this.loyalty = loyalty;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads the current loyalty at tap time, so a tap always acts on the latest one; with no
        // loyalty set, the tap does nothing.
        ProfileCard.Loyalty loyalty2 = this.loyalty;
        if (loyalty2 != null) {
            loyalty2.revealSecrets();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileCard.Loyalty loyalty2 = this.loyalty;
        TooltipData tooltipData2 = this.tooltipData;
        boolean isHighlighted2 = this.isHighlighted;
        Activity activity = null;
        String cardName;
        String expiryDate;
        String cvcValue;
        String cardNumberValue;
        int cardNumberVisibility;
        int cvcVisibility;
        int nameVisibility;
        int expiryVisibility;
        // 75 is 64 + 8 + 2 + 1, so a full rebind, a new loyalty, or a changed displayed CVC or
        // card number enters this block.
        if ((75 & dirtyFlags2) != 0) {
            // 72 is 64 + 8, so the plain text fields and visibilities are recomputed only when the
            // loyalty itself changes or everything is rebound.
            if ((72 & dirtyFlags2) != 0) {
                String cvc2;
                String cardNumber;
                if (loyalty2 != null) {
                    cardName = loyalty2.getCardName();
                    expiryDate = loyalty2.getExpiryDate();
                    cvc2 = loyalty2.getCvc2();
                    cardNumber = loyalty2.getCardNumber();
                } else {
                    cardName = null;
                    expiryDate = null;
                    cvc2 = null;
                    cardNumber = null;
                }
                boolean isBlankOrNull = StringExtensionsKt.isBlankOrNull(cardName);
                boolean isBlankOrNull2 = StringExtensionsKt.isBlankOrNull(expiryDate);
                boolean isBlankOrNull3 = StringExtensionsKt.isBlankOrNull(cvc2);
                boolean isBlankOrNull4 = StringExtensionsKt.isBlankOrNull(cardNumber);
                if ((72 & dirtyFlags2) != 0) {
                    if (isBlankOrNull) {
                        dirtyFlags2 |= 256;
                    } else {
                        dirtyFlags2 |= 128;
                    }
                }
                if ((dirtyFlags2 & 72) != 0) {
                    if (isBlankOrNull2) {
                        dirtyFlags2 |= 16384;
                    } else {
                        dirtyFlags2 |= 8192;
                    }
                }
                if ((dirtyFlags2 & 72) != 0) {
                    if (isBlankOrNull3) {
                        dirtyFlags2 |= 1024;
                    } else {
                        dirtyFlags2 |= 512;
                    }
                }
                if ((dirtyFlags2 & 72) != 0) {
                    if (isBlankOrNull4) {
                        dirtyFlags2 |= 4096;
                    } else {
                        dirtyFlags2 |= 2048;
                    }
                }
                // 4 is View.INVISIBLE and 0 is View.VISIBLE. A blank or null field hides its row
                // but keeps its space; for example, a card with no CVC leaves the other rows where
                // they were.
                if (isBlankOrNull) {
                    nameVisibility = 4;
                } else {
                    nameVisibility = 0;
                }
                if (isBlankOrNull2) {
                    expiryVisibility = 4;
                } else {
                    expiryVisibility = 0;
                }
                if (isBlankOrNull3) {
                    cvcVisibility = 4;
                } else {
                    cvcVisibility = 0;
                }
                if (isBlankOrNull4) {
                    cardNumberVisibility = 4;
                } else {
                    cardNumberVisibility = 0;
                }
            } else {
                // Reached when only a displayed LiveData changed. These defaults never reach the
                // views, because the 72 check below is false in that case.
                cardName = null;
                expiryDate = null;
                cardNumberVisibility = 0;
                cvcVisibility = 0;
                nameVisibility = 0;
                expiryVisibility = 0;
            }
            // 73 is 64 + 8 + 1. Re-registering index 0 ties the current loyalty's displayed CVC to
            // bit 1 through onFieldChange; a null loyalty clears that registration.
            if ((73 & dirtyFlags2) != 0) {
                LiveData<String> displayCvc2;
                if (loyalty2 != null) {
                    displayCvc2 = loyalty2.getDisplayCvc2();
                } else {
                    displayCvc2 = null;
                }
                updateLiveDataRegistration(0, displayCvc2);
                if (displayCvc2 != null) {
                    cvcValue = displayCvc2.getValue();
                } else {
                    cvcValue = null;
                }
            } else {
                cvcValue = null;
            }
            // 74 is 64 + 8 + 2: the same pattern for the displayed card number under index 1 and
            // bit 2.
            if ((74 & dirtyFlags2) != 0) {
                LiveData<String> displayCardNumber;
                if (loyalty2 != null) {
                    displayCardNumber = loyalty2.getDisplayCardNumber();
                } else {
                    displayCardNumber = null;
                }
                updateLiveDataRegistration(1, displayCardNumber);
                if (displayCardNumber != null) {
                    cardNumberValue = displayCardNumber.getValue();
                } else {
                    cardNumberValue = null;
                }
            } else {
                cardNumberValue = null;
            }
        } else {
            cardNumberValue = null;
            cardName = null;
            expiryDate = null;
            cvcValue = null;
            cardNumberVisibility = 0;
            cvcVisibility = 0;
            nameVisibility = 0;
            expiryVisibility = 0;
        }
        // 84 is 64 + 16 + 4: a full rebind, a new tooltipData or a changed shouldShow value.
        long tooltipDirty = 84 & dirtyFlags2;
        boolean shouldShowTooltip;
        kotlin.jvm.functions.Function0<kotlin.Unit> onDisplay;
        String tooltipText;
        if (tooltipDirty != 0) {
            LiveData shouldShow;
            if (tooltipData2 != null) {
                onDisplay = tooltipData2.getOnDisplay();
                tooltipText = tooltipData2.getText();
                shouldShow = tooltipData2.getShouldShow();
            } else {
                shouldShow = null;
                onDisplay = null;
                tooltipText = null;
            }
            updateLiveDataRegistration(2, shouldShow);
            // safeUnbox turns a null LiveData value into false, so a missing shouldShow value
            // keeps the tooltip hidden.
            shouldShowTooltip = ViewDataBinding.safeUnbox(shouldShow != null ? (Boolean) shouldShow.getValue() : null);
        } else {
            tooltipText = null;
            onDisplay = null;
            shouldShowTooltip = false;
        }
        long j = 96 & dirtyFlags2;
        // Bit 64 alone: the click listener is attached on the first bind and after invalidateAll,
        // not on every change.
        if ((64 & dirtyFlags2) != 0) {
            this.card.setOnClickListener(this.revealListener);
        }
        if (j != 0) {
            // 96 is 64 + 32, so the compat padding follows isHighlighted.
            this.card.setUseCompatPadding(isHighlighted2);
        }
        // The tooltip is shown again on each pass that reaches here while shouldShow is true, for
        // example on a full rebind as well as on a shouldShow change.
        if (tooltipDirty != 0) {
            MaterialCardView materialCardView = this.card;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(materialCardView, "<this>");
            if (shouldShowTooltip && tooltipText != null) {
                // Unwrap the context chain to find the hosting activity.
                Context context = materialCardView.getContext();
                while (true) {
                    if (!(context instanceof ContextWrapper)) {
                        break;
                    } else if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    } else {
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                }
                // activity is still null here if the context chain held no Activity.
                // The tooltip auto-hides after 1 second, which is 1000 ms; show() places it over the
                // activity's window once the card is laid out.
                long toMillis = TimeUnit.SECONDS.toMillis(1L);
                // Copied into a final local so the lambda can capture it; the callback runs when
                // the tooltip is displayed and is skipped when null.
                final kotlin.jvm.functions.Function0<kotlin.Unit> displayCallback = onDisplay;
                // Nothing is shown unless the card's context chain holds an Activity, whose window
                // decor view hosts the tooltip.
                if (activity != null) ViewTooltip.on(activity, materialCardView)
                        .autoHide(true, toMillis)
                        .align(ViewTooltip.ALIGN.CENTER)
                        .position(ViewTooltip.Position.BOTTOM)
                        .text(tooltipText)
                        .textColor(materialCardView.getResources().getColor(R.color.text_inverse))
                        .color(materialCardView.getResources().getColor(R.color.tooltip_bg))
                        .corner(materialCardView.getResources().getDimensionPixelOffset(R.dimen.tooltip_card_corner_radius))
                        .distanceWithView(0)
                        .onDisplay(view -> {
                            if (displayCallback != null) {
                                displayCallback.invoke();
                            }
                        })
                        .show();
            }
        }
        // The card number text is set only when bit 64, 8 or 2 is set, so a changed displayed
        // number updates this view alone.
        if ((74 & dirtyFlags2) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberText, cardNumberValue);
        }
        if ((72 & dirtyFlags2) != 0) {
            this.cardNumberText.setVisibility(cardNumberVisibility);
            this.expiryContainer.setVisibility(expiryVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryText, expiryDate);
            this.cvcContainer.setVisibility(cvcVisibility);
            this.nameContainer.setVisibility(nameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, cardName);
            // The gradient text shares the card number's visibility, so it is hidden whenever the
            // card number is blank or null.
            this.text.setVisibility(cardNumberVisibility);
        }
        // 73 covers a changed displayed CVC as well as a full rebind or a new loyalty.
        if ((dirtyFlags2 & 73) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cvcText, cvcValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is the full-rebind bit; every mask in executeBindings includes it, so all views
            // are refreshed.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Local field ids match the registrations in executeBindings: 0 is the displayed CVC and
        // sets bit 1, 1 is the displayed card number and sets bit 2, and 2 is tooltip shouldShow
        // and sets bit 4. Any other id, or a non-zero fieldId, returns false.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                LiveData liveData = (LiveData) observable;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            } else if (localFieldId != 2) {
                return false;
            } else {
                MutableLiveData mutableLiveData = (MutableLiveData) observable;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
        } else {
            LiveData liveData2 = (LiveData) observable;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }
}
