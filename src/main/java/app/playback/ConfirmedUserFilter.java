/*
 * One type fills three roles: an extractor factory that yields a single Ac3Extractor, an HLS
 * tracker factory that returns a DefaultHlsPlaylistTracker built from its three inputs, and an Rx
 * predicate that passes only users with CONFIRMED status. The constructor discards its argument,
 * so the three constants behave identically.
 */
package app.playback;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;

import java.util.Map;



import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.response.UserStatus;
import se.velrivik.pitch.utils.NullableValue;

public final class ConfirmedUserFilter
    implements com.google.android.exoplayer2.extractor.ExtractorsFactory,
        HlsPlaylistTracker.Factory,
        io.reactivex.functions.Predicate<Object> {

  public static final ConfirmedUserFilter CONFIRMED = new ConfirmedUserFilter(1);
  public static final ConfirmedUserFilter UNCONFIRMED = new ConfirmedUserFilter(2);
  public static final ConfirmedUserFilter ANY = new ConfirmedUserFilter(3);

  @Override
  public com.google.android.exoplayer2.extractor.Extractor[] createExtractors() {
    return new com.google.android.exoplayer2.extractor.Extractor[] {new com.google.android.exoplayer2.extractor.ts.Ac3Extractor()};
  }

  @Override
  public boolean test(Object o) {
    Intrinsics.checkNotNullParameter(o, "it");
    // Input must be a NullableValue; an empty value gives a null status and so a false result
    // rather than an exception.
    User user = ((NullableValue<User>) o).value;
    UserStatus status = user == null ? null : user.getStatus();

    return status == UserStatus.CONFIRMED;
  }

  /**
   * The int is not stored, so no behaviour depends on it.
   */
  public ConfirmedUserFilter(int type) {}

  /** The default HLS playlist tracker. */
  @Override
  public HlsPlaylistTracker createTracker(com.google.android.exoplayer2.source.hls.HlsDataSourceFactory dataSourceFactory,
      com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy loadErrorHandlingPolicy,
      com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory playlistParserFactory) {
    return new com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker(dataSourceFactory, loadErrorHandlingPolicy, playlistParserFactory);
  }

  @Override
  public com.google.android.exoplayer2.extractor.Extractor[] createExtractors(Uri uri, Map map) {
    // The URI and response headers are ignored; each call returns a fresh single-extractor array.
    return createExtractors();
  }
}
