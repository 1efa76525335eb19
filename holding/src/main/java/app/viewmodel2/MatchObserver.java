package app.viewmodel2;

import androidx.lifecycle.Observer;

import se.velrivik.pitch.model.entities.team.Match;

/**
 * Kind 0 expects a Match and any other kind a CommentTab. A value of the wrong type fails the
 * cast.
 */
public final class MatchObserver implements Observer {
    public final int kind;
    public final MatchViewModel owner;
    public final androidx.lifecycle.u_2 liveData;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                MatchViewModel matchViewModel = this.owner;
                androidx.lifecycle.u_2 liveData = this.liveData;
                Match match = (Match) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matchViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                // A null Match throws here, when its checkin flag is read.
                MatchViewModel.CheckinStateFactory.updateCheckinState$default(matchViewModel, liveData, match.getNeedCheckin(), null, null, 24);
                return;
            }
            default: {
                MatchViewModel matchViewModel = this.owner;
                androidx.lifecycle.u_2 liveData = this.liveData;
                MatchViewModel.CommentTab commentTab = (MatchViewModel.CommentTab) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matchViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(commentTab, "it");
                // Comment tab changes always pass false for the checkin flag, along with the new
                // tab.
                MatchViewModel.CheckinStateFactory.updateCheckinState$default(matchViewModel, liveData, false, null, commentTab, 12);
                return;
            }
        }
    }

    public MatchObserver(MatchViewModel matchViewModel, androidx.lifecycle.u_2 liveData, int kind) {
        this.kind = kind;
        this.owner = matchViewModel;
        this.liveData = liveData;
    }
}
