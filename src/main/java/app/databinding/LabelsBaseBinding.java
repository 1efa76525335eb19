/*
 * Abstract binding base that keeps seven of the text views passed to its constructor, together
 * with two Boolean LiveData values, two NoArgCallback fields and a TotalDetails value for
 * subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import actions.NoArgCallback;
import se.velrivik.pitch.viewmodel.shop.cart.TotalDetails;

public abstract class LabelsBaseBinding extends ViewDataBinding
{

    /**
     * Of the twelve views received, only titleText, subtitleText, valueText, unitText, badgeText,
     * captionText and footerText are stored in fields.
     */
    public LabelsBaseBinding(Object bindingComponent, View root, int localFieldCount,
            TextView leadingText, TextView titleText, TextView subtitleText, TextView valueText, TextView unitText,
            AppCompatTextView badgeText, TextView middleText, TextView captionText, View firstDivider,
            TextView trailingText, View secondDivider, TextView footerText)
    {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.badgeText = badgeText;
        this.captionText = captionText;
        this.footerText = footerText;
    }

    /**
     * These five fields start null and are not assigned anywhere in this class.
     */
    public LiveData<Boolean> hasContent;
    public LiveData<Boolean> isLoading;
    public NoArgCallback firstItemModel;
    public NoArgCallback secondItemModel;
    public TotalDetails pendingAction;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView unitText;
    public final AppCompatTextView badgeText;
    public final TextView captionText;
    public final TextView footerText;


}
