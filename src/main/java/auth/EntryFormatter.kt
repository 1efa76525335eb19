/*
 * Formats a key–value pair as "{ key => value }" for joinToString when the interceptor logs
 * events.
 */
package auth

import kotlin.jvm.internal.Lambda

object EntryFormatter : Lambda<CharSequence>(1), (Pair<String, String>) -> CharSequence {
    override fun invoke(entry: Pair<String, String>): CharSequence {
        return "{ ${entry.first} => ${entry.second} }"
    }
}
