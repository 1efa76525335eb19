/*
 * Groups eight unrelated RxJava mapping steps behind one Function: each shared static instance
 * fixes a kind, and apply casts its input to the type that kind expects and returns the mapped
 * value. The steps turn a quiz state into a Completable, convert local table rows to Table objects
 * through a registered converter, pull a field or the first item out of a response, replace an
 * error with an empty list, wrap error view states in an optional holder, and group cities under
 * their initial letters. Apart from the fixed kind, nothing is kept between calls.
 */
package app.quiz2;

import io.reactivex.rxjava3.core.Completable;

import kotlin.jvm.internal.Reflection;

import app.data.paging.MapRefFour;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import app.data.DataRepository;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;


import app.content.EntityMapper;
import app.content.FeedConverters;

import kotlin.collections.CollectionsKt;

import se.velrivik.pitch.model.entities.response.DataResponse;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.response.shop.Address;
import se.velrivik.pitch.model.entities.team.Table;
import se.velrivik.pitch.utils.NullableValue;

import app.local.LocalWomenTableEntry;
import app.events.ErrorState;
import app.events.ViewState;

public final class LoginMapper implements Function {
    /**
     * Each shared instance fixes one kind; any kind outside 0 to 6 falls through to the city
     * grouping.
     */
    public static final LoginMapper loginStateToAuth = new LoginMapper(0);
    public static final LoginMapper tableMapper = new LoginMapper(1);
    public static final LoginMapper userIdMapper = new LoginMapper(2);
    public static final LoginMapper dataMapper = new LoginMapper(3);
    public static final LoginMapper firstItemMapper = new LoginMapper(4);
    public static final LoginMapper throwableToEmpty = new LoginMapper(5);
    public static final LoginMapper cityOptionalMapper = new LoginMapper(6);
    public static final LoginMapper citiesByInitial = new LoginMapper(7);
    public final int kind;

    public LoginMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object t) {
        switch (this.kind) {
            case 0:
                QuizState quizState = (QuizState) t;
                Intrinsics.checkNotNullParameter(quizState, "loginState");
                if (quizState instanceof QuizState.QuizStateIdle) {
                    return Completable.complete();
                }
                if (quizState instanceof QuizState.QuizStateError) {
                    return Completable.error(((QuizState.QuizStateError) quizState).throwable);
                }
                // A state that is neither idle nor error cannot become a Completable, so the
                // subscriber receives NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
            case 1:
                List rows = (List) t;
                Intrinsics.checkNotNullParameter(rows, "it");
                // The converter registry is scanned on every call, and the first mapper from
                // LocalWomenTableEntry to Table wins; later matches are never used.
                Iterator converterIterator = FeedConverters.INSTANCE.getConverters().iterator();
                EntityMapper entityMapper = null;
                while (converterIterator.hasNext()) {
                    EntityMapper candidate = (EntityMapper) converterIterator.next();
                    if (Intrinsics.areEqual(candidate.getSourceType(), Reflection.getOrCreateKotlinClass(LocalWomenTableEntry.class))
                            && Intrinsics.areEqual(candidate.getTargetType(), Reflection.getOrCreateKotlinClass(Table.class))) {
                        entityMapper = candidate;
                        break;
                    }
                }
                MapRefFour mapper = null;
                if (entityMapper != null) {
                    mapper = new MapRefFour(entityMapper);
                }
                if (mapper == null) {
                    // This check runs before any row is read, so even an empty row list fails when
                    // no converter is registered.
                    throw new IllegalStateException("Mapper not found for: source=" + Reflection.getOrCreateKotlinClass(LocalWomenTableEntry.class).getQualifiedName() + " target=" + Reflection.getOrCreateKotlinClass(Table.class).getQualifiedName());
                }
                // Sized to the row count; the result holds one Table per row, in the same order.
                ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(rows, 10));
                for (Object item : rows) {
                    mapped.add(mapper.invoke(item));
                }
                return mapped;
            case 2:
                User user = (User) t;
                Intrinsics.checkNotNullParameter(user, "it");
                return user.getId();
            case 3:
                DataResponse response = (DataResponse) t;
                Intrinsics.checkNotNullParameter(response, "it");
                return response.getData();
            case 4:
                List items = (List) t;
                DataRepository.Companion companion = DataRepository.Companion;
                Intrinsics.checkNotNullParameter(items, "it");
                // An empty list yields null rather than an error.
                return CollectionsKt.firstOrNull(items);
            case 5:
                Intrinsics.checkNotNullParameter((Throwable) t, "it");
                // Any error is dropped and replaced by an empty list.
                return CollectionsKt.emptyList();
            case 6:
                ViewState state = (ViewState) t;
                Intrinsics.checkNotNullParameter(state, "it");
                NullableValue nullableValue;
                if (state instanceof ErrorState) {
                    ErrorState errorState = (ErrorState) state;
                    // Marking the error seen changes the incoming state itself, so it is flagged
                    // as soon as it passes through this mapper.
                    state.setSeen(true);
                    nullableValue = new NullableValue(errorState);
                } else {
                    // Non-error states become a wrapper holding null, so downstream code can
                    // filter on whether a value is present.
                    nullableValue = new NullableValue((ErrorState) null);
                }
                return nullableValue;
            default:
                List cities = (List) t;
                Intrinsics.checkNotNullParameter(cities, "cities");
                // Insertion order keeps the groups in order of first appearance, not alphabetical
                // order; letters are case-sensitive, so "a" and "A" form separate groups.
                LinkedHashMap citiesByLetter = new LinkedHashMap();
                for (Object city : cities) {
                    // An empty city name makes StringsKt.first throw NoSuchElementException.
                    String letter = new String(new char[] {StringsKt.first(((Address.City) city).getName())});
                    Object group = citiesByLetter.get(letter);
                    if (group == null) {
                        group = new ArrayList();
                        citiesByLetter.put(letter, group);
                    }
                    ((List) group).add(city);
                }
                ArrayList result = new ArrayList();
                for (Map.Entry entry : (Set<Map.Entry>) citiesByLetter.entrySet()) {
                    // Each group is emitted as its letter followed by its cities
                    CollectionsKt.addAll(result, CollectionsKt.plus(CollectionsKt.listOf(entry.getKey()), (Iterable) entry.getValue()));
                }
                // Example: Alta, Berg, Aby gives "A", Alta, Aby, "B", Berg, with the letters as
                // one-character strings mixed among the city objects.
                return result;
        }
    }
}
