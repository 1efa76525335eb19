package io.intercom.com.bumptech.glide.load;

import java.io.IOException;

import oe.h_2;

/**
 * @param <T> The type of data that the resource will be decoded from.
 * @param <Z> The type of the decoded resource.
 */
public interface ResourceDecoder<T, Z> {

  /**
   * handles reports whether source is accepted under options. decode decodes it at width by height.
   */
  boolean handles(T source, le.d_2 options) throws IOException;

  h_2<Z> decode(T source, int width, int height, le.d_2 options)
      throws IOException;
}
