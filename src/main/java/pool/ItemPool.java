/*
 * A poolable holder that pairs an array of items with a SavedState and has no behaviour of its
 * own.
 */
package pool;

import state.SavedState;

public class ItemPool implements Poolable {

    public Object[] items;
    public SavedState state;

}
