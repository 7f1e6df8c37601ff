/*
 * One fetched page of items plus the next page's cursor, null by default.
 */
package co.meldalix.android.utils.common.paging

data class PagingSourceFetchResponse<T : Any>(
    val data: List<T>,
    val nextCursor: String? = null
)
