/*
 * Implements three Rx filters selected by type. Type 1 passes Results that are not failures, and
 * type 2 passes basketball tables that have entries. Any other type passes a NullableValue that
 * holds a confirmed user. Three shared constants cover types 1 to 3, and each test rejects a null
 * argument before looking at it.
 */
package app.playback;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

import kotlin.Result;
import io.reactivex.functions.Predicate;

import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.response.UserStatus;
import se.velrivik.pitch.model.entities.team.basketball.BasketballTable;
import se.velrivik.pitch.utils.NullableValue;

public final class FilterPredicate implements Predicate<Object> {
    public static final FilterPredicate PLAYING_FILTER = new FilterPredicate(1);
    public static final FilterPredicate TABLE_FILTER = new FilterPredicate(2);
    public static final FilterPredicate USER_FILTER = new FilterPredicate(3);
    /**
     * Fixed at construction; every value other than 1 and 2 falls into the user check.
     */
    public final int type;

    @Override
    public boolean test(Object obj) {
        boolean matches = false;
        switch (this.type) {
            case 1:
                Result it = (Result) obj;
                CurrentUser currentUser = CurrentUser.INSTANCE;
                Intrinsics.checkNotNullParameter(it, "it");
                // Passes every Result that is not a failure.
                if (!se.velrivik.pitch.utils.ShellHelpersKt.resultIsFailure(it)) {
                    matches = true;
                }
                return matches;
            case 2:
                BasketballTable table = (BasketballTable) obj;
                Intrinsics.checkNotNullParameter(table, "it");
                Collection entries = table.getEntries();
                // Null and empty entries both fail; one entry or more passes.
                if (!(entries == null || entries.isEmpty())) {
                    matches = true;
                }
                return matches;
            default:
                NullableValue value = (NullableValue) obj;
                Intrinsics.checkNotNullParameter(value, "it");
                User user = (User) value.value;
                // An empty NullableValue, or a user whose status is anything but CONFIRMED, fails
                // without a null pointer error.
                if ((user == null ? null : user.getStatus()) == UserStatus.CONFIRMED) {
                    matches = true;
                }
                return matches;
        }
    }

    public FilterPredicate(int type) {
        this.type = type;
    }
}
