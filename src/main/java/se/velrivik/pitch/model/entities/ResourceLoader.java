/*
 * Loads one resource when called as a Callable, with the kind fixed by which constructor was
 * chosen: all countries from a Context, the squad list parsed from a bundled JSON asset, an open
 * stream for a URL, or a bitmap decoded from Base64 text. The object never changes after
 * construction, so every call() repeats the whole load.
 */
package se.velrivik.pitch.model.entities;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import kotlin.io.TextStreamsKt;

import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.CoachSquadListType;
import app.data.DataRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

import kotlin.text.Charsets;

import se.velrivik.pitch.ui.activity.DocumentViewerActivity;

public final class ResourceLoader implements Callable {

    // 0: countries, 1: squad list from assets, 2: stream of a document URL, 3: Base64 bitmap
    public final int kind;
    /**
     * Holds the constructor argument, which call() casts back to the type its kind implies, so
     * kind and payload must stay paired.
     */
    public final Object payload;

    public ResourceLoader(Context context) {
        this.kind = 0;
        this.payload = context;
    }

    public ResourceLoader(Uri uri) {
        this.kind = 2;
        this.payload = uri;
    }

    /**
     * Overload resolution picks this constructor only when the argument's static type is none of
     * Context, Uri or DataRepository; call() then casts the payload to String, so anything else
     * fails with ClassCastException.
     */
    public ResourceLoader(Object obj) {
        this.kind = 3;
        this.payload = obj;
    }

    public ResourceLoader(DataRepository dataRepository) {
        this.kind = 1;
        this.payload = dataRepository;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                return Country.Companion.loadAll((Context) this.payload);
            case 1: {
                DataRepository dataRepository = (DataRepository) this.payload;
                DataRepository.Companion companion = DataRepository.Companion;
                Intrinsics.checkNotNullParameter(dataRepository, "this$0");
                // The squad file comes from the repository context's assets, not from any data the
                // repository holds.
                AssetManager assets = dataRepository.context.getAssets();
                Intrinsics.checkNotNullExpressionValue(assets, "context.assets");
                Object obj = null;
                try {
                    String json;
                    try {
                        InputStream open = assets.open("volleyball/tech_squad.json");
                        Intrinsics.checkNotNullExpressionValue(open, "assets.open(fileName)");
                        Reader inputStreamReader = new InputStreamReader(open, Charsets.UTF_8);
                        // An InputStreamReader is never a BufferedReader, so this always wraps it
                        // in an 8192-character buffer.
                        BufferedReader reader = inputStreamReader instanceof BufferedReader ? (BufferedReader) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
                        // closeFinally closes the reader on both paths; if closing fails after a
                        // read error, that failure is added to the read error as suppressed before
                        // it is rethrown.
                        try {
                            json = TextStreamsKt.readText(reader);
                        } catch (Throwable e) {
                            kotlin.io.CloseableKt.closeFinally(reader, e);
                            throw e;
                        }
                        kotlin.io.CloseableKt.closeFinally(reader, null);
                    } catch (IOException e) {
                        e.printStackTrace();
                        json = null;
                    }
                    if (json != null) {
                        GsonBuilder builder = new GsonBuilder();
                        // Lenient parsing also accepts JSON with unquoted names, single-quoted
                        // strings or comments.
                        builder.setLenient();
                        obj = builder.create().fromJson(json, new CoachSquadListType().getType());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                List fromJson = (List) obj;
                // A missing file, bad JSON or a literal JSON null all yield Kotlin's shared empty
                // list, so callers never receive null here.
                return fromJson == null ? EmptyList.INSTANCE : fromJson;
            }
            case 2: {
                Uri uri = (Uri) this.payload;
                int defaultValue = DocumentViewerActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(uri, "$uri");
                // The stream is returned unread and the consumer must close it; a malformed URL or
                // failed connection surfaces from call() as an IOException.
                return new URL(uri.toString()).openStream();
            }
            default: {
                byte[] decode = Base64.decode((String) this.payload, Base64.DEFAULT);
                // decodeByteArray returns null when the bytes are not a decodable image, and
                // Base64.decode throws IllegalArgumentException on bad input, so callers must
                // handle both.
                return BitmapFactory.decodeByteArray(decode, 0, decode.length);
            }
        }
    }
}
