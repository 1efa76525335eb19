/*
 * Converts network and stored results inside RxJava chains, serving both the RxJava 2 and RxJava 3
 * Function interfaces from one class. Each instance carries only an integer tag, and apply
 * switches on it. Payment results become a list or an error, stored players go through a
 * registered converter, responses are unwrapped, questions are cast to polls, quizzes are filtered
 * by start time, and a table's entries are sorted. The seven public constants cover tags 0 to 6,
 * one per branch.
 */
package app.pipeline;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import app.content.EntityMapper;
import app.content.FeedConverters;
import app.data.DataRepository;
import app.data.paging.TopicMapperFunction;
import app.local.LocalWomenPlayer;
import kotlin.jvm.internal.Reflection;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import se.velrivik.pitch.model.entities.billing.StripePaymentInfo;
import se.velrivik.pitch.model.entities.chat.response.ChatActiveStep;
import se.velrivik.pitch.model.entities.renrovel.RenroVel;
import se.velrivik.pitch.model.entities.response.Player;
import se.velrivik.pitch.model.entities.response.SimpleResponse;
import se.velrivik.pitch.model.entities.response.SingleDataResponse;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.social.Poll;
import se.velrivik.pitch.model.entities.social.Question;
import se.velrivik.pitch.model.entities.team.Table;

public final class ResponseMapper3 implements Function, io.reactivex.rxjava3.functions.Function {
    public final int type;

    /**
     * Each instance holds no state beyond its tag, so one shared instance can serve every stream
     * needing that conversion.
     */
    public static final ResponseMapper3 PAYMENT_INFOS = new ResponseMapper3(0);
    public static final ResponseMapper3 LOCAL_PLAYERS = new ResponseMapper3(1);
    public static final ResponseMapper3 USER_ID = new ResponseMapper3(2);
    public static final ResponseMapper3 CHAT_ACTIVE_STEP = new ResponseMapper3(3);
    public static final ResponseMapper3 POLLS = new ResponseMapper3(4);
    public static final ResponseMapper3 UPCOMING_QUIZZES = new ResponseMapper3(5);
    public static final ResponseMapper3 SORTED_TABLE = new ResponseMapper3(6);

    public ResponseMapper3(int i) {
        this.type = i;
    }

    @Override
    public final Object apply(Object it) {
        switch (this.type) {
            case 0: {
                List results = (List) it;
                Intrinsics.checkNotNullParameter(results, "results");
                // Worked case: [failure, success(info1), success(null)] has a success, so the
                // result is [info1]. Failures and null values are dropped, and survivors keep
                // their order.
                boolean anySuccess = false;
                for (Object result : results) {
                    if (ResultAccess.exceptionOrNull(result) == null) {
                        anySuccess = true;
                        break;
                    }
                }
                Single single;
                if (anySuccess) {
                    ArrayList infos = new ArrayList<>();
                    for (Object result : results) {
                        Object value = ResultAccess.valueOrNull(result);
                        if (value instanceof Result.Failure) {
                            value = null;
                        }
                        StripePaymentInfo info = (StripePaymentInfo) value;
                        if (info != null) {
                            infos.add(info);
                        }
                    }
                    single = Single.just(infos);
                } else {
                    // When nothing succeeded, the first result's exception is emitted. If that
                    // yields none, an IllegalArgumentException with a fixed message is used
                    // instead.
                    Throwable failure = ResultAccess.exceptionOrNull(CollectionsKt.firstOrNull(results));
                    Throwable error = failure == null
                            ? new IllegalArgumentException("Stripe payment info couldn't be received") : failure;
                    
                    single = Single.error(error);
                }
                return single;
            }
            case 1: {
                Iterable players = (List) it;
                Intrinsics.checkNotNullParameter(players, "it");
                // Takes the first registered converter whose input class is LocalWomenPlayer and
                // output class is Player, ignoring later matches. With no match the branch throws
                // IllegalStateException naming both classes.
                Iterator iterator = FeedConverters.converters.iterator();
                EntityMapper found = null;
                while (iterator.hasNext()) {
                    EntityMapper candidate = (EntityMapper) iterator.next();
                    if (Intrinsics.areEqual(candidate.getInputClass(), Reflection.getOrCreateKotlinClass(LocalWomenPlayer.class))
                            && Intrinsics.areEqual(candidate.getOutputClass(), Reflection.getOrCreateKotlinClass(Player.class))) {
                        found = candidate;
                        break;
                    }
                }
                TopicMapperFunction mapper = null;
                if (found != null) {
                    mapper = new TopicMapperFunction(found);
                }
                if (mapper == null) {
                    throw new IllegalStateException("Mapper not found for: source="
                            + Reflection.getOrCreateKotlinClass(LocalWomenPlayer.class).getQualifiedName()
                            + " target=" + Reflection.getOrCreateKotlinClass(Player.class).getQualifiedName());
                }
                // The output list is presized to the input size when the input is a collection, or
                // 10 otherwise, and keeps the input order.
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(players, 10));
                for (Object player : players) {
                    list.add(mapper.invoke(player));
                }
                return list;
            }
            case 2: {
                User user = (User) it;
                Intrinsics.checkNotNullParameter(user, "user");
                return user.getId();
            }
            case 3: {
                SingleDataResponse response = (SingleDataResponse) it;
                Intrinsics.checkNotNullParameter(response, "it");
                // The payload is returned as ChatActiveStep, and a payload of another class fails
                // on this cast.
                return (ChatActiveStep) response.getData();
            }
            case 4: {
                SimpleResponse it2 = (SimpleResponse) it;
                DataRepository.Companion companion = DataRepository.Companion;
                Intrinsics.checkNotNullParameter(it2, "it");
                Iterable data = (Iterable) it2.getData();
                ArrayList polls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
                // Each question is cast to Poll, so the output has the same size and order as the
                // data.
                for (Question question : (Iterable<Question>) data) {
                    polls.add((Poll) question);
                }
                return polls;
            }
            case 5: {
                Iterable quizzes = (List) it;
                Intrinsics.checkNotNullParameter(quizzes, "quizzes");
                ArrayList upcoming = new ArrayList<>();
                for (Object quiz : quizzes) {
                    // Examples relative to now: a quiz starting in two hours is kept, and one
                    // starting in two days is dropped. An active quiz that already started is
                    // kept, since its negative difference is within a day; an inactive past one is
                    // dropped. The clock is read again for each quiz.
                    Long start = ((RenroVel) quiz).getStart().getTime();
                    // keeps running quizzes and those that start within the next day
                    long now = System.currentTimeMillis();
                    if (start != null && (start >= now || ((RenroVel) quiz).isActive()) && start - now <= TimeUnit.DAYS.toMillis(1L)) {
                        upcoming.add(quiz);
                    }
                }
                return upcoming;
            }
            default: {
                Table it3 = (Table) it;
                Intrinsics.checkNotNullParameter(it3, "it");
                List entries = it3.getEntries();
                // Sorts the list returned by getEntries in place with the shared comparator, then
                // returns the table itself rather than the list. Collections.sort is stable, so
                // entries that compare equal keep their relative order.
                Collections.sort(entries, DataRepository.Companion.getTableEntryComparator());
                return it3;
            }
        }
    }
}
