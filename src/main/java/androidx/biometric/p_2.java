package androidx.biometric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapter.ItemBinding;
import app.adapter.ItemBindingSet;
import se.velrivik.pitch.ui.custom.ElementsListView;

/**
 * The app's list binding adapters that the shrinker merged into this package: the item layout
 * (p), the item-binding set (r) and the items (q) of an ElementsListView, plus a one-element list
 * (j). Written from their callers in the bindings and the mappers.
 */
public final class p_2 {

    private p_2() {
    }

    /** A list holding just the given element. */
    public static <T> List<T> j(T element) {
        return Collections.singletonList(element);
    }

    /** One item layout for every row; a null binding leaves the list as it is. */
    public static void p(ElementsListView view, ItemBinding<?> itemBinding) {
        if (itemBinding != null) {
            view.setItemBinding(itemBinding);
        }
    }

    /** Submits the items (a list, paged list or other iterable); null clears the list. */
    public static void q(ElementsListView view, Object items) {
        List<Object> list;
        if (items == null) {
            list = null;
        } else if (items instanceof List) {
            //noinspection unchecked
            list = (List<Object>) items;
        } else if (items instanceof Iterable) {
            list = new ArrayList<>();
            for (Object item : (Iterable<?>) items) {
                list.add(item);
            }
        } else {
            throw new IllegalArgumentException("Not a list of items: " + items.getClass().getName());
        }
        // Outside edit mode the view's adapter is its own ElementsAdapter, a ListAdapter.
        if (view.getAdapter() instanceof androidx.recyclerview.widget.ListAdapter) {
            //noinspection unchecked
            ((androidx.recyclerview.widget.ListAdapter<Object, ?>) view.getAdapter()).submitList(list);
        }
    }

    /** Several item layouts chosen per item; a null set leaves the list as it is. */
    public static void r(ElementsListView view, ItemBindingSet itemBindingSet) {
        if (itemBindingSet != null) {
            view.setItemBindingRegistry(itemBindingSet);
        }
    }
}
