/*
 * An item binding that also exposes optional per-item text and score functions.
 */
package app.adapter

interface DiffItemBinding<T : Any> : ItemBinding<T> {
    val textFunction: ((item: T) -> CharSequence?)?
    val scoreFunction: ((item: T) -> Float?)?
}
