package se.velrivik.pitch.utils

import android.content.Context
import androidx.recyclerview.widget.o_2

class CallbackLayoutManager(
    private val limit: Int,
    private val onLayoutCallback: () -> Unit,
    context: Context
) : o_2(context) {

    override fun l(): Int = limit

    override fun e() {
        super.e()
        // Runs after the superclass's e() on every call.
        onLayoutCallback.invoke()
    }
}
