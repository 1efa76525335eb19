package app.content

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

// Publishes the source's first name followed by the initial of the observed last name and a dot.
class LastNameObserver<T>(private val mediator: MediatorLiveData<String?>, private val source: LiveData<String?>) : Observer<T> {
    override fun onChanged(t: T) {
        val firstName = source.value
        // Unchecked cast: the observed value must be a String or null.
        val lastName = t as String?
        val builder = StringBuilder().append(firstName ?: "").append(' ')
        val initial = lastName?.firstOrNull()?.toString() ?: ""
        val text = builder.append(initial).toString()
        // Blank means no first name and no initial. "Al" and "Bo" give "Al B.", and a lone last
        // name gives " B.".
        mediator.value = if (text.isBlank()) null else text + "."
    }
}
