package app.viewmodel2;

import io.reactivex.functions.Action;

/** A discussion topic request (report, delete) finished: the loading flag goes down. */
public final class ReportTopicSuccessConsumer implements Action {
    public final DiscussViewModel viewModel;

    public ReportTopicSuccessConsumer(DiscussViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        viewModel.getLoadingState().onNext(Boolean.FALSE);
    }
}
