package app.di4

import di.core.KoinContext
import org.koin.dsl.context.ModuleDefinition as PathDefinitionScope

/**
 * Returns only the function type; createdAtStart and overridable both default to false.
 */
fun createPathDefinition(
    path: String = "",
    createdAtStart: Boolean = false,
    overridable: Boolean = false,
    definition: PathDefinitionScope.() -> Unit,
): (KoinContext) -> PathDefinitionScope =
    PathDefinition(
        path = path,
        createdAtStart = createdAtStart,
        overridable = overridable,
        definition = definition,
    )
