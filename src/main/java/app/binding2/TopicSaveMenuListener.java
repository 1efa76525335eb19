/*
 * Saves a discussion topic from the create-topic screen's menu. With a feed item given at
 * construction it edits that item's topic; without one it creates a new topic. Both paths read the
 * title and text from the binding's inputs, push true into the model's loading state and send the
 * request through the repository. The subscription is registered on the model under "editTopic" or
 * "createTopic", with results going to the model's feed events and errors to its error events.
 */
package app.binding2;

import kotlin.jvm.internal.Intrinsics;

import android.view.MenuItem;

import java.util.Objects;

import app.data.FeedRepository;
import app.data.ResetAction;
import app.data.TaskRunnable;
import app.data.VideoMapper;
import app.databinding.CreateTopicBinding;
import app.pipeline.MapFunction;
import app.viewmodel2.DiscussViewModel;
import app.viewmodel2.ErrorObserver;
import app.viewmodel2.FeedErrorObserver;
import app.viewmodel2.FeedObserver;
import app.viewmodel2.FeedOnNextReference;
import se.velrivik.pitch.model.entities.request.TopicRequest;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.ui.fragment.CreateTopicFragment;
import io.reactivex.rxkotlin.SubscribersKt;

public final class TopicSaveMenuListener implements MenuItem.OnMenuItemClickListener {
    public final Feed feed;
    public final CreateTopicFragment fragment;
    public final CreateTopicBinding binding;

    public TopicSaveMenuListener(Feed feed, CreateTopicFragment createTopicFragment, CreateTopicBinding createTopicBinding) {
        this.feed = feed;
        this.fragment = createTopicFragment;
        this.binding = createTopicBinding;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Feed feed = this.feed;
        CreateTopicFragment createTopicFragment = this.fragment;
        CreateTopicBinding createTopicBinding = this.binding;
        Intrinsics.checkNotNullParameter(createTopicFragment, "this$0");
        Intrinsics.checkNotNullParameter(createTopicBinding, "$binding");
        // an existing feed item is edited, otherwise a new topic is created
        if (feed != null) {
            DiscussViewModel model = createTopicFragment.getModel();
            long id = feed.getId();
            // No emptiness check is made on either path, so a blank title or text is sent as it
            // is.
            String title = String.valueOf(createTopicBinding.title.getText());
            String text = String.valueOf(createTopicBinding.topicText.getText());
            Objects.requireNonNull(model);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(text, "text");
            model.getLoadingState().onNext(Boolean.TRUE);
            FeedRepository feedRepository = model.getFeedRepository();
            Objects.requireNonNull(feedRepository);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(text, "message");
            // The update response is flat-mapped through MapFunction with the repository.
            // doFinally runs TaskRunnable after success, error or disposal, so the model's closing
            // step runs however the request ends.
            model.addDisposable("editTopic", SubscribersKt.subscribeBy(((io.reactivex.Single) feedRepository.api.updateTopic(id, new TopicRequest(title, text))).flatMap(new MapFunction(feedRepository)).doFinally(new TaskRunnable(model)), new ErrorObserver(model.getErrorEvents()), new FeedOnNextReference(model.getFeedEvents())));
        } else {
            DiscussViewModel model = createTopicFragment.getModel();
            String title = String.valueOf(createTopicBinding.title.getText());
            String text = String.valueOf(createTopicBinding.topicText.getText());
            Objects.requireNonNull(model);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(text, "text");
            model.getLoadingState().onNext(Boolean.TRUE);
            FeedObserver feedObserver = new FeedObserver(model.getFeedEvents());
            FeedErrorObserver feedErrorObserver = new FeedErrorObserver(model.getErrorEvents());
            FeedRepository feedRepository = model.getFeedRepository();
            Objects.requireNonNull(feedRepository);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(text, "text");
            // The create response is expanded into an observable by VideoMapper, then
            // singleOrError requires exactly one item; none or several become an error routed to
            // FeedErrorObserver. ResetAction runs in doFinally on success, error or disposal.
            model.addDisposable("createTopic", SubscribersKt.subscribeBy(((io.reactivex.Single) feedRepository.api.createTopic(new TopicRequest(title, text))).flatMapObservable(new VideoMapper(feedRepository, 1)).singleOrError().doFinally(new ResetAction(model)), feedErrorObserver, feedObserver));
        }
        // The click counts as handled on both paths.
        return true;
    }
}
