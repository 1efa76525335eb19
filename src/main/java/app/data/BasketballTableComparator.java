/*
 * Sorts basketball table entries with a chain of keys, where each later key is consulted only when
 * every earlier one ties; the shared singleton holds no state.
 */
package app.data;

import java.text.Collator;
import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.model.entities.team.basketball.BasketballTableEntry;

public final class BasketballTableComparator implements Comparator<Object> {
    public static final BasketballTableComparator INSTANCE = new BasketballTableComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        BasketballTableEntry basketballTableEntry = (BasketballTableEntry) obj;
        BasketballTableEntry basketballTableEntry2 = (BasketballTableEntry) obj2;
        Intrinsics.checkNotNullParameter(basketballTableEntry, "t1");
        Intrinsics.checkNotNullParameter(basketballTableEntry2, "t2");
        // by rank, then favourite team first, then by club name
        Integer rankComparison = Intrinsics.compare(basketballTableEntry.getRank(), basketballTableEntry2.getRank());
        // A zero result becomes null so the null check below falls through to the next key; e.g.
        // ranks 3 and 3 go on to the favourite test, while ranks 2 and 5 return -1 at once.
        if (rankComparison.intValue() == 0) {
            rankComparison = null;
        }
        int compare;
        if (rankComparison == null) {
            // Negating flips the order so a favourite sorts first: favourite (1) against
            // non-favourite (0) compares to 1, which is negated to -1 and places the favourite
            // earlier.
            Integer favoriteComparison = 0 - Intrinsics.compare(basketballTableEntry.getFavoriteTeam() ? 1 : 0, basketballTableEntry2.getFavoriteTeam() ? 1 : 0);
            if (favoriteComparison.intValue() == 0) {
                favoriteComparison = null;
            }
            if (favoriteComparison == null) {
                String clubName = basketballTableEntry.getContestantClubName();
                String clubName2 = basketballTableEntry2.getContestantClubName();
                Intrinsics.checkNotNullParameter(clubName, "<this>");
                Intrinsics.checkNotNullParameter(clubName2, "s2");
                // Collator orders names by the default locale's rules rather than by raw character
                // codes, and a new instance is fetched for each comparison that gets this far.
                compare = Collator.getInstance().compare(clubName, clubName2);
            } else {
                compare = favoriteComparison;
            }
        } else {
            compare = rankComparison;
        }
        return compare;
    }
}
