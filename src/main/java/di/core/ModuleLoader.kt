/*
 * Loads module definitions into the registries held by a KoinContext. loadModules builds each
 * module by calling its factory with the context. It then hands the module to
 * loadModuleDefinitions, which resolves the module's path and records it in the path registry.
 * Next it registers one BeanDefinition per definition, then recurses into submodules with the
 * resolved path. The bean, path and instance-factory registries are read from the context once, at
 * construction, and all calls share them.
 */
package di.core

import org.koin.core.time.measureDuration

import org.koin.log.EmptyLogger
import org.koin.log.Logger

import app.di3.BeanDefinition

import org.koin.dsl.context.ModuleDefinition as Module

import org.koin.error.BeanOverrideException

import app.navigation.path.QualifiedName

class ModuleLoader(
    val context: KoinContext
) {

    val definitionRegistry = context.instanceRegistry.beanRegistry
    val pathRegistry = context.instanceRegistry.pathRegistry
    val instanceFactories = context.instanceRegistry.instanceFactory

    /**
     * Returns this loader so calls can be chained; each module is loaded as a top-level module
     * under the empty path.
     */
    fun loadModules(modules: Collection<((KoinContext) -> Module)>): ModuleLoader {
        // Timed loading of all module definitions
        measureDuration {
            modules.forEach { moduleFactory ->
                val module = moduleFactory(context)
                loadModuleDefinitions(module, parent = null, path = QualifiedName("", null))
            }
        }
        return this

    }

    fun loadModuleDefinitions(module: Module, parent: Module?, path: QualifiedName) {

        val modulePath = module.path
        val parentPath = parent?.path

        // An empty module path maps to the registry root; otherwise the parent's raw path and this
        // path are joined with a dot and folded from the root, e.g. parent "a" and module "b.c"
        // give c under b under a under the root.
        val resolvedModulePath = if (modulePath == "") {
            pathRegistry.rootPath
        } else {
            val finalPath = when {
                parentPath == null || parentPath.isEmpty() -> modulePath
                else -> "$parentPath.$modulePath"
            }

            finalPath.split(".")
                .fold(pathRegistry.rootPath) { parent, currentPath ->
                    QualifiedName(currentPath, parent)
                }
        }

        // When the caller passed a non-empty path, only the last segment is kept and hung under
        // that path, so a submodule sits directly under its parent's resolved node.
        val simplifiedResolvedModulePath =
            if (path != QualifiedName("", null)) {
                QualifiedName(resolvedModulePath.name, path)
            } else {
                resolvedModulePath
            }

        pathRegistry.entries.add(simplifiedResolvedModulePath)

        simplifiedResolvedModulePath.parent?.let { pathRegistry.usePath(it) }

        module.definitions.forEach { definition ->
            val isEager = module.isEager || definition.isEager
            val isOpen = module.isOpen || definition.isOpen

            // Unnamed definitions get the path's string form plus a dot before their simple name;
            // at the empty path no prefix is added.
            val definitionName =
                definition.name.ifEmpty {
                    "${if (simplifiedResolvedModulePath == QualifiedName("", null)) "" else "$simplifiedResolvedModulePath."}${definition.simpleName}"
                }

            val beanDefinition =
                BeanDefinition(
                    definitionName,
                    definition.primaryType,
                    definition.types,
                    simplifiedResolvedModulePath,
                    definition.kind,
                    isEager,
                    isOpen,
                    definition.attributes,
                    definition.definition
                )

            // Drops instance factories built for an equal definition, so nothing made from the
            // replaced definition stays registered.
            instanceFactories.entries.filter { it.definition == beanDefinition }
                .let { instanceFactories.entries.removeAll(it) }

            // remove returns true when an equal definition was already registered; that counts as
            // an override and throws unless the definition or its module is open.
            val newDefinition = definitionRegistry.definitions.remove(beanDefinition)
            if (newDefinition && !beanDefinition.isOpen) {
                throw BeanOverrideException("Try to override definition with $beanDefinition, but override is not allowed. Use 'override' option in your definition or module.")
            }
            definitionRegistry.definitions.add(beanDefinition)
        }

        // Submodules load depth-first after this module's own definitions, with this module as
        // parent.
        module.submodules.forEach { submodule ->
            loadModuleDefinitions(
                submodule,
                parent = module,
                path = simplifiedResolvedModulePath
            )
        }
    }

    companion object {
        /**
         * Shared by every loader; JvmField exposes it as a static field, and it stays silent until
         * replaced.
         */
        @JvmField
        var logger: Logger = EmptyLogger()
    }
}
