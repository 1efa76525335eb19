/*
 * Binds one match card view to a Match, a competition drawable, a sport-branch value, a selector
 * callback and a progress float, turning match state into text, images and visibility flags. Each
 * setter, and each of the two observed LiveData values (match time and comments count), sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * updates only the views whose inputs changed, with bit 128 meaning a full rebind from
 * invalidateAll. While it runs, higher bits are added to its local copy of the flags to record
 * which side of each condition was taken, so later lookups such as logo URLs or status detail run
 * only when a branch needs them. Clicks on the card, both team logos and both team names go
 * through ClickHandler instances whose ids match the cases of _internalCallbackOnClick, which
 * passes the current match to the selector.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;

import java.util.Date;

import adapters.TextBindingAdapter;
import actions.ViewObjectBinder;
import callback.ClickHandler;
import app.config.AppConfig;
import androidx.appcompat.content.res.AppCompatResources;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.MatchStatus;
import se.velrivik.pitch.model.entities.team.Match;
import se.velrivik.pitch.model.entities.team.Score;
import se.velrivik.pitch.model.entities.team.Team;
import se.velrivik.pitch.ui.custom.CountdownTextView;
import se.velrivik.pitch.ui.custom.ForegroundImageView;
import se.velrivik.pitch.ui.fragment.team.TeamsFragment;
import se.velrivik.pitch.utils.FlavorConfig;
import se.velrivik.pitch.utils.DateUtils2;
import se.velrivik.pitch.utils.ViewBindingsKt;
import app.util.StringFormatter;

public class ItemMatchCardBinding extends TeamMatchItemBinding implements ClickHandler.Listener {
    // The views this layout binds, in the order the base constructor takes them.
    public final ConstraintLayout constraintLayout;
    public final MaterialCardView contentCard;
    public final TextView dateText;
    public final AppCompatImageView homeTeamLogo;
    public final TextView homeTeamNameText;
    public final AppCompatImageView awayTeamLogo;
    public final TextView awayTeamNameText;
    public final TextView competitionText;
    public final TextView commentsCountText;
    // The competition icon and sport branch variables.
    public Drawable icon;
    public TeamsFragment.PagerAdapter.SportBranch sortOrder;
    /**
     * Maps the layout ids of three views that have no binding expressions to slots 24 to 26 of the
     * array that mapBindings fills; those three views go only to the base constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit set of pending changes: 1 match time LiveData, 2 comments count LiveData, 4 match, 8
     * competition icon, 16 sport branch, 32 selector, 64 progress, 128 full rebind. It starts with
     * all bits set until the constructor's invalidateAll replaces it with 128, and every later
     * read and write shown happens under synchronized(this). Example: setMatch then setProgress
     * before a bind leaves 4 | 64 = 68, so one executeBindings pass updates both the match views
     * and the card radius.
     */
    public long mDirtyFlags = -1L;
    public final CountdownTextView countdownView;
    public final TextView kickoffDateText;
    public final AppCompatImageView liveIcon;
    public final TextView matchTimeText;
    public final TextView penaltyText;
    public final TextView awayScoreLabel;
    public final TextView extraTimeLabel;
    public final TextView liveStatusText;
    public final ForegroundImageView stadiumImage;
    public final TextView emptyScoreLabel;
    public final TextView kickoffTimeText;
    public final TextView awayStatusText;
    public final AppCompatImageView homeLogoIcon;
    public final MaterialCardView centerInfoCard;
    public final TextView scoreText2;

    /**
     * Built once in the constructor and attached in executeBindings only on a full rebind; each
     * listener carries the source id that _internalCallbackOnClick switches on.
     */
    public final View.OnClickListener homeTeamNameClickListener;
    public final View.OnClickListener contentCardClickListener;
    public final View.OnClickListener awayTeamNameClickListener;
    public final View.OnClickListener homeTeamLogoClickListener;
    public final View.OnClickListener awayTeamLogoClickListener;

    static {
        sViewsWithIds.put(R.id.dimen_ratio_space, 24);
        sViewsWithIds.put(R.id.score, 25);
        sViewsWithIds.put(R.id.state, 26);
    }

    /**
     * Asks mapBindings to walk root and collect 27 views, found by their binding tags or through
     * sViewsWithIds for the last three, then hands the array to the private constructor.
     */
    public ItemMatchCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    // Receives the views already looked up by mapBindings so they can be passed to the base binding.
    private ItemMatchCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor gets 2 as its count of observed local fields, matching the two
        // LiveData slots 0 and 1 registered in executeBindings. It also receives the Space,
        // FrameLayout and LinearLayout from slots 24 to 26, which this class keeps no field for.
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[1], (MaterialCardView) bindings[0],
                (TextView) bindings[4], (Space) bindings[24], (FrameLayout) bindings[25], (LinearLayout) bindings[26],
                (AppCompatImageView) bindings[7], (TextView) bindings[13], (AppCompatImageView) bindings[12],
                (TextView) bindings[23], (TextView) bindings[3], (TextView) bindings[5]);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.contentCard = (MaterialCardView) bindings[0];
        this.dateText = (TextView) bindings[4];
        this.homeTeamLogo = (AppCompatImageView) bindings[7];
        this.homeTeamNameText = (TextView) bindings[13];
        this.awayTeamLogo = (AppCompatImageView) bindings[12];
        this.awayTeamNameText = (TextView) bindings[23];
        this.competitionText = (TextView) bindings[3];
        this.commentsCountText = (TextView) bindings[5];
        // Clearing the tags removes the markers the layout used so mapBindings could find these
        // views, which leaves the views' tags free once they are wired.
        this.constraintLayout.setTag(null);
        this.contentCard.setTag(null);
        this.dateText.setTag(null);
        this.countdownView = ((CountdownTextView) bindings[10]);
        this.countdownView.setTag(null);
        this.kickoffDateText = ((TextView) bindings[11]);
        this.kickoffDateText.setTag(null);
        this.liveIcon = ((AppCompatImageView) bindings[14]);
        this.liveIcon.setTag(null);
        this.matchTimeText = ((TextView) bindings[15]);
        this.matchTimeText.setTag(null);
        this.penaltyText = ((TextView) bindings[16]);
        this.penaltyText.setTag(null);
        this.awayScoreLabel = ((TextView) bindings[17]);
        this.awayScoreLabel.setTag(null);
        this.extraTimeLabel = ((TextView) bindings[18]);
        this.extraTimeLabel.setTag(null);
        this.liveStatusText = ((TextView) bindings[19]);
        this.liveStatusText.setTag(null);
        this.stadiumImage = ((ForegroundImageView) bindings[2]);
        this.stadiumImage.setTag(null);
        this.emptyScoreLabel = ((TextView) bindings[20]);
        this.emptyScoreLabel.setTag(null);
        this.kickoffTimeText = ((TextView) bindings[21]);
        this.kickoffTimeText.setTag(null);
        this.awayStatusText = ((TextView) bindings[22]);
        this.awayStatusText.setTag(null);
        this.homeLogoIcon = ((AppCompatImageView) bindings[6]);
        this.homeLogoIcon.setTag(null);
        this.centerInfoCard = ((MaterialCardView) bindings[8]);
        this.centerInfoCard.setTag(null);
        this.scoreText2 = ((TextView) bindings[9]);
        this.scoreText2.setTag(null);
        this.homeTeamLogo.setTag(null);
        this.homeTeamNameText.setTag(null);
        this.awayTeamLogo.setTag(null);
        this.awayTeamNameText.setTag(null);
        this.competitionText.setTag(null);
        this.commentsCountText.setTag(null);

        // Storing the binding under R.id.dataBinding on the root lets code find it later from the
        // root view.
        root.setTag(R.id.dataBinding, this);
        // Ids 1 to 5 name the source view in _internalCallbackOnClick: 1 the card, 2 the home
        // logo, 3 the away logo, 4 the home name, 5 the away name.
        this.homeTeamNameClickListener = new ClickHandler(this, 4);
        this.contentCardClickListener = new ClickHandler(this, 1);
        this.awayTeamNameClickListener = new ClickHandler(this, 5);
        this.homeTeamLogoClickListener = new ClickHandler(this, 2);
        this.awayTeamLogoClickListener = new ClickHandler(this, 3);
        // Sets the full-rebind bit 128 and schedules the first executeBindings, so every view gets
        // bound once.
        invalidateAll();
    }

    /**
     * Routes a generic variable id to its typed setter; each id here is the same one that setter
     * passes to notifyPropertyChanged. An unknown id returns false and changes nothing. A value of
     * the wrong type fails its cast with ClassCastException, and null for id 16 fails when it is
     * unboxed to float.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (66 == variableId) {
            setMatch((Match) variable);
        } else if (50 == variableId) {
            setCompetition((Drawable) variable);
        } else if (182 == variableId) {
            setSportBranch((TeamsFragment.PagerAdapter.SportBranch) variable);
        } else if (126 == variableId) {
            setMatchSelector((ViewObjectBinder<Match>) variable);
        } else if (16 == variableId) {
            setProgress((Float) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the float and marks bit 64; executeBindings applies it as the content card's corner
     * radius whenever bit 64 or 128 is set.
     */
    @Override
    public void setProgress(float Progress) {
        this.progress = Progress;
        // The field is written before the bit is set under the lock, so a bind that sees the bit
        // also reads the new value; the same order holds in each setter below.
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }

        notifyPropertyChanged(16);
        requestRebind();
    }

    /**
     * Stores the drawable and marks bit 8; it becomes the stadium image's foreground when bit 8 or
     * 128 is set.
     */
    @Override
    public void setCompetition(Drawable Icon) {
        this.icon = Icon;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }

        notifyPropertyChanged(50);
        requestRebind();
    }

    /**
     * Marks bit 4, which drives almost every view in executeBindings: texts, dates, visibility
     * flags, logos, the stadium image and both LiveData registrations.
     */
    @Override
    public void setMatch(Match Match) {
        this.match = Match;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }

        notifyPropertyChanged(66);
        requestRebind();
    }

    /**
     * Marks bit 32, but no view update in executeBindings tests that bit, so the selector only
     * matters when _internalCallbackOnClick reads it on a click.
     */
    @Override
    public void setMatchSelector(ViewObjectBinder<Match> MatchSelector) {
        this.matchSelector = MatchSelector;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }

        notifyPropertyChanged(126);
        requestRebind();
    }

    /**
     * Stores the branch and marks bit 16; executeBindings uses it only to get the stadium
     * placeholder drawable, together with the match's home flag.
     */
    @Override
    public void setSportBranch(TeamsFragment.PagerAdapter.SportBranch SortOrder) {
        this.sortOrder = SortOrder;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }

        notifyPropertyChanged(182);
        requestRebind();
    }

    /**
     * All five source ids run the same step: they pass the clicked view and the current match to
     * the selector's bind and skip only when the selector is null, while the match itself may be
     * null. Ids outside 1 to 5 do nothing. The fields are read at click time, so a new match or
     * selector takes effect on the next click even before any rebind.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            default:
                return;
            case 1:

                Match match1 = this.match;
                ViewObjectBinder<Match> matchSelector1 = this.matchSelector;
                boolean matchSelectorNotNull1;
                matchSelectorNotNull1 = matchSelector1 != null;

                if (matchSelectorNotNull1) {
                    matchSelector1.bind(callbackArg, match1);
                }

                break;
            case 2:

                Match match2 = this.match;
                ViewObjectBinder<Match> matchSelector2 = this.matchSelector;
                boolean matchSelectorNotNull2;
                matchSelectorNotNull2 = matchSelector2 != null;

                if (matchSelectorNotNull2) {
                    matchSelector2.bind(callbackArg, match2);
                }

                break;
            case 3:

                Match match3 = this.match;
                ViewObjectBinder<Match> matchSelector3 = this.matchSelector;
                boolean matchSelectorNotNull3;
                matchSelectorNotNull3 = matchSelector3 != null;

                if (matchSelectorNotNull3) {
                    matchSelector3.bind(callbackArg, match3);
                }

                break;
            case 4:

                Match match4 = this.match;
                ViewObjectBinder<Match> matchSelector4 = this.matchSelector;
                boolean matchSelectorNotNull4;
                matchSelectorNotNull4 = matchSelector4 != null;

                if (matchSelectorNotNull4) {
                    matchSelector4.bind(callbackArg, match4);
                }

                break;
            case 5:

                Match match5 = this.match;
                ViewObjectBinder<Match> matchSelector5 = this.matchSelector;
                boolean matchSelectorNotNull5;
                matchSelectorNotNull5 = matchSelector5 != null;

                if (matchSelectorNotNull5) {
                    matchSelector5.bind(callbackArg, match5);
                }
        }
    }

    /**
     * Takes a locked snapshot of mDirtyFlags and resets it to 0, so bits raised while this pass
     * runs stay pending for the next pass. The input fields are copied to locals once, and each
     * group of view writes below is gated by the mask of inputs it depends on.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Match match = this.match;
        Drawable icon = this.icon;
        TeamsFragment.PagerAdapter.SportBranch sortOrder = this.sortOrder;
        float progress = this.progress;
        boolean notWithinNextDay;
        boolean homeTeamBadgeUrlIsNull;
        boolean awayTeamScoreIsNull;
        boolean notLive;
        String tournamentName;
        String matchTime;
        Date kickoffAt;
        boolean awayTeamBadgeUrlIsNull;
        boolean notAfter;
        boolean homeTeamScoreIsNull;
        String penaltyString;
        String constraintLayoutTransitionName;
        boolean after;
        boolean notBefore;
        boolean tournamentNameIsNull;
        Integer homeTeamScore;
        boolean cancelled;
        boolean before;
        boolean home;
        String awayTeamName;
        MatchStatus matchStatus;
        Integer awayTeamScore;
        String contentCardTransitionName;
        String centerInfoTransitionName;
        String awayTeamBadgeUrl;
        long commentsCount;
        String homeTeamName;
        String stadiumBackgroundUrl;
        boolean notCancelled;
        String homeTeamBadgeUrl;
        boolean withinNextDay;
        // 0x97 is bits 1, 2, 4, 16 and 128: a change to the match, either LiveData or the sport
        // branch, or a full rebind, needs values read from the match. Otherwise only the icon,
        // selector or progress bits can be set, and every match-derived local gets its default.
        if ((dirtyFlags & 0x97L) != 0L) {
            // 0x84 (match changed or full rebind) gates reading the match's fields; a null match
            // yields false flags, null strings and id 0.
            if ((dirtyFlags & 0x84L) != 0L) {
                Team homeTeam;
                Score score;
                long matchId;
                if (match != null) {
                    after = match.isAfter();
                    homeTeam = match.getHomeTeam();
                    kickoffAt = match.getKickoffAt();
                    awayTeamBadgeUrl = match.getAwayTeamBadgeUrl();
                    tournamentName = match.getTournamentName();
                    homeTeamName = match.getHomeTeamName();
                    before = match.isBefore();
                    matchStatus = match.getMatchStatus();
                    awayTeamName = match.getAwayTeamName();
                    cancelled = match.isCancelled();
                    matchId = match.getId();
                    score = match.getScore();
                } else {
                    after = false;
                    kickoffAt = null;
                    awayTeamBadgeUrl = null;
                    tournamentName = null;
                    homeTeam = null;
                    homeTeamName = null;
                    before = false;
                    cancelled = false;
                    score = null;
                    matchId = 0L;
                    matchStatus = null;
                    awayTeamName = null;
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    // From here the local copy gains bits above 128 that record which side of each
                    // condition was taken. For example, 0x2000000 or 0x40000000 marks a finished
                    // match, and later blocks test these bits to decide whether a lookup such as
                    // status detail is needed. These recorded bits never reach mDirtyFlags.
                    dirtyFlags |= after ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags |= before ? 34359738368L : 17179869184L;
                }
                notAfter = !after;
                // read isWithinNextDay(match.getKickoffAt())
                withinNextDay = DateUtils2.isWithinNextDay(kickoffAt);
                awayTeamBadgeUrlIsNull = awayTeamBadgeUrl == null;
                tournamentNameIsNull = tournamentName == null;
                notBefore = !before;
                // notLive is also true for a null status, since null differs from LIVE.
                notLive = matchStatus != MatchStatus.LIVE;
                notCancelled = !cancelled;
                // Each transition name joins a fixed prefix with the match id, giving each card
                // view a name tied to its match; a null match uses id 0.
                constraintLayoutTransitionName = StringFormatter.concat("constraint_layout#", matchId);
                contentCardTransitionName = StringFormatter.concat("contentCard#", matchId);
                centerInfoTransitionName = StringFormatter.concat("centerInfo#", matchId);
                if ((dirtyFlags & 0x84L) != 0L) {
                    if (notAfter) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 2147483648L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 1073741824L;
                    }
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    if (awayTeamBadgeUrlIsNull) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    if (tournamentNameIsNull) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    if (notBefore) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 536870912L;
                    } else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 268435456L;
                    }
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    if (notLive) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 524288L;
                    } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 262144L;
                    }
                }
                // The home badge comes from the Team object; when it is null, bit 0x200 is
                // recorded and the match's home logo URL is used further down instead.
                if (homeTeam != null) {
                    homeTeamBadgeUrl = homeTeam.getBadgeUrl();
                } else {
                    homeTeamBadgeUrl = null;
                }
                int awayTeamPenalty;
                int homeTeamPenalty;
                // Without a score object, both penalty counts become 0 and both scores null, which
                // later makes the card fall back to the match's own score getters.
                if (score != null) {
                    awayTeamPenalty = score.getAwayTeamPenalty();
                    awayTeamScore = score.getAwayTeamScore();
                    homeTeamPenalty = score.getHomeTeamPenalty();
                    homeTeamScore = score.getHomeTeamScore();
                } else {
                    awayTeamPenalty = 0;
                    awayTeamScore = null;
                    homeTeamPenalty = 0;
                    homeTeamScore = null;
                }
                notWithinNextDay = !withinNextDay;
                homeTeamBadgeUrlIsNull = homeTeamBadgeUrl == null;
                awayTeamScoreIsNull = awayTeamScore == null;
                // The penalty text comes from the match_state_penalty resource with the home count
                // first, e.g. home 4 and away 3 are passed in that order; with no score both are
                // 0.
                penaltyString = this.penaltyText.getResources()
                        .getString(R.string.match_state_penalty,
                        Integer.valueOf(homeTeamPenalty), Integer.valueOf(awayTeamPenalty));
                homeTeamScoreIsNull = homeTeamScore == null;
                if ((dirtyFlags & 0x84L) != 0L) {
                    if (notWithinNextDay) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    if (homeTeamBadgeUrlIsNull) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    if (awayTeamScoreIsNull) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    if (homeTeamScoreIsNull) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                // Here a LiveData or sport-branch bit is set but the match has not changed and
                // there is no full rebind, so the match-derived values default; the views that
                // depend on them are not touched in this pass.
                penaltyString = null;
                homeTeamScoreIsNull = false;
                matchStatus = null;
                awayTeamScore = null;
                contentCardTransitionName = null;
                notAfter = false;
                kickoffAt = null;
                awayTeamBadgeUrl = null;
                tournamentName = null;
                homeTeamScore = null;
                homeTeamName = null;
                before = false;
                cancelled = false;
                notWithinNextDay = false;
                notLive = false;
                notCancelled = false;
                homeTeamBadgeUrlIsNull = false;
                awayTeamScoreIsNull = false;
                centerInfoTransitionName = null;
                constraintLayoutTransitionName = null;
                awayTeamName = null;
                homeTeamBadgeUrl = null;
                awayTeamBadgeUrlIsNull = false;
                tournamentNameIsNull = false;
                notBefore = false;
                after = false;
                withinNextDay = false;
            }
            // 0x94 is bits 4, 16 and 128: the sport branch needs the match's home flag for its
            // placeholder, so both are read again when either one changes.
            if ((dirtyFlags & 0x94L) != 0L && match != null) {
                stadiumBackgroundUrl = match.getStadiumBackgroundUrl();
                home = match.getHome();
            } else {
                stadiumBackgroundUrl = null;
                home = false;
            }
            // 0x85 adds bit 1, which onFieldChange sets when the match time LiveData emits.
            // Registering under local id 0 again makes a new match's LiveData replace the old one
            // as the observed source.
            if ((dirtyFlags & 0x85L) != 0L) {
                LiveData<String> matchMatchTime;
                if (match != null) {
                    matchMatchTime = match.getMatchTime();
                } else {
                    matchMatchTime = null;
                }
                updateLiveDataRegistration(0, matchMatchTime);
                if (matchMatchTime != null) {
                    matchTime = matchMatchTime.getValue();
                } else {
                    matchTime = null;
                }
            } else {
                matchTime = null;
            }
            // Same pattern under local id 1 for the comments count, whose changes set bit 2; a
            // null LiveData or a null value unboxes to 0.
            if ((dirtyFlags & 0x86L) != 0L) {
                LiveData matchCommentsCount;
                if (match != null) {
                    matchCommentsCount = match.getCommentsCount();
                } else {
                    matchCommentsCount = null;
                }
                updateLiveDataRegistration(1, matchCommentsCount);
                commentsCount = ViewDataBinding.safeUnbox(
                        matchCommentsCount != null ? (Long) matchCommentsCount.getValue() : null);
            } else {
                commentsCount = 0L;
            }
        } else {
            notWithinNextDay = false;
            notLive = false;
            homeTeamBadgeUrlIsNull = false;
            awayTeamScoreIsNull = false;
            matchTime = null;
            penaltyString = null;
            homeTeamBadgeUrl = null;
            awayTeamName = null;
            kickoffAt = null;
            tournamentName = null;
            homeTeamScore = null;
            constraintLayoutTransitionName = null;
            home = false;
            homeTeamScoreIsNull = false;
            notAfter = false;
            awayTeamBadgeUrlIsNull = false;
            before = false;
            cancelled = false;
            tournamentNameIsNull = false;
            notBefore = false;
            after = false;
            withinNextDay = false;
            matchStatus = null;
            awayTeamScore = null;
            contentCardTransitionName = null;
            centerInfoTransitionName = null;
            notCancelled = false;
            awayTeamBadgeUrl = null;
            commentsCount = 0L;
            homeTeamName = null;
            stadiumBackgroundUrl = null;
        }
        Drawable stadiumPlaceholderDrawable;
        // The placeholder is null when no sport branch is set, so the stadium image then loads
        // with no placeholder.
        if ((dirtyFlags & 0x94L) != 0L && sortOrder != null) {
            stadiumPlaceholderDrawable = sortOrder.getStadiumPlaceholderDrawable(home, getRoot().getContext());
        } else {
            stadiumPlaceholderDrawable = null;
        }
        int commentsVisibility;
        // The feature config is read only on a full rebind (bit 128), so a config change reaches
        // existing cards only after invalidateAll. View.GONE is 8 and View.VISIBLE is 0, and a
        // null features object counts as comments disabled.
        if ((dirtyFlags & 0x80L) != 0L) {
            // comment related views are hidden when comments are not enabled in the app config
            AppConfig.Features commentsConfig = FlavorConfig.instance.getFeatures();
            boolean commentsDisabled = !(commentsConfig != null ? commentsConfig.commentsEnabled : false);
            if ((dirtyFlags & 0x80L) != 0L) {
                dirtyFlags |= commentsDisabled ? 8796093022208L : 4398046511104L;
            }
            if (commentsDisabled) {
                commentsVisibility = 8;
            } else {
                commentsVisibility = 0;
            }
        } else {
            commentsVisibility = 0;
        }
        String awayTeamLogoUrl;
        // Bit 0x200000000 is recorded only when the away badge URL is null, so the away logo URL
        // is fetched just for that fallback.
        if ((dirtyFlags & 0x200000000L) != 0L && match != null) {
            awayTeamLogoUrl = match.getAwayTeamLogoUrl();
        } else {
            awayTeamLogoUrl = null;
        }
        int homeScore;
        // Bit 0x800 means the score object had no home score, so the match's own getter supplies
        // it; otherwise homeScore stays 0 until the score object's value overwrites it.
        if ((dirtyFlags & 0x800L) != 0L && match != null) {
            homeScore = match.getHomeTeamScore();
        } else {
            homeScore = 0;
        }
        boolean beforeOrCancelled;
        boolean notBeforeOrNotSoon;
        // notBeforeOrNotSoon is true unless the match is before kickoff and DateUtils2 reports
        // kickoff within the next day. withinNextDay is then forced true for any match that is not
        // before kickoff, so from here on it no longer means only that kickoff is near. Example: a
        // finished match leaves both true.
        if ((dirtyFlags & 0x84L) != 0L) {
            if (notBefore) {
                notBeforeOrNotSoon = true;
            } else {
                notBeforeOrNotSoon = notWithinNextDay;
            }
            if (notBefore) {
                withinNextDay = true;
            }
            // This becomes scoreText2's gone flag: true before kickoff and for a cancelled match.
            beforeOrCancelled = before ? true : cancelled;
            if ((dirtyFlags & 0x84L) != 0L) {
                dirtyFlags |= notBeforeOrNotSoon ? 8192L : 4096L;
            }
            if ((dirtyFlags & 0x84L) != 0L) {
                dirtyFlags |= withinNextDay ? 35184372088832L : 17592186044416L;
            }
        } else {
            withinNextDay = false;
            notBeforeOrNotSoon = false;
            beforeOrCancelled = false;
        }
        boolean tournamentNameEmpty;
        // Bit 0x10000 marks a non-null tournament name; only then is it trimmed, so a name made
        // only of spaces counts as empty.
        if ((dirtyFlags & 0x10000L) != 0L) {
            String trimmedTournamentName;
            if (tournamentName != null) {
                trimmedTournamentName = tournamentName.trim();
            } else {
                trimmedTournamentName = null;
            }
            if (trimmedTournamentName != null) {
                tournamentNameEmpty = trimmedTournamentName.isEmpty();
            } else {
                tournamentNameEmpty = false;
            }
        } else {
            tournamentNameEmpty = false;
        }
        String homeTeamLogoUrl = (dirtyFlags & 0x200L) != 0L && match != null ? match.getHomeTeamLogoUrl() : null;
        boolean beforeStatus;
        // beforeStatus needs bit 0x2000000000 (kickoff not within the next day) and status BEFORE;
        // it feeds laterAndBeforeStatus, the gone flag of dateText.
        if ((dirtyFlags & 0x2000000000L) != 0L && matchStatus == MatchStatus.BEFORE) {
            beforeStatus = true;
        } else {
            beforeStatus = false;
        }
        boolean notExtraTime;
        MatchStatus.Detail statusDetail;
        boolean notPenaltyShootout;
        boolean halftime;
        boolean notHalftime;
        // 0x46044000 covers the bits recorded for a live match (0x4000, 0x40000) and for a
        // finished match (0x2000000, 0x4000000, 0x40000000), so status detail is read only in
        // those states; each derived flag stays false when its own bit is missing.
        if ((dirtyFlags & 0x46044000L) != 0L) {
            if (match != null) {
                statusDetail = match.getStatusDetail();
            } else {
                statusDetail = null;
            }
            if ((dirtyFlags & 0x4000L) != 0L && statusDetail != MatchStatus.Detail.HALFTIME_PAUSE) {
                notHalftime = true;
            } else {
                notHalftime = false;
            }
            if ((dirtyFlags & 0x42000000L) != 0L && statusDetail != MatchStatus.Detail.PENALTY_SHOOTOUT) {
                notPenaltyShootout = true;
            } else {
                notPenaltyShootout = false;
            }
            if ((dirtyFlags & 0x4000000L) != 0L && statusDetail != MatchStatus.Detail.EXTRA_TIME) {
                notExtraTime = true;
            } else {
                notExtraTime = false;
            }
            if ((dirtyFlags & 0x40000L) != 0L && statusDetail == MatchStatus.Detail.HALFTIME_PAUSE) {
                halftime = true;
            } else {
                halftime = false;
            }
        } else {
            notHalftime = false;
            notExtraTime = false;
            statusDetail = null;
            notPenaltyShootout = false;
            halftime = false;
        }
        int awayScore = (dirtyFlags & 0x800000L) != 0L && match != null ? match.getAwayTeamScore() : 0;
        boolean defaultFalse;
        boolean afterNotShootout;
        boolean laterAndBeforeStatus;
        String scoreString;
        boolean notAfterOrNotExtraTime;
        // Applies the fallbacks recorded earlier: null badge URLs take the logo URLs, null score
        // parts take the match's own scores, and a null tournament name counts as empty.
        if ((dirtyFlags & 0x84L) != 0L) {
            if (homeTeamBadgeUrlIsNull) {
                homeTeamBadgeUrl = homeTeamLogoUrl;
            }
            if (!homeTeamScoreIsNull) {
                homeScore = homeTeamScore;
            }
            // When the match is not live, both notHalftime and halftime become true, so liveIcon,
            // matchTimeText and extraTimeLabel all get a true gone flag. While live, halftime is
            // true only in HALFTIME_PAUSE and notHalftime in every other detail.
            if (notLive) {
                notHalftime = true;
            }
            if (tournamentNameIsNull) {
                tournamentNameEmpty = true;
            }
            if (notLive) {
                halftime = true;
            }
            if (!awayTeamScoreIsNull) {
                awayScore = awayTeamScore;
            }
            // afterNotShootout holds only for a finished match whose detail is not
            // PENALTY_SHOOTOUT; its recorded bit 0x20000000000 triggers a second extra-time check
            // below.
            if (after) {
                afterNotShootout = notPenaltyShootout;
            } else {
                afterNotShootout = false;
            }
            // Before kickoff or while live, notAfterOrNotExtraTime is true; after the match it is
            // true unless the detail is EXTRA_TIME. notPenaltyShootout likewise becomes true for
            // any match that is not finished, so penaltyText's flag is false only for a finished
            // shootout.
            notAfterOrNotExtraTime = notAfter ? true : notExtraTime;
            if (notAfter) {
                notPenaltyShootout = true;
            }
            if (awayTeamBadgeUrlIsNull) {
                awayTeamBadgeUrl = awayTeamLogoUrl;
            }
            laterAndBeforeStatus = notWithinNextDay ? beforeStatus : false;
            if ((dirtyFlags & 0x84L) != 0L) {
                if (tournamentNameEmpty) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
            if ((dirtyFlags & 0x84L) != 0L) {
                if (afterNotShootout) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            defaultFalse = false;
            // Example: a score object with home 2 and away 1 gives "2 - 1". A null match gives "0
            // - 0", because both fallbacks find no match and the ints stay 0. String.format uses
            // the default locale for the digits.
            scoreString = String.format("%d - %d", homeScore, awayScore);
        } else {
            defaultFalse = false;
            notPenaltyShootout = false;
            halftime = false;
            tournamentNameEmpty = false;
            awayTeamBadgeUrl = null;
            afterNotShootout = false;
            scoreString = null;
            homeTeamBadgeUrl = null;
            laterAndBeforeStatus = false;
            notHalftime = false;
            notAfterOrNotExtraTime = false;
        }
        boolean soonAndNotCancelled;
        boolean notSoonOrCancelled;
        // soonAndNotCancelled, the gone flag of kickoffDateText, needs withinNextDay (forced true
        // past kickoff) and no cancellation. notSoonOrCancelled, the gone flag of countdownView,
        // is true unless the match is before kickoff within the next day and not cancelled.
        // Example: kickoff in three hours and not cancelled gives false for the countdown and true
        // for the date.
        if ((dirtyFlags & 0x84L) != 0L) {
            soonAndNotCancelled = withinNextDay ? notCancelled : false;
            notSoonOrCancelled = notBeforeOrNotSoon ? true : cancelled;
        } else {
            soonAndNotCancelled = false;
            notSoonOrCancelled = false;
        }
        // The competition getter runs only when bit 0x8000000000 recorded that the tournament name
        // is empty.
        String competition = (dirtyFlags & 0x8000000000L) != 0L && match != null ? match.getCompetition() : null;
        // For a finished match that is not in a shootout, notExtraTime is set again from the
        // detail, read from the match when there is one.
        if ((dirtyFlags & 0x20000000000L) != 0L) {
            if ((match != null ? match.getStatusDetail() : statusDetail) != MatchStatus.Detail.EXTRA_TIME) {
                notExtraTime = true;
            } else {
                notExtraTime = false;
            }
        }
        boolean notAfterExtraTime;
        if ((dirtyFlags & 0x84L) != 0L) {
            // an empty tournament name falls back to the competition
            if (!tournamentNameEmpty) {
                competition = tournamentName;
            }
            // notAfterExtraTime, awayScoreLabel's gone flag, is false only for a finished match
            // that is neither in a shootout nor in extra time. Example: finished with EXTRA_TIME
            // gives true, finished with any other non-shootout detail gives false, and not
            // finished gives true.
            notAfterExtraTime = !(afterNotShootout ? notExtraTime : defaultFalse);
        } else {
            notAfterExtraTime = false;
            competition = null;
        }
        // Match-derived views are written only for bit 4 or 128; setTransitionName exists from API
        // 21, hence the version check.
        if ((dirtyFlags & 0x84L) != 0L) {
            if (Build.VERSION.SDK_INT >= 21) {
                this.constraintLayout.setTransitionName(constraintLayoutTransitionName);
                this.contentCard.setTransitionName(contentCardTransitionName);
                this.centerInfoCard.setTransitionName(centerInfoTransitionName);
            }
            ViewBindingsKt.setGone(this.dateText, laterAndBeforeStatus);
            TextBindingAdapter.setText(this.dateText, tournamentName);
            ViewBindingsKt.setDate(this.dateText, kickoffAt, null, null, "d MMM");
            ViewBindingsKt.setGone(this.countdownView, notSoonOrCancelled);
            // The countdown is bound to the kickoff time with an "H:mm:ss" pattern on every match
            // rebind, whatever its gone flag.
            androidx.biometric.CountdownBindings.setCountdown(this.countdownView, kickoffAt, "H:mm:ss", 0L, false, false, null);
            ViewBindingsKt.setGone(this.kickoffDateText, soonAndNotCancelled);
            ViewBindingsKt.setDate(this.kickoffDateText, kickoffAt, null, null, "d MMM");
            ViewBindingsKt.setGone(this.liveIcon, halftime);
            ViewBindingsKt.setGone(this.matchTimeText, halftime);
            ViewBindingsKt.setGone(this.penaltyText, notPenaltyShootout);
            TextBindingAdapter.setText(this.penaltyText, penaltyString);
            ViewBindingsKt.setGone(this.awayScoreLabel, notAfterExtraTime);
            ViewBindingsKt.setGone(this.extraTimeLabel, notHalftime);
            ViewBindingsKt.setGone(this.liveStatusText, notAfterOrNotExtraTime);
            ViewBindingsKt.setGone(this.emptyScoreLabel, notBeforeOrNotSoon);
            ViewBindingsKt.setGone(this.kickoffTimeText, withinNextDay);
            ViewBindingsKt.setDate(this.kickoffTimeText, kickoffAt, null, null, "HH:mm");
            // awayStatusText's gone flag is notCancelled, so only a cancelled match gives it
            // false.
            ViewBindingsKt.setGone(this.awayStatusText, notCancelled);
            ViewBindingsKt.setGone(this.scoreText2, beforeOrCancelled);
            TextBindingAdapter.setText(this.scoreText2, scoreString);
            // Both placeholder arguments use the same team logo drawable, and the URL is the badge
            // or, when that is null, the logo fallback.
            ViewBindingsKt.loadImage(this.homeTeamLogo, homeTeamBadgeUrl,
                    AppCompatResources.getDrawable(this.homeTeamLogo.getContext(), R.drawable.ic_team_logo_placeholder),
                    AppCompatResources.getDrawable(this.homeTeamLogo.getContext(), R.drawable.ic_team_logo_placeholder),
                    null, null);
            TextBindingAdapter.setText(this.homeTeamNameText, homeTeamName);
            ViewBindingsKt.loadImage(this.awayTeamLogo, awayTeamBadgeUrl,
                    AppCompatResources.getDrawable(this.awayTeamLogo.getContext(), R.drawable.ic_team_logo_placeholder),
                    AppCompatResources.getDrawable(this.awayTeamLogo.getContext(), R.drawable.ic_team_logo_placeholder),
                    null, null);
            TextBindingAdapter.setText(this.awayTeamNameText, awayTeamName);
            TextBindingAdapter.setText(this.competitionText, competition);
        }
        // Listeners and the comment views' visibility are applied only on a full rebind, since
        // none of their inputs has its own bit.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.contentCard.setOnClickListener(this.contentCardClickListener);
            this.homeLogoIcon.setVisibility(commentsVisibility);
            this.homeTeamLogo.setOnClickListener(this.homeTeamLogoClickListener);
            this.homeTeamNameText.setOnClickListener(this.homeTeamNameClickListener);
            this.awayTeamLogo.setOnClickListener(this.awayTeamLogoClickListener);
            this.awayTeamNameText.setOnClickListener(this.awayTeamNameClickListener);
            this.commentsCountText.setVisibility(commentsVisibility);
        }
        // 0xc0 is bits 64 and 128, so the card radius follows setProgress.
        if ((dirtyFlags & 0xc0L) != 0L) {
            this.contentCard.setRadius(progress);
        }
        // The match time text follows bit 1 (the LiveData emitted), bit 4 or bit 128.
        if ((dirtyFlags & 0x85L) != 0L) {
            TextBindingAdapter.setText(this.matchTimeText, matchTime);
        }
        if ((dirtyFlags & 0x88L) != 0L) {
            this.stadiumImage.setForeground(icon);
        }
        // Bits 4, 16 or 128 reload the stadium image, using the same placeholder for both
        // placeholder arguments.
        if ((dirtyFlags & 0x94L) != 0L) {
            ViewBindingsKt.loadImage(this.stadiumImage, stadiumBackgroundUrl, stadiumPlaceholderDrawable,
                    stadiumPlaceholderDrawable, null, null);
        }
        // The comments count is passed to setDuration when bit 2 (comments LiveData), bit 4 or bit
        // 128 is set.
        if ((dirtyFlags & 0x86L) != 0L) {
            ViewBindingsKt.setDuration(this.commentsCountText, commentsCount);
        }
    }

    /**
     * True while any bit remains in mDirtyFlags, including one raised while a bind is in progress.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites instead of ORing: every mask tested in executeBindings includes 128, and the only
     * pending bit it drops is the selector bit, which no mask tests.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128;
        }

        requestRebind();
    }

    /**
     * Called with the local field id given to updateLiveDataRegistration: id 0 (match time) raises
     * bit 1 and id 1 (comments count) raises bit 2. Only fieldId 0 counts as a change, and
     * returning true makes the framework schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean isInvalidated = false;
        switch (localFieldId) {
            default:
                return false;
            case 0:
                LiveData matchMatchTime1 = (LiveData) object;
                if (fieldId == 0) {
                    isInvalidated = true;
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                }
                return isInvalidated;
            case 1:
                androidx.lifecycle.MutableLiveData matchCommentsCount1 = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    isInvalidated = true;
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                }
                return isInvalidated;
        }
    }
}
