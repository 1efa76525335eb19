package app.share

/**
 * A list of extras that can be used in [ShareItem].
 * @see replaceExtras
 */
enum class ShareExtraKey {
  /**
   * Each name is used in share text as a bracketed placeholder, such as [CLUB].
   */
  CLUB,
  TITLE,
  POLL_OPTION,
  QUIZ_SCORE
}
