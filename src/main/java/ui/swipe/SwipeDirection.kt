/*
 * The values that SwipeDetector hands to its listener; the companion object has no members.
 */
package ui.swipe

enum class SwipeDirection {

    NOT_DETECTED,

    UP,

    DOWN,

    LEFT,

    RIGHT;

    companion object
}
