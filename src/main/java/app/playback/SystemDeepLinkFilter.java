package app.playback;

import app.viewmodel2.AppSessionViewModel;
import se.velrivik.pitch.utils.NullableValue;
import solver.EnumMappings;

/**
 * Lets through only deep-link queue entries whose link is a system deep link (its authority is a
 * SystemDeepLinks name), the counterpart of ContentFilter.DEEP_LINK for content links (paging
 * ResultMapper kind 6). MainActivity reads such an entry with SystemDeepLinks.valueOf(authority),
 * so an empty entry or a content link must not pass.
 */
public final class SystemDeepLinkFilter implements io.reactivex.functions.Predicate<Object> {
    public static final SystemDeepLinkFilter INSTANCE = new SystemDeepLinkFilter();

    @Override
    public final boolean test(Object obj) {
        NullableValue<?> deepLink = (NullableValue<?>) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        AppSessionViewModel.Deeplink link = (AppSessionViewModel.Deeplink) deepLink.value;
        String authority = link == null ? null : link.getUri().getAuthority();
        for (int value : EnumMappings.systemDeepLinkValues()) {
            if (EnumMappings.systemDeepLinkName(value).equals(authority)) return true;
        }
        return false;
    }
}
