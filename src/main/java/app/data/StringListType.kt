/*
 * Gson TypeToken subclass that keeps the List<String> element type past erasure for parsing.
 */
package app.data

class StringListType : com.google.gson.reflect.TypeToken<List<String>>()
