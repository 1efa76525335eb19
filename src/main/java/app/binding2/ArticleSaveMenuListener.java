package app.binding2;

import android.view.MenuItem;

import java.util.List;
import java.util.Objects;

import io.reactivex.Single;
import app.data.FeedConsumer;
import app.data.FeedRepository;
import app.events.LoadingState;
import app.viewmodel2.CommentsViewModel2;
import app.viewmodel2.ErrorStateHandler2;
import app.viewmodel2.FeedLoadHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import se.velrivik.pitch.model.entities.request.ArticleRequest;
import se.velrivik.pitch.ui.fragment.ManageArticleFragment;
import io.reactivex.rxkotlin.SubscribersKt;

/**
 * Saves the article editor. It requires a non-blank title and subtitle and a non-null comments
 * list, which is sent as the images.
 */
public final class ArticleSaveMenuListener implements MenuItem.OnMenuItemClickListener {
    public final ManageArticleFragment fragment;

    public ArticleSaveMenuListener(ManageArticleFragment manageArticleFragment) {
        this.fragment = manageArticleFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ManageArticleFragment manageArticleFragment = this.fragment;
        int requestCode = ManageArticleFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(manageArticleFragment, "this$0");
        CommentsViewModel2 viewModel = manageArticleFragment.getViewModel();
        long articleId = manageArticleFragment.getArticleId();
        String value = viewModel.titleText.getValue();
        String text = null;
        if (value == null || StringsKt.isBlank(value)) {
            value = null;
        }
        // If any requirement fails, nothing is sent, yet the click is still reported as handled.
        if (value != null) {
            String value2 = viewModel.subtitleText.getValue();
            if (value2 != null && !StringsKt.isBlank(value2)) {
                text = value2;
            }
            if (text != null) {
                List<String> value3 = viewModel.comments.getValue();
                // An empty list passes; only null stops the save.
                if (value3 != null) {
                    // The loading state is pushed before either request is built.
                    viewModel.stateSubject.onNext(new LoadingState());
                    Single request;
                    // an existing article has a non-negative id
                    if (articleId >= 0L) {
                        FeedRepository n10 = viewModel.getFeedRepository();
                        Objects.requireNonNull(n10);
                        Intrinsics.checkNotNullParameter(value, "title");
                        Intrinsics.checkNotNullParameter(text, "text");
                        Intrinsics.checkNotNullParameter(value3, "images");
                        request = n10.api.updateArticle(articleId, new ArticleRequest(value, text, value3, false)).doOnSuccess(new FeedConsumer(n10, 1));
                    } else {
                        FeedRepository n11 = viewModel.getFeedRepository();
                        Objects.requireNonNull(n11);
                        Intrinsics.checkNotNullParameter(value, "title");
                        Intrinsics.checkNotNullParameter(text, "text");
                        Intrinsics.checkNotNullParameter(value3, "images");
                        request = n11.api.createArticle(new ArticleRequest(value, text, value3, false)).doOnSuccess(new FeedConsumer(n11, 0));
                    }
                    // Update and create share ArticleRequest and the "article" key. Only the API
                    // call and the FeedConsumer mode, 1 or 0, differ.
                    viewModel.addDisposable("article", SubscribersKt.subscribeBy(request, new ErrorStateHandler2(viewModel), new FeedLoadHandler(viewModel)));
                }
            }
        }
        return true;
    }
}
