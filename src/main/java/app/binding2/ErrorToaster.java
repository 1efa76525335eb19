/*
 * Shows the error carried by a result object as a toast. The error is pulled out of the result,
 * turned into a message using the first context, and shown through the second context at the given
 * duration and gravity.
 */
package app.binding2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import android.view.Gravity;
import android.widget.Toast;
import se.velrivik.pitch.utils.NavigationUtils;

public final class ErrorToaster {
    public static void showError(Object result, Context context, Context targetContext, int duration, int gravity) {
        Throwable error = ResultErrors.exceptionOf(result);
        // A result yielding no error fails this check before any toast is built.
        Intrinsics.checkNotNull(error);
        Toast toast = Toast.makeText(targetContext, NavigationUtils.getErrorMessage(error, context), duration);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    /** A short toast at the bottom, as Toast shows by default. */
    public static void showError(Object result, Context context, Context targetContext) {
        showError(result, context, targetContext, Toast.LENGTH_SHORT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }
}
