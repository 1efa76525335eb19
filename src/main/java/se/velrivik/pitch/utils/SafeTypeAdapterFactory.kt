package se.velrivik.pitch.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Wraps every type's adapter so that a value which fails to parse becomes null instead of failing
 * the whole document.
 */
class SafeTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T> {
        // The delegate excludes this factory, so reading does not recurse back into the wrapper.
        val adapter = gson.getDelegateAdapter(this, typeToken)

        return object : TypeAdapter<T>() {
            override fun read(reader: JsonReader?): T? {
                val result = try {
                    Result.success(adapter.fromJsonTree(gson.getAdapter(JsonElement::class.java).read(reader)))
                } catch (e: Throwable) {
                    Result.failure<T>(e)
                }

                // The whole value is read as a tree before it is converted, so the reader is
                // already past it and the enclosing read carries on.

                return result.getOrNull()
            }

            // Writing is passed through unchanged.
            override fun write(writer: JsonWriter, value: T) {
                adapter.write(writer, value)
            }
        }
    }
}
