package io.intercom.com.bumptech.glide.load;

public enum b_2 {
  PREFER_ARGB_8888,

  @Deprecated PREFER_ARGB_8888_DISALLOW_HARDWARE,

  PREFER_RGB_565,
  ;

  /**
   * DEFAULT is the deprecated constant, not PREFER_ARGB_8888.
   */
  public static final b_2 DEFAULT = PREFER_ARGB_8888_DISALLOW_HARDWARE;
}
