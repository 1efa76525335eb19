/*
 * Provides a factory whose defaults are an empty path and both flags false. It returns a
 * PathDefinition typed only as a function from KoinContext to ModuleDefinition.
 */
package app.di4

import di.core.KoinContext
import org.koin.dsl.context.ModuleDefinition

fun createPathDefinition(
    path: String = "",
    createdAtStart: Boolean = false,
    overridable: Boolean = false,
    definition: ModuleDefinition.() -> Unit,
): (KoinContext) -> ModuleDefinition =
    PathDefinition(
        path = path,
        createdAtStart = createdAtStart,
        overridable = overridable,
        definition = definition,
    )
