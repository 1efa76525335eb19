/*
 * Abstract base for bindings with a title and a subtitle AppCompatTextView, plus a countState
 * TabItem holding a LiveData of Integer. The constructor stores only the two views and passes the
 * local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import se.velrivik.pitch.utils.ViewBindingsKt;

public abstract class TextViewsBaseBinding extends ViewDataBinding {

    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public se.velrivik.pitch.utils.TabItem<LiveData<Integer>> countState;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;

    public TextViewsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
