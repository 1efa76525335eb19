package adapters;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The TextView binding adapters the bindings call under this name: the data-binding library's
 * TextViewBindingAdapter (setText, getTextString, setTextWatcher), plus getText, which reads the
 * text as a String the same way.
 */
public class TextBindingAdapter extends TextViewBindingAdapter {

    public static String getText(TextView view) {
        return getTextString(view);
    }
}
