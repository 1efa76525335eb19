package app.binding2;

import kotlin.jvm.internal.Intrinsics;

import app.paywall.events.TermsOfServiceEvent;
import gn.AnalyticsContext;
import gn.AnalyticsContextHolder;
import app.userproperty.AnalyticsEvent;
import o3.Intrinsics;

/**
 * Stateless runnable, shared as INSTANCE, that tracks the terms-of-service analytics event.
 */
public final class EventBusInitializer implements Runnable {
    public static final EventBusInitializer INSTANCE = new EventBusInitializer();

    @Override
    public final void run() {
        int zero = PremiumFragment.ZERO;
        AnalyticsEvent event = TermsOfServiceEvent.INSTANCE;
        Intrinsics.e(event, "event");
        AnalyticsContext context = AnalyticsContextHolder.context;
        // AnalyticsContextHolder.context must be set before this runs. If it is not, the method
        // throws instead of tracking.
        if (context == null) {
            Intrinsics.l("context");
            throw null;
        }
        event.track(context);
    }
}
