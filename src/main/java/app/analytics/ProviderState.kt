package app.analytics

/**
 * The state a stateful event keeps in the analytics context between the steps that fill it.
 */
interface ProviderState
