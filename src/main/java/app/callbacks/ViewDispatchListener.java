/*
 * Routes callbacks from several screens and services through one object. Each constructor stores
 * its argument in target and fixes kind at a value from 0 to 9, and each interface method casts
 * target to the type it expects. Only the menu-click path reads kind; every other method depends
 * on being attached by the constructor whose stored type it casts to. The paths cover
 * player-release analytics, codec support scoring, subscription detail queries, PDF render
 * completion, keyboard-driven chat scrolling, profile error logging, and menus for the article,
 * topic, social and Stripe portal screens.
 */
package app.callbacks;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.PopupMenu;

import com.android.billingclient.api.SkuDetailsParams;
import kotlin.collections.CollectionsKt;
import app.databinding.RegisterChatBinding;
import com.google.android.exoplayer2.util.ListenerSet;
import loyalty.EditProfileViewModel;
import app.pipeline.GiftPurchaseManager;
import playback.ChatScrollRunnable;
import app.playback.MultiActionHandler;
import ui.popup.KeyboardHeightListener;
import feed.paging.QuestionPagingFactory;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.ArrayList;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.billing.Subscription;
import se.velrivik.pitch.model.entities.social.QuestionType;
import se.velrivik.pitch.ui.activity.DocumentViewerActivity;
import se.velrivik.pitch.ui.fragment.ArticleDetailsFragment;
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment;
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment;
import se.velrivik.pitch.ui.fragment.social.SocialFragment;
import se.velrivik.pitch.ui.fragment.stripe.StripeCustomerPortalFragment;
import se.velrivik.pitch.utils.NavigationUtils;

/**
 * Listener shared by several screens; {@link #kind} selects the target a menu click is routed to.
 */
