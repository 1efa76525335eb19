package app.content

/**
 * Marks a model property that the diff payloads (the changed-properties maps) leave out.
 */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class NotTracked
