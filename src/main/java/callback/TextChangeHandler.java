package callback;

import se.velrivik.pitch.utils.EditorActionHandler;
import se.velrivik.pitch.utils.TextListener;

/**
 * The text callback a binding hands to its edit fields, as the data-binding compiler generates
 * one: an editor action (send) goes to the binding's _internalCallbackOnEditorAction, a text
 * change to its _internalCallbackOnTextChanged, each with the id of the binding expression.
 */
public class TextChangeHandler implements EditorActionHandler, TextListener {

    final Listener mListener;

    final int mSourceId;

    public TextChangeHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onEditorAction(CharSequence text) {
        mListener._internalCallbackOnEditorAction(mSourceId, text);
    }

    @Override
    public void accept(CharSequence text) {
        mListener._internalCallbackOnTextChanged(mSourceId, text);
    }

    /**
     * A binding implements the callback of the kind its fields are wired to; the other kind is
     * never called on it.
     */
    public interface Listener {
        default void _internalCallbackOnEditorAction(int sourceId, CharSequence text) {
            throw new UnsupportedOperationException("no editor action callback " + sourceId);
        }

        default void _internalCallbackOnTextChanged(int sourceId, CharSequence text) {
            throw new UnsupportedOperationException("no text change callback " + sourceId);
        }
    }

    public interface TextCallback extends Listener {
    }
}
