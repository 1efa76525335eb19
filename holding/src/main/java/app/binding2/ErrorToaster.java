package app.binding2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import o3.Intrinsics;
import ph.Result;
import se.velrivik.pitch.utils.NavigationUtils;

public final class ErrorToaster {
    /**
     * result must hold a failure. Its message is built with context, but the toast is shown with
     * targetContext.
     */
    public static void showError(Object result, Context context, Context targetContext, int duration, int gravity) {
        Throwable error = Result.a(result);
        Intrinsics.c(error);
        NavigationUtils.showToast(targetContext, NavigationUtils.getErrorMessage(error, context), duration, gravity);
    }
}
