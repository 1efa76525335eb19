/*
 * Abstract data-binding base for a search screen that pairs a text input with a results
 * RecyclerView, plus a public PlayerSelectFragment slot that this class never assigns.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.PlayerSelectFragment;

public abstract class SearchResultsBinding extends ViewDataBinding {

    public PlayerSelectFragment mViewModel;

    public final AppCompatEditText searchInput;
    /**
     * Shows no rows until a layout manager and an adapter are set on it.
     */
    public final RecyclerView resultsList;

    public SearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatEditText searchInput, RecyclerView resultsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.resultsList = resultsList;
    }

}
