/*
 * Exposes the initial settings list from each upstream club home state as its own flow; each
 * collect call wraps the collector in an InitialSettingsFlowCollector and collects upstream.
 */
package co.meldalix.android.ui.club.home

import co.meldalix.android.ui.model.club.InitialSettingsItem
import co.meldalix.android.ui.model.club.home.ClubHomeUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InitialSettingsFlow(private val upstream: Flow<ClubHomeUiState>) :
    Flow<List<InitialSettingsItem>?> {
    override suspend fun collect(collector: FlowCollector<List<InitialSettingsItem>?>) {
        upstream.collect(InitialSettingsFlowCollector(collector))
    }
}
