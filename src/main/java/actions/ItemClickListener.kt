package actions

/**
 * A click on one list item, handed to layouts as a binding variable; written as
 * `ItemClickListener<T> { item -> ... }`.
 */
fun interface ItemClickListener<T> : ObjectCallback<T>
