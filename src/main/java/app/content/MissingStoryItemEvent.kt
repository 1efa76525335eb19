package app.content

/** A story collection was opened for an item it does not hold (reported, not thrown). */
class MissingStoryItemEvent : IllegalStateException("story item not found in its collection")
