/*
 * Wraps one page of a paged list and derives navigation values from its page number and totals.
 * empty() gives a single-page result with no entries. merge() joins two pages through a
 * caller-supplied list function and combines their paging fields.
 */
package se.velrivik.pitch.model.entities.response

import io.reactivex.functions.BiFunction
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Response model for paged requests.
 */
data class DataResponse<T>(
    @JsonName("data")
    val data: List<T>,
    @JsonName("page_number")
    val pageNumber: Int,
    @JsonName("page_size")
    val pageSize: Int,
    @JsonName("total_entries")
    val totalEntries: Int,
    @JsonName("total_pages")
    val totalPages: Int,
    @JsonName("updated_at")
    val updatedAt: String?
) {

    /**
     * Offset of this page's first item, based on the page size. Page 3 with a page size of 20
     * gives 40.
     */
    val currentPosition: Int
        get() = (pageNumber - 1) * pageSize

    /**
     * Page 2 of 5 gives 3, and page 2 of 2 gives null. With totalPages 0, as in empty(), page 1
     * also has no next page.
     */
    val nextPage: Int?
        get() = if (pageNumber >= totalPages) null else (pageNumber + 1)

    /**
     * Only page 1 gives null; page 4 gives 3.
     */
    val prevPage: Int?
        get() = if (pageNumber == 1) null else (pageNumber - 1)

    val isLastPage: Boolean
        get() = nextPage == null

    companion object {

        /**
         * Page 1 with zero sizes and totals, so isLastPage is true and currentPosition is 0.
         */
        fun <T> empty(): DataResponse<T> {
            return DataResponse(emptyList(), 1, 0, 0, 0, null)
        }

        /**
         * Any exception thrown by dataMergeFunc propagates to the caller.
         */
        @Throws(Exception::class)
        fun <T, U, R> merge(response1: DataResponse<T>, response2: DataResponse<U>, dataMergeFunc: BiFunction<List<T>, List<U>, List<R>>): DataResponse<R> {
            val list: List<R> = dataMergeFunc.apply(response1.data, response2.data)
            val pageNumber = Math.max(response1.pageNumber, response2.pageNumber)
            // The page size becomes the merged list's length; for example, 20 and 15 items joined
            // into one list give 35.
            val pageSize = list.size
            // Entry counts are added together, while the page number and page count take the
            // larger of the two.
            val totalEntries = response1.totalEntries + response2.totalEntries
            val totalPages = Math.max(response1.totalPages, response2.totalPages)
            val updatedAt1 = response1.updatedAt
            val updatedAt2 = response2.updatedAt
            // Use whichever timestamp is present; when both are, take the lexicographically smaller one.
            val updatedAt: String? =
                if (updatedAt1 == null || updatedAt1.isBlank()) updatedAt2 else if (updatedAt2 == null || updatedAt2.isBlank()) updatedAt1 else if (updatedAt1.compareTo(
                        updatedAt2
                    ) > 0
                ) updatedAt2 else updatedAt1
            return DataResponse(list, pageNumber, pageSize, totalEntries, totalPages, updatedAt)
        }
    }
}
