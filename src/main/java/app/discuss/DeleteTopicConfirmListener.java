package app.discuss;

import android.content.DialogInterface;

import app.viewmodel2.DiscussViewModel;
import app.viewmodel2.ReportTopicErrorConsumer;
import app.viewmodel2.ReportTopicSuccessConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.ui.fragment.discuss.DiscussFragment2;

/**
 * The "yes" of the discussion's delete-topic dialog: deletes the topic on the server and its
 * stored copy. The loading flag is up while the request runs; a failure goes to the error events.
 */
public final class DeleteTopicConfirmListener implements DialogInterface.OnClickListener {
    public final Feed topic;
    public final DiscussFragment2 fragment;

    public DeleteTopicConfirmListener(Feed topic, DiscussFragment2 fragment) {
        this.topic = topic;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (topic == null) {
            return;
        }
        DiscussViewModel viewModel = fragment.getModel();
        viewModel.getLoadingState().onNext(Boolean.TRUE);
        viewModel.setDisposable("deleteTopic", viewModel.getFeedRepository().deleteFeedCached(topic.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReportTopicSuccessConsumer(viewModel), new ReportTopicErrorConsumer(viewModel)));
    }
}
