/*
 * Loads the basketball squad list from a bundled asset. The file is read as UTF-8 text and parsed
 * leniently with a new Gson into a list of players. Read and parse failures are printed rather
 * than thrown. The owner only supplies the context whose assets are read.
 */
package app.data;

import android.content.res.AssetManager;

import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads basketball/squad.json from assets. It never returns null and falls back to EmptyList when
 * nothing is parsed.
 */
public final class SquadLoader implements Callable {
    public final BasketballRepositoryImpl owner;

    public SquadLoader(BasketballRepositoryImpl basketballRepositoryImpl) {
        this.owner = basketballRepositoryImpl;
    }

    @Override
    public final Object call() {
        BasketballRepositoryImpl basketballRepositoryImpl = this.owner;
        Intrinsics.checkNotNullParameter(basketballRepositoryImpl, "this$0");
        AssetManager assets = basketballRepositoryImpl.context.getAssets();
        Intrinsics.checkNotNullExpressionValue(assets, "context.assets");
        Object obj = null;
        try {
            Intrinsics.checkNotNullParameter(assets, "assets");
            Intrinsics.checkNotNullParameter("basketball/squad.json", "fileName");
            String json;
            try {
                InputStream open = assets.open("basketball/squad.json");
                Intrinsics.checkNotNullExpressionValue(open, "assets.open(fileName)");
                Charset charset = kotlin.text.Charsets.UTF_8;
                Reader inputStreamReader = new InputStreamReader(open, charset);
                BufferedReader reader;
                // An InputStreamReader is never a BufferedReader, so this always wraps it in an
                // 8192-character buffer.
                if (inputStreamReader instanceof BufferedReader) {
                    reader = (BufferedReader) inputStreamReader;
                } else {
                    reader = new BufferedReader(inputStreamReader, 8192);
                }
                try {
                    json = kotlin.io.TextStreamsKt.readText(reader);
                } catch (Throwable th) {
                    // close the reader before passing the failure on
                    kotlin.io.CloseableKt.closeFinally(reader, th);
                    throw th;
                }
                // On success the reader is closed with no pending error; closing it also closes
                // the underlying asset stream.
                kotlin.io.CloseableKt.closeFinally(reader, null);
            } catch (IOException e7) {
                // The read failure is printed and json stays null, so parsing is skipped.
                e7.printStackTrace();
                json = null;
            }
            if (json != null) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                // Lenient mode lets Gson accept relaxed JSON, such as unquoted names or
                // single-quoted strings.
                gsonBuilder.setLenient();
                obj = gsonBuilder.create().fromJson(json, new BasketballPlayerListType().getType());
            }
        } catch (Exception e10) {
            // Catches failures the inner block lets through, such as malformed JSON from Gson, and
            // leaves obj null.
            e10.printStackTrace();
        }
        List list = (List) obj;
        // e.g. a missing asset makes open throw an IOException, json stays null, parsing is
        // skipped and obj stays null, so an empty list is returned; an empty file or a JSON null
        // ends the same way.
        return list == null ? kotlin.collections.CollectionsKt.emptyList() : list;
    }
}
