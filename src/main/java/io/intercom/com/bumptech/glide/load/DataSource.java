/*
 * Lists the places a load's data can come from, including three caches.
 */
package io.intercom.com.bumptech.glide.load;

public enum DataSource {
  LOCAL,
  REMOTE,
  DATA_DISK_CACHE,
  RESOURCE_DISK_CACHE,
  MEMORY_CACHE
}
