/*
 * Binds one match card. The Match variable drives the badges, tournament and date text, stadium
 * image, check-in and unread indicators, and the live and result labels, while two LiveData values
 * from the match supply the match time and the action button text. executeBindings copies and
 * clears dirtyFlags, then ORs extra high bits into its local copy to record which branch each
 * condition took, so later expressions run only on the branches that need them. All four click
 * listeners hand the clicked view and the current match to the ViewObjectBinder variable. Flavor
 * experiment flags set two views' visibility on a full rebind.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import actions.ViewObjectBinder;
import app.bindingadapters.TextBindingAdapter;
import app.callback.ClickHandler;
import app.config.AppConfig;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.MatchStatus;
import se.velrivik.pitch.model.entities.team.Match;
import se.velrivik.pitch.ui.custom.ForegroundImageView;
import se.velrivik.pitch.ui.fragment.team.TeamsFragment;
import se.velrivik.pitch.utils.KbfcFlavorConfig;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class MatchItemBinding extends ViewDataBindingBase implements ClickHandler.Listener {
    public final MaterialCardView matchCard;
    public final ForegroundImageView backgroundImage;
    public final MaterialCardView tournamentCard;
    public final AppCompatTextView matchTimeLabel;
    public final AppCompatTextView awayScoreLabel;
    public final AppCompatTextView statusLabel;
    public final AppCompatTextView resultLabel;
    public final AppCompatTextView liveLabel;
    /**
     * Click source ids: 3 is the tournament text, 1 the match card, 4 the tournament card and 2
     * the action button.
     */
    public final View.OnClickListener tournamentClickListener;
    public final View.OnClickListener matchClickListener;
    public final View.OnClickListener teamClickListener;
    public final View.OnClickListener actionClickListener;

    public MatchItemBinding(DataBindingComponent bindings, View root) {
        // Maps 19 views with no included layouts; viewIdMap assigns indices 15 to 18 to views that
        // have ids but no bound expressions.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 19, null, viewIdMap));
    }

    private MatchItemBinding(DataBindingComponent bindings, View root, Object[] newLabels) {
        // The base constructor takes the barriers, space, badge images, action button and texts by
        // fixed index. The 2 is the number of observed LiveData fields, matching the two cases in
        // onFieldChange.
        super(bindings, root, 2, (Barrier) newLabels[18], (Barrier) newLabels[16], (Barrier) newLabels[15], (AppCompatTextView) newLabels[9], (AppCompatTextView) newLabels[10], (Space) newLabels[17], (AppCompatImageView) newLabels[4], (AppCompatImageView) newLabels[6], (AppCompatTextView) newLabels[8], (MaterialButton) newLabels[5], (AppCompatTextView) newLabels[7]);
        this.tournamentText.setTag(null);
        this.dateText.setTag(null);
        MaterialCardView materialCardView = (MaterialCardView) newLabels[0];
        this.matchCard = materialCardView;
        materialCardView.setTag(null);
        ForegroundImageView foregroundImageView = (ForegroundImageView) newLabels[1];
        this.backgroundImage = foregroundImageView;
        foregroundImageView.setTag(null);
        MaterialCardView materialCardView2 = (MaterialCardView) newLabels[11];
        this.tournamentCard = materialCardView2;
        materialCardView2.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) newLabels[12];
        this.matchTimeLabel = appCompatTextView;
        appCompatTextView.setTag(null);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) newLabels[13];
        this.awayScoreLabel = appCompatTextView2;
        appCompatTextView2.setTag(null);
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) newLabels[14];
        this.statusLabel = appCompatTextView3;
        appCompatTextView3.setTag(null);
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) newLabels[2];
        this.resultLabel = appCompatTextView4;
        appCompatTextView4.setTag(null);
        AppCompatTextView appCompatTextView5 = (AppCompatTextView) newLabels[3];
        this.liveLabel = appCompatTextView5;
        appCompatTextView5.setTag(null);
        ((AppCompatImageView) this.homeBadgeView).setTag(null);
        ((AppCompatImageView) this.awayBadgeView).setTag(null);
        ((AppCompatTextView) this.labelText).setTag(null);
        ((MaterialButton) this.actionButton).setTag(null);
        ((AppCompatTextView) this.valueText).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.tournamentClickListener = new ClickHandler(this, 3);
        this.matchClickListener = new ClickHandler(this, 1);
        this.actionClickListener = new ClickHandler(this, 2);
        this.teamClickListener = new ClickHandler(this, 4);
        // Sets the full-rebind bit, so the first pass fills every view.
        invalidateAll();
    }

    // Dirty bits: 0x1 match time, 0x2 timer label, 0x4 match, 0x8 click handler, 0x10 full rebind.
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Match match = this.match;
        // 8 is View.GONE; the visibility value 0 used below is View.VISIBLE.
        int gone = 8;
        String parsedMatchDate;
        boolean needCheckin;
        boolean noCheckinNeeded;
        int notLive;
        Drawable stadiumPlaceholderDrawable;
        String tournamentName;
        String awayTeamBadgeUrl;
        String homeTeamBadgeUrl;
        int resultVisibility;
        String stadiumBackgroundUrl;
        int unreadCount;
        String unreadCountText;
        int checkinVisibility;
        String matchTime;
        String actionLabel;
        // 0x17 covers a full rebind, a new match and either LiveData change. A change to the click
        // handler alone (0x8) skips all view work.
        if ((flags & 0x17L) != 0L) {
            // Plain match properties are read only when the match itself changed or everything
            // must be rebound.
            long matchFlags = flags & 0x14L;
            if (matchFlags != 0L) {
                boolean home;
                Integer unreadCountValue;
                MatchStatus matchStatus;
                if (match != null) {
                    homeTeamBadgeUrl = match.getHomeTeamBadgeUrl();
                    home = match.getHome();
                    unreadCountValue = match.getUnreadCount();
                    parsedMatchDate = match.getParsedMatchDate(getRoot().getContext());
                    tournamentName = match.getTournamentName();
                    awayTeamBadgeUrl = match.getAwayTeamBadgeUrl();
                    needCheckin = match.getNeedCheckin();
                    matchStatus = match.getMatchStatus();
                    stadiumBackgroundUrl = match.getStadiumBackgroundUrl();
                } else {
                    homeTeamBadgeUrl = null;
                    home = false;
                    parsedMatchDate = null;
                    matchStatus = null;
                    unreadCountValue = null;
                    tournamentName = null;
                    awayTeamBadgeUrl = null;
                    needCheckin = false;
                    stadiumBackgroundUrl = null;
                }
                if (matchFlags != 0L) {
                    long checkinFlags;
                    long checkinCountFlags;
                    // These bits mark branches for this pass only: 0x4000 and 0x400000 when a
                    // check-in is needed, 0x2000 and 0x200000 otherwise. The last of these later
                    // allows the unread-count test.
                    if (needCheckin) {
                        checkinFlags = flags | 0x4000L;
                        checkinCountFlags = 4194304L;
                    } else {
                        checkinFlags = flags | 0x2000L;
                        checkinCountFlags = 2097152L;
                    }
                    flags = checkinFlags | checkinCountFlags;
                }
                // Chosen from the football branch by whether the match is at home, and passed to
                // loadImage below in both drawable slots.
                stadiumPlaceholderDrawable = TeamsFragment.PagerAdapter.SportBranch.FOOTBALL.getStadiumPlaceholderDrawable(home,
                        getRoot().getContext());
                // A null unread count unboxes to 0, so the text becomes "0" and the unread
                // indicators stay hidden.
                unreadCount = ViewDataBinding.safeUnbox(unreadCountValue);
                checkinVisibility = needCheckin ? 0 : 8;
                noCheckinNeeded = !needCheckin;
                // notLive is 1 for every status other than LIVE, including a null status.
                if (matchStatus != MatchStatus.LIVE) {
                    notLive = 1;
                } else {
                    notLive = 0;
                }
                if ((flags & 0x14L) != 0L) {
                    // 0x1000 marks that no check-in is needed and 0x800 that one is; 0x1000 is
                    // part of the mask that lets the unread count be tested.
                    flags |= noCheckinNeeded ? 4096L : 2048L;
                }
                if ((flags & 0x14L) != 0L) {
                    // 0x200 and 0x80000 are set only for a live match, and they later allow the
                    // status detail to be read.
                    if (notLive != 0) {
                        flags = flags | 0x400L | 0x100000L;
                    } else {
                        flags = flags | 0x200L | 0x80000L;
                    }
                }
                boolean result;
                if (matchStatus != null) {
                    // A null status counts as no result, which hides dateText below.
                    result = matchStatus.isResult();
                } else {
                    result = false;
                }
                if ((flags & 0x14L) != 0L) {
                    flags |= result ? 64L : 32L;
                }
                unreadCountText = String.valueOf(unreadCount);
                resultVisibility = result ? 0 : 8;
            } else {
                homeTeamBadgeUrl = null;
                stadiumPlaceholderDrawable = null;
                notLive = 0;
                resultVisibility = 0;
                parsedMatchDate = null;
                unreadCountText = null;
                unreadCount = 0;
                checkinVisibility = 0;
                noCheckinNeeded = false;
                tournamentName = null;
                awayTeamBadgeUrl = null;
                needCheckin = false;
                stadiumBackgroundUrl = null;
            }
            if ((flags & 0x15L) != 0L) {
                LiveData<String> matchTime2;
                if (match != null) {
                    matchTime2 = match.getMatchTime();
                } else {
                    matchTime2 = null;
                }
                // Registering under id 0 makes later value changes call onChangeMatchTimeLabel and
                // set bit 0x1. A new match's LiveData replaces the old one in the same slot.
                updateLiveDataRegistration(0, matchTime2);
                if (matchTime2 != null) {
                    matchTime = matchTime2.getValue();
                } else {
                    matchTime = null;
                }
            } else {
                matchTime = null;
            }
            if ((flags & 0x16L) != 0L) {
                LiveData<String> timerLabel;
                if (match != null) {
                    timerLabel = match.getTimerLabel(getRoot().getContext());
                } else {
                    timerLabel = null;
                }
                // Observed as field 1. Each value change sets bit 0x2, so only the action button
                // text is redone.
                updateLiveDataRegistration(1, timerLabel);
                if (timerLabel != null) {
                    actionLabel = timerLabel.getValue();
                } else {
                    actionLabel = null;
                }
            } else {
                actionLabel = null;
            }
        } else {
            tournamentName = null;
            actionLabel = null;
            resultVisibility = 0;
            homeTeamBadgeUrl = null;
            notLive = 0;
            stadiumBackgroundUrl = null;
            unreadCount = 0;
            stadiumPlaceholderDrawable = null;
            parsedMatchDate = null;
            checkinVisibility = 0;
            matchTime = null;
            unreadCountText = null;
            noCheckinNeeded = false;
            needCheckin = false;
            awayTeamBadgeUrl = null;
        }
        // Experiment flags are read only on a full rebind, never on a plain match change.
        long configFlags = flags & 0x10L;
        AppConfig.ExperimentFlags experimentFlags;
        boolean experimentOneEnabled;
        boolean experimentOneDisabled;
        if (configFlags != 0L) {
            experimentFlags = ((KbfcFlavorConfig) KbfcFlavorConfig.defaultFlavor).getExperimentFlags();
            if (experimentFlags != null) {
                experimentOneEnabled = experimentFlags.isExperimentOneEnabled();
            } else {
                experimentOneEnabled = false;
            }
            if (configFlags != 0L) {
                if (experimentOneEnabled) {
                    // 0x100 records experiment one as on and 0x80 as off; experiment two is
                    // queried only in the off case.
                    flags |= 0x100L;
                } else {
                    flags |= 0x80L;
                }
            }
            experimentOneDisabled = !experimentOneEnabled;
        } else {
            experimentOneDisabled = false;
            experimentFlags = null;
            experimentOneEnabled = false;
        }
        // As a result, valueTextGone below is true when either experiment is enabled, and
        // experiment two is not consulted once experiment one is on.
        boolean experimentTwoEnabled = (flags & 0x80L) != 0L && experimentFlags != null ? experimentFlags.isExperimentTwoEnabled() : false;
        int cardShown;
        // The unread count is tested only when no check-in is needed (0x1000 or 0x200000). With a
        // check-in, the card is shown anyway further down.
        if ((flags & 0x201000L) != 0L && unreadCount > 0) {
            cardShown = 1;
        } else {
            cardShown = 0;
        }
        boolean liveLabelGone;
        boolean resultLabelGone;
        // The status detail is consulted only for a live match.
        if ((flags & 0x80200L) != 0L) {
            MatchStatus.Detail statusDetail;
            if (match != null) {
                statusDetail = match.getStatusDetail();
            } else {
                statusDetail = null;
            }
            // For a live match, a halftime pause hides the result label and shows the live label.
            // Any other live detail shows the result label and hides the live label.
            if ((flags & 0x200L) != 0L && statusDetail == MatchStatus.Detail.HALFTIME_PAUSE) {
                resultLabelGone = true;
            } else {
                resultLabelGone = false;
            }
            if ((flags & 0x80000L) != 0L) {
                if (statusDetail != MatchStatus.Detail.HALFTIME_PAUSE) {
                    liveLabelGone = true;
                } else {
                    liveLabelGone = false;
                }
            } else {
                liveLabelGone = false;
            }
        } else {
            liveLabelGone = false;
            resultLabelGone = false;
        }
        boolean valueTextGone;
        if ((flags & 0x10L) != 0L) {
            valueTextGone = experimentOneEnabled ? true : experimentTwoEnabled;
        } else {
            valueTextGone = false;
        }
        long bindFlags = flags & 0x14L;
        int tournamentCardVisibility;
        int unreadVisibility;
        if (bindFlags != 0L) {
            // A match that is not live hides both the result and the live label, whatever its
            // detail.
            if (notLive != 0) {
                resultLabelGone = true;
            }
            int unreadShown;
            // Unread indicators show only without a check-in and with a count above 0. Example: no
            // check-in and 3 unread gives unreadShown 1, cardShown 1 and statusLabel "3". A
            // check-in with 3 unread gives unreadShown 0, but the card and matchTimeLabel stay
            // visible.
            if (noCheckinNeeded) {
                unreadShown = cardShown;
            } else {
                unreadShown = 0;
            }
            if (notLive != 0) {
                liveLabelGone = true;
            }
            if (needCheckin) {
                cardShown = 1;
            }
            if (bindFlags != 0L) {
                flags |= unreadShown != 0 ? 262144L : 131072L;
            }
            if ((flags & 0x14L) != 0L) {
                flags |= cardShown != 0 ? 65536L : 32768L;
            }
            unreadVisibility = unreadShown != 0 ? 0 : 8;
            // The tournament card is visible when a check-in is needed or there are unread items;
            // otherwise it is gone.
            tournamentCardVisibility = cardShown != 0 ? 0 : gone;
        } else {
            resultLabelGone = false;
            unreadVisibility = 0;
            tournamentCardVisibility = 0;
            liveLabelGone = false;
        }
        // On a full rebind only: labelText is gone when experiment one is off, and valueText is
        // gone when either experiment is on.
        if ((flags & 0x10L) != 0L) {
            this.tournamentText.setOnClickListener(this.tournamentClickListener);
            this.matchCard.setOnClickListener(this.matchClickListener);
            this.tournamentCard.setOnClickListener(this.teamClickListener);
            ViewBindingsKt.setGone((AppCompatTextView) this.labelText, experimentOneDisabled);
            ((MaterialButton) this.actionButton).setOnClickListener(this.actionClickListener);
            ViewBindingsKt.setGone((AppCompatTextView) this.valueText, valueTextGone);
        }
        if ((flags & 0x14L) != 0L) {
            TextBindingAdapter.setText(this.tournamentText, tournamentName);
            // dateText is visible only when the match status reports a result.
            this.dateText.setVisibility(resultVisibility);
            TextBindingAdapter.setText(this.dateText, parsedMatchDate);
            ViewBindingsKt.loadImage(this.backgroundImage, stadiumBackgroundUrl, stadiumPlaceholderDrawable,
                    stadiumPlaceholderDrawable, null, null);
            this.tournamentCard.setVisibility(tournamentCardVisibility);
            this.matchTimeLabel.setVisibility(checkinVisibility);
            this.awayScoreLabel.setVisibility(unreadVisibility);
            this.statusLabel.setVisibility(unreadVisibility);
            TextBindingAdapter.setText(this.statusLabel, unreadCountText);
            ViewBindingsKt.setGone(this.resultLabel, resultLabelGone);
            ViewBindingsKt.setGone(this.liveLabel, liveLabelGone);
            ViewBindingsKt.loadImageAny((AppCompatImageView) this.homeBadgeView, homeTeamBadgeUrl, null, null, null, null);
            ViewBindingsKt.loadImageAny((AppCompatImageView) this.awayBadgeView, awayTeamBadgeUrl, null, null, null, null);
        }
        // resultLabel shows the match time value and follows its own bit 0x1 without redoing the
        // rest of the card.
        if ((0x15L & flags) != 0L) {
            TextBindingAdapter.setText(this.resultLabel, matchTime);
        }
        // The action button text comes from the timer label LiveData and follows bit 0x2.
        if ((flags & 0x16L) != 0L) {
            TextBindingAdapter.setText((MaterialButton) this.actionButton, actionLabel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included layouts, so only this binding's own flags count.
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
            // Assigns 0x10 alone, replacing any pending bits; every mask in executeBindings
            // includes it.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids come from updateLiveDataRegistration in executeBindings: 0 is the match time and
        // 1 the timer label.
        switch (localFieldId) {
            case 0:
                return onChangeMatchTimeLabel((LiveData) object, fieldId);
            case 1:
                return onChangeTimerLabel((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMatchTimeLabel(LiveData<String> matchTimeLabel, int fieldId) {
        // Only field id 0, a change of the whole value, sets the bit. Other ids return false and
        // trigger no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeTimerLabel(LiveData<String> timerLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 82 sets the match (bit 0x4) and 121 the click handler (bit 0x8). Any other id returns
        // false.
        if (82 == variableId) {
            this.match = (Match) variable;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(82);
            super.requestRebind();
        } else if (121 != variableId) {
            return false;
        } else {
            this.viewObjectBinder = (ViewObjectBinder) variable;
            synchronized (this) {
                // Bit 0x8 is tested by no mask in executeBindings, because the handler is read
                // only when a click arrives.
                this.dirtyFlags |= 8;
            }
            notifyPropertyChanged(121);
            super.requestRebind();
        }
        return true;
    }

    @Override // app.callback.ClickHandler.Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Every source id makes the same call, and the receiver can tell sources apart by the view
        // it gets. With no binder set the click is ignored, while a null match is still passed on.
        switch (sourceId) {
            case 1:
                ViewObjectBinder viewObjectBinder = this.viewObjectBinder;
                Match match = this.match;
                if (viewObjectBinder != null) {
                    viewObjectBinder.bind(callbackArg_0, match);
                    return;
                }
                return;
            case 2:
                ViewObjectBinder viewObjectBinder2 = this.viewObjectBinder;
                Match match2 = this.match;
                if (viewObjectBinder2 != null) {
                    viewObjectBinder2.bind(callbackArg_0, match2);
                    return;
                }
                return;
            case 3:
                ViewObjectBinder viewObjectBinder3 = this.viewObjectBinder;
                Match match3 = this.match;
                if (viewObjectBinder3 != null) {
                    viewObjectBinder3.bind(callbackArg_0, match3);
                    return;
                }
                return;
            case 4:
                ViewObjectBinder viewObjectBinder4 = this.viewObjectBinder;
                Match match4 = this.match;
                if (viewObjectBinder4 != null) {
                    viewObjectBinder4.bind(callbackArg_0, match4);
                    return;
                }
                return;
            default:
        }
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll assigns 0x10.
     */
    public long dirtyFlags = -1L;
    /**
     * Maps ids of views that have no bound expressions to their fixed indices 15 to 18 in the
     * mapped array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        MatchItemBinding.viewIdMap.put(R.id.barrierTop, 15);
        MatchItemBinding.viewIdMap.put(R.id.barrierBottom, 16);
        MatchItemBinding.viewIdMap.put(R.id.space, 17);
        MatchItemBinding.viewIdMap.put(R.id.barrier, 18);
    }
}
