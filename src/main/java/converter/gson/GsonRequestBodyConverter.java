/*
 * Turns a value into a JSON request body by writing it with the Gson TypeAdapter into an in-memory
 * okio Buffer, then wrapping the bytes with a UTF-8 JSON media type.
 */
package converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public final TypeAdapter<T> adapter;
    public final Gson gson;
    public static final MediaType MEDIA_TYPE = MediaType.Companion.get("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override // retrofit2.Converter
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        JsonWriter jsonWriter = this.gson.newJsonWriter(new OutputStreamWriter(buffer.outputStream(), UTF_8));
        this.adapter.write(jsonWriter, value);
        // Closing the writer flushes the characters still held by OutputStreamWriter into the
        // buffer; reading the bytes before this step could miss the tail of the JSON.
        jsonWriter.close();
        return RequestBody.Companion.create(MEDIA_TYPE, buffer.readByteString());
    }
}
