/*
 * Implements six RxJava mapping functions in one class, with the branch chosen by the type code of
 * each shared static instance. They turn SKU details into payment details, convert local matches
 * to Match models through a converter looked up in the shared registry, wrap a Level in a
 * NullableValue, and pull single fields out of a data response, a paged data source and a user.
 * Each apply call stands alone; only the match lookup reads shared state, and it throws when no
 * converter is registered.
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
import app.data.paging.TopicMapperFunction;
import app.local.LocalMatch;
import feed.paging.PagedDataFactory;

import se.velrivik.pitch.gwen.model.Level;
import se.velrivik.pitch.model.entities.billing.PaymentDetails;
import se.velrivik.pitch.model.entities.response.DataResponse;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.team.Match;
import se.velrivik.pitch.utils.NullableValue;

public final class EntityMapper implements io.reactivex.functions.Function<Object, Object> {
    /**
     * Stateless, so these shared instances can be reused across streams; PREMIUM_FLAG is also used
     * by ResponseMapper.
     */
    public static final EntityMapper 
    PAYMENT_DETAILS_LIST = new EntityMapper(0),
    MATCH_LOOKUP = new EntityMapper(1),
    LEVEL_WRAPPER = new EntityMapper(2),
    DATA_EXTRACTOR = new EntityMapper(3),
    CONTENT_EXTRACTOR = new EntityMapper(4),
    PREMIUM_FLAG = new EntityMapper(5);
    /**
     * Selects the apply branch; any value other than 0 to 4 falls through to the user premium
     * branch.
     */
    public final int type;

    @Override
    public Object apply(Object value) {
        switch (type) {
            case 0:
                // Produces one PaymentDetails for each SkuDetails, in input order.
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
                    TopicMapperFunction mapper = null;
                    if (registration != null) {
                        mapper = new TopicMapperFunction(registration);
                    }
                    // The lookup runs before the list is read, so even an empty input throws when
                    // no converter is registered.
                    if (mapper == null) {
                        throw new IllegalStateException("Mapper not found for: source=" + Reflection.getOrCreateKotlinClass(LocalMatch.class).getQualifiedName()
                                + " target=" + Reflection.getOrCreateKotlinClass(Match.class).getQualifiedName());
                    }
                    // Presized to the input, so the result keeps the same size and order, one
                    // converted element per match.
                    ArrayList mapped = new ArrayList<>(matches.size());
                    for (Object match : matches) {
                        mapped.add(mapper.invoke(match));
                    }
                    return mapped;
                }
            case 2:
                return new NullableValue<>((Level) value);
            case 3:
                return ((DataResponse) value).getData();
            case 4:
                // Emits the source's loading flag itself rather than the source.
                return ((PagedDataFactory.PagedDataSource) value).getLoadingFlag();
            default:
                // Maps each user to whether premium content is accessible.
                return ((User) value).getCanAccessPremiumContent();
        }
    }

    public EntityMapper(int type) {
        this.type = type;
    }
}
