/*
 * Holds the single ElementsListView of a social page, passed in by the constructor, plus a field
 * named mAdapter that holds a SocialPageFragment.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.fragment.social.SocialPageFragment;

public abstract class SocialBinding3 extends ViewDataBinding {
    public final ElementsListView mListView;
    public SocialPageFragment mAdapter;

    public SocialBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        ElementsListView listView0) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mListView = listView0;
    }
}
