package app.data.paging;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Missing in the first commit; written from its caller (app.pipeline.MultiMapper, which maps a
 * loaded list through MAPPER): MAPPER keeps the list's non-null items, in order.
 */
public final class PagingSource implements Function<List<?>, List<Object>> {
    public static final PagingSource MAPPER = new PagingSource();

    @Override
    public final List<Object> apply(List<?> items) {
        ArrayList<Object> result = new ArrayList<>(items.size());
        for (Object item : items) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}
