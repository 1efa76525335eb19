package app.local

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Relación <1,N> de [LocalStoryCollection] con sus [LocalStoryItem].
 */
data class LocalStoryCollectionWithItems (
    @Embedded
    val localStoryCollection: LocalStoryCollection,

    @Relation(
        parentColumn = DatabaseConstants.DATABASE_ID_FOR_STORY_ITEMS,
        entityColumn = DatabaseConstants.DATABASE_ID_FOR_STORY_ITEMS,
        entity = LocalStoryItem::class
    )
    val localStoryItems: List<LocalStoryItem>
)
