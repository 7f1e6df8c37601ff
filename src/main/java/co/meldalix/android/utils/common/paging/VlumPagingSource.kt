/*
 * Turns a cursor-based suspend fetch into a forward-only Paging source: each load sends the
 * current cursor to fetch and returns its data with the next cursor, or an Error result.
 */
package co.meldalix.android.utils.common.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlin.coroutines.cancellation.CancellationException

class VlumPagingSource<T : Any>(val fetch: suspend (String?) -> PagingSourceFetchResponse<T>) :
    PagingSource<String, T>() {
    override suspend fun load(params: LoadParams<String>): LoadResult<String, T> {
        return try {
            val response = fetch(params.key)
            LoadResult.Page(
                data = response.data,
                prevKey = null,
                nextKey = response.nextCursor
            )
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of showing up as a load
            // error.
            throw e
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<String, T>): String? {
        // With null, each refresh starts from the first page, because fetch receives a null
        // cursor.
        return null
    }

}
