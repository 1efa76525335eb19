/*
 * A stateless singleton Consumer that casts each item to DataResponse, touches its data list and
 * fetches the logger; it stores and forwards nothing.
 */
package app.data;

import java.util.Objects;

import se.velrivik.pitch.model.entities.response.DataResponse;
import se.velrivik.pitch.utils.Logger2;
import se.velrivik.pitch.utils.Loggers;

public final class DataResponseChecker implements io.reactivex.functions.Consumer {
    public static final DataResponseChecker INSTANCE = new DataResponseChecker();

    @Override
    public final void accept(Object obj) {
        final DataResponse dr = (DataResponse) obj;
        Logger2 logger = Loggers.INSTANCE.getLogger();
        // The page data is read and the logger null-checked; nothing is logged
        dr.getData().size();
        Objects.toString(dr.getData());
        Objects.requireNonNull(logger);
    }
}
