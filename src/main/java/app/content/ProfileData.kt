package app.content

/**
 * The onboarding view model's holder of profile data; the view model only creates it.
 */
class ProfileData
