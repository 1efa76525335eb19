/*
 * LiveData observer that turns changes from one of two sources into a call to
 * CheckinStateFactory.updateCheckinState for the same MatchViewModel and MediatorLiveData. Kind 0
 * takes a Match and passes only its need-checkin value, while any other kind takes a CommentTab
 * and passes only that, leaving the other arguments null.
 */
package app.viewmodel2;

import androidx.lifecycle.Observer;

import se.velrivik.pitch.model.entities.team.Match;

public final class MatchObserver implements Observer {
    /**
     * 0 selects the Match branch and every other value selects the CommentTab branch.
     */
    public final int kind;
    public final MatchViewModel owner;
    public final androidx.lifecycle.MediatorLiveData liveData;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                MatchViewModel matchViewModel = this.owner;
                androidx.lifecycle.MediatorLiveData liveData = this.liveData;
                // The Match isn't null-checked, so a null emission throws on getNeedCheckin().
                Match match = (Match) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matchViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                CheckinStateFactory.updateCheckinState(matchViewModel, liveData, match.getNeedCheckin(), null, null);
                return;
            }
            default: {
                MatchViewModel matchViewModel = this.owner;
                androidx.lifecycle.MediatorLiveData liveData = this.liveData;
                MatchViewModel.CommentTab commentTab = (MatchViewModel.CommentTab) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matchViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                // A null CommentTab fails here, before updateCheckinState is reached.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(commentTab, "it");
                CheckinStateFactory.updateCheckinState(matchViewModel, liveData, null, null, commentTab);
                return;
            }
        }
    }

    public MatchObserver(MatchViewModel matchViewModel, androidx.lifecycle.MediatorLiveData liveData, int kind) {
        this.kind = kind;
        this.owner = matchViewModel;
        this.liveData = liveData;
    }
}
