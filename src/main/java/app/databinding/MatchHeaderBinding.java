/*
 * Shows a match header: a match-time text fed by a LiveData on the Match, a formatted penalty
 * score, a kickoff time, and status views whose flags for ViewBindingsKt.setGone come from the
 * match status and status detail. setMatch or invalidateAll marks the binding dirty and requests a
 * rebind; executeBindings then snapshots the flags, adds derived bits for the status branch taken,
 * and pushes values to the views. A change of the match-time LiveData alone only refreshes the
 * match-time text.
 */
package app.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.Date;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.MatchStatus;
import se.velrivik.pitch.model.entities.team.Match;
import se.velrivik.pitch.model.entities.team.Score;
import se.velrivik.pitch.utils.DateUtils2;
import se.velrivik.pitch.utils.ViewBindingsKt;
import adapters.TextBindingAdapter;

public class MatchHeaderBinding extends MatchBindingBase {

    public final TextView extraTimeView;
    public final TextView kickoffTimeView;
    public final TextView liveStatusView;
    public final TextView penaltyView;
    public final AppCompatTextView halfTimeView;
    public final AppCompatTextView matchTimeView;
    public final TextView secondHalfView;

    /**
     * Bit 1 marks the match-time LiveData changed, bit 2 a new Match, bit 4 invalidateAll;
     * starting at -1 sets all bits so the first pass binds everything.
     */
    public long dirtyFlags = -1L;

