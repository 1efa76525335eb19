/*
 * Callable that loads the bundled asset volleyball/squad.json as UTF-8 text. It decodes that text
 * leniently with a new Gson instance into the list type supplied by VolleyballPlayerListType. Any
 * read or parse failure is printed and then ignored, and a missing result is replaced by an empty
 * list, so those cases never reach the caller as exceptions.
 */
package app.data;

import android.content.res.AssetManager;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.collections.EmptyList;
import com.google.gson.GsonBuilder;
import kotlin.text.Charsets;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class VolleyballSquadLoader implements Callable {

    public final DataRepository repository;

    public VolleyballSquadLoader(DataRepository dataRepository) {
        this.repository = dataRepository;
    }

    // Returns an empty list when the asset cannot be read or parsed.
    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object parsed = null;
        DataRepository this$0 = this.repository;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AssetManager assets = this$0.context.getAssets();
        Intrinsics.checkNotNullExpressionValue(assets, "context.assets");
        try {
            Intrinsics.checkNotNullParameter(assets, "assets");
            Intrinsics.checkNotNullParameter("volleyball/squad.json", "fileName");
            String json;
            try {
                InputStream inputStreamOpen = assets.open("volleyball/squad.json");
                Intrinsics.checkNotNullExpressionValue(inputStreamOpen, "assets.open(fileName)");
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStreamOpen, Charsets.UTF_8), 8192);
                try {
                    json = TextStreamsKt.readText(bufferedReader);
                } catch (Throwable th) {
                    // The reader is closed before the failure is rethrown, and a second failure
                    // from closing is attached to the first; an IOException then lands in the
                    // handler below.
                    CloseableKt.closeFinally(bufferedReader, th);
                    throw th;
                }
                // Closing here on the success path means the asset stream is closed on both paths.
                CloseableKt.closeFinally(bufferedReader, null);
            } catch (IOException e) {
                e.printStackTrace();
                // When the asset cannot be opened or read, json stays null and no parsing is
                // attempted.
                json = null;
            }
            if (json != null) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                // Lenient parsing tolerates input strict Gson would refuse, for example unquoted
                // names or single-quoted strings.
                gsonBuilder.setLenient();
                parsed = gsonBuilder.create().fromJson(json, new VolleyballPlayerListType().getType());
            }
        } catch (Exception e2) {
            // Malformed JSON and other parse-time exceptions are printed here and leave parsed
            // null.
            e2.printStackTrace();
        }
        List list = (List) parsed;
        // Every null outcome, whether a missing asset, empty text, a JSON null or a swallowed
        // exception, is returned as the shared empty list.
        return list == null ? EmptyList.INSTANCE : list;
    }
}
