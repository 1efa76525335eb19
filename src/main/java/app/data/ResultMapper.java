/*
 * RxJava mapping functions shared as named singletons and picked by kind. They unwrap the active
 * chat step, unwrap a channel or a deeplink from a NullableValue, turn an error into a WorkManager
 * failure result, or build a lettered list of countries. Kind 4 and any unknown kind fall to the
 * country grouping.
 */
package app.data;

import org.phoenixframework.channels.Channel;

import androidx.work.ListenableWorker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.viewmodel2.AppSessionViewModel;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.model.entities.chat.response.ChatActiveStep;
import se.velrivik.pitch.model.entities.response.SingleDataResponse;
import se.velrivik.pitch.model.entities.response.shop.Address;
import se.velrivik.pitch.utils.NullableValue;

public final class ResultMapper implements Function {
    public static final ResultMapper ACTIVE_STEP = new ResultMapper(0);
    public static final ResultMapper POLL_CHANNEL = new ResultMapper(1);
    public static final ResultMapper ERROR_LIST = new ResultMapper(2);
    public static final ResultMapper MATCH_RESULT = new ResultMapper(3);
    public static final ResultMapper GROUP_BY_COUNTRY = new ResultMapper(4);
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                SingleDataResponse singleDataResponse = (SingleDataResponse) obj;
                Intrinsics.checkNotNullParameter(singleDataResponse, "it");
                return (ChatActiveStep) singleDataResponse.getData();
            case 1:
                NullableValue nullableValue = (NullableValue) obj;
                Intrinsics.checkNotNullParameter(nullableValue, "it");
                // Returns the wrapped value unchanged; an empty NullableValue gives null, which
                // RxJava's map rejects with a NullPointerException, and the same holds in case 3.
                return (Channel) nullableValue.getValue();
            case 2:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                // Ignores which error occurred and returns a Single holding
                // ListenableWorker.Result.failure(), so the work ends as failed rather than with
                // the exception.
                return io.reactivex.Single.just(ListenableWorker.Result.failure());
            case 3:
                NullableValue nullableValue2 = (NullableValue) obj;
                Intrinsics.checkNotNullParameter(nullableValue2, "i");
                return (AppSessionViewModel.Deeplink) nullableValue2.getValue();
            default:
                Iterable<Address.Country> iterable = (List) obj;
                Intrinsics.checkNotNullParameter(iterable, "it");
                // group the countries by the first letter of their name
                LinkedHashMap groups = new LinkedHashMap();
                for (Address.Country country : iterable) {
                    // first throws on an empty name; keys are case-sensitive, so "e" and "E" make
                    // separate groups.
                    char[] cArr = {kotlin.text.StringsKt.first(country.getName())};
                    String valueOf = String.valueOf(cArr);
                    Object group = groups.get(valueOf);
                    if (group == null) {
                        group = new ArrayList();
                        groups.put(valueOf, group);
                    }
                    ((List) group).add(country);
                }
                ArrayList result = new ArrayList();
                // Each group becomes its letter followed by its countries, in the order each
                // letter first appears; e.g. Chile, Denmark, Cuba gives ["C", Chile, Cuba, "D",
                // Denmark].
                for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                    kotlin.collections.CollectionsKt.addAll(result, kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.listOf(entry.getKey()), (Iterable) entry.getValue()));
                }
                // The elements are a mix of String headers and Country items.
                return result;
        }
    }
}
