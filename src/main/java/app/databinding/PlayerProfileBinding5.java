/*
 * Holds the text views of a player profile section, passed in by the constructor, plus the
 * fragment that the abstract setFragment is meant to set. Of the thirteen views passed, nine are
 * kept. The eight label views fill mLabel1 to mLabel8 in order, and mLabel9 takes number15.
 * title1, number8, number24 and number39 are not stored.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.fragment.PlayerProfileFragment;

public abstract class PlayerProfileBinding5 extends ViewDataBinding {
    public final AppCompatTextView mLabel1;
    public final AppCompatTextView mLabel2;
    public final AppCompatTextView mLabel3;
    public final AppCompatTextView mLabel4;
    public final AppCompatTextView mLabel5;
    public final AppCompatTextView mLabel6;
    public final AppCompatTextView mLabel7;
    public final AppCompatTextView mLabel8;
    public final AppCompatTextView mLabel9;
    public PlayerProfileFragment mFragment;

    public PlayerProfileBinding5(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView label10, AppCompatTextView title1,
        AppCompatTextView label21, AppCompatTextView label32,
        AppCompatTextView label43, AppCompatTextView label54,
        AppCompatTextView label65, AppCompatTextView label76,
        AppCompatTextView label87, AppCompatTextView number8,
        AppCompatTextView number15, AppCompatTextView number24,
        AppCompatTextView number39) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLabel1 = label10;
        this.mLabel2 = label21;
        this.mLabel3 = label32;
        this.mLabel4 = label43;
        this.mLabel5 = label54;
        this.mLabel6 = label65;
        this.mLabel7 = label76;
        this.mLabel8 = label87;
        this.mLabel9 = number15;
    }

    /**
     * Each subclass decides how the fragment is stored and whether it triggers a rebind.
     */
    public abstract void setFragment(PlayerProfileFragment fragment);
}
