/*
 * Turns a response body into a value by reading it with the Gson TypeAdapter, then checks that the
 * whole document was consumed.
 */
package converter.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final TypeAdapter<T> adapter;
    public final Gson gson;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override // retrofit2.Converter
    public T convert(ResponseBody responseBody) throws IOException {
        JsonReader jsonReader = this.gson.newJsonReader(responseBody.charStream());
        try {
            T result = this.adapter.read(jsonReader);
            // Any token left after the value, such as a second JSON value, makes convert fail
            // instead of returning part of the body.
            if (jsonReader.peek() == JsonToken.END_DOCUMENT) {
                return result;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            // The body is closed whether reading succeeds or throws.
            responseBody.close();
        }
    }
}
