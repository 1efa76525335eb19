package app.content

/**
 * Marks a property the diff comparators skip when they look for changed properties.
 */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class DiffIgnore
