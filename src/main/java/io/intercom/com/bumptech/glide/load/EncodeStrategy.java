/*
 * Choices of what gets encoded: source data, transformed result, or nothing.
 */
package io.intercom.com.bumptech.glide.load;

public enum EncodeStrategy {
  SOURCE,
  TRANSFORMED,
  NONE,
}