    public MatchHeaderBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 1);
        // Eight bound views are collected; index 0 is the root FrameLayout and 1 to 7 are the text
        // views assigned below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, rootView, 8, null, null);
        this.extraTimeView = (TextView) bindings[5];
        this.extraTimeView.setTag((Object) null);
        this.halfTimeView = (AppCompatTextView) bindings[4];
        this.halfTimeView.setTag((Object) null);
        this.kickoffTimeView = (TextView) bindings[7];
        this.kickoffTimeView.setTag((Object) null);
        this.liveStatusView = (TextView) bindings[3];
        this.liveStatusView.setTag((Object) null);
        this.matchTimeView = (AppCompatTextView) bindings[1];
        this.matchTimeView.setTag((Object) null);
        this.penaltyView = (TextView) bindings[2];
        this.penaltyView.setTag((Object) null);
        this.secondHalfView = (TextView) bindings[6];
        this.secondHalfView.setTag((Object) null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (82 == variableId) {
            setMatch((Match) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMatch(Match match) {
        this.match = match;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(82);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes that arrive while the
            // views are being updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Match match = this.match;
        String matchTimeValue;
        boolean notBefore;
        boolean notAfter;
        boolean after;
        boolean notLive;
        String penaltyString;
        Date kickoffAt;
        // Mask 7 covers the three input bits; the status and penalty work below needs mask 6, a
        // new Match or invalidateAll, since a LiveData change alone affects only the time text.
        if ((dirtyFlags & 7L) != 0L) {
            LiveData<String> matchTime;
            if (match != null) {
                matchTime = match.getMatchTime();
            } else {
                matchTime = null;
            }
            // Registering in slot 0 makes later value changes reach onFieldChange, and a different
            // Match's LiveData takes over that slot.
            updateLiveDataRegistration(0, matchTime);
            matchTimeValue = matchTime != null ? matchTime.getValue() : null;
            if ((dirtyFlags & 6L) != 0L) {
                Score score;
                MatchStatus matchStatus;
                if (match != null) {
                    kickoffAt = match.getKickoffAt();
                    score = match.getScore();
                    matchStatus = match.getMatchStatus();
                } else {
                    matchStatus = null;
                    kickoffAt = null;
                    score = null;
                }
                // With a null match the status is null, so notBefore, notAfter and notLive are all
                // true and after is false, which ends with every setGone flag below set to true.
                notBefore = matchStatus != MatchStatus.BEFORE;
                notAfter = matchStatus != MatchStatus.AFTER;
                after = matchStatus == MatchStatus.AFTER;
                notLive = matchStatus != MatchStatus.LIVE;
                if ((dirtyFlags & 6L) != 0L) {
                    // These bits record the status branch in the local copy: 0x10 and 0x100 for
                    // not BEFORE, 0x8 and 0x80 for BEFORE; some later masks test them to know
                    // which values were needed.
                    if (notBefore) {
                        dirtyFlags |= 0x10L | 0x100L;
                    } else {
                        dirtyFlags |= 0x8L | 0x80L;
                    }
                }
                if ((dirtyFlags & 6L) != 0L) {
                    if (notAfter) {
                        dirtyFlags |= 0x40L | 0x4000L;
                    } else {
                        dirtyFlags |= 0x20L | 0x2000L;
                    }
                }
                if ((dirtyFlags & 6L) != 0L) {
                    dirtyFlags |= after ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 6L) != 0L) {
                    if (notLive) {
                        dirtyFlags |= 0x1000L | 0x40000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x20000L;
                    }
                }
                int homeTeamPenalty;
                int awayTeamPenalty;
                if (score != null) {
                    homeTeamPenalty = score.getHomeTeamPenalty();
                    awayTeamPenalty = score.getAwayTeamPenalty();
                } else {
                    homeTeamPenalty = 0;
                    awayTeamPenalty = 0;
                }
                Resources resources = this.penaltyView.getResources();
                // The penalty string is formatted from the home and away penalty values, for
                // example 4 and 3; with no score both arguments are 0.
                penaltyString = resources.getString(R.string.match_state_penalty,
                        Integer.valueOf(homeTeamPenalty), Integer.valueOf(awayTeamPenalty));
            } else {
                notBefore = false;
                notLive = false;
                penaltyString = null;
                kickoffAt = null;
                after = false;
                notAfter = false;
            }
        } else {
            notBefore = false;
            notLive = false;
            matchTimeValue = null;
            penaltyString = null;
            kickoffAt = null;
            after = false;
            notAfter = false;
        }
        boolean kickoffTimeFlag;
        boolean secondHalfFlag;
        // 0x88 means the status is BEFORE; only then is the kickoff date checked, and the
        // second-half view takes the opposite flag, so before kickoff exactly one of the
        // kickoff-time and second-half views gets a false flag.
        if ((dirtyFlags & 0x88L) != 0L) {
            kickoffTimeFlag = DateUtils2.isWithinNextDay(kickoffAt);
            if ((dirtyFlags & 0x80L) != 0L) {
                secondHalfFlag = !kickoffTimeFlag;
            } else {
                secondHalfFlag = false;
            }
        } else {
            kickoffTimeFlag = false;
            secondHalfFlag = false;
        }
        MatchStatus.Detail statusDetail;
        boolean matchTimeFlag;
        boolean halfTimeFlag;
        boolean notExtraTime;
        boolean notShootout;
        // 0x32820 combines the LIVE bits 0x800 and 0x20000 with the AFTER bits 0x20, 0x2000 and
        // 0x10000, the only cases in which the status detail affects a flag.
        if ((dirtyFlags & 0x32820L) != 0L) {
            if (match != null) {
                statusDetail = match.getStatusDetail();
            } else {
                statusDetail = null;
            }
            // While LIVE, a HALFTIME_PAUSE detail gives the match-time view a true flag and the
            // half-time view a false one; any other detail swaps them.
            matchTimeFlag = (dirtyFlags & 0x20000L) != 0L
                    && statusDetail == MatchStatus.Detail.HALFTIME_PAUSE;
            halfTimeFlag = (dirtyFlags & 0x800L) != 0L
                    && statusDetail != MatchStatus.Detail.HALFTIME_PAUSE;
            notExtraTime = (dirtyFlags & 0x20L) != 0L
                    && statusDetail != MatchStatus.Detail.EXTRA_TIME;
            notShootout = (dirtyFlags & 0x12000L) != 0L
                    && statusDetail != MatchStatus.Detail.PENALTY_SHOOTOUT;
        } else {
            notShootout = false;
            halfTimeFlag = false;
            statusDetail = null;
            matchTimeFlag = false;
            notExtraTime = false;
        }
        boolean penaltyFlag;
        boolean extraTimeFlag;
        if ((dirtyFlags & 6L) != 0L) {
            if (notBefore) {
                // Any status other than BEFORE forces the kickoff and second-half flags to true,
                // overriding the date check above.
                kickoffTimeFlag = true;
            }
            // The extra-time flag is false only for AFTER with an EXTRA_TIME detail; the penalty
            // flag below likewise is false only for AFTER with PENALTY_SHOOTOUT.
            extraTimeFlag = notAfter ? true : notExtraTime;
            if (notBefore) {
                secondHalfFlag = true;
            }
            if (notLive) {
                halfTimeFlag = true;
            }
            penaltyFlag = notAfter ? true : notShootout;
            // Clearing notShootout outside AFTER keeps the live-status flag true for every status
            // but AFTER.
            if (!after) {
                notShootout = false;
            }
            if (notLive) {
                matchTimeFlag = true;
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (notShootout) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            notShootout = false;
            halfTimeFlag = false;
            penaltyFlag = false;
            matchTimeFlag = false;
            kickoffTimeFlag = false;
            secondHalfFlag = false;
            extraTimeFlag = false;
        }
        // When 0x400 is set the detail is read again from the match; otherwise the earlier
        // notExtraTime value is reused.
        boolean notExtraTimeAfter = (dirtyFlags & 0x400L) != 0L
                ? (match != null ? match.getStatusDetail() : statusDetail) != MatchStatus.Detail.EXTRA_TIME
                : notExtraTime;
        // Worked cases: AFTER with a detail that is neither PENALTY_SHOOTOUT nor EXTRA_TIME gives
        // false; AFTER with either of those, or any other status, gives true.
        boolean liveStatusFlag = (dirtyFlags & 6L) != 0L ? !(notShootout && notExtraTimeAfter) : false;
        if ((dirtyFlags & 6L) != 0L) {
            ViewBindingsKt.setGone(this.matchTimeView, matchTimeFlag);
            ViewBindingsKt.setGone(this.penaltyView, penaltyFlag);
            TextBindingAdapter.setText(this.penaltyView, penaltyString);
            ViewBindingsKt.setGone(this.liveStatusView, liveStatusFlag);
            ViewBindingsKt.setGone(this.halfTimeView, halfTimeFlag);
            ViewBindingsKt.setGone(this.extraTimeView, extraTimeFlag);
            ViewBindingsKt.setGone(this.secondHalfView, secondHalfFlag);
            ViewBindingsKt.setGone(this.kickoffTimeView, kickoffTimeFlag);
            // The kickoff date is written with the "HH:mm" pattern, such as 19:30, on each match
            // or invalidate pass, even when that view's flag is true.
            ViewBindingsKt.setDate(this.kickoffTimeView,
                    kickoffAt, null, null, "HH:mm");
        }
        if ((dirtyFlags & 7L) != 0L) {
            TextBindingAdapter.setText(this.matchTimeView, matchTimeValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMatchMatchTime((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMatchMatchTime(LiveData<String> matchTime, int fieldId) {
        // Only fieldId 0 marks bit 1; other ids return false and leave the flags untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }
}
