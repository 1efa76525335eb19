package theme

/**
 * The kind of styling a full-screen fragment uses: the shared default, or the profile's own
 * (status bar colour and style following its collapsing app bar).
 */
enum class ThemeType {
    Default,
    Profile
}
