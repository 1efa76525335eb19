/*
 * RxJava mapping functions for a team's match list, shared as three stateless singletons chosen by
 * kind. EXTRACT_DATA unwraps a DataResponse. ARRANGE_MATCHES copies the match list and inserts
 * section labels around the latest played match, the first live match and the next upcoming match.
 * TO_PREMIUM turns a boolean into an empty or hidden view state.
 */
package app.data;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import app.events.EmptyState;
import app.events.HiddenState;
import pitch.listitems.ItemListLabel;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.MatchStatus;
import se.velrivik.pitch.model.entities.response.DataResponse;
import se.velrivik.pitch.model.entities.team.Match;

public final class FixtureListMapper implements io.reactivex.functions.Function<Object, Object> {
    public static final FixtureListMapper ARRANGE_MATCHES;
    public static final FixtureListMapper EXTRACT_DATA;
    public static final FixtureListMapper TO_PREMIUM;
    /**
     * 0 extracts data, 1 arranges matches, and 2 or any other value maps a boolean. Because the
     * instances hold no other state, they can be shared across subscriptions.
     */
    public final int kind;

    static {
        FixtureListMapper extractData = new FixtureListMapper(0);
        EXTRACT_DATA = extractData;
        FixtureListMapper arrangeMatches = new FixtureListMapper(1);
        ARRANGE_MATCHES = arrangeMatches;
        FixtureListMapper toPremium = new FixtureListMapper(2);
        TO_PREMIUM = toPremium;
    }

    public FixtureListMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                DataResponse dataResponse = (DataResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataResponse, "it");
                return dataResponse.getData();
            }
            case 1: {
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "matches");
                // Labels are inserted into a copy, so the caller's list is left unchanged.
                // Non-Match elements are allowed and never match a status check.
                List items = new java.util.ArrayList(list);
                // Find the last played match, searching from the end
                ListIterator listIterator = items.listIterator(items.size());
                int playedIndex;
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        playedIndex = -1;
                        break;
                    }
                    Object previous = listIterator.previous();
                    Match match;
                    if (previous instanceof Match) {
                        match = (Match) previous;
                    } else {
                        match = null;
                    }
                    boolean isPlayed;
                    if ((match == null ? null : match.getMatchStatus()) == MatchStatus.PLAYED) {
                        isPlayed = true;
                    } else {
                        isPlayed = false;
                    }
                    if (isPlayed) {
                        // After previous(), nextIndex() is the index of the element just returned,
                        // so the label added below lands directly in front of the last played
                        // match. Example: [played A, played B, fixture C] finds B at 1 and becomes
                        // [A, latest result, B, C].
                        playedIndex = listIterator.nextIndex();
                        break;
                    }
                }
                Integer latestIndex = Integer.valueOf(playedIndex);
                // -1 means no played match was found, and then no latest-result label is added.
                if (latestIndex.intValue() == -1) {
                    latestIndex = null;
                }
                if (latestIndex != null) {
                    items.add(latestIndex.intValue(), new ItemListLabel(R.string.latest_result, 0, null));
                }
                // This search scans the list after the latest-result label has been inserted, so
                // the index found already accounts for it. Only the first live match is labelled.
                Iterator iterator = items.iterator();
                int liveSearchIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        liveSearchIndex = -1;
                        break;
                    }
                    Object next = iterator.next();
                    Match match;
                    if (next instanceof Match) {
                        match = (Match) next;
                    } else {
                        match = null;
                    }
                    boolean isLive;
                    if ((match == null ? null : match.getMatchStatus()) == MatchStatus.LIVE) {
                        isLive = true;
                    } else {
                        isLive = false;
                    }
                    if (!isLive) {
                        liveSearchIndex++;
                    } else {
                        break;
                    }
                }
                Integer liveIndex = Integer.valueOf(liveSearchIndex);
                if (liveIndex.intValue() == -1) {
                    liveIndex = null;
                }
                if (liveIndex != null) {
                    int intValue = liveIndex.intValue();
                    int afterLive = intValue + 1;
                    // The more-fixtures label goes in first, one past the live match, and only if
                    // something follows it. Inserting the live label at the live index afterwards
                    // shifts the match and that label right by one, keeping both positions
                    // correct. Example: a live match at index 2 in five items gets a more-fixtures
                    // label at 3, then a live label at 2.
                    if (afterLive < items.size()) {
                        items.add(afterLive, new ItemListLabel(R.string.more_fixtures, 0, null));
                    }
                    items.add(intValue, new ItemListLabel(R.string.live, 0, null));
                }
                // Without a live match, the first upcoming fixture gets a label instead
                if (liveIndex == null) {
                    // Same first-match scan as above, now for FIXTURE status. It also runs over
                    // any labels already added, which never match.
                    Iterator fixtureIterator = items.iterator();
                    int fixtureSearchIndex = 0;
                    while (true) {
                        if (!fixtureIterator.hasNext()) {
                            fixtureSearchIndex = -1;
                            break;
                        }
                        Object next = fixtureIterator.next();
                        Match match;
                        if (next instanceof Match) {
                            match = (Match) next;
                        } else {
                            match = null;
                        }
                        boolean isFixture;
                        if ((match == null ? null : match.getMatchStatus()) == MatchStatus.FIXTURE) {
                            isFixture = true;
                        } else {
                            isFixture = false;
                        }
                        if (!isFixture) {
                            fixtureSearchIndex++;
                        } else {
                            break;
                        }
                    }
                    Integer fixtureIndex = Integer.valueOf(fixtureSearchIndex);
                    boolean notFound = true;
                    if (fixtureIndex.intValue() != -1) {
                        notFound = false;
                    }
                    if (notFound) {
                        fixtureIndex = null;
                    }
                    if (fixtureIndex != null) {
                        int intValue = fixtureIndex.intValue();
                        int afterFixture = intValue + 1;
                        // Mirrors the live case: a more-fixtures label goes after the first
                        // upcoming match only when another item follows, then the upcoming-match
                        // label goes in front of it. Example: [played A, played B, fixture C,
                        // fixture D] ends as [A, latest result, B, upcoming match, C, more
                        // fixtures, D].
                        if (afterFixture < items.size()) {
                            items.add(afterFixture, new ItemListLabel(R.string.more_fixtures, 0, null));
                        }
                        items.add(intValue, new ItemListLabel(R.string.upcoming_match, 0, null));
                    }
                }
                // If no match has any of the three statuses, the copy is returned with no labels
                // at all.
                return items;
            }
            default: {
                Boolean bool = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bool, "it");
                // true yields a new EmptyState each time; false yields the shared HiddenState
                // instance.
                if (bool.booleanValue()) {
                    return new EmptyState();
                }
                return HiddenState.INSTANCE;
            }
        }
    }
}
