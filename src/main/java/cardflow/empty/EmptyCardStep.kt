/*
 * Implements Step with an empty body, so only Step's defaults apply.
 */
package cardflow.empty

class EmptyCardStep : Step { }
