/*
 * Rx action that, when run, pushes a flag into a subject or LiveData owned by the captured object.
 * Each constructor fixes the kind code from its target's type, and run() switches on that code to
 * cast the target back. Both fields are final, so one instance always updates the same flag each
 * time it runs. A null target makes run() throw before any flag changes.
 */
package app.pipeline;

import app.loyalty2.LoyaltyCreateViewModel;
import app.paging.BasePagingStore;
import app.shop.WardrobeViewModel;
import app.viewmodel2.MatchViewModel;
import app.viewmodel2.VideoDetailsViewModel;

import feed.paging.PagedDataFactory;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;

/**
 * Action that sets a boolean flag on the captured target, selected by {@code kind}.
 */
public final class FlagUpdater implements Action {
    /**
     * Case selector, 0 to 6, set only by the constructors; each value pairs with one target class,
     * so the cast in run() always matches.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        // Only case 0 emits TRUE (marking a connection); every other case clears a loading, empty
        // or submitting flag with FALSE.
        switch (this.kind) {
            case 0:
                BillingServiceImpl billingService = (BillingServiceImpl) this.target;
                Intrinsics.checkNotNullParameter(billingService, "this$0");
                // onNext on a subject delivers synchronously on the thread that runs this action.
                billingService.connectedSubject.onNext(Boolean.TRUE);
                return;
            case 1:
                BasePagingStore pagingStore = (BasePagingStore) this.target;
                Intrinsics.checkNotNullParameter(pagingStore, "this$0");
                pagingStore.getLoading().onNext(Boolean.FALSE);
                return;
            case 2:
                PagedDataFactory.PagedDataSource dataSource = (PagedDataFactory.PagedDataSource) this.target;
                Intrinsics.checkNotNullParameter(dataSource, "this$0");
                dataSource.getLoadingFlag().onNext(Boolean.FALSE);
                return;
            case 3:
                MatchViewModel matchViewModel = (MatchViewModel) this.target;
                Intrinsics.checkNotNullParameter(matchViewModel, "this$0");
                matchViewModel.loadingSubject.onNext(Boolean.FALSE);
                return;
            case 4:
                VideoDetailsViewModel videoDetailsViewModel = (VideoDetailsViewModel) this.target;
                Intrinsics.checkNotNullParameter(videoDetailsViewModel, "this$0");
                videoDetailsViewModel.isEmpty.onNext(Boolean.FALSE);
                return;
            case 5:
                LoyaltyCreateViewModel loyaltyCreateViewModel = (LoyaltyCreateViewModel) this.target;
                Intrinsics.checkNotNullParameter(loyaltyCreateViewModel, "this$0");
                // postValue hands the value to the main thread, so this case and the default one
                // may run on any scheduler thread.
                loyaltyCreateViewModel.isSubmitting().postValue(Boolean.FALSE);
                return;
            // Reached only for kind 6, the highest code the constructors assign.
            default:
                WardrobeViewModel wardrobeViewModel = (WardrobeViewModel) this.target;
                Intrinsics.checkNotNullParameter(wardrobeViewModel, "this$0");
                wardrobeViewModel.isLoading().postValue(Boolean.FALSE);
                return;
        }
    }

    public FlagUpdater(VideoDetailsViewModel target) {
        kind = 4;
        this.target = target;
    }

    public FlagUpdater(MatchViewModel target) {
        kind = 3;
        this.target = target;
    }

    public FlagUpdater(LoyaltyCreateViewModel target) {
        kind = 5;
        this.target = target;
    }

    public FlagUpdater(PagedDataFactory.PagedDataSource target) {
        kind = 2;
        this.target = target;
    }

    public FlagUpdater(WardrobeViewModel target) {
        kind = 6;
        this.target = target;
    }

    public FlagUpdater(BillingServiceImpl target) {
        kind = 0;
        this.target = target;
    }

    public FlagUpdater(BasePagingStore target) {
        kind = 1;
        this.target = target;
    }
}
