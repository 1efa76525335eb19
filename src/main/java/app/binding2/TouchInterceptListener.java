/*
 * Handles touches for two screens, chosen by constructor. For search results (type 0), a touch on
 * the results list stops the parent from intercepting touch events until the finger lifts. For the
 * stories screen (type 1), each event is handed to the fragment's player touch handler. The event
 * is never consumed, so the view still sees it.
 */
package app.binding2;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import app.databinding.SearchResultsBinding;
import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.utils.BottomSheetStateObserver;

public final class TouchInterceptListener implements View.OnTouchListener {
    public final int type;
    public final Object target;

    public TouchInterceptListener(StoriesFragment storiesFragment) {
        this.type = 1;
        this.target = storiesFragment;
    }

    /**
     * The stories screen's content overlay (StoriesFragment passes the promo sheet's observer as
     * well): touches go to the player as in the fragment-only form.
     */
    public TouchInterceptListener(BottomSheetStateObserver promoSheetObserver, StoriesFragment storiesFragment) {
        // The observer argument is not used; only the fragment is kept, with type 1.
        this(storiesFragment);
    }

    public TouchInterceptListener(SearchResultsBinding searchResultsBinding) {
        this.type = 0;
        this.target = searchResultsBinding;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0: {
                SearchResultsBinding searchResultsBinding = (SearchResultsBinding) this.target;
                Intrinsics.checkNotNullParameter(searchResultsBinding, "$binding");
                // Touches on any other view pass through with no change to interception.
                if (view.getId() == searchResultsBinding.resultsList.getId()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // ACTION_UP hands touch handling back to the parent
                    if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        ViewParent parent = view.getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
            default: {
                // Any type other than 0 lands here.
                StoriesFragment storiesFragment = (StoriesFragment) this.target;
                Intrinsics.checkNotNullParameter(storiesFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(motionEvent, "event");
                storiesFragment.onPlayerTouch(motionEvent);
                return false;
            }
        }
    }
}
