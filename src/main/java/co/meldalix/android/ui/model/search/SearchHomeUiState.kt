/*
 * Search home screen state: event, message, typed keyword and a private paging load state.
 */
package co.meldalix.android.ui.model.search

import co.meldalix.android.ui.model.DefaultUiStateBase
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.utils.common.paging.PagingDataLoadingState

/**
 * Every field has a default, so SearchHomeUiState() is the empty starting state.
 */
data class SearchHomeUiState(
    override val event: SearchHomeEvent? = null,
    override val messageEvent: DefaultUiStateMessageEvent? = null,
    val searchKeywordInput: String = "",
    private val resultPagingListState: PagingDataLoadingState? = null
) : DefaultUiStateBase<SearchHomeEvent>(event, messageEvent)
