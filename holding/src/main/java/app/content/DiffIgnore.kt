package app.content

/**
 * Marks a property the list diffs leave out of their change payloads.
 */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class DiffIgnore
