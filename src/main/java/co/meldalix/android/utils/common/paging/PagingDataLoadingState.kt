/*
 * Closed set of stages for a paged load, so a when over it can cover every case without else.
 */
package co.meldalix.android.utils.common.paging

sealed class PagingDataLoadingState {
    object Init : PagingDataLoadingState()
    object Loading : PagingDataLoadingState()
    object Success : PagingDataLoadingState()
    object SuccessEmpty : PagingDataLoadingState()
    data class Failed(val message: String? = null) : PagingDataLoadingState()
}
