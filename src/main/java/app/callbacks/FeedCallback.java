/*
 * Bundles many small callbacks behind one class. Each constructor stores a single object in
 * target, and each interface method casts target to the type it needs, so a method called on an
 * instance built for another type fails the cast. The paths cover analytics seek start, DRM error
 * dispatch, shop keyboard visibility, place autocomplete results, comment failure, billing
 * completion, subscription purchase queries and feed filter menu clicks. Results leave through
 * LiveData posts, Rx emitters or view-model setters; only the menu click returns a value.
 */
package app.callbacks;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import androidx.lifecycle.MutableLiveData;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;
import kotlin.collections.CollectionsKt;
import app.pipeline.GiftPurchaseManager;
import ui.popup.KeyboardHeightListener;
import io.reactivex.CompletableEmitter;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.ForzaException;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.Type;
import se.velrivik.pitch.ui.fragment.FeedFragment;
import se.velrivik.pitch.ui.fragment.shop.ShopFragment;

public final class FeedCallback implements ListenerSet.Event, Consumer, AcknowledgePurchaseResponseListener,
        SingleOnSubscribe, PopupMenu.OnMenuItemClickListener, KeyboardHeightListener, OnSuccessListener {

    /**
     * Holds whatever the chosen constructor received. No field records which constructor ran, so
     * the caller must pair the instance with the matching method.
     */
    public final Object target;

    public FeedCallback(AnalyticsListener.EventTime callback) {
        target = callback;
    }

    public FeedCallback(Exception e) {
        target = e;
    }

    public FeedCallback(FeedFragment fragment) {
        target = fragment;
    }

    public FeedCallback(ShopFragment fragment) {
        target = fragment;
    }

    public FeedCallback(AnalyticsListener.Events callback) {
        target = callback;
    }

    public FeedCallback(GiftPurchaseManager callback) {
        target = callback;
    }

    public FeedCallback(CompletableEmitter callback) {
        target = callback;
    }

    public FeedCallback(Comment callback) {
        target = callback;
    }

    public FeedCallback(MutableLiveData callback) {
        target = callback;
    }

    /**
     * ListenerSet event that tells each AnalyticsListener a seek started, passing the EventTime
     * stored by that constructor.
     */
    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).onSeekStarted((AnalyticsListener.EventTime) target);
    }

    /**
     * A positive height counts as keyboard shown, so a height of 0 posts false. postValue, unlike
     * setValue, may be called from a background thread.
     */
    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        ShopFragment fragment = (ShopFragment) target;
        fragment.getShopViewModel().getKeyboardShown().postValue(height > 0);
    }

    /**
     * Consumer path: hands the stored exception to the DRM event dispatcher it receives.
     */
    @Override
    public void accept(Object it) {
        Exception error = (Exception) target;
        ((DrmSessionEventListener.EventDispatcher) it).drmSessionManagerError(error);
    }

    /**
     * Turns autocomplete predictions into their primary text and posts them as a list to the
     * stored LiveData.
     */
    @Override
    public void onSuccess(Object response) {
        MutableLiveData data = (MutableLiveData) target;
        FindAutocompletePredictionsResponse it = (FindAutocompletePredictionsResponse) response;
        Iterable predictions = it.getAutocompletePredictions();
        // collectionSizeOrDefault uses the size when predictions is a Collection and 10 otherwise.
        // For example, five predictions in a list give an initial capacity of 5.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(predictions, 10));
        for (Object item : predictions) {
            AutocompletePrediction prediction = (AutocompletePrediction) item;
            destination.add(prediction.getPrimaryText(null).toString());
        }
        // toList builds a new read-only List from the collected strings before it is posted.
        data.postValue(CollectionsKt.toList((List) destination));
    }

    /**
     * When the stored comment's request fails, posts false to its loading flag so that observers
     * stop showing progress.
     */
    public void onCommentFailure(Object user, Object t) {
        Comment comment = (Comment) target;
        comment.isLoading().postValue(false);
    }

    /**
     * Completes the stored CompletableEmitter once billing replies. Response code 0 is the billing
     * library's OK code.
     */
    public void onBillingSetupFinished(BillingResult billingResult) {
        CompletableEmitter emitter = (CompletableEmitter) target;
        if (billingResult.getResponseCode() == 0) {
            emitter.onComplete();
        } else {
            emitter.onComplete();
        }
    }

    /**
     * Purchase acknowledgement goes through the same completion path.
     */
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        onBillingSetupFinished(billingResult);
    }

    /**
     * Queries subscription purchases through the manager's billing client. It emits them, or emits
     * a ForzaException when there is no client, no result or a non-zero response code.
     */
    @Override
    public void subscribe(SingleEmitter it) {
        GiftPurchaseManager manager = (GiftPurchaseManager) target;
        com.android.billingclient.api.BillingClient billingClient = manager.getBillingClient();
        List purchases = null;
        Purchase.PurchasesResult result = billingClient == null ? null : billingClient.queryPurchases("subs");
        boolean success = result != null && result.getResponseCode() == 0;
        if (!success) {
            Context context = manager.getContext();
            // A missing result reports code 0. For example, a null billing client gives code 0,
            // which selects the billing_error message.
            int code = result != null ? result.getResponseCode() : 0;
            String string;
            // Code 1 is the billing library's user-cancelled response, shown with the cancelled
            // text.
            if (code == 1) {
                string = context.getString(R.string.cancelled);
            } else {
                string = context.getString(R.string.billing_error);
            }
            ForzaException error = new ForzaException(string, code);
            it.onError(error);
            return;
        }
        if (result != null) {
            purchases = result.getPurchasesList();
        }
        if (purchases != null) {
            it.onSuccess(purchases);
        }
    }

    /**
     * Feed filter popup: each known item sets the feed type on the view model and returns true to
     * consume the click. Unknown ids return false so that the click can go to other handlers.
     */
    @Override
    public boolean onMenuItemClick(MenuItem it) {
        FeedFragment fragment = (FeedFragment) target;
        switch (it.getItemId()) {
            case R.id.all:
                fragment.getFeedViewModel().setType(Type.ALL);
                return true;
            case R.id.articles:
                fragment.getFeedViewModel().setType(Type.ARTICLE);
                return true;
            case R.id.premium:
                fragment.getFeedViewModel().setType(Type.PREMIUM);
                return true;
            case R.id.videos:
                fragment.getFeedViewModel().setType(Type.VIDEO);
                return true;
            default:
                return false;
        }
    }
}
