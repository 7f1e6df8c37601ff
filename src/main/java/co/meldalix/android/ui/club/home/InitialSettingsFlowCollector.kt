/*
 * Emits the list inside each state's initial settings data, or null when that data is absent, so
 * downstream receives null rather than an empty list.
 */
package co.meldalix.android.ui.club.home

import co.meldalix.android.ui.model.club.InitialSettingsItem
import co.meldalix.android.ui.model.club.home.ClubHomeUiState
import kotlinx.coroutines.flow.FlowCollector

internal class InitialSettingsFlowCollector(private val downstream: FlowCollector<List<InitialSettingsItem>?>) :
    FlowCollector<ClubHomeUiState> {
    override suspend fun emit(value: ClubHomeUiState) {
        downstream.emit(value.initialSettingsData?.list)
    }
}
