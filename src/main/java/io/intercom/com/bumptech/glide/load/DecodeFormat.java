/*
 * Bitmap formats a decode may prefer; DEFAULT is the deprecated no-hardware ARGB constant.
 */
package io.intercom.com.bumptech.glide.load;

public enum DecodeFormat {
  PREFER_ARGB_8888,

  @Deprecated PREFER_ARGB_8888_DISALLOW_HARDWARE,

  PREFER_RGB_565,
  ;

  public static final DecodeFormat DEFAULT = PREFER_ARGB_8888_DISALLOW_HARDWARE;
}
