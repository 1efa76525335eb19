package app.playback;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;

import java.util.Map;

import o3.Intrinsics;

import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.response.UserStatus;
import se.velrivik.pitch.utils.NullableValue;

/**
 * All three constants behave the same, because the constructor does not store its type argument.
 */
public final class ConfirmedUserFilter
    implements n5.ExtractorProvider,
        HlsPlaylistTracker.a_2,
        eg.Matcher {

  public static final ConfirmedUserFilter CONFIRMED = new ConfirmedUserFilter(1);
  public static final ConfirmedUserFilter UNCONFIRMED = new ConfirmedUserFilter(2);
  public static final ConfirmedUserFilter ANY = new ConfirmedUserFilter(3);

  @Override
  public n5.i_2[] a() {
    return new n5.i_2[] {new x5.w_2()};
  }

  /**
   * Matches only a present user whose status is CONFIRMED. An empty NullableValue or a null status
   * yields false.
   */
  @Override
  public boolean test(Object o) {
    Intrinsics.e(o, "it");
    User user = ((NullableValue<User>) o).value;
    UserStatus status = user == null ? null : user.getStatus();

    return status == UserStatus.CONFIRMED;
  }

  public ConfirmedUserFilter(int type) {}

  @Override
  public n5.i_2[] c(Uri uri, Map map) {
    return n5.m_2.a(this, uri, map);
  }
}
