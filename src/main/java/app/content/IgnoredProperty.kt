package app.content

/** Marks a property that the profile's section diff (app.profile.bindings.PropertyDiffCollector) leaves out. */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoredProperty
