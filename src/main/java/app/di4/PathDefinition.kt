package app.di4

import di.core.KoinContext
import org.koin.dsl.context.ModuleDefinition as PathDefinitionScope

class PathDefinition(
    val path: String,
    val createdAtStart: Boolean,
    val overridable: Boolean,
    val definition: PathDefinitionScope.() -> Unit,
) : (KoinContext) -> PathDefinitionScope {
    override fun invoke(koinContext: KoinContext): PathDefinitionScope {
        // Each call builds a fresh scope, so the definition block runs again for every context.
        val mappingScope = PathDefinitionScope(path, createdAtStart, overridable, koinContext)
        mappingScope.definition()
        return mappingScope
    }
}
