package app.bindingadapters;

/** TextView binding adapters under the name its bindings use; see adapters.TextBindingAdapter. */
public class TextBindingAdapter extends adapters.TextBindingAdapter {
}
