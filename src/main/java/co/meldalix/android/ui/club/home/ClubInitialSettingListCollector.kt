/*
 * Forwards each initial settings list emission to its adapter; a null emission is skipped, which
 * leaves the adapter's current list in place.
 */
package co.meldalix.android.ui.club.home

import co.meldalix.android.ui.club.initialSetting.ClubInitialSettingAdapter
import co.meldalix.android.ui.model.club.InitialSettingsItem

import kotlinx.coroutines.flow.FlowCollector

class ClubInitialSettingListCollector(
    private val adapter: ClubInitialSettingAdapter,
) : FlowCollector<List<InitialSettingsItem>?> {
    override suspend fun emit(value: List<InitialSettingsItem>?) {
        value?.let {
            adapter.submitList(it)
        }
    }
}
