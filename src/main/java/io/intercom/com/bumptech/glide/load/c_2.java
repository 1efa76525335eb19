package io.intercom.com.bumptech.glide.load;

/**
 * Three constants. Any code that uses ordinal() depends on this order.
 */
public enum c_2 {
  SOURCE,
  TRANSFORMED,
  NONE,
}
