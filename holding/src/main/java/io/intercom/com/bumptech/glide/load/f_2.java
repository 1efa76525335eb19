package io.intercom.com.bumptech.glide.load;

import java.io.IOException;

import oe.h_2;

/**
 * @param <T> The type of data that the resource will be decoded from.
 * @param <Z> The type of the decoded resource.
 */
public interface f_2<T, Z> {

  /**
   * b reports whether source is accepted under options. a decodes it at width by height.
   */
  boolean b(T source, le.d_2 options) throws IOException;

  h_2<Z> a(T source, int width, int height, le.d_2 options)
      throws IOException;
}
