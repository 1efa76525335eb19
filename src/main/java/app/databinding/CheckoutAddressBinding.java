/*
 * Shared base for several row layouts that hand their views to one of four constructor overloads.
 * The same field names receive different view types depending on the overload, so most fields are
 * typed Object and must be cast to whatever the chosen overload stored. Only the last overload
 * also fills the editButton, subtitleText, titleText and rowLayout aliases. The callback and
 * variable fields are not assigned in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import actions.ObjectCallback;
import se.velrivik.pitch.model.entities.response.shop.Address;

public abstract class CheckoutAddressBinding extends ViewDataBinding {

    // The names the quiz card binding (QuizCardBinding2) uses for its views and variables.
    public Object editButton;
    public Object subtitleText;
    public TextView titleText;
    public Object rowLayout;
    public Object selectedItem;
    public Object iconView;
    public ObjectCallback<se.velrivik.pitch.model.entities.social.Quiz> addressList;

    public ObjectCallback<Address> addressCallback;
    public Object variable;
    /**
     * Java requires every constructor to assign each of these eight final fields exactly once, so
     * any new overload must set all of them.
     */
    public final Object barrier;
    public final Object button2;
    public final Object checkBox;
    /**
     * Unlike its neighbours this field is typed TextView, since every overload passes a TextView
     * for it.
     */
    public final TextView detailView;
    public final Object cardDetailsView;
    public final Object subtitleView;
    public final Object priceView;
    public final Object view;
    public Object cardTypeView;
    public Object imageView3;

    /**
     * Takes only the eight final views, so cardTypeView and imageView3 stay null.
     */
    public CheckoutAddressBinding(Object bindingComponent, View root, int localFieldCount
        , View barrier
        , MaterialButton button2
        , AppCompatCheckBox checkBox
        , TextView detailView
        , TextView cardDetailsView
        , TextView subtitleView
        , TextView priceView
        , View view
    ) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.button2 = button2;
        this.checkBox = checkBox;
        this.detailView = detailView;
        this.cardDetailsView = cardDetailsView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.view = view;
    }

    /**
     * Field names do not follow view types here: button2 receives a Barrier and checkBox an
     * ImageView, while cardTypeView and imageView3 receive text views.
     */
    public CheckoutAddressBinding(Object bindingComponent, View root, int localFieldCount
        , TextView detailView
        , TextView cardDetailsView
        , TextView subtitleView
        , View barrier
        , Barrier button2
        , ImageView checkBox
        , TextView priceView
        , View view
        , TextView cardTypeView
        , TextView imageView3
    ) {
        super(bindingComponent, root, localFieldCount);
        this.detailView = detailView;
        this.cardDetailsView = cardDetailsView;
        this.subtitleView = subtitleView;
        this.barrier = barrier;
        this.button2 = button2;
        this.checkBox = checkBox;
        this.priceView = priceView;
        this.view = view;
        this.cardTypeView = cardTypeView;
        this.imageView3 = imageView3;
    }

    /**
     * In this shape barrier holds a MaterialCardView, button2 and priceView hold images, and
     * imageView3 is left null.
     */
    public CheckoutAddressBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialCardView barrier
        , AppCompatTextView view
        , ImageView button2
        , AppCompatTextView checkBox
        , TextView detailView
        , LinearLayout cardDetailsView
        , AppCompatTextView subtitleView
        , ImageView priceView
        , LinearLayout cardTypeView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.view = view;
        this.button2 = button2;
        this.checkBox = checkBox;
        this.detailView = detailView;
        this.cardDetailsView = cardDetailsView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.cardTypeView = cardTypeView;
    }

    /**
     * Both view and checkBox receive Barriers here. The button, subtitleView, detailView and
     * cardTypeView are also exposed as editButton, subtitleText, titleText and rowLayout, so
     * subtitleText then holds an ImageView despite its name.
     */
    public CheckoutAddressBinding(Object bindingComponent, View root, int localFieldCount
        , Barrier view
        , MaterialButton button2
        , Barrier checkBox
        , ImageView cardDetailsView
        , ImageView subtitleView
        , View barrier
        , AppCompatTextView priceView
        , TextView detailView
        , LinearLayout cardTypeView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.view = view;
        this.button2 = button2;
        this.checkBox = checkBox;
        this.cardDetailsView = cardDetailsView;
        this.subtitleView = subtitleView;
        this.barrier = barrier;
        this.priceView = priceView;
        this.detailView = detailView;
        this.cardTypeView = cardTypeView;
        this.editButton = button2;
        this.subtitleText = subtitleView;
        this.titleText = detailView;
        this.rowLayout = cardTypeView;
    }

}
