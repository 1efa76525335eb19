package pool;

/**
 * Marks objects that are kept in a pool for reuse, such as ItemPool.
 */
public interface Poolable {
}
