package io.intercom.com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import ve.p_2;

public final class ImageHeaderParserUtils {

  /**
   * Asks each parser in turn and returns the first result other than -1, or -1 if none gives
   * one. The stream is reset after every parser.
   *
   * @param parsers                 a list of parsers
   * @param is                      an input stream to read the data from
   * @param byteArrayPool           pool handed to the stream wrapper and to the parsers
   */
  public static int getOrientation(List<d_2> parsers, InputStream is,
      pe.b_2 byteArrayPool) throws IOException {
    // A null stream returns -1 without asking any parser.
    if (is == null) {
      return -1;
    }

    // Every parser reads the same stream, so the stream must support mark and reset. If it does
    // not, it is wrapped first.
    if (!is.markSupported()) {
      is = new p_2(is, byteArrayPool);
    }
    // Up to 5 MB may be read before the stream is reset.
    is.mark(5242880);

    for (int i = 0, size = parsers.size(); i < size; i++) {
      d_2 parser = parsers.get(i);
      try {
        int result = parser.c(is, byteArrayPool);
        if (result != -1) {
          return result;
        }
      } finally {
        // Resetting in finally gives each parser the stream from the marked start, even after a
        // parser throws. The exception still propagates.
        is.reset();
      }
    }

    return -1;
  }

  /**
   * Asks each parser in turn and returns the first result other than UNKNOWN, or UNKNOWN if none
   * gives one. The stream is reset after every parser.
   *
   * @param parsers                 a list of parsers
   * @param is                      an input stream to read the data from
   * @param byteArrayPool           pool handed to the stream wrapper
   */
  public static d_2.a_2 getType(
      List<d_2> parsers, InputStream is, pe.b_2 byteArrayPool)
      throws IOException {
    // A null stream returns UNKNOWN without asking any parser.
    if (is == null) {
      return d_2.a_2.UNKNOWN;
    }

    if (!is.markSupported()) {
      is = new p_2(is, byteArrayPool);
    }
    // Up to 5 MB may be read before the stream is reset.
    is.mark(5242880);

    for (int i = 0, size = parsers.size(); i < size; i++) {
      d_2 parser = parsers.get(i);
      try {
        d_2.a_2 result = parser.b(is);
        if (result != d_2.a_2.UNKNOWN) {
          return result;
        }
      } finally {
        is.reset();
      }
    }

    return d_2.a_2.UNKNOWN;
  }
}
