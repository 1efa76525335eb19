// Koin 1.0.x internals (org.koin:koin-core 1.0.x, not served by Maven Central), written for the
// copy of Koin 1.0 that the trivia kit and di/ use; only the members their code calls.
package org.koin.dsl.context

import app.di3.BeanDefinition
import di.core.KoinContext

/**
 * A module being declared: its path, whether its definitions are created at start or may
 * override others, its definitions and submodules.
 */
class ModuleDefinition(
    val path: String = "",
    val isEager: Boolean = false,
    val isOpen: Boolean = false,
    val koinContext: KoinContext
) {
    val definitions = arrayListOf<BeanDefinition<*>>()

    val submodules = arrayListOf<ModuleDefinition>()
}
