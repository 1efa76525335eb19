package state;

/**
 * The state an ItemPool's items were stored with. ItemPool only holds a reference to it.
 */
public class SavedState {
}
