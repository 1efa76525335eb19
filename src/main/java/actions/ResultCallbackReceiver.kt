/*
 * Turns a one-argument function into a ResultReceiver whose send and receive sides agree on one
 * bundle key and the RESULT_OK code.
 */
package actions

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import androidx.core.os.bundleOf

/**
 * The main-looper Handler makes onReceiveResult, and so onResult, run on the main thread.
 */
open class ResultCallbackReceiver<T : Any> (private val onResult: Function1<T, Unit>): ResultReceiver(Handler(Looper.getMainLooper())) {
    companion object {
        private const val RESULT_KEY = "result"
    }

    public override fun onReceiveResult(code: Int, data: Bundle?) {
        // Any other result code, a null bundle or a missing value is dropped without calling
        // onResult.
        if(code == Activity.RESULT_OK)
            (data?.get(RESULT_KEY) as T?)?.let {
                onResult(it)
            }
    }

    /**
     * The value must be a type bundleOf accepts, or it throws.
     */
    fun send(data: T) = send(Activity.RESULT_OK, bundleOf(RESULT_KEY to data))

}
