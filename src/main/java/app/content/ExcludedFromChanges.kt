package app.content

/**
 * Marks a property that the changed-properties collectors (app.onboarding2.ChangedPropertiesCollector)
 * leave out of their payload maps.
 */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class ExcludedFromChanges
