package app.viewmodel2;

import io.reactivex.functions.Consumer;

/** A discussion topic request (report, delete) failed: the loading flag goes down, the error is shown. */
public final class ReportTopicErrorConsumer implements Consumer<Throwable> {
    public final DiscussViewModel viewModel;

    public ReportTopicErrorConsumer(DiscussViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable error) {
        viewModel.getLoadingState().onNext(Boolean.FALSE);
        viewModel.getErrorEvents().onNext(error);
    }
}
