/*
 * Implements ten RxJava mapping functions in one class, with the branch selected by the type code
 * of each shared static instance. Besides the SKU-to-payment-details and registry-backed match
 * conversions shared with the other mappers, it passes results through, builds a token body from a
 * user, chooses one player's name, sorts lists, extracts user status and tournaments, and swaps
 * the input for a Single or an Observable. The last branch ties this mapper to EntityMapper by
 * reusing its PREMIUM_FLAG instance on the current user stream. Only the match lookup reads the
 * converter registry, and it throws if nothing matches.
 */
package app.pipeline;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import app.content.FeedConverters;
import kotlin.jvm.internal.Reflection;
import app.data.PlayerBirthdayComparator;
import app.data.VolleyballNumberComparator;
import app.data.paging.LikesMapperFunction;
import app.local.LocalMatch;

import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.billing.PaymentDetails;
import se.velrivik.pitch.model.entities.response.Player;
import se.velrivik.pitch.model.entities.response.PlayerStats;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.shop.web.UserGetTokenBodyMapper;
import se.velrivik.pitch.model.entities.team.Match;
import se.velrivik.pitch.utils.NullableValue;

public final class ResponseMapper implements io.reactivex.functions.Function<Object, Object> {
    /**
     * Shared stateless instances, one for each code from 0 to 9; code 9 is served by the default
     * branch.
     */
    public static final ResponseMapper 
    PAYMENT_DETAILS_LIST = new ResponseMapper(0),
    MATCH_LOOKUP = new ResponseMapper(1),
    TOKEN_RESULT = new ResponseMapper(2),
    TOKEN_BODY = new ResponseMapper(3),
    PLAYER_NAME = new ResponseMapper(4),
    SORTED_LIST = new ResponseMapper(5),
    USER_STATUS = new ResponseMapper(6),
    ERROR_RESULT = new ResponseMapper(7),
    TOURNAMENT_LIST = new ResponseMapper(8),
    SHARED_FLOW = new ResponseMapper(9);
    /**
     * Any value outside 0 to 8 reaches the current user observable branch.
     */
    public final int type;

    @Override
    public Object apply(Object value) {
        switch (type) {
            case 0:
                // One PaymentDetails for each SkuDetails, in input order.
                return ((List<SkuDetails>) value).stream().map(x -> PaymentDetails.Companion.fromSkuDetails(x)).collect(Collectors.toList());
            case 1:
                {
                    List<?> matches = (List<?>) value;
                    // Find the registered mapper from LocalMatch to Match
                    Iterator iterator = FeedConverters.INSTANCE.getConverters().iterator();
                    app.content.EntityMapper registration = null;
                    while (iterator.hasNext()) {
                        app.content.EntityMapper candidate = (app.content.EntityMapper) iterator.next();
                        if (Objects.equals(candidate.getInputClass(), Reflection.getOrCreateKotlinClass(LocalMatch.class))
                                && Objects.equals(candidate.getOutputClass(), Reflection.getOrCreateKotlinClass(Match.class))) {
                            registration = candidate;
                            break;
                        }
                    }
                    LikesMapperFunction mapper = null;
                    if (registration != null) {
                        mapper = new LikesMapperFunction(registration);
                    }
                    if (mapper == null) {
                        throw new IllegalStateException("Mapper not found for: source=" + Reflection.getOrCreateKotlinClass(LocalMatch.class).getQualifiedName()
                                + " target=" + Reflection.getOrCreateKotlinClass(Match.class).getQualifiedName());
                    }
                    // Output matches the input in size and order; a missing converter throws even
                    // for an empty list.
                    ArrayList mapped = new ArrayList<>(matches.size());
                    for (Object match : matches) {
                        mapped.add(mapper.invoke(match));
                    }
                    return mapped;
                }
            case 2:
                return value; // a Result passes through as it is
            case 3:
                // Builds the token request body from the emitted user.
                return UserGetTokenBodyMapper.createTokenBody((User) value);
            case 4:
                {
                    List<Player> players = (List<Player>) value;
                    NullableValue playerName;
                    // An empty list yields a NullableValue holding null instead of failing.
                    // Otherwise the players are sorted with PlayerBirthdayComparator and the name
                    // of the first one is used; with three players, only the name that sorts first
                    // is kept.
                    if (!players.isEmpty()) {
                        List sorted = kotlin.collections.CollectionsKt.sortedWith(players, new PlayerBirthdayComparator<>());
                        playerName = new NullableValue<>(((Player) sorted.get(0)).getName());
                    } else {
                        playerName = new NullableValue<>(null);
                    }
                    return playerName;
                }
            case 5:
                // Returns a new sorted list; the input list is not changed.
                return kotlin.collections.CollectionsKt.sortedWith((List) value, new VolleyballNumberComparator<>());
            case 6:
                // Emits only the user's status, which ModelMapper's NOT_CONFIRMED_CHECK can then
                // test.
                return ((User) value).getStatus();
            case 7:
                // Ignores value; every call builds a fresh SingleJust around EmptyList.
                return io.reactivex.Single.just(kotlin.collections.CollectionsKt.emptyList());
            case 8:
                // One tournament for each stats entry, in order, with duplicates kept.
                return ((List<PlayerStats>) value).stream().map(x -> x.getTournament()).collect(Collectors.toList());
            default:
                // The value is ignored; each call returns a new Observable that maps the current
                // user stream through EntityMapper.PREMIUM_FLAG, so the caller must flatten it.
                return CurrentUser.userObservable.map(EntityMapper.PREMIUM_FLAG);
        }
    }

    public ResponseMapper(int type) {
        this.type = type;
    }
}
