package app.local

/**
 * Column names shared by the Room entities and their relations.
 */
object DatabaseConstants {
    /** story_items_table's link to its collection (story_collection_table.id). */
    const val DATABASE_ID_FOR_STORY_ITEMS = "story_collection_id"
}
