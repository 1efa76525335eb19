/*
 * Exposes the wrapped i1.b_2 that an implementation forwards calls to.
 */
package app.db;

public interface OpenHelperProvider {

	i1.b_2 getDelegate();
}
