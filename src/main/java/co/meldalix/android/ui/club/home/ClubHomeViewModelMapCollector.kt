/*
 * Emits each ClubHomeUiState's isScreenCaptureEnabled flag downstream, one output per input, with
 * repeated values passed on as they come.
 */
package co.meldalix.android.ui.club.home

import co.meldalix.android.ui.model.club.home.ClubHomeUiState
import kotlinx.coroutines.flow.FlowCollector

class ClubHomeViewModelMapCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<ClubHomeUiState> {
    override suspend fun emit(value: ClubHomeUiState) {
        collector.emit(value.isScreenCaptureEnabled)
    }
}
