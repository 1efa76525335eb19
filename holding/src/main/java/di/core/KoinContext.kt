package di.core

import androidx.navigation.o_2

import container.InstanceRegistry

import property.PropertyRegistry

/**
 * Bundles the registries, navigation and properties handed to every module factory.
 */
class KoinContext(val registries: InstanceRegistry, val navigation: o_2, val properties: PropertyRegistry)
