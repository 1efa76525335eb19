/*
 * Turns a module definition into a function of the Koin context. Each invoke builds a new
 * ModuleDefinition from the stored path and flags, runs the definition block on it, and returns
 * it.
 */
package app.di4

import di.core.KoinContext
import org.koin.dsl.context.ModuleDefinition

class PathDefinition(
    val path: String,
    val createdAtStart: Boolean,
    val overridable: Boolean,
    val definition: ModuleDefinition.() -> Unit,
) : (KoinContext) -> ModuleDefinition {
    override fun invoke(koinContext: KoinContext): ModuleDefinition {
        val mappingScope = ModuleDefinition(path, createdAtStart, overridable, koinContext)
        mappingScope.definition()
        return mappingScope
    }
}
