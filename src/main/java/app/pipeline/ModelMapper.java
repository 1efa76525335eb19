/*
 * Implements seven RxJava mapping functions in one class, with the branch selected by the type
 * code of each shared static instance. Two branches match those in EntityMapper: SKU details
 * become payment details, and a registry converter maps local matches to Match, here from
 * LocalBasketballMatch. The others answer yes or no questions about a user or a value, sort a
 * list, or replace the input with a Single of an empty list. Only the match lookup reads shared
 * state, the converter registry, and it throws when no matching converter exists.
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
import app.data.CoachNumberComparator;
import app.data.paging.TopicMapperFunction;
import app.events.LoadingState;
import app.local.LocalBasketballMatch;

import se.velrivik.pitch.model.entities.billing.PaymentDetails;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.response.UserStatus;
import se.velrivik.pitch.model.entities.team.Match;
import se.velrivik.pitch.utils.FeatureFlagsKt;
import se.velrivik.pitch.utils.NullableValue;

public final class ModelMapper implements io.reactivex.functions.Function<Object, Object> {
    /**
     * Shared stateless instances, one for each type code from 0 to 6; code 6 is served by the
     * default branch.
     */
    public static final ModelMapper 
    PAYMENT_DETAILS_LIST = new ModelMapper(0),
    MATCH_LOOKUP = new ModelMapper(1),
    CONFIRMED_USER_CHECK = new ModelMapper(2),
    SORTED_LIST = new ModelMapper(3),
    NOT_CONFIRMED_CHECK = new ModelMapper(4),
    ERROR_TO_RESULT = new ModelMapper(5),
    INSTANCE_CHECK = new ModelMapper(6);
    /**
     * Any value outside 0 to 5 reaches the LoadingState instance check.
     */
    public final int type;

    @Override
    public Object apply(Object value) {
        switch (type) {
            case 0:
                return ((List<SkuDetails>) value).stream().map(x -> PaymentDetails.Companion.fromSkuDetails(x)).collect(Collectors.toList());
            case 1:
                {
                    List<?> matches = (List<?>) value;
                    // Find the registered mapper from LocalBasketballMatch to Match
                    Iterator iterator = FeedConverters.INSTANCE.getConverters().iterator();
                    app.content.EntityMapper registration = null;
                    while (iterator.hasNext()) {
                        app.content.EntityMapper candidate = (app.content.EntityMapper) iterator.next();
                        if (Objects.equals(candidate.getInputClass(), Reflection.getOrCreateKotlinClass(LocalBasketballMatch.class))
                                && Objects.equals(candidate.getOutputClass(), Reflection.getOrCreateKotlinClass(Match.class))) {
                            registration = candidate;
                            break;
                        }
                    }
                    TopicMapperFunction mapper = null;
                    if (registration != null) {
                        mapper = new TopicMapperFunction(registration);
                    }
                    if (mapper == null) {
                        throw new IllegalStateException("Mapper not found for: source=" + Reflection.getOrCreateKotlinClass(LocalBasketballMatch.class).getQualifiedName()
                                + " target=" + Reflection.getOrCreateKotlinClass(Match.class).getQualifiedName());
                    }
                    // Output keeps the input's size and order; the lookup above runs first, so an
                    // empty list can still throw.
                    ArrayList mapped = new ArrayList<>(matches.size());
                    for (Object match : matches) {
                        mapped.add(mapper.invoke(match));
                    }
                    return mapped;
                }
            case 2:
                {
                    // The holder's value may be null, meaning no user, and that case returns
                    // false.
                    User user = (User) ((NullableValue<?>) value).value;
                    return user != null && user.getStatus() == UserStatus.CONFIRMED;
                }
            case 3:
                // Kotlin's sortedWith returns a new stable-sorted list and leaves the input list
                // unchanged.
                return kotlin.collections.CollectionsKt.sortedWith((List) value, new CoachNumberComparator<>());
            case 4:
                // Returns false for a CONFIRMED status, and also false whenever the
                // confirmation-skipped flag is set; only a different status with the flag off
                // gives true.
                return ((UserStatus) value != UserStatus.CONFIRMED) && !FeatureFlagsKt.isConfirmationSkipped();
            // The result is itself a Single, so the caller has to flatten it into its stream.
            case 5:
                // Ignores value; every call builds a fresh SingleJust around EmptyList.
                return io.reactivex.Single.just(kotlin.collections.CollectionsKt.emptyList());
            default:
                // True for any LoadingState, including subclasses; instanceof gives false for
                // null.
                return value instanceof LoadingState;
        }
    }

    public ModelMapper(int type) {
        this.type = type;
    }
}
