/*
 * Bundles the instance, scope and property registries into one object that module factories and
 * loaders receive.
 */
package di.core

import org.koin.core.scope.ScopeRegistry

import org.koin.core.instance.InstanceRegistry

import org.koin.core.property.PropertyRegistry

class KoinContext(val instanceRegistry: InstanceRegistry, val scopeRegistry: ScopeRegistry, val properties: PropertyRegistry)
