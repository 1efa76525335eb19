package callback;

/**
 * Click callback under the name its bindings use; see callback.ClickHandler. A carousel hands it
 * the selected page too, which goes to a CardClickListener with the same source id.
 */
public class CardClickHandler extends callback.ClickHandler implements app.decor.PageSelectionListener {

    public CardClickHandler(Listener listener, int sourceId) {
        super(listener, sourceId);
    }

    @Override
    public void onPageSelected(int position) {
        if (mListener instanceof CardClickListener) {
            ((CardClickListener) mListener)._internalCallbackOnPageSelected(mSourceId, position);
        }
    }
}
