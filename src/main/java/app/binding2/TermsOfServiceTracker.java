/*
 * Tracks the terms-of-service analytics event when run, using the context held by the shared
 * analytics holder. One shared instance is exposed as INSTANCE. If the holder has no context yet,
 * it throws an uninitialized-property exception, so it must run only after the context is set.
 */
package app.binding2;

import kotlin.jvm.internal.Intrinsics;

import app.paywall.events.TermsOfServiceEvent;
import app.analytics.core.AnalyticsContext;
import analytics.AnalyticsContextHolder;
import app.userproperty.AbstractPropertyProvider;

public final class TermsOfServiceTracker implements Runnable {
    public static final TermsOfServiceTracker INSTANCE = new TermsOfServiceTracker();

    @Override
    public final void run() {
        AbstractPropertyProvider event = TermsOfServiceEvent.INSTANCE;
        Intrinsics.checkNotNullParameter(event, "event");
        AnalyticsContext context = AnalyticsContextHolder.INSTANCE.getContext();
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        event.track(context);
    }
}
