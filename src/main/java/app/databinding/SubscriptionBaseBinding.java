package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the subscription card binding. The four views come in the order of the subclass's super
 * call; the subscription, the fragment and the visibility listener are its variables.
 */
public abstract class SubscriptionBaseBinding extends ViewDataBinding {

    public final View titleText;

    public final View subtitleText;

    public final View badgeImage;

    public final View container;

    public Object labelText;

    public Object valueText;

    public Object footerText;

    public SubscriptionBaseBinding(Object bindingComponent, View root, int localFieldCount,
            View titleText, View subtitleText, View badgeImage, View container) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
        this.container = container;
    }
}
