package adapters;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The data-binding library's TextView binding adapters (setText, getTextString, setTextWatcher)
 * under the name some bindings call.
 */
public class TextViewAdapter extends TextViewBindingAdapter {
}
