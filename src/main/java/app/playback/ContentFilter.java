/*
 * An extractor factory that always yields one AdtsExtractor with flags 0, and an Rx predicate
 * whose test is chosen by type. Type 3 passes only the HiddenState singleton, type 4 checks a deep
 * link, and every other value, including 1 and 5, passes non-empty lists.
 */
package app.playback;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import app.events.HiddenState;

import app.viewmodel2.AppSessionViewModel.Deeplink;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;



import se.velrivik.pitch.utils.NullableValue;

import solver.EnumMappings;

public final class ContentFilter
    implements com.google.android.exoplayer2.extractor.ExtractorsFactory, io.reactivex.functions.Predicate<Object> {

  public static final ContentFilter LIST_NOT_EMPTY = new ContentFilter(1);
  public static final ContentFilter NOT_CONFIRMED = new ContentFilter(3);
  public static final ContentFilter DEEP_LINK = new ContentFilter(4);
  public static final ContentFilter ANY_CHECKED = new ContentFilter(5);

  public final int type;

  @Override
  public com.google.android.exoplayer2.extractor.Extractor[] createExtractors() {
    return new com.google.android.exoplayer2.extractor.Extractor[] {new com.google.android.exoplayer2.extractor.ts.AdtsExtractor(0)};
  }

  @Override
  public boolean test(Object o) {
    switch (type) {
      case 3:
        Intrinsics.checkNotNullParameter(o, "it");
        return o == HiddenState.INSTANCE;
      case 4:
        Intrinsics.checkNotNullParameter(o, "deepLink");
        // Rebuilds the list of supported names on every call by mapping each deep-link value
        // through EnumMappings.
        int[] requires = EnumMappings.contentDeepLinkValues();
        ArrayList<String> supported = new ArrayList<>(requires.length);
        for (int contentDeepLink : requires) {
          supported.add(EnumMappings.deepLinkContentTypeName(contentDeepLink));
        }

        NullableValue<Deeplink> deepLink = (NullableValue<Deeplink>) o;

        Deeplink link = deepLink.value;
        // A missing link or authority becomes the empty string, which passes only if some mapped
        // name is empty; a link whose URI authority equals a mapped name passes.
        String authority = link == null ? null : link.getUri().getAuthority();
        String deepLinkAction = authority != null ? authority : "";

        return supported.contains(deepLinkAction);
      default:
        Intrinsics.checkNotNullParameter(o, "it");
        // Input must be a List; an empty list yields false.
        return !((List<Object>) o).isEmpty();
    }
  }

  public ContentFilter(int type) {
    this.type = type;
  }

  @Override
  public com.google.android.exoplayer2.extractor.Extractor[] createExtractors(Uri uri, Map map) {
    return createExtractors();
  }
}
