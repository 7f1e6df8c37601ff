/*
 * Extension functions that connect the fragment's view model flows to their collectors and
 * adapters. Each collect call suspends while its flow keeps emitting, so two collects run in
 * sequence in one coroutine would not reach the second until the first flow completes.
 */
package co.meldalix.android.ui.club.home

import co.meldalix.android.ui.club.initialSetting.ClubInitialSettingAdapter
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun ClubHomeFragment.collectEvents() {
    vm.eventFlow.collect(ClubHomeEventCollector(this))
}

fun ClubHomeFragment.observeEvents(scope: CoroutineScope) {
    scope.dlLaunch {
        collectEvents()
    }
}

suspend fun ClubHomeFragment.collectInitialSettings(adapter: ClubInitialSettingAdapter) {
    vm.initialSettingListFlow.collect(ClubInitialSettingListCollector(adapter))
}

suspend fun ClubHomeFragment.collectNotices(adapter: ClubHomeNoticeListAdapter) {
    vm.noticeListFlow.collect(ClubHomeNoticeListCollector(adapter))
}

suspend fun ClubHomeFragment.collectListTabData(adapter: ClubHomePostListTabFragmentStateAdapter) {
    // collectLatest cancels the handling of an older tab state when a newer one arrives.
    vm.listTabDataFlow.collectLatest { listTabData ->
        DlLog.d("ClubHome", "listTabData, data: $listTabData")

        listTabData?.tabs?.let {
            adapter.submitList(it)
        }

        val currentTabPosition = binding.postTabLayout.selectedTabPosition
        val selectedTabPosition =
            listTabData?.selectedTab?.let {
                adapter.getIndexOf(it)
            }
        // The pager moves, without animation, only when a selected index was found and differs
        // from the current tab. For example, current 0 and selected 2 calls setCurrentItem(2,
        // false), while equal positions leave the pager where it is.
        if (selectedTabPosition != null && currentTabPosition != selectedTabPosition) {
            binding.postListViewPager.setCurrentItem(selectedTabPosition, false)
        }
    }
}
