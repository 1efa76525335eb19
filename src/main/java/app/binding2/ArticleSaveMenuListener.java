/*
 * Saves an article from the edit screen's menu. It reads the title, subtitle and image list from
 * the fragment's view model. Only when the title and subtitle are non-blank and the list is
 * non-null does it emit a loading state and send an update or create request through the
 * repository. The resulting Single is subscribed with an error handler and a load handler, and the
 * subscription is registered on the view model under the key "article". The click is reported as
 * handled in every case.
 */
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

public final class ArticleSaveMenuListener implements MenuItem.OnMenuItemClickListener {
    public final ManageArticleFragment fragment;

    public ArticleSaveMenuListener(ManageArticleFragment manageArticleFragment) {
        this.fragment = manageArticleFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ManageArticleFragment manageArticleFragment = this.fragment;
        Intrinsics.checkNotNullParameter(manageArticleFragment, "this$0");
        CommentsViewModel2 viewModel = manageArticleFragment.getViewModel();
        long articleId = manageArticleFragment.getArticleId();
        String title = viewModel.titleText.getValue();
        String text = null;
        // A blank title counts as missing, so whitespace-only input such as "  " stops the save
        // before any loading state is emitted.
        if (title == null || StringsKt.isBlank(title)) {
            title = null;
        }
        if (title != null) {
            String subtitle = viewModel.subtitleText.getValue();
            if (subtitle != null && !StringsKt.isBlank(subtitle)) {
                text = subtitle;
            }
            if (text != null) {
                List<String> images = viewModel.comments.getValue();
                if (images != null) {
                    viewModel.stateSubject.onNext(new LoadingState());
                    Single request;
                    // an existing article has a non-negative id
                    if (articleId >= 0L) {
                        FeedRepository feedRepository = viewModel.getFeedRepository();
                        Objects.requireNonNull(feedRepository);
                        Intrinsics.checkNotNullParameter(title, "title");
                        Intrinsics.checkNotNullParameter(text, "text");
                        Intrinsics.checkNotNullParameter(images, "images");
                        request = feedRepository.api.updateArticle(articleId, new ArticleRequest(title, text, images, false)).doOnSuccess(new FeedConsumer(feedRepository, 1));
                    } else {
                        FeedRepository feedRepository = viewModel.getFeedRepository();
                        Objects.requireNonNull(feedRepository);
                        Intrinsics.checkNotNullParameter(title, "title");
                        Intrinsics.checkNotNullParameter(text, "text");
                        Intrinsics.checkNotNullParameter(images, "images");
                        request = feedRepository.api.createArticle(new ArticleRequest(title, text, images, false)).doOnSuccess(new FeedConsumer(feedRepository, 0));
                    }
                    // doOnSuccess runs the FeedConsumer attached above before FeedLoadHandler gets
                    // the result. A failure anywhere in the request goes to ErrorStateHandler2
                    // instead.
                    viewModel.addDisposable("article", SubscribersKt.subscribeBy(request, new ErrorStateHandler2(viewModel), new FeedLoadHandler(viewModel)));
                }
            }
        }
        // True is returned even when validation stopped the save, so the menu treats the click as
        // consumed either way.
        return true;
    }
}
