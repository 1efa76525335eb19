/*
 * Small RxJava mapping functions, each shared as a named singleton and picked by the kind fixed at
 * construction. An instance must only receive the input type its case casts to, otherwise the cast
 * throws ClassCastException. Kind 4 and any unknown kind fall to the district grouping.
 */
package app.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.events.ErrorState;
import app.events.ViewState;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.model.entities.chat.response.ChatStep;
import se.velrivik.pitch.model.entities.response.Tokens;
import se.velrivik.pitch.model.entities.response.TokensResponse;
import se.velrivik.pitch.model.entities.response.shop.Address;
import se.velrivik.pitch.utils.NullableValue;

public final class ListMapper implements Function {
    public static final ListMapper SORT_LIST = new ListMapper(0);
    public static final ListMapper TOKENS_RESPONSE = new ListMapper(1);
    public static final ListMapper FLATTEN_REACTIONS = new ListMapper(2);
    public static final ListMapper WRAP_OPTIONAL = new ListMapper(3);
    public static final ListMapper GROUP_BY_DISTRICT = new ListMapper(4);
    public final int kind;

    public ListMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                DeviceIdGenerator.Companion appConfigHolder = DeviceIdGenerator.Companion;
                Intrinsics.checkNotNullParameter(list, "it");
                // Returns a new list in natural order and leaves the input list unchanged; the
                // elements must be Comparable.
                return kotlin.collections.CollectionsKt.sortedWith(list, kotlin.comparisons.ComparisonsKt.naturalOrder());
            case 1:
                TokensResponse tokensResponse = (TokensResponse) obj;
                int flags = UserRepository.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(tokensResponse, "it");
                Object data = tokensResponse.getData();
                Tokens tokens = tokensResponse.getTokens();
                // Throws if the response has no tokens, so the stream fails instead of producing a
                // Pair with a null second value.
                Intrinsics.checkNotNull(tokens);
                return new kotlin.Pair(data, tokens);
            case 2:
                Iterable<ChatStep> iterable = (List) obj;
                Intrinsics.checkNotNullParameter(iterable, "it");
                // Presized for one reaction list per step (10 when the size is unknown), then
                // flattened into one list in step order.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (ChatStep chatStep : iterable) {
                    arrayList.add(chatStep.getReactions());
                }
                return kotlin.collections.CollectionsKt.flatten(arrayList);
            case 3:
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(viewState, "it");
                NullableValue nullableValue;
                if (viewState instanceof ErrorState) {
                    ErrorState errorState = (ErrorState) viewState;
                    // Marks the error as seen while mapping it; any state that is not an error
                    // becomes an empty NullableValue.
                    viewState.setSeen(true);
                    nullableValue = new NullableValue(errorState);
                } else {
                    nullableValue = new NullableValue(null);
                }
                return nullableValue;
            default:
                Iterable<Address.District> iterable2 = (List) obj;
                Intrinsics.checkNotNullParameter(iterable2, "districts");
                // group the districts by the first letter of their name
                LinkedHashMap groups = new LinkedHashMap();
                for (Address.District district : iterable2) {
                    // first throws on an empty name, so every district needs at least one
                    // character; the key is case-sensitive, so "a" and "A" form separate groups.
                    char[] cArr = {kotlin.text.StringsKt.first(district.getName())};
                    String valueOf = String.valueOf(cArr);
                    Object group = groups.get(valueOf);
                    if (group == null) {
                        group = new ArrayList();
                        groups.put(valueOf, group);
                    }
                    ((List) group).add(district);
                }
                ArrayList result = new ArrayList();
                // LinkedHashMap keeps groups in the order their first member appears, and each
                // group is written as its letter followed by its districts; e.g. Alpha, Beta, Avon
                // gives ["A", Alpha, Avon, "B", Beta].
                for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                    kotlin.collections.CollectionsKt.addAll(result, kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.listOf(entry.getKey()), (Iterable) entry.getValue()));
                }
                // The result mixes String headers with District items, so consumers must check
                // each element's type.
                return result;
        }
    }
}
