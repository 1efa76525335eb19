package app.di3

/**
 * Kind of a [BeanDefinition].
 */
enum class Kind {
    /**
     * Names appear verbatim as the first word of BeanDefinition.toString().
     */
    Single,
    Factory,
    Scope
}