public final class ViewDispatchListener implements
        ListenerSet.Event,
        SingleOnSubscribe,
        Toolbar.OnMenuItemClickListener,
        KeyboardHeightListener,
        OnFailureListener,
        PopupMenu.OnMenuItemClickListener,
        com.github.barteksc.pdfviewer.listener.OnRenderListener {

    /** The PDF's first pages are drawn: the document viewer's progress goes away. */
    @Override
    public void onInitiallyRendered(int nbPages) {
        ((DocumentViewerActivity) target).getProgress().hide();
    }


    /**
     * Kind values: 0 EventTime, 1 Format, 2 GiftPurchaseManager, 3 document viewer, 4 article, 5
     * topic, 6 register chat, 7 social, 8 Stripe portal, 9 EditProfileViewModel.
     */
    public final int kind;
    /**
     * Methods cast this without checking kind, so pairing a method with the wrong constructor
     * throws ClassCastException.
     */
    public final Object target;

    public ViewDispatchListener(AnalyticsListener.EventTime callback) {
        this.kind = 0;
        target = callback;
    }

    public ViewDispatchListener(Format callback) {
        this.kind = 1;
        target = callback;
    }

    public ViewDispatchListener(GiftPurchaseManager callback) {
        this.kind = 2;
        target = callback;
    }

    public ViewDispatchListener(DocumentViewerActivity callback) {
        this.kind = 3;
        target = callback;
    }

    public ViewDispatchListener(ArticleDetailsFragment callback) {
        this.kind = 4;
        target = callback;
    }

    public ViewDispatchListener(TopicDetailsFragment callback) {
        this.kind = 5;
        target = callback;
    }

    public ViewDispatchListener(RegisterChatFragment callback) {
        this.kind = 6;
        target = callback;
    }

    public ViewDispatchListener(SocialFragment callback) {
        this.kind = 7;
        target = callback;
    }

    public ViewDispatchListener(StripeCustomerPortalFragment callback) {
        this.kind = 8;
        target = callback;
    }

    public ViewDispatchListener(EditProfileViewModel callback) {
        this.kind = 9;
        target = callback;
    }

    /**
     * ListenerSet event (kind 0): reports player release to each AnalyticsListener with the stored
     * EventTime.
     */
    @Override
    public void invoke(Object callback) {
        ((AnalyticsListener) callback).onPlayerReleased((AnalyticsListener.EventTime) target);
    }

    /**
     * Profile failure path (kind 9): writes the exception's string form to the logcat sink of the
     * logger tied to the stored view model.
     */
    @Override
    public void onFailure(Exception e) {
        final EditProfileViewModel viewModel = (EditProfileViewModel) target;
        NavigationUtils.logger(viewModel).getLogcatSink().log(e.toString());
    }

    /**
     * Register-chat keyboard handling (kind 6). The getHasBinding check guards both binding casts,
     * so nothing runs when the fragment has no binding.
     */
    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        RegisterChatFragment fragment = (RegisterChatFragment) target;
        if (fragment.getHasBinding()) {
            ((RegisterChatBinding) fragment.getBinding()).recyclerView.stopScroll();
            // Only a shown keyboard, with a height above 0, schedules ChatScrollRunnable. post
            // queues it on the view's thread instead of running it now, and the scroll has already
            // been stopped either way.
            if (height > 0) {
                ((RegisterChatBinding) fragment.getBinding()).recyclerView.post(new ChatScrollRunnable(fragment, height));
            }
        }
    }

    /**
     * Only valid for kind 1. Returns 1 if the codec reports true for the format and 0 if it
     * reports false. Returns -1 when the decoder query throws. (MediaCodecUtil's score-provider
     * interface is package-private in the library, so this is a plain method here.)
     */
    public int getScore(Object m) {
        Format format = (Format) target;
        MediaCodecInfo it = (MediaCodecInfo) m;
        try {
            return it.isFormatSupported(format) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException unused) {
            return -1;
        }
    }

    /**
     * Builds a subs-type SKU details query from every known Subscription plan (kind 2). It passes
     * the emitter and the manager to MultiActionHandler, which receives the asynchronous response.
     */
    @Override
    public void subscribe(SingleEmitter it) {
        GiftPurchaseManager manager = (GiftPurchaseManager) target;
        // Grab a list of all available Subscription plans to query them.
        Iterable values = Subscription.Companion.getValues(manager.getContext());
        // Capacity is the plan count when values is a Collection and 10 otherwise. For example,
        // three plans give a capacity of 3.
        ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));
        for (Object item : values) {
            Subscription subscription = (Subscription) item;
            ids.add(subscription.getSku().getId());
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setType("subs")
                .setSkusList(new ArrayList(ids)).build();
        com.android.billingclient.api.BillingClient billingClient = manager.getBillingClient();
        // Without a billing client, no query is sent.
        if (billingClient != null) {
            billingClient.querySkuDetailsAsync(params, new MultiActionHandler(it, manager));
        }
    }

    /**
     * The only method that branches on kind.
     */
    @Override
    public boolean onMenuItemClick(MenuItem it) {
        switch (kind) {
            // The article and topic screens pass the item to their own options handling and return
            // its result.
            case 4:
                ArticleDetailsFragment articleFragment = (ArticleDetailsFragment) target;
                return articleFragment.onOptionsItemSelected(it);
            case 5:
                TopicDetailsFragment topicFragment = (TopicDetailsFragment) target;
                return topicFragment.onOptionsItemSelected(it);
            // Social filter: each recognised item sets the question filter, reloads social info
            // and shows the item's title as the filter heading.
            case 7:
                SocialFragment socialFragment = (SocialFragment) target;
                int itemId = it.getItemId();
                boolean handled = true;
                if (itemId == R.id.all) {
                    socialFragment.getViewModel().setQuestionType(QuestionPagingFactory.QuestionFilter.ALL);
                    // The all filter reloads with a null question type. The poll and quiz branches
                    // reload before setting the filter, while this branch sets the filter first.
                    socialFragment.getViewModel().loadSocialInfo(null);
                    socialFragment.setFilterTitle(it.getTitle().toString());
                } else if (itemId == R.id.polls) {
                    socialFragment.getViewModel().loadSocialInfo(QuestionType.POLL);
                    socialFragment.getViewModel().setQuestionType(QuestionPagingFactory.QuestionFilter.POLL);
                    socialFragment.setFilterTitle(it.getTitle().toString());
                } else if (itemId == R.id.quizzes) {
                    socialFragment.getViewModel().loadSocialInfo(QuestionType.QUIZ);
                    socialFragment.getViewModel().setQuestionType(QuestionPagingFactory.QuestionFilter.QUIZ);
                    socialFragment.setFilterTitle(it.getTitle().toString());
                } else {
                    // Unrecognised ids return false so that the click can reach other handlers.
                    handled = false;
                }
                return handled;
            // Every kind other than 4, 5 and 7 reaches this cast, so the branch matches only the
            // Stripe portal constructor (kind 8).
            default:
                StripeCustomerPortalFragment stripeFragment = (StripeCustomerPortalFragment) target;
                return stripeFragment.onOptionsItemSelected(it);
        }
    }
}
