package app.share

/**
 * Replaces [EXTRA_KEY] keys with their [extras] values.
 *
 */
fun String.replaceExtras(extras: Map<ShareExtraKey, String?>): String {
  // Placeholders look like [CLUB]. A null value becomes an empty string, and keys missing from the
  // map stay in place.
  return extras.entries.fold(this) { acc, (key, value) -> acc.replace("[${key.name}]", value.orEmpty()) }
}

/**
 * Generates a reproducible 16-bit hash code to be used as request code.
 */
fun ShareItem.spreadHashCode() = hashCode().let { hc -> (hc and 0xFFFF) xor ((hc and 0xFFFF.inv()) ushr 16) }

/**
 * The extras helpers for callers that name them on ShareExtras.
 */
object ShareExtras {
  @JvmStatic
  fun replaceExtras(text: String, extras: Map<ShareExtraKey, String?>): String = text.replaceExtras(extras)

  @JvmStatic
  fun spreadHashCode(item: ShareItem): Int = item.spreadHashCode()
}
