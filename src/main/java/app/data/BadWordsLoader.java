/*
 * Loads the bad_words raw resource as a list of strings. call reads the whole resource into a
 * string, closes the stream, then parses that text with the supplied Gson, using the list type
 * from StringListType.
 */
package app.data;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import org.apache.commons.io.IOUtils;
import se.velrivik.pitch.kbfc.R;

public final class BadWordsLoader implements Callable {
    public final DeviceIdGenerator owner;
    public final Gson gson;

    public BadWordsLoader(DeviceIdGenerator appConfigHolder, Gson gson) {
        this.owner = appConfigHolder;
        this.gson = gson;
    }

    @Override
    public final Object call() throws IOException {
        DeviceIdGenerator appConfigHolder = this.owner;
        Gson gson = this.gson;
        Intrinsics.checkNotNullParameter(appConfigHolder, "this$0");
        Intrinsics.checkNotNullParameter(gson, "$gson");
        InputStream openRawResource = appConfigHolder.context.getResources().openRawResource(R.raw.bad_words);
        Intrinsics.checkNotNullExpressionValue(openRawResource, "context.resources.openRawResource(R.raw.bad_words)");
        String json;
        try {
            // Decodes with the platform default charset rather than a fixed one, so the resource's
            // bytes must be valid in that charset.
            json = IOUtils.toString(openRawResource, Charset.defaultCharset());
        } finally {
            openRawResource.close();
        }
        Type type = new StringListType().getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<T>() {}.type");
        // Gson returns null for empty input, so an empty resource gives callers null rather than
        // an empty list.
        return (List) gson.fromJson(json, type);
    }
}
