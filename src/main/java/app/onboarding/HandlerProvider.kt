/*
 * A function object that creates a new Handler on each call, usable directly as a lazy
 * initializer.
 */
package app.onboarding

import android.os.Handler

object HandlerProvider : () -> Handler {
    override fun invoke(): Handler = Handler()
}
